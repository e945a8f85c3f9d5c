/*
 * Binds the door and window row's icon, status and date views on top of the shared name and online
 * views that the parent binds, and releases them on unbind.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.SensorIconView;

public class SensorListRecyclerViewAdapter$DoorWindowViewHolder_ViewBinding extends SensorListRecyclerViewAdapter$BaseViewHolder_ViewBinding {
    private SensorListRecyclerViewAdapter.DoorWindowViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$DoorWindowViewHolder_ViewBinding(SensorListRecyclerViewAdapter.DoorWindowViewHolder target, View source) {
        // The parent fills moduleName and moduleOnline first, so the holder is fully populated
        // once this constructor returns.
        super(target, source);

        this.target = target;

        target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", SensorIconView.class);
        target.moduleStatus = Utils.findRequiredViewAsType(source, R.id.module_status, "field 'moduleStatus'", TextView.class);
        target.moduleDate = Utils.findRequiredViewAsType(source, R.id.module_date, "field 'moduleDate'", TextView.class);
    }

    @Override
    public void unbind() {
        SensorListRecyclerViewAdapter.DoorWindowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleIcon = null;
        target.moduleStatus = null;
        target.moduleDate = null;

        // Runs after this class's own fields are cleared. The parent keeps its own copy of the
        // target and its own already-cleared check.
        super.unbind();
    }
}
