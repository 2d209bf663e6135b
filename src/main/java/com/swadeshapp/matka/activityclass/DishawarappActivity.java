/*
 * Builds the submission screen in code: a vertical layout of the balance text, a submit button and
 * a three-page ViewPager. A tap on submit disables the button and sends the submit request, whose
 * answer goes to a MultiHandler of kind 20. The pager's adapter adds each tab fragment to the
 * fragment manager itself and removes it again.
 */
package com.swadeshapp.matka.activityclass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.MultiHandler;

import com.swadeshapp.matka.ApiClient;

import tabs.FirstTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

/**
 * The submission screen: the balance, the submit button and three tabs.
 */
public class DishawarappActivity extends FragmentActivity {
    public Button submitButton;
    public TextView balanceText;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.balanceText = new TextView(this);
        this.submitButton = new Button(this);
        this.submitButton.setText("Submit");
        this.submitButton.setOnClickListener(view -> {
            // Disabled until the answer comes, so that one tap sends one submission.
            this.submitButton.setEnabled(false);
            ApiClient.api().submit().enqueue(new MultiHandler(this, 20));
        });
        this.viewPager = new ViewPager(this);
        // The adapter adds fragments into the container by its id, so the pager must have one
        // before it gets an adapter.
        this.viewPager.setId(View.generateViewId());
        this.viewPager.setAdapter(new TabAdapter());
        layout.addView(this.balanceText);
        layout.addView(this.submitButton);
        layout.addView(this.viewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(layout);
    }

    // Adds each tab under the tag "f" plus its page index, the tag it is found by.
    private final class TabAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions 0 and 1 get the first and second tab; any other position, here only 2,
            // gets the third.
            Fragment tab = position == 0 ? new FirstTabFragment() : position == 1 ? new SecondTabFragment() : new ThirdTabFragment();
            // commitNow runs the transaction before instantiateItem returns rather than later; the
            // AllowingStateLoss form doesn't throw once the activity's state is saved.
            getSupportFragmentManager().beginTransaction().add(container.getId(), tab, "f" + position).commitNowAllowingStateLoss();
            return tab;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            getSupportFragmentManager().beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches the view its fragment built in onCreateView.
            return ((Fragment) object).getView() == view;
        }
    }
}
