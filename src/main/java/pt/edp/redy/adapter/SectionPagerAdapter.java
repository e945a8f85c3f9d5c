/*
 * Feeds a pager with walkthrough pages, creating each page's fragment from its position when the
 * pager asks for it.
 */
package pt.edp.redy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import pt.edp.redy.fragment.WalkthroughFragment;

/** Adapter for the pages in the {@link WalkthroughFragment}. */
public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    public SectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public Fragment getItem(int position) {
        return WalkthroughFragment.newInstance(position);
    }
    
    @Override
    public int getCount() {
        // Fixed page count, so positions 0 to 5 are the only ones passed to newInstance.
        return 6;
    }
}
