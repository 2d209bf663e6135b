package com.swadeshapp.appm.appm.adapterclass;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The back button of a tab's dialog: a click dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogClickListener(int kind, Fragment tab, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
