/*
 * Serves the given fragments and titles to a ViewPager by index. The page count comes from the
 * fragment array alone.
 */
package pt.edp.redy.view.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter over fixed fragments, titled by position.
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;
    public final Fragment[] fragments;

    public BaseFragmentAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments) {
        // Only the visible page is resumed, and the off-screen pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException when titles is shorter than fragments.
        return titles[position];
    }
}
