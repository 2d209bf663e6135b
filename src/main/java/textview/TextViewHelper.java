/*
 * Wraps a single TextView, set once by the constructor.
 */
package textview;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
