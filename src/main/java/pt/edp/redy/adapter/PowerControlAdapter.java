package pt.edp.redy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.edpc.redy.R;

/** RecyclerView adapter for the power control items. */
public class PowerControlAdapter extends RecyclerView.Adapter<PowerControlAdapter.PowerControlHolder> {

    public interface SelectionListener {
        void onItemSelected(RecyclerView.ViewHolder holder);
    }

    private List<Device> modules;
    private SelectionListener selectionListener;
    private boolean inactive;
    private boolean dashboardMode;

    public PowerControlAdapter(SelectionListener listener) {
        this.inactive = false;
        this.dashboardMode = false;
        this.modules = new ArrayList<Device>();
        this.selectionListener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @NonNull
    @Override
    public PowerControlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // get context
        Context context = parent.getContext();

        // build view from xml
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_power_control, parent, false);

        // return new ViewHolder with view
        return new PowerControlHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PowerControlHolder holder, int i) {

        // get data and bind holder
        Device module = modules.get(i);
        holder.bind(module, i);

        // add selection listener
        holder.handleView.setOnLongClickListener(v -> {
            // Long-press starts a drag only while the list is not inactive and a listener is set.
            if (!inactive && selectionListener != null) {
                selectionListener.onItemSelected(holder);
                holder.setHandleActive(true);
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    private void removeAt(int index) {
        modules.remove(index);
        notifyItemRemoved(index);
    }

    private void insertAt(int index, Device newModule) {
        modules.add(index, newModule);
        notifyItemInserted(index);
    }

    private void moveItem(int fromPos, int toPos) {
        Device module = modules.remove(fromPos);
        modules.add(toPos, module);
        notifyItemMoved(fromPos, toPos);
    }

    /** Efficiently set or update adapter contents. */
    public void updateModules(List<Device> newModules) {
        // Order matters: removal first, so every earlier entry of newModules is already present
        // when addMissing inserts, and reorder then only has to move items. Items are matched with
        // equals. Example: [A,B,C] to [C,D,A] removes B to give [A,C], inserts D at 1 to give
        // [A,D,C], then moves A from 0 to 2 and D from 0 to 1, giving [C,D,A].
        removeMissing(newModules);
        addMissing(newModules);
        reorder(newModules);
    }

    /** Show/hide module number background. */
    public void setInactive(boolean inactive) {
        this.inactive = inactive;
        // Rebinds every row so bind() picks up the new flag. There is no structural change, and an
        // empty list makes this a no-op.
        notifyItemRangeChanged(0, modules.size());
    }

    /** Show/hide module number background. */
    public void setDashboardMode(boolean dashboardMode) {
        this.dashboardMode = dashboardMode;
        notifyItemRangeChanged(0, modules.size());
    }

    /** Remove items no longer present in newModules. */
    private void removeMissing(List<Device> newModules) {
        // Walk backwards so a removal never shifts an index that is still to be visited.
        for (int index = modules.size() - 1; index >= 0; --index) {
            final Device module = modules.get(index);
            if (!newModules.contains(module)) {
                removeAt(index);
            }
        }
    }

    /** Add missing items present in newModules. */
    private void addMissing(List<Device> newModules) {
        // Inserting at index is in range because every entry before it in newModules is already in
        // modules, so modules.size() is at least index.
        for (int index = 0, endIndex = newModules.size(); index < endIndex; ++index) {
            final Device module = newModules.get(index);
            if (!modules.contains(module)) {
                insertAt(index, module);
            }
        }
    }

    /** Reorder items in the new order in newModules. */
    private void reorder(List<Device> newModules) {
        // Fill positions from the end. A move never disturbs the tail positions that are already
        // placed, so each item ends at its index in newModules.
        for (int toPos = newModules.size() - 1; toPos >= 0; --toPos) {
            final Device module = newModules.get(toPos);
            final int fromPos = modules.indexOf(module);
            // found and to a different position
            if (fromPos >= 0 && fromPos != toPos) {
                moveItem(fromPos, toPos);
            }
        }
    }

    /** Clear modules from adapter */
    public void clearModules() {
        modules.clear();
        notifyDataSetChanged();
    }

    /** Set and notify adapter of new modules */
    public void setModules(List<Device> newModules) {
        modules.clear();
        // Copies the elements. Later changes to the caller's list do not reach the adapter.
        modules.addAll(newModules);
        notifyDataSetChanged();
    }

    /** Get modules from adapter */
    public List<Device> getModules() {
        // This is the live internal list. Changes made through it send no notifications.
        return modules;
    }

    /** This {@link RecyclerView.ViewHolder} class is responsible for object and view binding. */
    public class PowerControlHolder extends RecyclerView.ViewHolder {
        /** Module of this holder. */
        public Device module;
        /** The number of the module view. */
        final TextView numberText;
        /** The name of the module view. */
        public final TextView nameText;
        /** The handle view of the module view. */
        final View handleView;
        /** The drag icon view of the module view. */
        final ImageView dragIcon;
        /** The top shadow view of the module view. */
        final ImageView shadowUpIcon;
        /** The bottom shadow view of the module view. */
        final ImageView shadowDownIcon;

        PowerControlHolder(View view) {
            super(view);
            // find views
            numberText = view.findViewById(R.id.number);
            nameText = view.findViewById(R.id.module_name);
            handleView = view.findViewById(R.id.handler_view);
            dragIcon = view.findViewById(R.id.draggable_icon);
            shadowUpIcon = view.findViewById(R.id.shadow_up);
            shadowDownIcon = view.findViewById(R.id.shadow_down);
            // active drag and long click only when long clicked
            // first deactivate
            dragIcon.setEnabled(false);
            // Handles start deactivated. Only setHandleActive(true), called from the long-press,
            // enables dragging.
            handleView.setActivated(false);
            // Needed so the activated-state drawable updates immediately.
            handleView.refreshDrawableState();
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + nameText.getText() + "'";
        }

        /** Bind holder to object value. */
        public void bind(final Device module, int index) {

            // get view data
            this.module = module;

            // show label with list index
            numberText.setText(String.valueOf(index + 1));
            nameText.setText(module.getName());

            // inactive takes priority over dashboardMode, which only changes the number style
            // while the list is active.
            if (inactive) {
                numberText.setBackground(itemView.getContext().getDrawable(R.drawable.module_bg_is_off));
                numberText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.title_light_grey));
                nameText.setAlpha(.5f);
            } else {
                if (dashboardMode) {
                    numberText.setBackground(itemView.getContext().getDrawable(R.drawable.shape_circle_dashboard_mode_selected));
                    numberText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                } else {
                    numberText.setBackground(itemView.getContext().getDrawable(R.drawable.module_bg_is_off));
                    numberText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.title_light_grey));
                }

                nameText.setAlpha(1f);
            }
        }

        /**
         * Drag icon, handle state and both shadows switch together. bind() does not reset them, so
         * they stay set until this is called with false.
         */
        public void setHandleActive(boolean active) {
            dragIcon.setEnabled(active);
            handleView.setActivated(active);
            handleView.refreshDrawableState();
            if (active) {
                shadowDownIcon.setVisibility(View.VISIBLE);
                shadowUpIcon.setVisibility(View.VISIBLE);
            } else {
                shadowDownIcon.setVisibility(View.GONE);
                shadowUpIcon.setVisibility(View.GONE);
            }
        }
    }
}
