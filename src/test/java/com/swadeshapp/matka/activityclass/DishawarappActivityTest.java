/*
 * Tests the submit flow of DishawarappActivity against answers queued on ServerTest's
 * MockWebServer. Code "100" empties the balance and shows a dialog that closes through its backClr
 * view. Any other code, an HTTP 500 or a closed server only shows a toast and enables the button
 * again.
 */
package com.swadeshapp.matka.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.swadeshapp.matka.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DishawarappActivityTest extends ServerTest {
    @Test
    public void acceptedSubmissionEmptiesTheBalanceAndShowsTheDialog() throws Exception {
        DishawarappActivity screen = Robolectric.setupActivity(DishawarappActivity.class);
        // The answer must be queued before the click, since the server hands out queued answers in
        // order, one per request.
        answer(200, "{\"code\":\"100\",\"message\":\"Submitted\"}");
        screen.submitButton.performClick();
        // The button is disabled right after the click, before any answer arrives.
        assertFalse(screen.submitButton.isEnabled());
        waitFor(screen.submitButton::isEnabled);
        assertEquals("₹0", screen.balanceText.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The backClr view inside the dialog is what dismisses it.
        dialog.findViewById(R.id.backClr).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherAnswersOnlyToastAndEnableTheButton() throws Exception {
        DishawarappActivity screen = Robolectric.setupActivity(DishawarappActivity.class);
        // The two answers are used in order by the first two passes of the loop, and the third
        // pass finds the server shut down.
        answer(200, "{\"code\":\"200\",\"message\":\"Pending\"}");
        answer(500, "{}");
        String[] toasts = {"Pending", "Server error", "Network error"};
        for (String toast : toasts) {
            if (toast.equals("Network error")) {
                this.server.shutdown();
            }
            // After each failure the button must be enabled again, or the next click in the loop
            // would do nothing.
            screen.submitButton.performClick();
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(screen.submitButton.isEnabled());
        }
        // The balance text stays empty and no dialog is ever shown when the code is not "100".
        assertEquals("", screen.balanceText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
