package pt.edp.redy.view.efficiency.house.filter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the house-tips filter bar (view_filter_widget): while visible the filter list shows over
 * a dimmed background; the next button (icon) opens it and shows only while a filter can be
 * applied (enabled); previous closes it; clear drops the filter and closes it.
 */
public class HouseListViewModel {

    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean enabled = new ObservableBoolean(false);

    public void onNextClick(View view) {
        visible.set(true);
    }

    public void onPreviousClick(View view) {
        visible.set(false);
    }

    public void onClearClick(View view) {
        enabled.set(false);
        visible.set(false);
    }
}
