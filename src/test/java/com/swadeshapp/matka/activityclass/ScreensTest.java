/*
 * Tests ChartActivity, OTPActivity, SPinActivity and UPIDActivity against answers queued on
 * ServerTest's MockWebServer. The checks cover the chart table, toasts, the form-encoded request
 * bodies, the next activity started and values kept in UserPrefs. The form screens are driven
 * through ServerTest's submit, which fills the first child of the progress bar's parent and clicks
 * the second.
 */
package com.swadeshapp.matka.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.swadeshapp.matka.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends ServerTest {
    @Test
    public void chartShowsOnlyDaysWithResults() throws Exception {
        // Two games and two days are sent; every game on day "2" has "XX", while day "1" has one
        // real result.
        answer(200, "{\"data\":{\"games\":[{\"name\":\"Morning\"},{\"name\":\"Day\"}],"
                + "\"chart\":{\"1\":{\"Morning\":\"123\",\"Day\":\"XX\"},\"2\":{\"Morning\":\"XX\",\"Day\":\"XX\"}}}}");
        ChartActivity chart = Robolectric.setupActivity(ChartActivity.class);
        waitFor(() -> chart.tableLayout.getChildCount() > 0);
        // There are two rows, a header and day 1, so day 2, which holds only "XX", is left out.
        assertEquals(2, chart.tableLayout.getChildCount());
        // The header holds the game names from column 1 on, shown here as "MORN" for "Morning" and
        // "DAY" for "Day".
        assertEquals("MORN", cell(chart, 0, 1));
        assertEquals("DAY", cell(chart, 0, 2));
        assertEquals("1", cell(chart, 1, 0));
    }

    @Test
    public void chartToastsBadAnswersAndFailures() throws Exception {
        // An empty games list with no chart gives "Parse Error", and a shut server in the next
        // step gives "API Failed".
        answer(200, "{\"data\":{\"games\":[]}}");
        Robolectric.setupActivity(ChartActivity.class);
        waitFor(() -> "Parse Error".equals(ShadowToast.getTextOfLatestToast()));
        this.server.shutdown();
        Robolectric.setupActivity(ChartActivity.class);
        waitFor(() -> "API Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otpToastsTheAnswerAndHidesTheBar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class);
        // The phone number goes in as an extra whose key is a string resource, and the request
        // body later shows it as phone=9876.
        intent.putExtra(RuntimeEnvironment.getApplication().getString(2131886422), "9876");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        answer(200, "{\"message\":\"Verified\"}");
        submit(otp, "1234");
        // The bar is shown as soon as the form is sent, before the answer arrives.
        assertEquals(View.VISIBLE, otp.progressBar.getVisibility());
        waitFor(() -> "Verified".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, otp.progressBar.getVisibility());
        // takeRequest returns the first recorded request, whose body is form-encoded from the
        // extra and the typed text.
        assertEquals("phone=9876&otp=1234", this.server.takeRequest().getBody().readUtf8());
        answer(500, "{}");
        submit(otp, "1234");
        // An HTTP 500 shows a toast whose text comes from a string resource.
        waitFor(() -> otp.getString(2131886463).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setPinOpensTheOtpScreen() throws Exception {
        // The phone number must be stored before the screen starts, since the request body carries
        // it as phone=9876.
        UserPrefs.putString(RuntimeEnvironment.getApplication(), "phoneNumber", "9876");
        SPinActivity pin = Robolectric.setupActivity(SPinActivity.class);
        answer(200, "{\"status\":\"success\",\"message\":\"PIN set\"}");
        submit(pin, "4321");
        // peekNextStartedActivity only looks at the next started activity, leaving it for
        // getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(pin).peekNextStartedActivity() != null);
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(400, next.getIntExtra(pin.getString(2131886496), 0));
        assertEquals("9876", next.getStringExtra(pin.getString(2131886422)));
        assertEquals("phone=9876&pin=4321", this.server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void upiSavesTheIdOrLogsOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UPIDActivity.class).putExtra("upiType", 2);
        UPIDActivity upi = Robolectric.buildActivity(UPIDActivity.class, intent).setup().get();
        answer(200, "{\"code\":\"200\",\"status\":\"success\",\"message\":\"Saved\"}");
        submit(upi, "me@upi");
        // After a successful save the screen finishes, and the UPI ID is kept under "ppUPIId".
        waitFor(upi::isFinishing);
        assertEquals("me@upi", UserPrefs.get(upi).getString("ppUPIId", null));

        UPIDActivity expired = Robolectric.buildActivity(UPIDActivity.class, intent).setup().get();
        // With code 505 the screen still finishes, but ppUPIId is absent afterwards even though
        // the first pass stored it, and AuthActivity is started next.
        answer(200, "{\"code\":\"505\",\"status\":\"error\",\"message\":\"Logged out\"}");
        submit(expired, "me@upi");
        waitFor(expired::isFinishing);
        assertNull(UserPrefs.get(expired).getString("ppUPIId", null));
        assertEquals(AuthActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The row and the cell inside it are cast to TableRow and TextView, so any other view type at
     * that spot fails the test with a ClassCastException.
     */
    private static String cell(ChartActivity chart, int row, int column) {
        return ((TextView) ((TableRow) chart.tableLayout.getChildAt(row)).getChildAt(column)).getText().toString();
    }
}
