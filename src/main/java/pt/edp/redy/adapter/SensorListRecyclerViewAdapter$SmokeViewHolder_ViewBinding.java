/*
 * Binds the smoke row's icon and date views on top of the shared views bound by the parent, and
 * clears them on unbind, its own fields first and then the parent's.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;

public class SensorListRecyclerViewAdapter$SmokeViewHolder_ViewBinding extends SensorListRecyclerViewAdapter$BaseViewHolder_ViewBinding {
    private SensorListRecyclerViewAdapter.SmokeViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$SmokeViewHolder_ViewBinding(SensorListRecyclerViewAdapter.SmokeViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // The smoke row layout needs both module_icon and module_date; if either is missing, the
        // lookup throws.
        target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", SensorIconView.class);
        target.moduleDate = Utils.findRequiredViewAsType(source, R.id.module_date, "field 'moduleDate'", TextView.class);
    }

    @Override
    public void unbind() {
        SensorListRecyclerViewAdapter.SmokeViewHolder target = this.target;
        // Guards against a second unbind. The parent keeps its own target and its own check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleIcon = null;
        target.moduleDate = null;

        super.unbind();
    }
}
