/*
 * Wraps a ViewPager, inflated from a layout, with left and right arrow buttons that step one page
 * at a time and stop at both ends. Other code reaches the pager only through the forwarding
 * methods here. updateNavVisibility hides the arrow that has no further page in its direction. The
 * class never calls it itself, so the owner must, for example from a PageListener after each page
 * change.
 */
package pt.edp.redy.view.efficiency.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import pt.edp.edpc.redy.R;

public class TipPagerView extends FrameLayout {

    /**
     * Adds no methods; it only gives callers a named listener type for addPageListener.
     */
    public interface PageListener extends ViewPager.OnPageChangeListener {}

    private ViewPager pager;

    private ImageButton leftNav;
    private ImageButton rightNav;

    public TipPagerView(Context context) {
        super(context);
        initViews();
    }

    public TipPagerView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TipPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors call this. Inflating with this as the root attaches the layout as a
     * child, which is what lets the findViewById calls below find the pager and arrows.
     */
    private void initViews(){
        inflate(getContext(), R.layout.layout_tip_view_pager, this);
        pager = findViewById(R.id.tip_details_pager);

        leftNav = findViewById(R.id.left_nav);
        leftNav.setOnClickListener(this::onLeftClick);
        rightNav = findViewById(R.id.right_nav);
        rightNav.setOnClickListener(this::onRightClick);
    }

    /**
     * On page 0 the branch re-selects page 0, so the view does not move.
     */
    private void onLeftClick(View view){
        int current = pager.getCurrentItem();
        if(current > 0){
            pager.setCurrentItem(--current);
        } else if (current == 0){
            pager.setCurrentItem(current);
        }
    }
    private void onRightClick(View view){
        int current = pager.getCurrentItem();
        // A missing adapter makes the arrow do nothing. With 3 pages the last index is 2, so a
        // click on page 2 is ignored and a click on page 1 moves to page 2.
        if(pager.getAdapter() != null && current < pager.getAdapter().getCount() - 1){
            pager.setCurrentItem(++current);
        }
    }

    public boolean isEmpty() {
        // True when no adapter is set or the adapter reports zero or fewer pages.
        return pager.getAdapter() == null || pager.getAdapter().getCount() <= 0;
    }

    public int getCurrentItem(){
        return pager.getCurrentItem();
    }
    public void setCurrentItem(int value) {
        pager.setCurrentItem(value);
    }

    public void setAdapter(TipDetailsAdapter adapter){
        pager.setAdapter(adapter);
    }

    public void addPageListener(PageListener listener){
        this.pager.addOnPageChangeListener(listener);
    }

    public void updateNavVisibility() {
        int current = pager.getCurrentItem();
        if(current <= 0){
            leftNav.setVisibility(GONE);
        } else {
            leftNav.setVisibility(VISIBLE);
        }
        // With no adapter the right arrow stays visible. With a single page, current 0 is at least
        // 1 - 1, so both arrows are hidden.
        if(pager.getAdapter() != null && current >= pager.getAdapter().getCount() - 1){
            rightNav.setVisibility(GONE);
        } else {
            rightNav.setVisibility(VISIBLE);
        }
    }
}
