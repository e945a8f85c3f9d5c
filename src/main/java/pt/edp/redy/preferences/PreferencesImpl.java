/*
 * Backs both the Preferences and SettingsStore protocols with one private SharedPreferences
 * instance, and getSettings returns the same object. Writes go through edit().apply(), so
 * in-memory values change at once and the disk write happens in the background. Typed objects pass
 * through putJson and getJson with one shared Gson, and list readers go through getList, so a
 * missing key yields an empty list instead of null. Many getters are aliases: the house, region
 * and country readers all read "house_id", and several user-id readers go through getUserId.
 * Session teardown is split between clearUserData, invalidateUser and the two full clears.
 */
package pt.edp.redy.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.model.ModuleVariableInfo;
import pt.com.calrozo.redydata.model.UserInfo;
import pt.edp.redy.crypto.AesHexCipher;
import pt.edp.redy.crypto.SettingsStore;
import pt.edp.redy.domain.protocols.Preferences;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.network.ModuleParameters;
import pt.edp.redy.models.network.OAuthCredentials;

/**
 * Preferences kept in one SharedPreferences file. Objects are stored as JSON; every boolean flag
 * family reads and writes the plain key it is given. The generic string, int and boolean-map
 * entries get a type prefix, as callers pass them the same keys (the house id) as the flags.
 */
public class PreferencesImpl implements Preferences, SettingsStore {

    /**
     * Passed to getSharedPreferences with MODE_PRIVATE, so only this app can read the file.
     */
    private static final String FILE = "redy_preferences";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public PreferencesImpl(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private void putJson(String key, Object value) {
        // A null value reaches putString as null, which SharedPreferences treats as removing the
        // key, so setters such as setCredentials(null) delete the entry and later getJson returns
        // null.
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private <T> T getJson(String key, Type type) {
        // A missing key returns null without calling Gson; the cast to T is unchecked, and the
        // result's class comes from the given Type.
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private <T> List<T> getList(String key, Type type) {
        // A missing key gives a new empty ArrayList that is not stored, so adding to it changes
        // nothing until the caller writes the list back.
        List<T> list = getJson(key, type);
        return list != null ? list : new ArrayList<>();
    }

    private boolean flag(String key) {
        // Absent keys read as false; getters that need another default, such as isFirstLaunch and
        // isPushEnabled, call getBoolean with it directly.
        return prefs.getBoolean(key, false);
    }

    private void flag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override public String getUserName() { return prefs.getString("user_name", null); }

    @Override
    public void clearUserData() {
        // Removes the account and house entries but not "access_token", so isLoggedIn stays true
        // after this call alone; invalidateUser drops the token first. Flags, coachmarks and
        // cached catalogs such as hvac_brands survive.
        prefs.edit().remove("credentials").remove("subscriber").remove("profile").remove("devices")
                .remove("contracts").remove("houses").remove("house_id").remove("user_id").apply();
    }

    @Override public SettingsStore getSettings() { return this; }
    /**
     * Wipes every key, including first_run, so isFirstLaunch reports true again afterwards;
     * resetPreferences does the same.
     */
    @Override public void clearAll() { prefs.edit().clear().apply(); }
    @Override public void setDevices(ArrayList<DeviceDTO> devices) { putJson("devices", devices); }
    @Override public void setCostPlanTaxes(CostPlanTaxesDTO taxes) { putJson("cost_plan_taxes", taxes); }
    @Override public void setHvacBrands(HVACBrandList brands) { putJson("hvac_brands", brands); }
    @Override public void setDeviceMap(HashMap<String, ModuleParameters> deviceMap) { putJson("device_map", deviceMap); }

    @Override
    public void saveIntMap(HashMap<String, Integer> deviceStates, String key, String userId) {
        // The stored key is the name joined to the user id, e.g. key "states" and user "42" give
        // "states_42"; getIntMap must be called with the same pair.
        putJson(key + "_" + userId, deviceStates);
    }

    @Override public void setContracts(List<HouseInfo> contracts) { putJson("contracts", contracts); }
    @Override public void setCredentials(OAuthCredentials credentials) { putJson("credentials", credentials); }
    @Override public void removeEntry(String key) { prefs.edit().remove(key).apply(); }
    /**
     * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
     */
    @Override public void putFlag(String key, Boolean value) { flag(key, value); }
    /**
     * Stored under "map_" plus the key, e.g. "map_h1", so it cannot collide with a plain flag
     * stored under "h1".
     */
    @Override public void putBooleanMap(String key, Map<String, Boolean> map) { putJson("map_" + key, map); }
    /**
     * Joins the two strings with an underscore, e.g. ("tip", "17") writes "tip_17";
     * isStringFlagSet reads the same joined key.
     */
    @Override public void putStringFlag(String first, String second, boolean third) { flag(first + "_" + second, third); }
    @Override public void putBoolean(String key, boolean value) { flag(key, value); }

    @Override
    public void putBooleanPair(String key, boolean first, boolean second) {
        // Both values go in one edit, so they are applied together; key "x" writes "x_first" and
        // "x_second".
        prefs.edit().putBoolean(key + "_first", first).putBoolean(key + "_second", second).apply();
    }

    /**
     * Written as "int_" plus the key and read back by getIntValue, which gives 0 when the key is
     * absent.
     */
    @Override public void putInt(String key, int value) { prefs.edit().putInt("int_" + key, value).apply(); }
    @Override public void setSubscriber(SubscriberDTO subscriber) { putJson("subscriber", subscriber); }
    @Override public void setProfile(LoginResult result) { putJson("profile", result); }
    /**
     * Stores the type's numeric code rather than its name; getContractTypeValue maps it back with
     * fromCode.
     */
    @Override public void setContractType(UserSession.ContractType type) { prefs.edit().putInt("contract_type", type.getCode()).apply(); }
    @Override public void setFirstRun(boolean firstRun) { flag("first_run", firstRun); }
    @Override public void setThreshold(float threshold) { prefs.edit().putFloat("threshold", threshold).apply(); }
    @Override public void setSelectedTab(int tab) { prefs.edit().putInt("selected_tab", tab).apply(); }
    /**
     * The key is "enabled_" plus the number, e.g. 3 reads "enabled_3"; the caller's default
     * applies only when that key is absent.
     */
    @Override public boolean isEnabledFor(int c, boolean defaultValue) { return prefs.getBoolean("enabled_" + c, defaultValue); }
    @Override public OAuthCredentials getOAuthCredentials() { return getJson("credentials", OAuthCredentials.class); }
    @Override public void setTariffs(List<ModuleVariableInfo> tariffList) { putJson("tariffs", tariffList); }
    /**
     * Checks the raw key only, so it does not see prefixed entries written by putInt, putString or
     * putBooleanMap.
     */
    @Override public boolean isKeySet(String key) { return prefs.contains(key); }
    /**
     * Prefixed with "str_" and read back only through getRegionFor with the same key.
     */
    @Override public void putString(String key, String value) { prefs.edit().putString("str_" + key, value).apply(); }
    @Override public void putFlagValue(String key, boolean value) { flag(key, value); }
    @Override public void setNotificationsEnabled(boolean enabled) { flag("notifications_enabled", enabled); }
    @Override public void setTolerance(float tolerance) { prefs.edit().putFloat("tolerance", tolerance).apply(); }
    @Override public LoginResult getProfile() { return getJson("profile", LoginResult.class); }
    @Override public void setAlerts(List<Device> alerts) { putJson("alerts", alerts); }
    @Override public void putSwitch(String key, boolean value) { flag(key, value); }
    @Override public boolean isStringFlagSet(String key, String pair) { return flag(key + "_" + pair); }
    @Override public void setDarkMode(boolean darkMode) { flag("dark_mode", darkMode); }
    @Override public void setScaleFactor(float scale) { prefs.edit().putFloat("scale_factor", scale).apply(); }
    /**
     * The TypeToken keeps the element type that erasure would drop, so Gson builds DeviceDTO
     * objects instead of generic maps; returns null, not an empty list, when nothing is stored.
     */
    @Override public ArrayList<DeviceDTO> getDevices() { return getJson("devices", new TypeToken<ArrayList<DeviceDTO>>() {}.getType()); }
    @Override public boolean isFlagSet(String key) { return flag(key); }
    @Override public void setEntryFlag(String key, boolean value) { flag(key, value); }
    @Override public void setAnalyticsEnabled(boolean analyticsEnabled) { flag("analytics_enabled", analyticsEnabled); }
    @Override public String getLanguage() { return prefs.getString("language", null); }
    @Override public boolean isEnabled(String key) { return flag(key); }
    @Override public void setStoredFlag(String key, boolean value) { flag(key, value); }
    /**
     * Defaults to true, so a fresh install counts as a first launch until setFirstRun(false)
     * writes the key.
     */
    @Override public boolean isFirstLaunch() { return prefs.getBoolean("first_run", true); }
    @Override public boolean isOptionSet(String key) { return flag(key); }
    @Override public void setOptionFlag(String key, boolean value) { flag(key, value); }
    @Override public boolean isOnboarded() { return flag("onboarded"); }
    @Override public boolean isPreferenceSet(String key) { return flag(key); }
    @Override public void setPreference(String key, boolean value) { flag(key, value); }
    @Override public boolean isRegistered(String subscriberId) { return flag("registered_" + subscriberId); }
    @Override public boolean hasPreference(String key) { return flag(key); }
    @Override public boolean hasPreferenceOrDefault(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    /**
     * Uses the same key as setNotificationsEnabled, but defaults to true when the key was never
     * written.
     */
    @Override public boolean isPushEnabled() { return prefs.getBoolean("notifications_enabled", true); }
    @Override public boolean isDisplayFlagSet(String key) { return flag(key); }
    @Override public void setDisplayFlag(String key, boolean value) { flag(key, value); }
    @Override public boolean isTutorialDone() { return flag("tutorial_done"); }
    @Override public boolean isAlertFlagSet(String key) { return flag(key); }
    @Override public void setAlertFlag(String key, boolean value) { flag(key, value); }
    @Override public boolean isSyncEnabled() { return flag("sync_enabled"); }
    @Override public boolean isSyncFlagSet(String key) { return flag(key); }
    @Override public void setSyncFlag(String key, boolean value) { flag(key, value); }
    @Override public void resetPreferences() { prefs.edit().clear().apply(); }
    @Override public boolean isStoredTrue(String key) { return flag(key); }
    @Override public void setRequiredFlag(String key, boolean value) { flag(key, value); }
    /**
     * Checks contains first because getFloat needs a default; an absent key yields null rather
     * than 0.
     */
    @Override public Float getThreshold() { return prefs.contains("threshold") ? prefs.getFloat("threshold", 0f) : null; }
    @Override public boolean isScopedFlagSet(String key) { return flag(key); }
    @Override public void setScopedFlag(String key, boolean value) { flag(key, value); }
    @Override public SubscriberDTO getSubscriber() { return getJson("subscriber", SubscriberDTO.class); }
    @Override public boolean isSubscriberFlagSet(String key) { return flag(key); }
    @Override public HashMap<String, ModuleParameters> getDeviceMap() { return getJson("device_map", new TypeToken<HashMap<String, ModuleParameters>>() {}.getType()); }
    @Override public void clearEntry(String key) { prefs.edit().remove(key).apply(); }
    @Override public String getTheme() { return prefs.getString("theme", null); }
    @Override public void setTheme(String theme) { prefs.edit().putString("theme", theme).apply(); }
    /**
     * Returns null once clearUserData has removed "house_id".
     */
    @Override public String getRegion() { return getHouseId(); }
    @Override public String getRegionFor(String key) { return prefs.getString("str_" + key, null); }
    /**
     * Falls back to "EUR" when no currency was stored.
     */
    @Override public String getCurrency() { return prefs.getString("currency", "EUR"); }
    @Override public void setCurrency(String currency) { prefs.edit().putString("currency", currency).apply(); }
    /**
     * Reads the "contracts" entry; getHouses and setHouses use the same key, so houses and
     * contracts are one list.
     */
    @Override public List<HouseInfo> getContractList() { return getList("contracts", new TypeToken<List<HouseInfo>>() {}.getType()); }
    @Override public void clearContract(String key) { prefs.edit().remove(key).apply(); }

    /**
     * The first stored contract, or null when there is none.
     */
    @Override
    public HouseInfo getContract() {
        // getContractList never returns null, so only the empty check is needed; with [A, B]
        // stored the result is A.
        List<HouseInfo> contracts = getContractList();
        return contracts.isEmpty() ? null : contracts.get(0);
    }

    @Override public void setContractCode(String code) { prefs.edit().putString("contract_code", code).apply(); }
    /**
     * When "user_id" is absent the default is the stored subscriber's PKID, or null if there is no
     * subscriber; getSubscriber parses the JSON once for the check and again for the value.
     */
    @Override public String getUserId() { return prefs.getString("user_id", getSubscriber() == null ? null : getSubscriber().getPKID()); }
    @Override public void setUserId(String email) { prefs.edit().putString("user_id", email).apply(); }
    /**
     * Reads the same "user_id" key as getUserId but without the subscriber fallback, so the two
     * can differ when only a subscriber is stored.
     */
    @Override public String getEmail() { return prefs.getString("user_id", null); }
    /**
     * Reads "alert_" plus the key as one ModuleVariableInfo; null when absent.
     */
    @Override public ModuleVariableInfo getAlert(String key) { return getJson("alert_" + key, ModuleVariableInfo.class); }

    @Override
    public UserSession.ContractType getContractTypeValue() {
        // An absent key falls back to Undefined's code, so the result is whatever fromCode maps
        // that code to.
        return UserSession.ContractType.fromCode(prefs.getInt("contract_type", UserSession.ContractType.Undefined.getCode()));
    }

    /**
     * Looks the name up with valueOf, so it takes the constant's name, not the numeric code that
     * gets stored.
     */
    @Override public void setContractTypeName(String name) { setContractType(UserSession.ContractType.valueOf(name)); }
    @Override public List<ModuleVariableInfo> getTariffs() { return getList("tariffs", new TypeToken<List<ModuleVariableInfo>>() {}.getType()); }
    @Override public void removeTariff(String key) { prefs.edit().remove(key).apply(); }
    @Override public List<Device> getAlerts() { return getList("alerts", new TypeToken<List<Device>>() {}.getType()); }
    @Override public int getIntValue(String key) { return prefs.getInt("int_" + key, 0); }
    /**
     * Returns null instead of false when the key was never written, so callers can tell unset from
     * false.
     */
    @Override public Boolean getBooleanValue(String key) { return prefs.contains(key) ? prefs.getBoolean(key, false) : null; }
    /**
     * Unlike getBooleanMap, this returns null when nothing is stored.
     */
    @Override public HashMap<String, Integer> getIntMap(String key, String userId) { return getJson(key + "_" + userId, new TypeToken<HashMap<String, Integer>>() {}.getType()); }
    /**
     * Gives a fresh empty HashMap when nothing is stored; that empty map is not saved.
     */
    @Override public Map<String, Boolean> getBooleanMap(String key) { Map<String, Boolean> map = getJson("map_" + key, new TypeToken<Map<String, Boolean>>() {}.getType()); return map != null ? map : new java.util.HashMap<>(); }
    @Override public String getNickname() { return prefs.getString("nickname", null); }
    @Override public List<HouseInfo> getHouses() { return getContractList(); }
    @Override public void setHouses(List<HouseInfo> houses) { setContracts(houses); }
    @Override public String getHouseId() { return prefs.getString("house_id", null); }
    @Override public void setHouseId(String houseId) { prefs.edit().putString("house_id", houseId).apply(); }
    @Override public String getDefaultHouseId() { return getHouseId(); }
    /**
     * Depends only on "access_token"; the credentials JSON written by setCredentials is not
     * consulted.
     */
    @Override public boolean isLoggedIn() { return getAccessToken() != null; }
    @Override public void setToken(String accessToken) { prefs.edit().putString("access_token", accessToken).apply(); }
    @Override public String getAccessToken() { return prefs.getString("access_token", null); }
    @Override public void setUsername(String name) { prefs.edit().putString("user_name", name).apply(); }
    @Override public String getCountry() { return getRegion(); }
    /**
     * The key is "registered_" plus the subscriber id, matching isRegistered.
     */
    @Override public void setRegistered(String subscriberId, boolean registered) { flag("registered_" + subscriberId, registered); }
    @Override public void setSynced(boolean synced) { flag("synced", synced); }
    @Override public String getRedyBoxId() { return prefs.getString("redy_box_device_id", null); }
    @Override public void setRedyBoxDeviceId(String deviceId) { prefs.edit().putString("redy_box_device_id", deviceId).apply(); }
    @Override public void setRedyBoxLocalId(String localId) { prefs.edit().putString("redy_box_local_id", localId).apply(); }
    @Override public void setGasMeterDeviceId(String deviceId) { prefs.edit().putString("gas_meter_device_id", deviceId).apply(); }
    @Override public void setGasMeterLocalId(String localId) { prefs.edit().putString("gas_meter_local_id", localId).apply(); }
    @Override public void setGasDeviceLocalId(String localId) { prefs.edit().putString("gas_device_local_id", localId).apply(); }
    @Override public void setConsumptionMeterId(String localId) { prefs.edit().putString("consumption_meter_id", localId).apply(); }
    @Override public void setInjectionMeterId(String localId) { prefs.edit().putString("injection_meter_id", localId).apply(); }
    /**
     * Null when never written, as with getThreshold; getMaxPower returns this same value.
     */
    @Override public Float getContractedPower() { return prefs.contains("contracted_power") ? prefs.getFloat("contracted_power", 0f) : null; }
    /**
     * Unboxed for putFloat, so a null power throws NullPointerException.
     */
    @Override public void setContractedPower(Float power) { prefs.edit().putFloat("contracted_power", power).apply(); }
    @Override public String getDisplayName() { return prefs.getString("display_name", null); }
    @Override public UserInfo getUserData() { return getJson("user_data", UserInfo.class); }
    @Override public void setUserData(UserInfo userInfo) { putJson("user_data", userInfo); }

    @Override public String getSelectedHouseId() { return getHouseId(); }
    @Override public String getCurrentHouseId() { return getHouseId(); }
    @Override public void saveToken(String token) { setToken(token); }
    @Override public boolean isWalkthroughCompleted() { return flag("walkthrough_seen"); }
    @Override public void setWalkthroughSeen(boolean seen) { flag("walkthrough_seen", seen); }
    /**
     * Unboxed for putInt, so a null code throws NullPointerException.
     */
    @Override public void setUpdateDismissed(Integer actionCode) { prefs.edit().putInt("update_dismissed", actionCode).apply(); }

    @Override
    public void invalidateUser() {
        // Token removal and clearUserData are separate edits, each applied on its own.
        prefs.edit().remove("access_token").apply();
        clearUserData();
    }

    /**
     * Per-user key, e.g. user "42" reads "profile_coachmark_42"; the chart and production
     * coachmarks follow the same pattern with their own prefixes.
     */
    @Override public boolean hasSeenProfileCoachmark(String userId) { return flag("profile_coachmark_" + userId); }
    @Override public void setProfileCoachmarkSeen(String userId, boolean seen) { flag("profile_coachmark_" + userId, seen); }
    @Override public boolean isChartCoachmarkShown(String userId) { return flag("chart_coachmark_" + userId); }
    @Override public void setChartCoachmarkShown(String userId, boolean shown) { flag("chart_coachmark_" + userId, shown); }
    /**
     * Built from getUserId; with no user id, string concatenation gives "coachmark_null".
     */
    @Override public String getCoachmarkKey() { return "coachmark_" + getUserId(); }
    @Override public boolean isCoachmarkShown(String key) { return flag(key); }
    @Override public void setCoachmarkShown(String key, boolean shown) { flag(key, shown); }
    @Override public boolean hasSeenCoachmark(String userId) { return flag("production_coachmark_" + userId); }
    @Override public void setCoachmarkSeen(String userId, boolean seen) { flag("production_coachmark_" + userId, seen); }
    @Override public String getSourceId() { return getNickname(); }
    @Override public String getCurrentUserKey() { return getUserId(); }
    @Override public String getCurrentUserId() { return getUserId(); }
    @Override public String getCurrentRecipientId() { return getUserId(); }
    @Override public void setTokenSentToServer(boolean sent) { flag("token_sent_to_server", sent); }
    @Override public void setGcmTokenRegistered(boolean registered) { flag("gcm_token_registered", registered); }
    /**
     * Only presence counts: storing null through setHvacBrands removes the key, so this turns true
     * again; needsCostPlanTaxes works the same way.
     */
    @Override public boolean needsHvacBrands() { return !prefs.contains("hvac_brands"); }
    @Override public boolean needsCostPlanTaxes() { return !prefs.contains("cost_plan_taxes"); }
    @Override public Float getMaxPower() { return getContractedPower(); }
    @Override public String getGasMeterDeviceId() { return prefs.getString("gas_meter_device_id", null); }

    @Override
    public String encrypt(String value) {
        try {
            return AesHexCipher.encrypt(value);
        } catch (Exception e) {
            // Any exception from the cipher is rethrown as an unchecked IllegalStateException
            // carrying it as the cause, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decrypt(String value) {
        try {
            return AesHexCipher.decrypt(value);
        } catch (Exception e) {
            // Same wrapping as encrypt: a failed decryption surfaces as an IllegalStateException,
            // not as null or the input string.
            throw new IllegalStateException(e);
        }
    }
}
