/*
 * Keeps the handicap field to at most two characters before a dot and one after it.
 * beforeTextChanged records the text before every edit. onTextChanged then checks the new text
 * and, if it breaks a limit, writes the recorded text back through restoreHandicapText. For
 * example, "12.5" stays, while an edit that gives "123" or "12.55" is reverted.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvelor.golttonaF.R;

import java.util.List;

import x8.StringTrimmer;

public final class HandicapTextWatcher
        implements TextWatcher {
    public final PlayerDialogFragment owner;
    /**
     * Text as it stood before the latest edit; starts empty.
     */
    public String previousText;

    public HandicapTextWatcher(PlayerDialogFragment owner) {
        this.owner = owner;
        previousText = "";
    }

    // Puts the text from before the change back into the handicap field.
    public static final void restoreHandicapText(PlayerDialogFragment owner, HandicapTextWatcher watcher, int selection) {
        View view = owner.dialogView;
        EditText handicapEdit = (EditText)view.findViewById(R.id.edtHdcp);
        handicapEdit.setText(watcher.previousText);
        // Any exception from placing the caret is ignored, so the restored text stays even when
        // the position cannot be set.
        try {
            handicapEdit.setSelection(selection);
        } catch (Exception e) {
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        previousText = charSequence.toString();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        List parts = StringTrimmer.split(charSequence.toString(), new String[]{"."});
        int partCount = parts.size();
        // An empty list of parts also counts as invalid and is reverted.
        if (partCount < 1) {
            restoreHandicapText(owner, this, start);
            return;
        }
        if (((String)parts.get(0)).length() > 2) {
            restoreHandicapText(owner, this, start);
            return;
        }
        if (parts.size() > 1 && ((String)parts.get(1)).length() > 1) {
            restoreHandicapText(owner, this, start);
        }
    }
}
