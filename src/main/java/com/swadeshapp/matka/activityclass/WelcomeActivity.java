package com.swadeshapp.matka.activityclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher: it checks the app's version with the server before going on to the login.
 */
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Request request = new Request.Builder().url(ApiClient.baseUrl + "version").build();
        new OkHttpClient().newCall(request).enqueue(new MultiHandler(this, 1));
    }

    public void proceed() {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }
}
