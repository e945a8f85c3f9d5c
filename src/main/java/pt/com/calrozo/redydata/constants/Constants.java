/*
 * Groups enums that map app constants to the strings the platform uses for module capabilities and
 * house profiles. Each constant carries one string, and its getters return that string.
 */
package pt.com.calrozo.redydata.constants;

public final class Constants {

    public static final class Types {

        /**
         * Capability names a module lists in its groups.
         */
        public enum DeviceType {
            /**
             * Values come from AppConstants, except INJECTION_METER, BATTERY_SUPPLIED and
             * ENERGY_STORAGE, which are written out here.
             */
            SWITCH(AppConstants.SWITCH_TYPE),
            CONSUMPTION_METER(AppConstants.CONSUMPTION_METER_TYPE),
            SMART_ENERGY_METER(AppConstants.ENERGY_METER_TYPE),
            METERING(AppConstants.POWER_METER_TYPE),
            PRODUCTION_METER(AppConstants.PRODUCTION_METER_TYPE),
            INJECTION_METER("HA_INJECTION_METER"),
            HVAC(AppConstants.HVAC_TYPE),
            THERMOSTAT(AppConstants.THERMOSTAT_TYPE),
            TEMPERATURE_METER(AppConstants.TEMPERATURE_METER_TYPE),
            BATTERY_SUPPLIED("HA_BATTERY_SUPPLIED"),
            ENERGY_STORAGE("HA_ENERGY_STORAGE"),
            DETECTOR(AppConstants.DETECTOR_TYPE),
            MOTION(AppConstants.MOTION_SENSOR_TYPE),
            DOOR_WINDOW(AppConstants.DOOR_WINDOW_SENSOR_TYPE),
            FLOOD(AppConstants.FLOOD_SENSOR_TYPE),
            SMOKE(AppConstants.SMOKE_SENSOR_TYPE);

            private final String value;

            DeviceType(String value) {
                this.value = value;
            }

            /**
             * getValue, getId, id, getCapability and getCode all return the same string, so
             * callers may use any of them.
             */
            public String getValue() {
                return value;
            }

            public String getId() {
                return value;
            }

            public String id() {
                return value;
            }

            public String getCapability() {
                return value;
            }

            public String getCode() {
                return value;
            }
        }

        /**
         * House profiles (houseProfile) as the back end names them.
         */
        public enum ContractKind {
            /**
             * Compare profiles through getValue, because the constant names differ from the
             * strings: CONSUMPTION is normal and CONSUMPTION_ES is normal_es.
             */
            CONSUMPTION("normal"),
            CONSUMPTION_ES("normal_es"),
            SELF_CONSUMTPION("selfconsumption"),
            STORAGE("storage"),
            MICROGENERATION("microgeneration");

            private final String value;

            ContractKind(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
