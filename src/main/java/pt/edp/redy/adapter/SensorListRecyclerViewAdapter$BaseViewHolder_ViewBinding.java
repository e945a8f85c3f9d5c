/*
 * Looks up the name and online-status views shared by the sensor rows inside a row's view, stores
 * them in the holder's fields, and nulls them on unbind. The per-sensor bindings extend this
 * class, so its constructor runs first and its unbind runs last.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorOnlineView;

public class SensorListRecyclerViewAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private SensorListRecyclerViewAdapter.BaseViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$BaseViewHolder_ViewBinding(SensorListRecyclerViewAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // Throws, quoting this field description, if the view is absent or is not of the requested
        // type.
        target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
        target.moduleOnline = Utils.findRequiredViewAsType(source, R.id.module_online, "field 'moduleOnline'", SensorOnlineView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SensorListRecyclerViewAdapter.BaseViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleName = null;
        target.moduleOnline = null;
    }
}
