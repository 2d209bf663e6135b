package com.swadeshapp.matka.activityclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.swadeshapp.matka.ApiClient;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the screens against a local MockWebServer that stands in for the backend.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        this.server.start();
        ApiClient.baseUrl = this.server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        this.server.shutdown();
    }

    protected void answer(int code, String json) {
        this.server.enqueue(new MockResponse().setResponseCode(code).setBody(json));
    }

    // Runs the main looper until done holds, as the network answer arrives on another thread.
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Enters the text in a form screen and taps its button.
    protected static void submit(FormActivity form, String text) {
        ViewGroup layout = (ViewGroup) form.progressBar.getParent();
        ((android.widget.EditText) layout.getChildAt(0)).setText(text);
        layout.getChildAt(1).performClick();
    }
}
