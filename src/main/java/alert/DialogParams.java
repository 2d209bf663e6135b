package alert;

import android.content.Context;
import android.view.View;

/**
 * What a DialogBuilder's dialog is made of: its context and the view it shows.
 */
public final class DialogParams {
    public final Context context;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
