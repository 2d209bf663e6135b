package com.swadeshapp.matka.activityclass;

import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.widget.EditText;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

/**
 * Sets the PIN of the phone number stored in the preferences.
 */
public class SPinActivity extends FormActivity {
    public EditText pinInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pinInput = showForm("PIN");
    }

    @Override
    protected void send() {
        String phone = a_2.p(this).getString("phoneNumber", null);
        ApiClient.api().setPin(phone, this.pinInput.getText().toString()).enqueue(new MultiHandler(this, 24));
    }
}
