package com.swadeshapp.matka.activityclass;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A screen of one field and a button; the button shows the progress bar and sends the request.
 */
public abstract class FormActivity extends Activity {
    public ProgressBar progressBar;

    // Shows the field, the button and the hidden progress bar, and returns the field.
    protected EditText showForm(String hint) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint(hint);
        Button button = new Button(this);
        button.setText("Submit");
        button.setOnClickListener(view -> {
            this.progressBar.setVisibility(View.VISIBLE);
            send();
        });
        this.progressBar = new ProgressBar(this);
        this.progressBar.setVisibility(View.GONE);
        layout.addView(input);
        layout.addView(button);
        layout.addView(this.progressBar);
        setContentView(layout);
        return input;
    }

    protected abstract void send();
}
