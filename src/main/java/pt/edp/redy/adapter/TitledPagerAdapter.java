/*
 * Pages through a caller-supplied list of fragments with a state-saving fragment pager. It titles
 * position 0 and position 1 from the account messages and account alerts string resources.
 */
package pt.edp.redy.adapter;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import pt.edp.edpc.redy.R;

public class TitledPagerAdapter extends FragmentStatePagerAdapter {

    private final Resources resources;
    private final List<Fragment> fragments;

    public TitledPagerAdapter(FragmentManager fm, Resources resources, List<Fragment> fragments) {
        super(fm);
        this.resources = resources;
        // Kept by reference, so the list's size decides the page count.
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
        // Titles exist only for positions 0 and 1. Later pages fall back to the base class title.
        switch (position) {
            case 0:
                return resources.getString(R.string.account_messages_title);
            case 1:
                return resources.getString(R.string.account_alerts_title);
            default:
                return super.getPageTitle(position);
        }
    }
}
