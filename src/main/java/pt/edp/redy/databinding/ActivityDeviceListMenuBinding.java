package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_device_list_menu under the name its screen uses; the views are those of DeviceListMenuBindingImpl.
 */
public class ActivityDeviceListMenuBinding extends DeviceListMenuBindingImpl {

    public ActivityDeviceListMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
