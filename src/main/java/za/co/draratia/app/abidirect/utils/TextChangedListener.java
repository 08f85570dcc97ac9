package za.co.draratia.app.abidirect.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Passes the new text and the watched field to onTextChanged. The field is null when built with
 * the no-argument constructor.
 */
public abstract class TextChangedListener<T extends EditText> implements TextWatcher {

    private T mTarget;

    public TextChangedListener() {
    }

    public TextChangedListener(T target) {
        mTarget = target;
    }

    public abstract void onTextChanged(CharSequence s, T target);

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s, mTarget);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
