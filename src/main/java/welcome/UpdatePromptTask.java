/*
 * Runs on the WelcomeActivity held in the handler's target: it compares the installed versionName
 * with the latest version and either proceeds at once or shows an update dialog whose Update
 * button opens the update URL with ACTION_VIEW. The Later button, added only for an optional
 * update, also proceeds.
 */
package welcome;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.callback.MultiHandler;

import com.swadeshapp.matka.activityclass.WelcomeActivity;

/**
 * Goes on when the app is the latest version; otherwise asks the user to update. A forced update
 * can be neither put off nor cancelled.
 */
public final class UpdatePromptTask implements Runnable {
    private final MultiHandler handler;
    private final String latestVersion;
    private final boolean forceUpdate;
    private final String updateUrl;

    public UpdatePromptTask(MultiHandler handler, String latestVersion, boolean forceUpdate, String updateUrl, int kind) {
        this.handler = handler;
        this.latestVersion = latestVersion;
        this.forceUpdate = forceUpdate;
        this.updateUrl = updateUrl;
    }

    @Override
    public void run() {
        WelcomeActivity activity = (WelcomeActivity) this.handler.target;
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info leaves versionName null, which never equals latestVersion, so
            // the dialog is shown.
            versionName = null;
        }
        // An exact string match: "1.2" and "1.2.0" differ, so any difference, older or newer,
        // prompts.
        if (this.latestVersion.equals(versionName)) {
            activity.proceed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("Version " + this.latestVersion + " is available.")
                .setCancelable(!this.forceUpdate)
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.updateUrl))));
        if (!this.forceUpdate) {
            builder.setNegativeButton("Later", (dialog, which) -> activity.proceed());
        }
        builder.show();
    }
}
