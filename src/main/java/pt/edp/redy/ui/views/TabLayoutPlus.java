/*
 * TabLayout that applies an asset font and a pixel text size to each tab as it is added, and can
 * switch tab clicks on or off. The constructors taking an AttributeSet read the font file name and
 * the size. Each addTab overload calls super first, then setFont and setFontSize. These reach into
 * the tab strip, the layout's first child, and change every TextView directly inside the new tab's
 * view. Typefaces are shared through the cache from CacheProvider.getInstance, keyed by font name.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blissapplications.android.views.typeface.Cache;
import com.blissapplications.android.views.typeface.CacheProvider;
import com.google.android.material.tabs.TabLayout;

import pt.edp.edpc.redy.R;

/**
 * TabLayout with extra functionality
 */
public class TabLayoutPlus extends TabLayout {

    /**
     * Null unless set from XML; a null or empty name means setFont leaves the tab typefaces
     * unchanged.
     */
    String fontName = null;
    /**
     * -1 means no size was given; setFontSize skips any negative value.
     */
    private float fontSize = -1;

    public TabLayoutPlus(Context context) {
        super(context);
    }

    public TabLayoutPlus(Context context, AttributeSet attrs) {
        super(context, attrs);

        readFontAttributes(context, attrs);
        readTabAttributes(attrs);
    }

    public TabLayoutPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readFontAttributes(context, attrs);
        readTabAttributes(attrs);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Font);

        // Index 0 is the first attribute of the Font styleable; getString gives null when it is
        // absent.
        fontName = ta.getString(0);

        ta.recycle();
    }

    public void setTabsClickable(boolean clickable) {
        // The cast relies on the tab strip being the TabLayout's first child, a LinearLayout
        // holding one view per tab.
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);

        tabStrip.setEnabled(clickable);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Each tab view is made unclickable too, not just the strip, because the strip's
            // enabled flag alone does not stop the tabs' own clicks.
            tabStrip.getChildAt(i).setClickable(clickable);
        }
    }

    private void readTabAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TabLayoutPlus);
        // Only attributes actually present in the XML are iterated, so fontSize stays -1 when the
        // size is not set.
        int attrCount = ta.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    // getDimension converts to pixels; e.g. 14sp on a screen with scale 2 gives 28
                    // px.
                    fontSize = ta.getDimension(index, -1);
                    break;
            }
        }
        ta.recycle();
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        // Super runs first so the tab's view exists in the strip at tab.getPosition() before it is
        // styled.
        super.addTab(tab);
        setFont(tab);
        setFontSize(tab);
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position) {
        super.addTab(tab, position);
        setFont(tab);
        setFontSize(tab);
    }

    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setFont(tab);
        setFontSize(tab);
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setFont(tab);
        setFontSize(tab);
    }

    public void setFont(TabLayout.Tab tab) {
        Cache cache = CacheProvider.getInstance();
        // The first call for a font name loads it from assets/fonts/<name> and caches it, so later
        // tabs reuse one Typeface. createFromAsset throws when the file is missing.
        Typeface tf = cache.get(fontName);
        if (tf == null && fontName != null && fontName.length() > 0) {
            tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
            cache.put(fontName, tf);
        }
        if (tf != null) {
            ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
            // tab.getPosition() indexes the strip's children, so the positional addTab overloads
            // also style the tab that was just inserted.
            ViewGroup mTabView = (ViewGroup) mTabStrip.getChildAt(tab.getPosition());

            int mTabViewChildCount = mTabView.getChildCount();
            for (int i = 0; i < mTabViewChildCount; i++) {
                View mTabViewChild = mTabView.getChildAt(i);
                // Only direct TextView children get the typeface; deeper text views keep their
                // own.
                if (mTabViewChild instanceof TextView) {
                    ((TextView) mTabViewChild).setTypeface(tf);
                }
            }
        }
    }

    private void setFontSize(TabLayout.Tab tab) {
        // Skipped when no size was set in XML, so the TabLayout's own text size stays.
        if (fontSize < 0)
            return;

        ViewGroup mTabStrip = (ViewGroup) getChildAt(0);
        ViewGroup mTabView = (ViewGroup) mTabStrip.getChildAt(tab.getPosition());

        int mTabViewChildCount = mTabView.getChildCount();
        for (int i = 0; i < mTabViewChildCount; i++) {
            View mTabViewChild = mTabView.getChildAt(i);
            if (mTabViewChild instanceof TextView) {
                ((TextView) mTabViewChild).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
        }
    }

    public Object getSelectedTabTag() {
        // Returns the tag set on the currently selected tab.
        TabLayout.Tab selectedTab = getTabAt(getSelectedTabPosition());
        return selectedTab.getTag();
    }
}
