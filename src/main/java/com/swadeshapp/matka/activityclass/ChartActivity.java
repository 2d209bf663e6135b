/*
 * Builds an empty table as the whole screen, then asks the backend for the chart and leaves the
 * answer to a MultiHandler of kind 18. The static cell builders stack on one another: a date cell
 * is a header cell on light grey, and a header cell is a value cell in bold type.
 */
package com.swadeshapp.matka.activityclass;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TextView;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

/**
 * Shows the results chart: a column a game and a row a day.
 */
public class ChartActivity extends Activity {
    public TableLayout tableLayout;
    public String[] colors = {"#FFCDD2", "#C8E6C9", "#BBDEFB"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tableLayout = new TableLayout(this);
        setContentView(this.tableLayout);
        ApiClient.api().chart().enqueue(new MultiHandler(this, 18));
    }

    public static TextView createValueCell(ChartActivity activity, String value, String colour) {
        TextView cell = new TextView(activity);
        cell.setText(value);
        cell.setTextColor(Color.BLACK);
        // parseColor throws IllegalArgumentException for a string it can't read, so colour must be
        // in a form such as #RRGGBB.
        cell.setBackgroundColor(Color.parseColor(colour));
        cell.setPadding(16, 8, 16, 8);
        return cell;
    }

    public static TextView createHeaderCell(ChartActivity activity, String text, String colour) {
        TextView cell = createValueCell(activity, text, colour);
        cell.setTypeface(Typeface.DEFAULT_BOLD);
        return cell;
    }

    public static TextView createDateCell(ChartActivity activity, String day) {
        return createHeaderCell(activity, day, "#EEEEEE");
    }
}
