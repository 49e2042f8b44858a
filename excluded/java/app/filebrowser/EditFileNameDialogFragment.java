/*
 * Asks for a file or directory name in a dialog. onCreate reads Mode, DirectoryName and FileName
 * from the arguments, and onCreateDialog builds an AlertDialog from dialog_edit_file_name with the
 * name prefilled and wires OK and Cancel to FileNameClickListener. onSaveInstanceState writes the
 * same three keys. Mode 100 shows the new-directory hint, and FileNameClickListener also treats
 * mode 100 as creating a directory.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import checks.Checks;

import app.dialog2.BaseAppDialogFragment;

public final class EditFileNameDialogFragment extends BaseAppDialogFragment {

    public static final int DEFAULT_REQUEST;

    public View rootView;
    /**
     * Read from the Mode argument; it is 0 when there are no arguments or no Mode key.
     */
    public int mode;
    public String directoryName;
    public String fileName;

    static {
        DEFAULT_REQUEST = 0;
    }

    public EditFileNameDialogFragment() {
        this.directoryName = "";
        this.fileName = "";
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("Mode", this.mode);
        bundle.putString("DirectoryName", this.directoryName);
        bundle.putString("FileName", this.fileName);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_file_name, null);
        EditText editText = (EditText) inflate.findViewById(R.id.edtValue);
        editText.setText(this.fileName);
        editText.setHint(this.mode == 100 ? R.string.new_dir_name_hint : R.string.file_name);
        inflate.findViewById(R.id.btnOk).setOnClickListener(new FileNameClickListener(this, 0));
        inflate.findViewById(R.id.btnCan).setOnClickListener(new FileNameClickListener(this, 1));
        // Kept so FileNameClickListener can read the edit field; it is assigned only here, when
        // the dialog is built.
        this.rootView = inflate;
        builder.setView(inflate);
        AlertDialog create = builder.create();
        Checks.checkNotNullValue(create, "run(...)");
        return create;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.screenName = "DialogFragmentEditFileName";
        super.onCreate(bundle);
        Bundle bundle2 = this.mArguments;
        if (bundle2 != null) {
            this.mode = bundle2.getInt("Mode");
            // Missing keys give empty strings, so directoryName and fileName are never null after
            // onCreate.
            String string = bundle2.getString("DirectoryName", "");
            Checks.checkNotNullValue(string, "getString(...)");
            this.directoryName = string;
            String string2 = bundle2.getString("FileName", "");
            Checks.checkNotNullValue(string2, "getString(...)");
            this.fileName = string2;
        }
    }
}
