/*
 * Shows a server message in a pull-to-refresh layout and loads it once on creation. loadData sends
 * the take-out request and puts the answer's message into the text view; whether an answer came or
 * the call failed, it stops the refresh spinner. Pull-down refreshes go to a MultiHandler of kind
 * 26.
 */
package com.swadeshapp.matka.activityclass;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;
import com.swadeshapp.matka.responseclass.DataMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the take-out message from the server; pulling down asks for it again.
 */
public class TakeOutActivity extends Activity {
    public SwipeRefreshLayout refreshLayout;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messageText = new TextView(this);
        this.refreshLayout = new SwipeRefreshLayout(this);
        this.refreshLayout.addView(this.messageText);
        this.refreshLayout.setOnRefreshListener(new MultiHandler(this, 26));
        setContentView(this.refreshLayout);
        loadData(this);
    }

    public void loadData(TakeOutActivity activity) {
        ApiClient.api().takeOut().enqueue(new Callback<DataMain>() {
            @Override
            public void onResponse(Call<DataMain> call, Response<DataMain> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so the text then
                // keeps its old value.
                if (response.body() != null) {
                    activity.messageText.setText(response.body().getMessage());
                }
                activity.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DataMain> call, Throwable th) {
                activity.refreshLayout.setRefreshing(false);
            }
        });
    }
}
