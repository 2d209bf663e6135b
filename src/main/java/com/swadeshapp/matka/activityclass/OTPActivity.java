package com.swadeshapp.matka.activityclass;

import android.os.Bundle;
import android.widget.EditText;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

/**
 * Verifies the phone number given in the intent with the OTP the user enters.
 */
public class OTPActivity extends FormActivity {
    public EditText otpInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.otpInput = showForm("OTP");
    }

    @Override
    protected void send() {
        String phone = getIntent().getStringExtra(getString(2131886422));
        ApiClient.api().verifyUser(phone, this.otpInput.getText().toString()).enqueue(new MultiHandler(this, 21));
    }
}
