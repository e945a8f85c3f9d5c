/*
 * Builds a three-bar comparison chart directly into a LinearLayout, replacing whatever it held.
 * The constructor parses the three value texts, scales each bar against the largest, and keeps
 * each bar view with its final width. After that, initAnim, anim and drawWithoutAnim only change
 * those bars' layout widths: initAnim then anim grows them over 800 ms, while drawWithoutAnim
 * jumps straight to the final widths.
 */
package pt.edp.redy.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours;

/**
 * Bars of one neighbours comparison (me, most efficient neighbours, all neighbours, in the order of
 * the legends), drawn into the given container with widths in proportion to the largest value,
 * under the name of the item's period (its legend: the month or the year).
 */
public class NeighboursView {
    private static final long ANIM_DURATION = 800L;

    /**
     * Parallel lists: bars.get(i) ends at widths.get(i).
     */
    private final List<View> bars = new ArrayList<>();
    private final List<Integer> widths = new ArrayList<>();

    public NeighboursView(WindowManager windowManager, LinearLayout container, RedyNeighbours item, List<String> legends) {
        Context context = container.getContext();
        container.removeAllViews();
        container.setOrientation(LinearLayout.VERTICAL);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The longest bar spans half the screen width.
        int maxWidth = metrics.widthPixels / 2;
        // 16 dp in pixels, also used for the padding around the texts.
        int barHeight = (int) (16 * metrics.density);

        TextView period = new TextView(context);
        period.setText(item.getLegend());
        period.setTypeface(Typeface.DEFAULT_BOLD);
        period.setPadding(0, 0, 0, barHeight / 2);
        container.addView(period);

        String[] texts = {item.getMyValues(), item.getTopNeighbors(), item.getAllNeighbors()};
        int[] colors = {R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark};
        double[] values = new double[texts.length];
        double max = 0;
        for (int i = 0; i < texts.length; i++) {
            values[i] = parse(texts[i]);
            max = Math.max(max, values[i]);
        }

        for (int i = 0; i < texts.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView legend = new TextView(context);
            // A missing legend leaves an empty label instead of throwing.
            legend.setText(i < legends.size() ? legends.get(i) : "");
            row.addView(legend, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            // Scaled against the largest value. With maxWidth 540 and values 100, 50 and 25, the
            // widths are 540, 270 and 135. If every value parses to 0, each bar is 0 wide rather
            // than dividing by zero.
            int width = max > 0 ? (int) (maxWidth * values[i] / max) : 0;
            View bar = new View(context);
            bar.setBackgroundColor(ContextCompat.getColor(context, colors[i]));
            row.addView(bar, new LinearLayout.LayoutParams(width, barHeight));

            TextView value = new TextView(context);
            value.setText(texts[i]);
            value.setPadding(barHeight / 2, 0, 0, 0);
            row.addView(value);

            container.addView(row);
            bars.add(bar);
            widths.add(width);
        }
    }

    /** Collapses the bars so that anim() grows them from nothing. */
    public void initAnim() {
        for (View bar : bars) setWidth(bar, 0);
    }

    public void anim() {
        for (int i = 0; i < bars.size(); i++) {
            final View bar = bars.get(i);
            // Each bar grows from 0 to its stored width on its own animator, and all of them start
            // together.
            ValueAnimator animator = ValueAnimator.ofInt(0, widths.get(i));
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(a -> setWidth(bar, (Integer) a.getAnimatedValue()));
            animator.start();
        }
    }

    public void drawWithoutAnim() {
        for (int i = 0; i < bars.size(); i++) setWidth(bars.get(i), widths.get(i));
    }

    /**
     * Reuses the layout params the row assigned, so the bar must already be in its row. Setting
     * them back requests a new layout.
     */
    private static void setWidth(View bar, int width) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.width = width;
        bar.setLayoutParams(params);
    }

    /** Leading number of a value such as "123,4 kWh"; 0 when there is none. */
    private static double parse(String text) {
        if (text == null) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+([.,]\\d+)?").matcher(text);
        // Only the first number in the text counts, with a comma or point as the decimal
        // separator. So "1.234,5 kWh" reads as 1.234, and a text with no digits gives 0.
        return m.find() ? Double.parseDouble(m.group().replace(',', '.')) : 0;
    }
}
