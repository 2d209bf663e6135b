package dialog;

import alert.DialogParams;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds a dialog that shows the view set in its params.
 */
public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public Dialog create() {
        Dialog dialog = new Dialog(this.params.context);
        dialog.setContentView(this.params.view);
        return dialog;
    }
}
