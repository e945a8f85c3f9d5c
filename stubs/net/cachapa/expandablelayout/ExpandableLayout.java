// Stand-in for net.cachapa:expandablelayout (not served): shows or hides its content at once, no animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) { this(context, null); }
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() { return expanded; }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }

    /**
     * The animate flag is ignored; the library animates the change when it is true.
     */
    public void expand(boolean animate) { expand(); }

    public void collapse(boolean animate) { collapse(); }
}
