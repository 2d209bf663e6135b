package com.swadeshapp.matka.activityclass;

import android.os.Bundle;
import android.widget.EditText;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

/**
 * Updates one of the user's UPI IDs; the intent's "upiType" (1, 2 or 3) says which.
 */
public class UPIDActivity extends FormActivity {
    public int upiType;
    public EditText upiInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.upiType = getIntent().getIntExtra("upiType", 0);
        this.upiInput = showForm("UPI ID");
    }

    @Override
    protected void send() {
        // Kind 22 takes MultiHandler's default branch, which serves this screen.
        ApiClient.api().updateUpi(this.upiType, this.upiInput.getText().toString()).enqueue(new MultiHandler(this, 22));
    }
}
