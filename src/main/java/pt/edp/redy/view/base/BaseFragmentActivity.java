/*
 * Hosts a fixed set of fragment pages under tabs. After injection, onCreate builds a
 * BaseFragmentAdapter from the subclass's fragments and titles, sets it on the subclass's pager
 * and links the subclass's tab bar to that pager. The activity also answers fragments' injector
 * requests with the injected dispatcher.
 */
package pt.edp.redy.view.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Activity whose content is tabbed pages of fragments: injected before its views exist, it puts
 * getFragments() in getFragmentViewPager() under getFragmentTitles(), with getPagerTabs() as tabs.
 */
public abstract class BaseFragmentActivity<B extends ViewDataBinding> extends BaseActivity<B> implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public abstract Fragment[] getFragments();

    public abstract String[] getFragmentTitles();

    public abstract ViewPager getFragmentViewPager();

    public abstract TabLayout getPagerTabs();

    /** Dims the screen while a coachmark shows. */
    public abstract void dimView();

    /**
     * Undoes dimView.
     */
    public abstract void stopDimView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fragmentInjector is set before the base
        // activity builds its views and restores any fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Titles are looked up by page position, so the titles array needs at least as many
        // entries as there are fragments.
        getFragmentViewPager().setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), getFragmentTitles(), getFragments()));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        getPagerTabs().setupWithViewPager(getFragmentViewPager());
    }

    /**
     * ViewPager clamps a position outside 0 to count minus 1 to the nearest page.
     */
    public void setCurrentPage(int position) {
        getFragmentViewPager().setCurrentItem(position);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
