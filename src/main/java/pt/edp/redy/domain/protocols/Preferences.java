/*
 * Declares the store for app settings and per-user data: credentials and tokens, profile and user
 * info, houses and contracts, devices and device maps, tariffs, alerts, theme, language, region
 * and currency, plus many named boolean, integer, string and map entries. Only signatures are
 * declared, so storage, defaults and what clearAll, clearUserData, clearEntry, resetPreferences
 * and invalidateUser remove are fixed by each implementation. Several boolean families pair a
 * string-keyed query with a writer, such as isDisplayFlagSet with setDisplayFlag and isSyncFlagSet
 * with setSyncFlag.
 */
package pt.edp.redy.domain.protocols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.model.ModuleVariableInfo;
import pt.com.calrozo.redydata.model.UserInfo;
import pt.edp.redy.crypto.SettingsStore;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.network.ModuleParameters;
import pt.edp.redy.models.network.OAuthCredentials;

public interface Preferences {

    String getUserName();
    void clearUserData();
    SettingsStore getSettings();

    void clearAll();


    /**
     * Takes the concrete ArrayList type that getDevices returns, so a list that was read back can
     * be written again without conversion.
     */
    void setDevices(ArrayList<DeviceDTO> devices);
    /**
     * setCostPlanTaxes and setHvacBrands have no matching getters here; the only related queries
     * are the booleans needsCostPlanTaxes and needsHvacBrands.
     */
    void setCostPlanTaxes(CostPlanTaxesDTO taxes);

    void setHvacBrands(HVACBrandList brands);
    /**
     * Writes the same string-keyed HashMap of ModuleParameters that getDeviceMap returns.
     */
    void setDeviceMap(HashMap<String, ModuleParameters> deviceMap);
    /**
     * Takes the map plus two strings; getIntMap reads a map of the same type from two string
     * arguments.
     */
    void saveIntMap(HashMap<String, Integer> deviceStates, String key, String userId);


    void setContracts(List<HouseInfo> contracts);

    /**
     * Credentials are read back through getOAuthCredentials, not through a getCredentials method.
     */
    void setCredentials(OAuthCredentials credentials);
    void removeEntry(String contractList);
    void putFlag(String firstPair, Boolean secondPair);

    /**
     * Boolean maps use the Map interface, unlike the HashMap-typed device and integer maps.
     */
    void putBooleanMap(String key, Map<String, Boolean> map);
    void putStringFlag(String first, String second, boolean third);
    void putBoolean(String key, boolean value);
    void putBooleanPair(String key, boolean first, boolean second);
    void putInt(String key, int value);
    void setSubscriber(SubscriberDTO subscriber);

    void setProfile(LoginResult result);
    /**
     * Takes the enum whose constants carry the codes 0 to 8 through getCode; setContractTypeName
     * takes a string instead, and getContractTypeValue reads the enum back.
     */
    void setContractType(UserSession.ContractType type);
    void setFirstRun(boolean firstRun);
    /**
     * Writes a primitive float, but getThreshold returns a boxed Float that can be null, and
     * unboxing a null result into a float throws NullPointerException.
     */
    void setThreshold(float threshold);
    void setSelectedTab(int realtime);


    boolean isEnabledFor(int c, boolean key1);

    OAuthCredentials getOAuthCredentials();


    void setTariffs(List<ModuleVariableInfo> tariffList);

    boolean isKeySet(String key);

    void putString(String key, String value);
    void putFlagValue(String key, boolean sw);

    void setNotificationsEnabled(boolean enabled);

    void setTolerance(float tolerance);


    LoginResult getProfile();

    void setAlerts(List<Device> alerts);

    void putSwitch(String key, boolean value);

    boolean isStringFlagSet(String key, String pair);

    void setDarkMode(boolean darkMode);

    void setScaleFactor(float map);

    ArrayList<DeviceDTO> getDevices();

    boolean isFlagSet(String key);
    void setEntryFlag(String key, boolean profile);

    void setAnalyticsEnabled(boolean analyticsEnabled);

    String getLanguage();

    boolean isEnabled(String key);

    void setStoredFlag(String key, boolean value);

    boolean isFirstLaunch();

    boolean isOptionSet(String flag);
    void setOptionFlag(String key, boolean firstLaunch);
    boolean isOnboarded();

    boolean isPreferenceSet(String key);
    void setPreference(String key, boolean value);

    boolean isRegistered(String subscriberId);

    boolean hasPreference(String plansLoadedKey);

    boolean hasPreferenceOrDefault(String costPlanPreference, boolean isDefault);

    boolean isPushEnabled();

    boolean isDisplayFlagSet(String key);
    void setDisplayFlag(String key, boolean value);
    boolean isTutorialDone();

    boolean isAlertFlagSet(String key);
    void setAlertFlag(String key, boolean value);

    boolean isSyncEnabled();

    boolean isSyncFlagSet(String key);
    void setSyncFlag(String key, boolean value);

    void resetPreferences();

    boolean isStoredTrue(String key);

    void setRequiredFlag(@NotNull String key, boolean value);

    Float getThreshold();

    boolean isScopedFlagSet(@NotNull String key);

    void setScopedFlag(@NotNull String key, boolean value);

    SubscriberDTO getSubscriber();

    boolean isSubscriberFlagSet(@NotNull String device);
    HashMap<String, ModuleParameters> getDeviceMap();
    void clearEntry(String key);

    String getTheme();

    void setTheme(String theme);

    String getRegion();
    String getRegionFor(String key);

    String getCurrency();

    void setCurrency(String currency);

    List<HouseInfo> getContractList();

    void clearContract(String device);

    HouseInfo getContract();
    void setContractCode(String userId);

    String getUserId();

    void setUserId(String email);

    String getEmail();
    ModuleVariableInfo getAlert(String key);

    UserSession.ContractType getContractTypeValue();

    void setContractTypeName(String code);


    List<ModuleVariableInfo> getTariffs();

    void removeTariff(String key);

    List<Device> getAlerts();

    /**
     * Returns a primitive int, while getBooleanValue returns a boxed Boolean that may be null.
     */
    int getIntValue(String theme);

    Boolean getBooleanValue(String nightMode);

    HashMap<String, Integer> getIntMap(String hvac, String registered);

    Map<String, Boolean> getBooleanMap(String zoneState);

    String getNickname();

    List<HouseInfo> getHouses();

    void setHouses(List<HouseInfo> houses);

    /**
     * The house the app shows, as set by setHouseId; defaultHouseId reads the same value.
     */
    String getHouseId();

    void setHouseId(String houseId);

    String getDefaultHouseId();

    boolean isLoggedIn();

    /**
     * setToken and saveToken both take a token string, and getAccessToken is the only token
     * reader, so which writer it reflects is up to the implementation.
     */
    void setToken(String accessToken);

    String getAccessToken();

    void setUsername(String name);

    String getCountry();

    /**
     * Keyed by subscriber id and read back with isRegistered.
     */
    void setRegistered(String subscriberId, boolean registered);

    void setSynced(boolean synced);

    String getRedyBoxId();

    void setRedyBoxDeviceId(String deviceId);

    void setRedyBoxLocalId(String localId);

    void setGasMeterDeviceId(String deviceId);

    void setGasMeterLocalId(String localId);

    void setGasDeviceLocalId(String localId);

    void setConsumptionMeterId(String localId);

    void setInjectionMeterId(String localId);

    /**
     * The getter and the setter both use a boxed Float, so null can be passed and returned;
     * getMaxPower is also a boxed Float.
     */
    Float getContractedPower();

    void setContractedPower(Float power);

    String getDisplayName();

    UserInfo getUserData();

    void setUserData(UserInfo userInfo);

    String getSelectedHouseId();

    String getCurrentHouseId();

    void saveToken(String token);

    boolean isWalkthroughCompleted();

    void setWalkthroughSeen(boolean seen);

    /**
     * Takes a boxed Integer, so callers can pass null.
     */
    void setUpdateDismissed(Integer actionCode);

    void invalidateUser();

    /**
     * Coachmark state comes in pairs keyed by user id (profile, chart and general) and in one pair
     * keyed by any string, while getCoachmarkKey returns a string key.
     */
    boolean hasSeenProfileCoachmark(String userId);

    void setProfileCoachmarkSeen(String userId, boolean seen);

    boolean isChartCoachmarkShown(String userId);

    void setChartCoachmarkShown(String userId, boolean shown);

    String getCoachmarkKey();

    boolean isCoachmarkShown(String key);

    void setCoachmarkShown(String key, boolean shown);

    boolean hasSeenCoachmark(String userId);

    void setCoachmarkSeen(String userId, boolean seen);

    String getSourceId();

    String getCurrentUserKey();

    String getCurrentUserId();

    String getCurrentRecipientId();

    void setTokenSentToServer(boolean sent);

    void setGcmTokenRegistered(boolean registered);

    boolean needsHvacBrands();

    boolean needsCostPlanTaxes();

    Float getMaxPower();

    String getGasMeterDeviceId();
}
