/*
 * Turns a field's edits into validate calls: the watcher is built around one EditText, and only
 * its after-change hook does any work.
 */
package za.co.draratia.app.abidirect.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Calls validate with the field and its text after every change.
 */
public abstract class TextValidator implements TextWatcher {

    private final EditText mView;

    public TextValidator(EditText view) {
        mView = view;
    }

    public abstract void validate(EditText view, String text);

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the stored field, not the Editable argument, so it validates mView whichever field
        // fires the watcher.
        validate(mView, mView.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
