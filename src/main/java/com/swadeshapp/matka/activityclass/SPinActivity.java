/*
 * Sets a PIN: the form's button sends the phone number stored under "phoneNumber" with the entered
 * PIN, and a MultiHandler of kind 24 takes the answer.
 */
package com.swadeshapp.matka.activityclass;

import android.os.Bundle;
import android.widget.EditText;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;
import com.swadeshapp.matka.UserPrefs;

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
        // Null when no number has been stored.
        String phone = UserPrefs.get(this).getString("phoneNumber", null);
        ApiClient.api().setPin(phone, this.pinInput.getText().toString()).enqueue(new MultiHandler(this, 24));
    }
}
