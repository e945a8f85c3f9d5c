/*
 * Binds the section header's single title view to its holder and clears it on unbind. Unlike the
 * sensor row bindings, it has no parent binding.
 */
package pt.edp.redy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class SensorListRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SensorListRecyclerViewAdapter.HeaderViewHolder target;

    @UiThread
    public SensorListRecyclerViewAdapter$HeaderViewHolder_ViewBinding(SensorListRecyclerViewAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The header layout must hold a TextView with id tvTitle.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SensorListRecyclerViewAdapter.HeaderViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
