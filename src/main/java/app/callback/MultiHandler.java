/*
 * Bundles many unrelated callbacks in one class: the int kind, fixed at construction, picks the
 * branch inside each switch, and target holds the object that branch casts and works on. With an
 * InputStream as target it skips bytes, reads big-endian integers and fills buffers; with a
 * BufferPool it copies a stream into a file; with a CascadingPopup it schedules and cancels
 * submenu switching on hover. Other instances act as loader factories, start a shimmer animation,
 * or handle Retrofit and OkHttp replies for several activities by showing toasts, updating views
 * and opening screens. Every callback casts target with no type check, so an instance must only be
 * used through the callbacks that match its kind and target.
 */
package app.callback;

import alert.DialogParams;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.romainpiel.shimmer.ShimmerTextView;
import com.swadeshapp.appm.appm.activityclass.ErrorLogger;
import com.swadeshapp.appm.appm.adapterclass.DialogClickListener;
import com.swadeshapp.matka.R;
import com.swadeshapp.matka.UserPrefs;
import com.swadeshapp.matka.activityclass.AuthActivity;
import com.swadeshapp.matka.activityclass.ChartActivity;
import com.swadeshapp.matka.activityclass.DishawarappActivity;
import com.swadeshapp.matka.activityclass.OTPActivity;
import com.swadeshapp.matka.activityclass.SPinActivity;
import com.swadeshapp.matka.activityclass.TakeOutActivity;
import com.swadeshapp.matka.activityclass.UPIDActivity;
import com.swadeshapp.matka.activityclass.WebViewActivity;
import com.swadeshapp.matka.activityclass.WelcomeActivity;
import com.swadeshapp.matka.responseclass.DataMain;

import dialog.DialogBuilder;

import edittext.EditTextHelper;

import header.ByteReader;
import header.EndOfStreamException;

import helper.ContextHelper;

import load.DataEncoder;
import load.LoadOptions;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.LoaderSupport;
import loader.ModelCache;
import loader.VariantLoader;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuGroup;
import menu.MenuInfo;

import pool.BufferPool;

import popup.ItemHoverListener;

import refresh.RefreshListener;

import runner.DelayedRunnable;

import setup.SetupListener;

import streamloader.StreamLoader;

import tabs.FirstTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

import task.ParamRunnable;

import textview.TextViewHelper;

import welcome.UpdatePromptTask;
import welcome.WelcomeTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

// Multi-purpose handler: `kind` selects which behaviour each callback runs and what `target` holds.
public final class MultiHandler implements LoaderFactory, DataEncoder, ByteReader, RefreshListener, ItemHoverListener, Callback, SetupListener, okhttp3.Callback {
    /**
     * Kinds seen in the switches are 4 in create, 18, 20, 21 and 24 in the Retrofit callbacks, and
     * 26 in onRefresh; every other value falls to a default branch.
     */
    public final int kind;
    /**
     * Left mutable; its runtime type must match what the called method casts it to, or a
     * ClassCastException is thrown at the cast.
     */
    public Object target;

    /**
     * Only kind is stored here, so target stays null until it is assigned.
     */
    public MultiHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * InputStream.skip may skip fewer bytes than asked, even zero, so the loop keeps going and,
     * when it skips nothing, reads one byte to tell a stall from the end. A negative count skips
     * nothing and returns 0.
     */
    @Override
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) this.target).skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                // A -1 here means end of stream; leaving the loop returns only what was skipped so
                // far, e.g. asked for 10 with 6 bytes left gives 6.
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return count - remaining;
    }

    /**
     * target holds the animator of an earlier run; null or stopped means a new shimmer may start,
     * while a running one is left alone.
     */
    public void startShimmer(ShimmerTextView shimmerTextView) {
        Animator animator = (ObjectAnimator) this.target;
        if (animator == null || !animator.isRunning()) {
            ParamRunnable runnable = new ParamRunnable(this, shimmerTextView, 18, false);
            // A view that is not set up yet gets a kind 14 handler holding the runnable, which
            // runs it from onSetupAnimation once setup finishes; otherwise it runs at once.
            if (!shimmerTextView.isSetUp()) {
                shimmerTextView.setAnimationSetupCallback(new MultiHandler(runnable, 14));
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Kind 14 holds the ParamRunnable that starts the shimmer once the view is set up.
     */
    @Override
    public void onSetupAnimation(View view) {
        ((ParamRunnable) this.target).run();
    }

    /**
     * Kind 4 expects a LoaderSupport target; any other kind expects a MultiHandler target, as the
     * kind 10 constructor branch builds with a nested kind 5 handler.
     */
    @Override
    public Loader create(LoaderRegistry registry) {
        switch (this.kind) {
            case 4:
                return new VariantLoader((LoaderSupport) this.target, 1);
            default:
                return new StreamLoader((MultiHandler) this.target);
        }
    }

    /**
     * Returns the byte as 0 to 255 and turns the stream's -1 into an EndOfStreamException, so
     * callers never see -1.
     */
    @Override
    public short readUInt8() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte is the high one,
        // e.g. bytes 0x12 then 0x34 give 0x1234 = 4660.
        return (readUInt8() << 8) | readUInt8();
    }

    /**
     * Removes callbacks posted with this menu as the token, cancelling the delayed switch that
     * onItemHoverEnter scheduled for it.
     */
    @Override
    public void onItemHoverExit(MenuGroup token, MenuEntry item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(token);
    }

    /**
     * Fills buffer from index 0 with up to length bytes, looping over short reads. End of stream
     * after some bytes returns the partial count, e.g. length 8 with 5 bytes left returns 5; end
     * before any byte throws EndOfStreamException. A length of 0 returns 0 without reading.
     */
    @Override
    public int read(int length, byte[] buffer) throws IOException {
        int remaining = length;
        int offset = 0;
        while (remaining > 0) {
            int read = ((InputStream) this.target).read(buffer, offset, remaining);
            if (read != -1) {
                offset += read;
                remaining -= read;
            } else if (offset == 0) {
                throw new EndOfStreamException();
            } else {
                return offset;
            }
        }
        return offset;
    }

    /**
     * A null token removes every pending hover callback, so only the newest hover can trigger a
     * switch.
     */
    @Override
    public void onItemHoverEnter(MenuGroup token, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        // Finds the hovered menu in showingMenus by reference equality; if it is not showing,
        // index becomes -1 and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (token == ((MenuInfo) showingMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            // Stays null when the hovered menu is the last one showing, so the runnable gets no
            // following menu.
            MenuInfo nextInfo = null;
            if (nextIndex < showingMenus.size()) {
                nextInfo = (MenuInfo) showingMenus.get(nextIndex);
            }
            // Switch to the hovered submenu after a short delay, tagged with the menu so it can be cancelled.
            DelayedRunnable runnable = new DelayedRunnable(this, nextInfo, item, token, 2);
            // Posting with the menu as token is what lets onItemHoverExit cancel this exact
            // runnable during the 200 ms wait.
            popup.hoverHandler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Network or conversion failure: kind 18 shows a toast only, kind 20 also re-enables the
     * submit button so the user can retry, and 21, 24 and any other kind log the error, toast a
     * string resource and hide the progress bar.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 18:
                Toast.makeText((ChartActivity) this.target, "API Failed", Toast.LENGTH_LONG).show();
                return;
            case 20:
                DishawarappActivity dishawarappActivity = (DishawarappActivity) this.target;
                dishawarappActivity.submitButton.setEnabled(true);
                Toast.makeText(dishawarappActivity, "Network error", Toast.LENGTH_SHORT).show();
                return;
            case 21:
                ErrorLogger.log("verifyUser ", th, System.out);
                OTPActivity oTPActivity = (OTPActivity) this.target;
                Toast.makeText(oTPActivity, oTPActivity.getString(2131886403), Toast.LENGTH_SHORT).show();
                // The spinner is hidden on every failure path.
                oTPActivity.progressBar.setVisibility(View.GONE);
                return;
            case 24:
                ErrorLogger.log("verifyUser ", th, System.out);
                SPinActivity sPinActivity = (SPinActivity) this.target;
                Toast.makeText(sPinActivity, sPinActivity.getString(2131886403), Toast.LENGTH_SHORT).show();
                sPinActivity.progressBar.setVisibility(View.GONE);
                return;
            default:
                ErrorLogger.log("UPI Update Error ", th, System.out);
                UPIDActivity uPIDActivity = (UPIDActivity) this.target;
                Toast.makeText(uPIDActivity, uPIDActivity.getString(2131886403), Toast.LENGTH_SHORT).show();
                uPIDActivity.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Kind 26 asks the take-out screen to reload its data; any other kind treats target as a
     * WebView and reloads a fixed page.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            default:
                WebViewActivity.swipeRefreshLayout.setRefreshing(true);
                WebView webView = (WebView) this.target;
                // Loading a blank page first clears the current content before the fixed page
                // loads.
                webView.loadUrl("about:blank");
                webView.loadUrl("https://home.example/");
                // loadUrl returns without waiting for the page, so the refresh indicator is
                // cleared right after the load starts.
                WebViewActivity.swipeRefreshLayout.setRefreshing(false);
                return;
            case 26:
                TakeOutActivity takeOutActivity = (TakeOutActivity) this.target;
                takeOutActivity.loadData(takeOutActivity);
                return;
        }
    }

    /**
     * Kind 18 builds the chart table, 20 handles a submit reply, 21 an OTP reply, 24 a PIN reply,
     * and any other kind a UPI update reply.
     */
    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        switch (this.kind) {
            case 18:
                ChartActivity chartActivity = (ChartActivity) this.target;
                try {
                    // Any failure from here on, including a missing key or a null body, lands in
                    // the catch and shows a parse error toast.
                    JSONObject jSONObject = new JSONObject(((ResponseBody) response.body()).string());
                    JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                    JSONArray jSONArray = jSONObject2.getJSONArray("games");
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("chart");
                    // The old rows are removed only after data, games and chart have been read, so
                    // a reply missing those keys leaves the existing table in place.
                    chartActivity.tableLayout.removeAllViews();
                    TableRow tableRow = new TableRow(chartActivity);
                    tableRow.addView(ChartActivity.createHeaderCell(chartActivity, "Date", "#EEEEEE"));
                    for (int i = 0; i < jSONArray.length(); i++) {
                        String string2 = jSONArray.getJSONObject(i).getString("name");
                        // Header labels are the first four characters uppercased, e.g. "Morning
                        // Star" becomes "MORN"; shorter names are uppercased whole.
                        String upperCase = string2.length() >= 4 ? string2.substring(0, 4).toUpperCase() : string2.toUpperCase();
                        String[] strArr = chartActivity.colors;
                        // Colours cycle by game index, e.g. with 3 colours the game at index 4
                        // uses colour 1; the Date cell comes first, so game columns sit one to the
                        // right.
                        tableRow.addView(ChartActivity.createHeaderCell(chartActivity, upperCase, strArr[i % strArr.length]));
                    }
                    chartActivity.tableLayout.addView(tableRow);
                    // Days are looked up as the string keys "1" to "31"; days absent from the
                    // chart get no row, and keys outside that range are never read.
                    for (int day = 1; day <= 31; day++) {
                        if (jSONObject3.has(String.valueOf(day))) {
                            JSONObject jSONObject4 = jSONObject3.getJSONObject(String.valueOf(day));
                            int j = 0;
                            // A day gets a row only if at least one game has a result other than "XX".
                            while (true) {
                                if (j >= jSONArray.length()) {
                                    break;
                                } else if (!jSONObject4.getString(jSONArray.getJSONObject(j).getString("name")).equalsIgnoreCase("XX")) {
                                    TableRow tableRow3 = new TableRow(chartActivity);
                                    tableRow3.addView(ChartActivity.createDateCell(chartActivity, String.valueOf(day)));
                                    // Once a day qualifies, every game gets a cell, including
                                    // those whose value is "XX".
                                    for (int k = 0; k < jSONArray.length(); k++) {
                                        String string4 = jSONObject4.getString(jSONArray.getJSONObject(k).getString("name"));
                                        String[] strArr3 = chartActivity.colors;
                                        tableRow3.addView(ChartActivity.createValueCell(chartActivity, string4, strArr3[k % strArr3.length]));
                                    }
                                    chartActivity.tableLayout.addView(tableRow3);
                                    // Stops the search so a qualifying day is added exactly once.
                                    break;
                                } else {
                                    j++;
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    Toast.makeText(chartActivity, "Parse Error", Toast.LENGTH_LONG).show();
                    return;
                }
            case 20:
                DishawarappActivity dishawarappActivity = (DishawarappActivity) this.target;
                // The button is re-enabled before any check so each outcome leaves it usable.
                dishawarappActivity.submitButton.setEnabled(true);
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(dishawarappActivity, "Server error", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(dishawarappActivity, ((DataMain) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                // Calling equals on the literal keeps a null code from throwing; only code "100"
                // zeroes the balance and shows a dialog.
                if ("100".equals(((DataMain) response.body()).getCode())) {
                    dishawarappActivity.balanceText.setText("₹0");
                    int currentItem = dishawarappActivity.viewPager.getCurrentItem();
                    if (currentItem == 0) {
                        // The fragment is looked up by tag "f" plus the current page index; a
                        // missing or detached fragment gets no dialog.
                        FirstTabFragment firstTab = (FirstTabFragment) dishawarappActivity.getSupportFragmentManager().findFragmentByTag("f0");
                        if (firstTab != null && firstTab.isAdded()) {
                            DialogBuilder builder = new DialogBuilder(firstTab.requireContext());
                            View inflate = LayoutInflater.from(firstTab.requireContext()).inflate(2131492938, (ViewGroup) null);
                            ((DialogParams) builder.params).view = inflate;
                            Dialog dialog = builder.create();
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawableResource(2131165735);
                            // Only the first tab's dialog gets a fixed 700 px width and keeps its
                            // height at wrap-content.
                            dialog.getWindow().setLayout(700, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Each tab passes a different listener kind, 6, 5 and 4 for the first,
                            // second and third tab, together with its fragment and dialog.
                            inflate.findViewById(R.id.backClr).setOnClickListener(new DialogClickListener(6, firstTab, dialog));
                        }
                    } else if (currentItem == 1) {
                        SecondTabFragment secondTab = (SecondTabFragment) dishawarappActivity.getSupportFragmentManager().findFragmentByTag("f1");
                        if (secondTab != null && secondTab.isAdded()) {
                            DialogBuilder builder2 = new DialogBuilder(secondTab.requireContext());
                            View inflate2 = LayoutInflater.from(secondTab.requireContext()).inflate(2131492938, (ViewGroup) null);
                            ((DialogParams) builder2.params).view = inflate2;
                            Dialog dialog2 = builder2.create();
                            dialog2.show();
                            dialog2.getWindow().setBackgroundDrawableResource(2131165735);
                            inflate2.findViewById(R.id.backClr).setOnClickListener(new DialogClickListener(5, secondTab, dialog2));
                        }
                    } else if (currentItem == 2) {
                        ThirdTabFragment thirdTab = (ThirdTabFragment) dishawarappActivity.getSupportFragmentManager().findFragmentByTag("f2");
                        if (thirdTab != null && thirdTab.isAdded()) {
                            DialogBuilder builder3 = new DialogBuilder(thirdTab.requireContext());
                            View inflate3 = LayoutInflater.from(thirdTab.requireContext()).inflate(2131492938, (ViewGroup) null);
                            ((DialogParams) builder3.params).view = inflate3;
                            Dialog dialog3 = builder3.create();
                            dialog3.show();
                            dialog3.getWindow().setBackgroundDrawableResource(2131165735);
                            inflate3.findViewById(R.id.backClr).setOnClickListener(new DialogClickListener(4, thirdTab, dialog3));
                        }
                    }
                }
                return;
            case 21:
                // A successful reply shows the server message, any other shows a string resource;
                // the progress bar is hidden either way.
                if (response.isSuccessful()) {
                    Toast.makeText((OTPActivity) this.target, ((DataMain) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    OTPActivity oTPActivity = (OTPActivity) this.target;
                    Toast.makeText(oTPActivity, oTPActivity.getString(2131886463), Toast.LENGTH_SHORT).show();
                }
                ((OTPActivity) this.target).progressBar.setVisibility(View.GONE);
                return;
            case 24:
                if (response.isSuccessful()) {
                    SPinActivity sPinActivity = (SPinActivity) this.target;
                    Toast.makeText(sPinActivity, ((DataMain) response.body()).getMessage(), Toast.LENGTH_SHORT).show();
                    // Only the status "success" opens the OTP screen; other statuses just show the
                    // message.
                    if (((DataMain) response.body()).getStatus().equals("success")) {
                        Intent intent = new Intent(sPinActivity, OTPActivity.class);
                        // Passes the number 400 and the stored phone number, which is null if none
                        // was saved, under keys read from string resources.
                        intent.putExtra(sPinActivity.getString(2131886496), 400);
                        intent.putExtra(sPinActivity.getString(2131886422), UserPrefs.get(sPinActivity).getString("phoneNumber", null));
                        // The OTP screen starts a fresh task with no back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        sPinActivity.startActivity(intent);
                    }
                } else {
                    SPinActivity sPinActivity2 = (SPinActivity) this.target;
                    Toast.makeText(sPinActivity2, sPinActivity2.getString(2131886463), Toast.LENGTH_SHORT).show();
                }
                ((SPinActivity) this.target).progressBar.setVisibility(View.GONE);
                return;
            default:
                if (response.isSuccessful()) {
                    UPIDActivity uPIDActivity = (UPIDActivity) this.target;
                    DataMain dataMain = (DataMain) response.body();
                    // Code "505" clears the stored preferences and sends the user to the auth
                    // screen, finishing this one.
                    if (dataMain.getCode().equalsIgnoreCase("505")) {
                        UserPrefs.clear(uPIDActivity);
                        Toast.makeText(uPIDActivity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
                        uPIDActivity.startActivity(new Intent(uPIDActivity, AuthActivity.class));
                        uPIDActivity.finish();
                    }
                    // When the status equals the string resource, the typed UPI id is saved under
                    // the key for upiType 1, 2 or 3, nothing is saved for other types, and the
                    // screen goes back.
                    if (dataMain.getStatus().equalsIgnoreCase(uPIDActivity.getString(2131886484))) {
                        uPIDActivity.progressBar.setVisibility(View.GONE);
                        int upiType = uPIDActivity.upiType;
                        if (upiType == 1) {
                            UserPrefs.putString(uPIDActivity, "pUPIId", uPIDActivity.upiInput.getText().toString());
                        } else if (upiType == 2) {
                            UserPrefs.putString(uPIDActivity, "ppUPIId", uPIDActivity.upiInput.getText().toString());
                        } else if (upiType == 3) {
                            UserPrefs.putString(uPIDActivity, "gPayUPIId", uPIDActivity.upiInput.getText().toString());
                        }
                        uPIDActivity.onBackPressed();
                    }
                    // The server message is toasted on every successful reply, whether or not the
                    // status matched.
                    Toast.makeText(uPIDActivity, dataMain.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                UPIDActivity uPIDActivity2 = (UPIDActivity) this.target;
                Toast.makeText(uPIDActivity2, uPIDActivity2.getString(2131886463), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Copies the InputStream into the file using a 64 KiB buffer borrowed from the BufferPool
     * target; returns true on success and false on an IOException. The input stream is not closed
     * here, so it stays with the caller.
     */
    @Override
    public boolean encode(Object obj, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) obj;
        BufferPool pool = (BufferPool) this.target;
        byte[] buffer = (byte[]) pool.obtain(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure while closing returns false instead of true.
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            // The failure is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            // The stream is closed again quietly and the buffer always goes back to the pool.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.release(buffer);
        }
    }

    /**
     * General form: the caller supplies both the kind and its matching target, as startShimmer
     * does for kind 14.
     */
    public MultiHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 0, wrapping the context in a ContextHelper.
     */
    public MultiHandler(Context context) {
        this.kind = 0;
        this.target = new ContextHelper(context, 2);
    }

    /**
     * Kind 9, wrapping the TextView in a TextViewHelper.
     */
    public MultiHandler(TextView textView) {
        this.kind = 9;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Kind 8, wrapping the EditText in an EditTextHelper.
     */
    public MultiHandler(EditText editText) {
        this.kind = 8;
        this.target = new EditTextHelper(editText);
    }

    /**
     * Kind 5 gets a ModelCache, kind 10 a nested kind 5 handler for create to use, and any other
     * kind a LoaderSupport; the nesting stops after one level because kind 5 builds no handler.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.target = new LoaderSupport(7);
                break;
            case 5:
                this.target = new ModelCache(500L);
                break;
            case 10:
                this.target = new MultiHandler(5);
                break;
        }
    }

    /**
     * OkHttp runs this callback off the main thread, so the result is posted to the activity's UI
     * thread.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ((WelcomeActivity) this.target).runOnUiThread(new WelcomeTask(this, 0));
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        // Reads latest_version, force_update and update_url and hands them to the update prompt on
        // the UI thread; bad JSON, a missing key or a read error posts WelcomeTask 1 instead.
        WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
        try {
            JSONObject jSONObject = new JSONObject(response.body().string());
            welcomeActivity.runOnUiThread(new UpdatePromptTask(this, jSONObject.getString("latest_version"), jSONObject.getBoolean("force_update"), jSONObject.getString("update_url"), 1));
        } catch (Exception e) {
            e.printStackTrace();
            welcomeActivity.runOnUiThread(new WelcomeTask(this, 1));
        }
    }
}
