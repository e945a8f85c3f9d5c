/*
 * Lets code branch on a Type constant by switching on a plain int. The static block fills the
 * array once, when the class loads, and a switch reads the entry at value.ordinal(); for example,
 * CLIMATE gives 1.
 */
package pt.edp.redy.view.equipments.menu;

import kotlin.Metadata;
import pt.edp.redy.view.equipments.menu.DeviceListMenuActivity.Companion.Type;

/**
 * Maps each category to its branch index in the category switch of DeviceListMenuActivity.
 */
@Metadata(k = 3, mv = {1, 1, 15}, bv = {1, 0, 3})
public final class DeviceCategorySwitchMap {
    // Sized by Type.values().length, so every constant has a slot. A constant not set below keeps
    // 0, which matches none of the numbered branches 1 to 4.
    public static final int[] $SwitchMap$pt$edp$redy$view$equipments$menu$DeviceListMenuActivity$Section$Category = new int[Type.values().length];

    static {
        $SwitchMap$pt$edp$redy$view$equipments$menu$DeviceListMenuActivity$Section$Category[Type.CLIMATE.ordinal()] = 1;
        $SwitchMap$pt$edp$redy$view$equipments$menu$DeviceListMenuActivity$Section$Category[Type.SENSORS.ordinal()] = 2;
        $SwitchMap$pt$edp$redy$view$equipments$menu$DeviceListMenuActivity$Section$Category[Type.PRODUCER.ordinal()] = 3;
        $SwitchMap$pt$edp$redy$view$equipments$menu$DeviceListMenuActivity$Section$Category[Type.CONSUMER.ordinal()] = 4;
    }
}
