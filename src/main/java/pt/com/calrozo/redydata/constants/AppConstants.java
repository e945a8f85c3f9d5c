/*
 * Shared string and number constants: device type codes, message topic names, key names for device
 * state, user attributes and rules, alert, period and category names, and keys whose values end in
 * PARAM. Nothing here has behaviour. A value matters only because other code compares or looks up
 * exactly the same string, so changing a value changes what is matched, while renaming a constant
 * does not. Several constants share one value, and a few are static but not final.
 */
package pt.com.calrozo.redydata.constants;

public class AppConstants {
    public static final String SETPOINT = "setpoint";
    public static final String CURRENCY_EUR = "EUR";
    public static final String UNIT_KWH = "kWh";
    public static final String UNIT_KW = "kW";
    /**
     * The euro sign is a non-ASCII character, so the source file's encoding must match the
     * compiler's encoding setting or this value changes.
     */
    public static final String CURRENCY_SYMBOL_EUR = "€";
    /**
     * Holds the same text as UNIT_KWH. Being compile-time constants with equal values, the two
     * cannot both label cases in one string switch.
     */
    public static final String ENERGY_UNIT_KWH = "kWh";
    public static final String UNIT_KVA = "kVA";
    /**
     * A day is 24 × 3600 = 86400 seconds and an hour is 60 × 60 = 3600, so a seconds count divides
     * into whole units, e.g. 7200 / 3600 = 2 hours.
     */
    public static final int SECONDS_PER_DAY = 86400;

    public static final int SECONDS_PER_HOUR = 3600;
    /**
     * 15 × 60 = 900. Dividing a seconds offset by this gives a quarter-hour slot, e.g. 2700 / 900
     * = 3, and a day has 86400 / 900 = 96 slots.
     */
    public static final int SECONDS_PER_QUARTER_HOUR = 900;
    public static final int VALUE_ONE = 1;

    public static final int MONTHS_PER_YEAR = 12;
    /**
     * Same value as VALUE_ONE. Likewise VALUE_ZERO and ZERO_INT below are both 0.
     */
    public static final int VALUE_ONE_ALT = 1;
    public static final int VALUE_ZERO = 0;
    // Electricity producers constants
    public static final String ENERGY_PRODUCED_TOPIC = "EP.DEVICES.ActiveEnergyProduced";
    /**
     * Each topic is a module prefix, then ".DEVICES.", then a variable name. The "EP" here equals
     * ENERGY_PRODUCTION_PREFIX and the "EC" in the consumer topics equals
     * ENERGY_CONSUMPTION_PREFIX. For produced and consumed energy, the name after the last dot
     * equals the matching key constant.
     */
    public static final String ENERGY_PRODUCED_KEY = "ActiveEnergyProduced";
    // Electricity consumers constants
    public static final String ENERGY_CONSUMED_TOPIC = "EC.DEVICES.ActiveEnergyConsumed";
    public static final String ENERGY_CONSUMED_KEY = "ActiveEnergyConsumed";
    /**
     * Unlike the two topics above, the tails of the self-energy topics, SelfEnergyConsumed and
     * SelfEnergyProduced, do not equal SELF_ENERGY_KEY or ENERGY_INJECTED_KEY.
     */
    public static final String SELF_ENERGY_CONSUMED_TOPIC = "EC.DEVICES.SelfEnergyConsumed";
    public static final String SELF_ENERGY_KEY = "ActiveEnergySelfconsumed";
    public static final String ENERGY_INJECTED_KEY = "ActiveEnergyInjected";
    public static final String SELF_ENERGY_PRODUCED_TOPIC = "EC.DEVICES.SelfEnergyProduced";
    public static final String PEAK_POWER_CONSUMED_TOPIC = "EC.DEVICES.ActivePeakPowerConsumed";
    // Home Automation constants
    public static final String CONSUMPTION_METER_TYPE = "HA_CONSUMPTION_METER";
    /**
     * Type codes are a family prefix plus an underscore. The HA_ codes start with
     * HOME_AUTOMATION_PREFIX, and others in this class use HS_, EC_ and VW_.
     */
    public static final String ENERGY_METER_TYPE = "HA_ENERGY_METER";
    public static final String SWITCH_TYPE = "HA_SWITCH";
    public static final int ZERO_INT = 0;
    /**
     * From here to SERIAL_NUMBER_KEY the keys are PascalCase names. String lookups are
     * case-sensitive, so these exact spellings must be used.
     */
    public static final String LAST_DETECTION_END_KEY = "LastDetectionEnd";
    public static final String IS_DETECTING_KEY = "IsDetecting";
    public static final String TEMPERATURE_KEY = "Temperature";
    public static final String LOW_BATTERY_KEY = "LowBattery";
    /**
     * MODE_AUTO and MODE_AUTO_SPEED are both "AUTO", so a plain equality test on that text cannot
     * tell which of the two was meant.
     */
    public static final String MODE_COOL = "COOL";
    public static final String MODE_HEAT = "HEAT";
    public static final String MODE_DRY = "DRY";
    public static final String MODE_FAN = "FAN";
    public static final String MODE_AUTO = "AUTO";
    public static final String MODE_OFF = "OFF";
    public static final String MODE_AUTO_SPEED = "AUTO";
    public static final String CONTRACTED_POWER_KEY = "ContractedPower";
    public static final String BRAND_KEY = "Brand";
    public static final String ENCODER_KEY = "Encoder";
    public static final String MAX_TEMP_KEY = "MaxTemp";
    public static final String MIN_TEMP_KEY = "MinTemp";
    public static final String MODEL_KEY = "Model";
    public static final String STANDBY_POWER_KEY = "StandbyPower";
    public static final String POWER_CONTROL_PRIORITY_KEY = "PowerControlPriority";
    public static final String POWER_CONTROL_ENABLED_KEY = "PowerControlEnabled";
    public static final String POWER_CONTROL_PRESET_KEY = "PowerControlPreset";
    public static final String SERIAL_NUMBER_KEY = "SerialNumber";
    // Alerts
    public static final String EQUIPMENT_LEFT_ON_ALERT = "equipmentLeftOnTooLong";
    /**
     * Alert identifiers are lowerCamelCase, unlike the PascalCase keys. The rule alerts from
     * CONSUMPTION_OUTSIDE_PERIOD_ALERT on follow the same form.
     */
    public static final String BUDGET_CONTROL_ALERT = "budgetControl";
    public static final String NO_FRIDGE_CONSUMPTION_ALERT = "noConsumptionByFridge";
    public static final String CONSUMPTION_INCREASE_ALERT = "significantConsumptionIncrease";

    public static final String POWER_METER_TYPE = "HA_POWER_METER";
    public static final String STANDBY_TYPE = "HA_STANDBY";
    public static final String HVAC_TYPE = "HA_HVAC";
    public static final String THERMOSTAT_TYPE = "HA_THERMOSTAT";
    public static final String WIRELESS_TYPE = "VW_WIRELESS";

    public static final String SELF_CONSUMPTION_METER_TYPE = "EC_SELF_CONSUMPTION_METER";
    public static final String PRODUCTION_METER_TYPE = "HA_PRODUCTION_METER";

    public static final String DETECTOR_TYPE = "HS_DETECTOR";
    public static final String MOTION_SENSOR_TYPE = "HS_MOTION";
    public static final String DOOR_WINDOW_SENSOR_TYPE = "HS_DOOR_WINDOW";
    public static final String FLOOD_SENSOR_TYPE = "HS_FLOOD";
    public static final String SMOKE_SENSOR_TYPE = "HS_SMOKE";

    public static final String CLIMATE_METER_TYPE = "HA_CLIMATE_METER";
    public static final String TEMPERATURE_METER_TYPE = "HA_TEMPERATURE_METER";
    public static final String RELAY_STATE_KEY = "RelayState";
    public static final String TOTAL_ACTIVE_ENERGY_KEY = "TotalActiveEnergy";
    public static final String ACTIVE_POWER_KEY  = "ActivePower";
    public static final String ACTIVE_POWER_PRODUCED_KEY = "ActivePowerProduced";
    public static final String LOCKED_KEY = "Locked";
    public static final String TOTAL_SELF_POWER_KEY = "TotalSelfPowerConsumption";
    public static final String TOTAL_REAL_POWER_KEY = "TotalRealPowerConsumption";

    public static final String FAN_SPEED_KEY = "FanSpeed";
    public static final String HORIZONTAL_SWING_KEY = "HorizontalSwing";
    public static final String VERTICAL_SWING_KEY = "VerticalSwing";
    public static final String OPERATION_MODE_KEY = "OperationMode";
    public static final String PRESET_TEMP_KEY = "PresetTemp";

    public static final String HOUSE_ID_KEY = "HOUSE_ID";

    /**
     * These five and ENERGY_CONSUMPTION_PREFIX are static but not final. Any code can reassign
     * them at run time, and since they are not compile-time constants they cannot be case labels
     * in a string switch.
     */
    public static String ENERGY_PRODUCTION_PREFIX = "EP";
    public static String HOME_AUTOMATION_PREFIX = "HA";
    public static String TARIFF_NORMAL = "Normal";
    /**
     * As with the euro sign, the accented letters depend on the source encoding. A comparison must
     * also match the space and the case in "Super económico" exactly.
     */
    public static String TARIFF_ECONOMIC = "Económico";
    public static String TARIFF_SUPER_ECONOMIC = "Super económico";


    /**
     * These keys and the similar ones below, including VICTORY_LIST, REPORT_ERROR and
     * MESSAGE_TYPE, all hold distinct strings. A new key must not reuse an existing value, or the
     * two would be indistinguishable.
     */
    public static final String SOURCE_PARAM_KEY = "SOURCE_PARAM";

    public static final String DEVICE_PARAM_KEY = "DEVICE_PARAM";

    public static final String RULE_PARAM_KEY = "RULE_PARAM";
    public static final String VICTORY_LIST_KEY = "VICTORY_LIST";
    public static final String RULE_LIST_PARAM_KEY = "RULE_LIST_PARAM";

    // Chart variables parameters
    public static final String EC_HIST_VARS_PARAM_KEY = "EC_HIST_VARS_PARAM";
    public static final String EC_CURRENT_MONTH_PREDICTION_PARAM_KEY = "EC_CURRENT_MONTH_PREDICTION_PARAM";
    public static final String EP_HIST_VARS_PARAM_KEY = "EP_HIST_VARS_PARAM";

    // Macro edition parameters
    public static final String MACROS_GROUP_PARAM_KEY = "MACROS_GROUP_PARAM";
    public static final String SAVE_ON_EXIT_PARAM_KEY = "SAVE_ON_EXIT_PARAM";
    public static final String EDIT_MACRO_INDEX_PARAM_KEY = "EDIT_MACRO_INDEX_PARAM";
    public static final String SELECTED_PARAM_KEY = "SELECTED_PARAM";
    public static final String REPORT_PARAM_KEY = "REPORT_PARAM";
    public static final String REPORT_ERROR_KEY = "REPORT_ERROR";


    // Totalizer parameters
    public static final String DAY_CURRENCY_TOTALIZER_PARAM_KEY="DAY_CURRENCY_TOTATLIZER_PARAM";
    public static final String DAY_KWH_TOTALIZER_PARAM_KEY="DAY_KWH_TOTATLIZER_PARAM";
    public static final String MONTH_CURRENCY_TOTALIZER_PARAM_KEY="MONTH_CURRENCY_TOTATLIZER_PARAM";
    public static final String MONTH_KWH_TOTALIZER_PARAM_KEY="MONTH_KWH_TOTATLIZER_PARAM";

    public static final String PROFILES_LIST_PARAM_KEY = "PROFILES_LIST_PARAM";
    public static final String DEVICE_LIST_PARAM_KEY = "DEVICE_LIST_PARAM";

    public static final String CONSUMPTION_MODULE_PARAM_KEY = "CONSUMPTION_MODULE_PARAM";

    // Rule constants
    public static final String CONSUMPTION_OUTSIDE_PERIOD_ALERT = "consumptionOutsideEconomicPeriod";
    public static final String DEVICE_DISCONNECTION_ALERT = "deviceDisconnection";
    public static final String NO_PRODUCTION_ALERT = "noProduction";
    public static final String UNUSUAL_CONSUMPTION_ALERT = "unusualWeekHourConsumption";
    public static final String DEVICE_ID_KEY = "DeviceId";
    public static final String DEVICE_MODULE_ID_KEY = "DeviceModuleId";
    public static final String ENERGY_METER_ID_KEY = "EnergyMeterId";
    public static final String ENERGY_METER_IDS_KEY = "EnergyMetersIds";
    public static final String MOTION_SENSOR_ID_KEY = "MotionSensorId";
    public static final String DOOR_WINDOW_SENSOR_ID_KEY = "DoorWindowSensorId";
    /**
     * DEVICE_MODULE_ID_KEY, DEVICE_MODULE_ID_ALT_KEY and DEVICE_MODULE_ID_PARAM_KEY all hold
     * "DeviceModuleId", so any of the three reads the same entry.
     */
    public static final String DEVICE_MODULE_ID_ALT_KEY = "DeviceModuleId";
    public static final String DEVICE_MODULE_ID_PARAM_KEY = "DeviceModuleId";
    public static final String TEMPERATURE_SENSOR_ID_KEY = "TemperatureSensorId";
    public static final String TEMPERATURE_VALUE_KEY = "TemperatureValue";
    public static final String COMPARISON_TYPE_KEY = "ComparisonType";
    public static final String STARTING_HOUR_KEY = "StartingHour";
    public static final String ENDING_HOUR_KEY = "EndingHour";
    public static final String SELECT_DAYS_KEY = "SelectDays";
    public static final String LIMITED_BUDGET_KEY = "LimitedBudget";
    public static final String ANALYZES_PERIOD_KEY = "AnalyzesPeriod";
    public static final String EXCEEDING_VALUE_KEY = "ExceedingValue";
    public static final String SEND_EMAIL_KEY = "SendEmail";
    public static final String SEND_ALERT_KEY = "SendAlert";
    /**
     * Comparison choices are stored as readable phrases with a space, so a check must match
     * "Bigger than" or "Lower than" exactly, case included.
     */
    public static final String COMPARISON_BIGGER = "Bigger than";
    public static final String COMPARISON_LOWER = "Lower than";

    public static String ENERGY_CONSUMPTION_PREFIX = "EC";
    public static final String GAS_METER_NAME = "gasmeter";

    public static final String SUBSCRIBER_PARAM_KEY = "SUBSCRIBER_PARAM";
    public static final String SELF_CONSUMPTION_ENERGY_PARAM_KEY = "SELF_CONSUMPTION_ENERGY_PARAM";

    // Message parameters
    public static final String MESSAGE_TO_DELETE_PARAM_KEY = "MESSAGE_TO_DELETE_PARAM";
    public static final String MESSAGE_PARAM_KEY = "MESSAGE_PARAM";

    public static final String MESSAGE_TYPE_KEY = "MESSAGE_TYPE";

    // Chart parameters
    public static final String SOURCE_ID_PARAM_KEY = "SOURCE_ID_PARAM";

    public static final String CHART_VARIABLE_PARAM_KEY = "CHART_VARIABLE_PARAM";

    public static final String CHART_TYPE_PARAM_KEY = "CHART_TYPE_PARAM";

    public static final String CHART_NAME_PARAM_KEY = "CHART_NAME_PARAM";

    public static final String START_DATE_PARAM_KEY = "START_DATE_PARAM";
    public static final String END_DATE_PARAM_KEY = "END_DATE_PARAM";
    public static final String VIEW_START_DATE_PARAM_KEY = "VIEW_START_DATE_PARAM";
    public static final String VIEW_END_DATE_PARAM_KEY = "VIEW_END_DATE_PARAM";

    /**
     * Held as the string "100", not as a number, so arithmetic needs parsing first, e.g.
     * Integer.parseInt(MAX_PERCENT_VALUE) gives 100.
     */
    public static final String MAX_PERCENT_VALUE = "100";
    public static final String REAL_PERIOD_LABEL = "Real";
    public static final String PREDICTED_PERIOD_LABEL = "Predicted";

    /**
     * Delays in milliseconds: 3000 ms is 3 seconds and 5000 ms is 5 seconds. The L suffix makes
     * them long, the type that millisecond APIs such as Thread.sleep take.
     */
    public static final long DELAY_SHORT_MS = 3000L;
    public static final long DELAY_LONG_MS = 5000L;

    public static final String ALERT_CATEGORY = "alert";
    public static final String CONSUMPTION_CATEGORY = "consumption";
    public static final String SAVINGS_CATEGORY = "savings";
    public static final String PRODUCTION_CATEGORY = "production";
    public static final String BASIC_TIPS_CATEGORY = "basic";
    public static final String REDY_TIPS_CATEGORY = "redytips";
    public static final String HOUSE_TIPS_CATEGORY = "housetips";

    public static final String REDYBOX_NAME = "redybox";
    public static final String WIFI_NAME = "wifi";

    public static final String VW_4A_MODEL = "VW-4A";
    /**
     * This is the OAuth 2.0 error code text. CONFLICT_CODE is the HTTP 409 Conflict status kept as
     * a string, so a numeric status must be turned into text before comparing.
     */
    public static final String INVALID_GRANT_ERROR = "invalid_grant";
    public static final String CONFLICT_CODE = "409";

    /**
     * CURRENT_MONTH_PREDICTION_PERIOD begins with the whole of CURRENT_MONTH_PERIOD, so a
     * startsWith test on "CurrentMonth" matches both, while equals separates them.
     */
    public static final String CURRENT_DAY_PERIOD = "CurrentDay";
    public static final String CURRENT_MONTH_PERIOD = "CurrentMonth";
    public static final String LAST_12_MONTHS_PERIOD = "Last12Months";
    public static final String LAST_24_HOURS_PERIOD  = "Last24Hours";
    public static final String LAST_30_DAYS_PERIOD  = "Last30Days";
    public static final String CURRENT_MONTH_PREDICTION_PERIOD  = "CurrentMonthPrediction";

    /**
     * UNKNOWN_DEVICE_NAME is in Portuguese, unlike the English names above it, so any match on it
     * depends on that exact text.
     */
    public static final String PLUG_ENTITY_NAME = "Re:dy A/Entity plug";
    public static final String PLUG_NAME = "Re:dy plug";
    public static final String SOLAR_PLUG_NAME = "Re:dy solar plug";
    public static final String METER_CIRCUIT_NAME = "Re:dy meter circuit";
    public static final String METER_SWITCH_NAME = "Re:dy meter switch";
    public static final String UNKNOWN_DEVICE_NAME = "Equipamento Desconhecido";

    /**
     * These values mix styles: "on-off" has a hyphen, while "lowCostTariff" and "standByKiller"
     * are camelCase. Each must be copied exactly.
     */
    public static final String HVAC_CATEGORY = "hvac";
    public static final String ON_OFF_CATEGORY = "on-off";
    public static final String THERMOSTAT_CATEGORY = "thermostat";
    public static final String SCHEDULE_CATEGORY = "schedule";
    public static final String LOW_COST_TARIFF_CATEGORY = "lowCostTariff";
    public static final String STANDBY_KILLER_CATEGORY = "standByKiller";

}
