/*
 * Tests the update check in WelcomeActivity and the pull-to-refresh handling in WebViewActivity
 * and TakeOutActivity. The refresh listeners are read through reflection from SwipeRefreshLayout's
 * mListener field and are then called directly, without a swipe gesture.
 */
package com.swadeshapp.matka.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import app.callback.MultiHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class WelcomeAndRefreshTest extends ServerTest {
    @Test
    public void welcomeAsksForAForcedUpdateOrGoesOn() throws Exception {
        // A latest_version of 2.0 with force_update set leads to an alert dialog.
        answer(200, "{\"latest_version\":\"2.0\",\"force_update\":true,\"update_url\":\"https://home.example/app\"}");
        Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The hidden negative button and the non-cancelable dialog leave no way to skip the
        // update.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf((android.app.Dialog) dialog).isCancelable());

        // Both a latest_version of 1.0 and a body that is not JSON lead straight on to
        // AuthActivity.
        for (String body : new String[] {"{\"latest_version\":\"1.0\",\"force_update\":true,\"update_url\":\"u\"}", "not json"}) {
            answer(200, body);
            WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
            waitFor(welcome::isFinishing);
            assertEquals(AuthActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void webRefreshReloadsTheHomePage() {
        Robolectric.setupActivity(WebViewActivity.class);
        // The listener on the static swipeRefreshLayout is a MultiHandler, and its target holds
        // the WebView it refreshes.
        MultiHandler listener = ReflectionHelpers.getField(WebViewActivity.swipeRefreshLayout, "mListener");
        WebView webView = (WebView) listener.target;
        // Loading another page first shows that a refresh goes back to the home page rather than
        // reloading the current one.
        webView.loadUrl("https://home.example/other");
        listener.onRefresh();
        assertEquals("https://home.example/", shadowOf(webView).getLastLoadedUrl());
        // The refresh also clears the spinner.
        assertFalse(WebViewActivity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void takeOutRefreshAsksTheServerAgain() throws Exception {
        // The first answer is used by the load at start-up and the second by the refresh.
        answer(200, "{\"message\":\"First\"}");
        answer(200, "{\"message\":\"Second\"}");
        TakeOutActivity takeOut = Robolectric.setupActivity(TakeOutActivity.class);
        waitFor(() -> "First".equals(takeOut.messageText.getText().toString()));
        // Setting refreshing first lets the final check show that the refresh callback cleared it.
        takeOut.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(takeOut.refreshLayout, "mListener")).onRefresh();
        waitFor(() -> "Second".equals(takeOut.messageText.getText().toString()));
        // The request count of 2 shows that the refresh made a new request to the server.
        assertTrue(!takeOut.refreshLayout.isRefreshing() && this.server.getRequestCount() == 2);
    }
}
