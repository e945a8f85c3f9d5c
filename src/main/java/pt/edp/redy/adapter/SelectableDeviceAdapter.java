/*
 * Lists switchable devices with checkboxes so the user can choose a set of them. setItems leaves
 * out smart energy meters and production-meter devices, and keeps only devices with switch
 * capability. It preselects those whose module id appears in the first rule of the given command.
 * Each row's checkbox reports through OnDeviceCheckedListener to onItemChecked, which adds to or
 * removes from selectedItems. getSelectedItems exposes that list. The selectable flag turns row
 * taps and checkbox reporting on or off.
 */
package pt.edp.redy.adapter;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand;
import pt.com.calrozo.redydata.d.a.l.powerlimit.ModuleRule;
import pt.edp.edpc.redy.R;

public class SelectableDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Devices currently ticked. It is seeded from the command in setItems and then changed only by
     * checkbox events.
     */
    private ArrayList<Device> selectedItems = new ArrayList<>();
    private ArrayList<Device> items = new ArrayList<>();

    /**
     * Read when each holder is created and on every bind. Row click listeners are attached only at
     * creation, so setSelectable should run before rows exist.
     */
    private Boolean selectable = true;

    public interface OnDeviceCheckedListener {
        void onCheckedChanged(CompoundButton view, boolean isChecked, Device device);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Every holder reports checks back to onItemChecked, which keeps selectedItems in step
        // with the checkboxes.
        EditDeviceViewHolder holder = new EditDeviceViewHolder(parent);
        holder.setListener((buttonView, isChecked, device) -> {
            onItemChecked(buttonView, isChecked, device);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        EditDeviceViewHolder viewHolder = (EditDeviceViewHolder) holder;
        final Device item = items.get(position);
        viewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(final List<Device> DEVICEList, DeviceCommand command) {
        items.clear();
        selectedItems.clear();

        for (Device device : DEVICEList) {

            // Smart energy meters and production-meter devices are left out. Of the rest, only
            // switchable devices are listed.
            if (device.isSmartEnergyMeter()
                    || device.hasProductionMeter()) {
            } else {
                if (device.hasSwitchCapability()) {
                    items.add(device);

                    // Without a command, the device is listed but nothing is preselected.
                    if (command == null) {
                        continue;
                    }

                    // preselect the devices already referenced by the command
                    ModuleRule module = null;
                    // Desired rules take precedence over reported ones, and only the first rule in
                    // the array is consulted.
                    if (command.getRules().getDesired().getRules() != null) {
                        module = command.getRules().getDesired().getRules()[0];
                    } else if (command.getRules().getReported().getRules() != null) {
                        module = command.getRules().getReported().getRules()[0];
                    }

                    // Preselected when its moduleId appears among that rule's priority-disconnect
                    // ids.
                    if (module != null && com.google.android.gms.common.util.ArrayUtils.contains(module.getModuleIds().getPriorityDisconnect(), device.moduleId)) {
                        selectedItems.add(device);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<Device> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Marks the device active, then adds it to or removes it from the selection. remove drops one
     * equal entry.
     */
    private void onItemChecked(CompoundButton buttonView, boolean isChecked, Device device) {
        device.setActive(true);
        if (isChecked) {
            selectedItems.add(device);
        } else {
            selectedItems.remove(device);
        }
    }

    public class EditDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private TextView initials;
        private TextView name;
        private AppCompatCheckBox checkBox;
        private Device device;
        private OnDeviceCheckedListener listener;

        public EditDeviceViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_editmode_device, parent, false));
        }

        private EditDeviceViewHolder(View itemView) {
            super(itemView);

            initials = itemView.findViewById(R.id.initials);
            name = itemView.findViewById(R.id.module_name);
            checkBox = itemView.findViewById(R.id.switch_device);

            // Below Lollipop, the checkbox tint is applied through the AppCompat support setters.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                checkBox.setSupportButtonTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.checkbox_color));
                checkBox.setSupportButtonTintMode(PorterDuff.Mode.SRC_IN);
            }

            setupListeners();
        }

        private void setupListeners() {
            if (selectable) {
                itemView.setOnClickListener(this);
                checkBox.setOnCheckedChangeListener(this);
            }
        }

        void bind(final Device item) {
            this.device = item;

            initials.setText(item.getDescription());
            name.setText(item.getName());

            if (selectable) {
                // Detached before setChecked so that restoring the saved state does not re-enter
                // onItemChecked and add a duplicate entry.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(selectedItems.contains(this.device));
                checkBox.setOnCheckedChangeListener(this);
            } else {
                // Non-selectable rows still display their checkbox state but do not react to taps.
                checkBox.setClickable(false);
            }
        }

        void setListener(OnDeviceCheckedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards only while selectable, so toggles on a non-selectable list never reach the
            // selection.
            if (null != this.listener && selectable) {
                this.listener.onCheckedChanged(buttonView, isChecked, device);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap anywhere on the row toggles the checkbox, which then reports through
            // onCheckedChanged.
            if (v == itemView && selectable) {
                checkBox.toggle();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One row kind only, matching the single layout inflated in onCreateViewHolder.
        return 0;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
