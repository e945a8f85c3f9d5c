/*
 * Builds the profile screen. A top pager holds one HouseFragment per house, and swiping it
 * switches the active house through AccountViewModel. A second pager holds a single configurations
 * tab, and a rotating-image overlay shows while loading. The view model is created lazily by
 * getAccountViewModel. setupPages and selectCurrentPage read the viewModel field directly, so that
 * getter must have run before them. Loading has two paths: setLoadingVisible shows or hides the
 * overlay directly, and setLoading keeps a count of pending requests that drives the view model's
 * loading flag.
 */
package pt.edp.redy.view.account;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.databinding.ActivityAccountBinding;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse;
import pt.edp.redy.utils.ViewUtils;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.base.b.LoadingParent;
import pt.edp.redy.view.base.menu.BaseMenuActivity;
import pt.edp.redy.view.configurations.ConfigurationsFragment;
import pt.edp.redy.view.utils.DeviceProblemActivity;
import pt.edp.redy.view.widget.menu.RedyMenu;
import pt.edp.redy.view.widget.toolbar.RedyToolbar;

public class AccountActivity extends BaseMenuActivity implements HasSupportFragmentInjector, AccountView, LoadingParent {
    private static final String EXTRA_JUMP_TO_CHARACTERIZATION_KEY = "EXTRA_JUMP_TO_CHARACTERIZATION";
    private static final String EXTRA_FIRST_TIME_KEY = "EXTRA_FIRST_TIME";
    public ImageView progressImage;
    public View loadingView;
    private ObjectAnimator loadingAnimator;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    UseCaseChangeHouse accountRepository;

    private AccountViewModel viewModel;
    private AtomicInteger pendingRequests = new AtomicInteger(0);


    @org.jetbrains.annotations.NotNull
    @Override
    public String getAnalyticsScreenName() {
        return "Perfil";
    }

    @Override
    public BaseViewModel getViewModel() {
        return getAccountViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so accountRepository is already set when the view
        // model is first created and handed the use case.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // initViews must run first: it fetches loadingView and progressImage, which updateLoading
        // uses later.
        initViews();
        setupPages();
        resetToolbar();
    }

    /**
     * Returns true only when the extra is present and set to true; an intent without the extra
     * gives false.
     */
    public static boolean isFirstTime(Intent intent) {
        return intent.hasExtra(EXTRA_FIRST_TIME_KEY) && intent.getBooleanExtra(EXTRA_FIRST_TIME_KEY, false);
    }

    public static Intent createIntent(Context context) {
        return createIntent(context, false, false);
    }

    public static Intent createIntent(Context context, boolean scrollToConfigurations, boolean isFirstTime) {
        return new Intent(context, AccountActivity.class)
                .putExtra(EXTRA_JUMP_TO_CHARACTERIZATION_KEY, scrollToConfigurations)
                .putExtra(EXTRA_FIRST_TIME_KEY, isFirstTime);
    }

    @Override
    public RedyMenu getRedyMenu() {
        return ((ActivityAccountBinding) getViewDataBinding()).menu;
    }

    @Override
    public RedyToolbar getRedyToolbar() {
        return ((ActivityAccountBinding) getViewDataBinding()).toolbar;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the house pager with the view model's selection each time the screen returns to
        // the foreground.
        runOnUiThread(this::selectCurrentPage);
        // Shows the coachmark only if the current user has not dismissed it and there are at least
        // two houses to swipe between.
        if(!EdpRedyApplication.getSettingsRepository().hasSeenProfileCoachmark(EdpRedyApplication.getSettingsRepository().getUserId()) && EdpRedyApplication.getSettingsRepository().getHouses().size() > 1) {
            ((View)((ActivityAccountBinding) getViewDataBinding()).getRoot().findViewById(R.id.profile_coachmark).getParent()).setVisibility(View.VISIBLE);
            ViewUtils.animateHorizontally(((ActivityAccountBinding) getViewDataBinding()).getRoot().findViewById(R.id.iv_hand), 0.0f, 0.8f);
        }
    }


    private void selectCurrentPage(){
        ((ActivityAccountBinding) getViewDataBinding()).introPager.setCurrentItem(viewModel.getSelectedHouse());
        resetToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when DeviceProblemActivity returned RESULT_OK with PARAM_NOT_TRY_AGAIN set;
        // any other result leaves the screen as it is.
        if (requestCode == DeviceProblemActivity.REQUEST_CODE && Activity.RESULT_OK == resultCode && data.getBooleanExtra("PARAM_NOT_TRY_AGAIN", false)) {
            setLoadingVisible(true);
            viewModel.reload();
        }
    }

    public AccountViewModel getAccountViewModel() {
        // Created once per activity instance. The navigator and use case are attached only here,
        // at creation.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
            viewModel.setNavigator(this);
            viewModel.setUseCaseChangeHouse(accountRepository);
        }
        return viewModel;
    }

    @Override
    public void showDeviceProblem() {
        DeviceProblemActivity.Companion.start(this);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    /** Shows the toolbar in the state of the menu (closed after a page change or a return). */
    private void resetToolbar() {
        getRedyToolbar().setMenuMode(getRedyMenu().isMenuOpen());
    }

    private void initViews() {
        setSupportActionBar(((ActivityAccountBinding) getViewDataBinding()).toolbar);
        loadingView = ((ActivityAccountBinding) getViewDataBinding()).getRoot().findViewById(R.id.loading);
        progressImage = ((ActivityAccountBinding) getViewDataBinding()).getRoot().findViewById(R.id.progress_img);
        // Rotates progressImage a full turn each second, accelerating and decelerating, and
        // repeats without end.
        loadingAnimator = ObjectAnimator
                .ofFloat(progressImage, "rotation", 360f)
                .setDuration(1000);
        loadingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void setupPages() {
        List<HouseInfo> houses = viewModel.getHouses();
        // With a null house list neither pager is set up, so the configurations tab is absent too.
        if (houses != null) {
            int selectedHouse = viewModel.getSelectedHouse();

            List<Fragment> fragments = new ArrayList<>();
            // Fragments are added in list order, so a pager position equals the house index that
            // getSelectedHouse returns and changeHouse receives.
            for (HouseInfo house : houses) {
                fragments.add(HouseFragment.Companion.newInstance(house.getHouseId()));
            }

            PagesAdapter adapter = new PagesAdapter(getSupportFragmentManager(), fragments);
            ((ActivityAccountBinding) getViewDataBinding()).introPager.setAdapter(adapter);
            ((ActivityAccountBinding) getViewDataBinding()).introPager.setCurrentItem(selectedHouse);
            ((ActivityAccountBinding) getViewDataBinding()).introPager.addOnPageChangeListener(new PageChangeListener());

            setupSecondaryPager();
        }
    }

    private void setupSecondaryPager() {
        List<Fragment> fragments = Arrays.asList(ConfigurationsFragment.newInstance());
        String[] titles = new String[]{
                getString(R.string.title_activity_edit_configs)
        };

        TitledPagesAdapter adapter = new TitledPagesAdapter(getSupportFragmentManager(), fragments, titles);
        ((ActivityAccountBinding) getViewDataBinding()).contentPager.setAdapter(adapter);

        // Converts 1 dp to pixels and raises anything under one pixel to 1. For example, density
        // 0.75 gives 0.75, which is clamped to 1, while 2.625 gives 2 after the int cast.
        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources()
                .getDisplayMetrics());
        if (dimension < 1f) dimension = 1f;
        ((ActivityAccountBinding) getViewDataBinding()).contentPager.setPageMargin((int) dimension);
        ((ActivityAccountBinding) getViewDataBinding()).contentPager.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#4F4F4F4F")));

        ((ActivityAccountBinding) getViewDataBinding()).tabLayout.setupWithViewPager(((ActivityAccountBinding) getViewDataBinding()).contentPager);

        // When the caller asked to jump to configurations, selects its page and marks that
        // fragment visible to the user.
        if (getIntent().getBooleanExtra(EXTRA_JUMP_TO_CHARACTERIZATION_KEY, false)) {
            ((ActivityAccountBinding) getViewDataBinding()).contentPager.setCurrentItem(0);
            fragments.get(0).setUserVisibleHint(true);
        }

    }

    @Override
    public void setLoadingVisible(boolean loading) {
        // Posted to the UI thread so view-model or background callers can toggle the overlay.
        runOnUiThread(() -> updateLoading(loading));
    }

    private void updateLoading(boolean loading) {
        // Uses its own 700 ms linear RotateAnimation around the image centre, not loadingAnimator.
        // Hiding clears that animation.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setDuration(700);
            progressImage.startAnimation(rotate);
        } else {
            progressImage.clearAnimation();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Counts overlapping requests; the loading flag stays on while any is pending
        int pending =
                loading ? pendingRequests.incrementAndGet() :
                        pendingRequests.get() > 0 ? pendingRequests.decrementAndGet() : 0;
        // Example: calls with true, true, then false leave pending at 1, so loading stays true. A
        // false call when the count is already 0 leaves it at 0 instead of going negative.
        getAccountViewModel().loading.set(pending > 0);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public ObservableBoolean getLoadingObservable() {
        // Returns a new observable set to false on each call; it is not connected to the view
        // model's loading field.
        return new ObservableBoolean(false);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Only selection matters: each selected page tells the view model to change to the house at
     * that index.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            viewModel.changeHouse(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * titles must hold at least as many entries as fragments, because getPageTitle indexes it by
     * pager position.
     */
    class TitledPagesAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        TitledPagesAdapter(androidx.fragment.app.FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }
    }

    class PagesAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;

        PagesAdapter(androidx.fragment.app.FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based, so the first house page is "Page 0".
            return "Page " + position;
        }
    }

    /**
     * Stores the dismissal for the current user id, so onResume will not show the coachmark again
     * for that user, then hides the coachmark's parent container.
     */
    public void proceedCoachmark(View v) {
        EdpRedyApplication.getSettingsRepository().setProfileCoachmarkSeen(EdpRedyApplication.getSettingsRepository().getUserId(), true);
        ((View)((ActivityAccountBinding) getViewDataBinding()).getRoot().findViewById(R.id.profile_coachmark).getParent()).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_new;
    }

    @Override
    public int getBindingVariable() {
        return 10;
    }

    @Override
    public int getMenuViewId() {
        return 0;
    }
}
