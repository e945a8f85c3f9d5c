package pt.edp.redy.view.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import pt.com.calrozo.redyaws.iot.IoTDeviceManager;
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator;
import pt.com.calrozo.redyaws.iot.RedyIoTUpdateModuleListener;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.view.base.menu.BaseMenuViewModel;

/**
 * View model that receives live module updates from the app's IoT device manager while its
 * screen exists, and sends relay commands through it.
 */
public abstract class BaseIotViewModel<N extends Navigator> extends BaseMenuViewModel<N> implements RedyIoTNavigator, RedyIoTUpdateModuleListener {

    private IoTDeviceManager iotManager;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        iotManager = EdpRedyApplication.getPushService();
        iotManager.setModuleListener(this);
        iotManager.setUpdateModuleListener(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (iotManager != null) {
            iotManager.setModuleListener(null);
            iotManager.setUpdateModuleListener(null);
        }
        super.onDestroy(owner);
    }

    /** Switches the module's relay on or off; dropped before onCreate. */
    protected void updateRelayState(String moduleLocalId, boolean checked) {
        if (iotManager != null) {
            iotManager.updateRelayState(moduleLocalId, checked);
        }
    }
}
