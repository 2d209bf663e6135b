/*
 * Wraps a single EditText, set once by the constructor.
 */
package edittext;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
