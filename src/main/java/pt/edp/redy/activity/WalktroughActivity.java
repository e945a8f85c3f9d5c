package pt.edp.redy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.adapter.SectionPagerAdapter;
import pt.edp.redy.medallia.MedalliaDeferredHelper;
import pt.edp.redy.medallia.MedalliaHelper;
import pt.edp.redy.models.error.ParseError;
import pt.edp.redy.ui.views.PageIndicator;
import pt.edp.redy.view.dashboard.StartActivity;

/** Walkthrough pager shown before the start screen. */
public class WalktroughActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {

    /**
     * Any value counts: only the presence of this extra stops skip and start from opening the
     * start screen.
     */
    public static final String JUST_SHOW_EXTRA = "JUST_SHOW";
    PageIndicator indicator;

    @BindView(R.id.walkthrough_pager)
    public ViewPager viewPager;

    @BindView(R.id.indicator_container)
    public LinearLayout indicatorContainer;

    @BindView(R.id.btn_start)
    public View startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads viewPager and indicatorContainer, so both must already be bound here.
        acceptedPrivatePolicy();
    }

    /**
     * Initiates the pager.
     */
    void acceptedPrivatePolicy() {
        // Create indicator with the pager and the layout
        indicator = new PageIndicator(viewPager, indicatorContainer, R.layout.layout_walkthrough_pageindicator);

        //Set the Pager's adapter
        try {
            // On ParseError only a log call is made, and setup goes on to attach the listener.
            indicator.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        } catch (ParseError e) {
            timber.log.Timber.e("NullAdapterException");
        }

        // Registered through the indicator, so onPageSelected is what switches between the start
        // button and the indicator.
        indicator.setOnPageChangeListener(this);
    }

    /**
     * Marks the walkthrough as seen, opens the start screen unless it was only being shown,
     * then closes the activity.
     */
    public void skip(View v) {
        // The walkthrough is marked as seen even when the start screen is not opened.
        EdpRedyApplication.getSettingsRepository().setWalkthroughSeen(true);
        Intent intent = this.getIntent();
        if (!this.getIntent().hasExtra(JUST_SHOW_EXTRA)) {
            Intent i = new Intent(getBaseContext(), StartActivity.class);
            // Forwards this intent's extras, including JUST_SHOW when present, to the start
            // screen.
            if (intent.getExtras() != null)
                i.putExtras(intent.getExtras());
            startActivity(i);
        }
        // Runs on both paths, so the walkthrough never stays on the back stack after skip.
        finish();
    }

    /**
     * Marks the walkthrough as seen, opens the start screen unless it was only being shown,
     * then closes the activity.
     */
    public void start(View v) {
        // Same flow as skip; keep the two in step.
        EdpRedyApplication.getSettingsRepository().setWalkthroughSeen(true);
        Intent intent = this.getIntent();
        if (!this.getIntent().hasExtra(JUST_SHOW_EXTRA)) {
            Intent i = new Intent(getBaseContext(), StartActivity.class);
            if (this.getIntent().getExtras() != null)
                i.putExtras(intent.getExtras());
            startActivity(i);
        }
        finish();
    }

    /**
     * Shows the start button on the last page and the page indicator on the others.
     */
    @Override
    public void onPageSelected(int i) {
        // The last index is count - 1; with 3 pages, only page 2 shows the start button.
        if( i == indicator.getAdapter().getCount() - 1) {
            startBtn.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the layout from shifting between pages.
            indicatorContainer.setVisibility(View.INVISIBLE);
        } else {
            startBtn.setVisibility(View.INVISIBLE);
            indicatorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MedalliaHelper createMedalliaHelper() {
        return new MedalliaDeferredHelper(getString(R.string.medallia_form), this, this, getClass().getSimpleName());
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_walktrough;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "WalktroughActivity";
    }

    @Override
    public String getCustomScreenName() {
        return "";
    }

}
