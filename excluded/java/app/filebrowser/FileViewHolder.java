/*
 * Row holder for FileListAdapter; its onCreateViewHolder sets itemView to the clickable row and
 * fills the other views.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.RecyclerHolder;

public final class FileViewHolder extends RecyclerHolder {

    public View itemView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageButton iconView;

    public FileViewHolder(View view) {
        super(view);
    }
}
