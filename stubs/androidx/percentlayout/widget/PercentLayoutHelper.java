// Stand-in for androidx.percentlayout (not served on Maven Central): the percent info a child's LayoutParams hold.
package androidx.percentlayout.widget;

public class PercentLayoutHelper {
    public static class PercentLayoutInfo {
        /** fraction of the parent's width, or negative for none */
        public float widthPercent = -1f;
    }
}
