/*
 * Keeps the signed-in user's session state for the app. Most reads and writes go to the
 * application's settings repository, and some go straight to SharedPreferences. Several values are
 * cached in memory: the subscriber, the OAuth credentials, a map of module parameters keyed by id
 * or prefix, a display name built from the subscriber's name, and a boolean flag. getSubscriber,
 * getDevice and setDevice load the subscriber and the map through refreshSession when these are
 * not cached yet. refreshSession then calls logout, which derives the contract type from the map's
 * keys and the subscriber's portal code and stores its code under "ACCOUNT_TYPE". reset drops the
 * cached credentials, map and profiles and clears the repository's user data.
 */
package pt.edp.redy.account;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.ProfileDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.network.BasicAuthToken;
import pt.edp.redy.models.network.OAuthCredentials;
import pt.edp.redy.models.network.ModuleParameters;

public class AccountManager implements UserSession {

    /**
     * Built from the constructor's id and secret; getTimezone returns its token.
     */
    private final BasicAuthToken tokenClient;
    private OAuthCredentials credentials = null;
    /**
     * Module parameters keyed by id or prefix, written back to the repository by setDevice. It
     * stays null until refreshSession, logout or reset creates it, and logout reads its keys to
     * choose the contract type.
     */
    private HashMap<String, ModuleParameters> cacheMap;
    private ArrayList<ProfileDTO> profiles;
    /**
     * Only setRemembered writes this flag and only reset clears it; isOnboarded returns it.
     */
    private boolean loading;
    private SubscriberDTO subscriber;
    /**
     * Recomputed by logout, which stores its code under "ACCOUNT_TYPE"; getContractType reads the
     * repository instead of this field.
     */
    private ContractType accountType = ContractType.Unknown;
    private final SharedPreferences prefs;
    /**
     * Holds the first and last word of the subscriber's name, set by updateDisplayName and
     * returned by getCustomerId.
     */
    private String displayName = "";

    public AccountManager(@NonNull String tokenId, @NonNull String tokenSecret, @NonNull SharedPreferences preferences) {
        tokenClient = new BasicAuthToken(tokenId, tokenSecret);
        prefs = preferences;
    }

    @Override
    public boolean isLoggedIn() {
        return EdpRedyApplication.getSettingsRepository().isLoggedIn();
    }

    @Override
    public String getRedyBoxId() {
        return EdpRedyApplication.getSettingsRepository().getRedyBoxId();
    }

    @Override
    public void refreshSession() {
        subscriber = EdpRedyApplication.getSettingsRepository().getSubscriber();
        updateDisplayName(subscriber);

        cacheMap = EdpRedyApplication.getSettingsRepository().getDeviceMap();
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }

        // cacheMap is non-null at this point, so logout skips its own loading step and only
        // recomputes accountType.
        logout();
    }

    @Override
    public void saveCredentials(String tag, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tag, value);
        editor.apply();
    }

    @Override
    public boolean hasDevice(String pkid) {
        // The stored value is parsed as a decimal integer, and only a value equal to 0xA0 counts.
        // An empty string gives false, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (prefs.contains(pkid)) {
            String value = prefs.getString(pkid, "");
            if (value != null && value.isEmpty()) {
                return false;
            }
            int contractStatus = value != null ? Integer.valueOf(value) : 0;
            return 0xA0 == contractStatus;
        }
        return false;
    }

    @Override
    public void setLanguage(String language) {
        // The value is encrypted with the repository settings and stored under "AUTH_USER_ID", the
        // same key getSessionKey decrypts, so getSessionKey returns the last value passed here.
        prefs.edit().putString("AUTH_USER_ID", EdpRedyApplication.getSettingsRepository().getSettings().encrypt(language)).apply();
    }

    @Override
    @Nullable
    public String getSessionKey() {
        String sessionKey = prefs.getString("AUTH_USER_ID", null);
        if (sessionKey != null) {
            return EdpRedyApplication.getSettingsRepository().getSettings().decrypt(sessionKey);
        }
        return null;
    }

    @Override
    public Boolean isConnected() {
        SubscriberDTO subscriber = getSubscriber();
        // The portal code name is upper-cased before the comparison, so "es" matches as well as
        // "ES".
        return (subscriber != null) && ("ES".equals(subscriber.getPortalCodeName().toUpperCase()));
    }

    @Override
    public OAuthCredentials getCredentials() {
        // The credentials are loaded lazily and kept until reset clears them or refreshToken
        // replaces them. If the repository returns null, it is asked again on the next call.
        if (credentials == null) {
            credentials = EdpRedyApplication.getSettingsRepository().getOAuthCredentials();
        }
        return credentials;
    }

    @Override
    public LoginResult getProfile() {
        return EdpRedyApplication.getSettingsRepository().getProfile();
    }

    @Override
    public void setRegistered(boolean disclaimer) {
        SubscriberDTO subscriber = getSubscriber();
        if (subscriber != null) {
            EdpRedyApplication.getSettingsRepository().setRegistered(subscriber.getPKID(), disclaimer);
        }
    }

    @Override
    public boolean hasDevices() {
        // With no subscriber the answer is true; otherwise the repository's registered flag for
        // the subscriber's PKID decides.
        SubscriberDTO subscriber = getSubscriber();
        if (subscriber != null) {
            return EdpRedyApplication.getSettingsRepository().isRegistered(subscriber.getPKID());
        }
        return true;
    }

    @Override
    public List<HouseInfo> getContracts() {
        return null;
    }

    @Override
    public boolean isOnboarded() {
        return loading;
    }

    @Override
    public void setRemembered(boolean remember) {
        loading = remember;
    }

    @Override
    public String getUserId() {
        // Returns the refresh token of the cached or freshly loaded credentials, or null when
        // there are none.
        credentials = getCredentials();
        return credentials != null ? credentials.getRefreshToken() : null;
    }

    @Override
    public AccessTokenDTO refreshToken(AccessTokenDTO token) {
        // The cached credentials are replaced and persisted before the same token is handed back.
        credentials = new OAuthCredentials(token);
        EdpRedyApplication.getSettingsRepository().setCredentials(credentials);
        return token;
    }

    @Override
    public void setProfile(LoginResult profile) {
        EdpRedyApplication.getSettingsRepository().setProfile(profile);
    }

    @Override
    public String getEmail() {
        return EdpRedyApplication.getAuthService().getEmail();
    }

    @Override
    public void setToken(String accessToken) {
        EdpRedyApplication.getSettingsRepository().setToken(accessToken);
    }

    @Override
    public String getAccessToken() {
        return EdpRedyApplication.getSettingsRepository().getAccessToken();
    }

    @Override
    public String getPhone() {
        return EdpRedyApplication.getSettingsRepository().getDisplayName();
    }

    @Override
    public void setUsername(String name) {
        EdpRedyApplication.getSettingsRepository().setUsername(name);
    }

    @Override
    public String getCountry() {
        return EdpRedyApplication.getSettingsRepository().getCountry();
    }

    @Override
    public void setContracts(List<HouseInfo> contracts) {
        EdpRedyApplication.getSettingsRepository().setContracts(contracts);
    }

    @Override
    public SubscriberDTO getSubscriber() {
        // A null subscriber triggers refreshSession, which reloads it from the repository. If the
        // repository has none, this still returns null and every later call reloads again.
        if (subscriber == null) {
            refreshSession();
        }
        return subscriber;
    }

    @Override
    public void setSubscriber(SubscriberDTO subscriber) {
        // The display name is derived before the field is replaced. A null subscriber keeps the
        // previous display name and is still passed to the repository.
        updateDisplayName(subscriber);
        this.subscriber = subscriber;
        EdpRedyApplication.getSettingsRepository().setSubscriber(this.subscriber);
    }

    /**
     * Example: "Ana Maria Silva" gives "Ana Silva" and "Ana" gives "Ana". The split is on single
     * spaces, so " Ana" gives " Ana" from an empty first word, while String.split drops trailing
     * empty words. A null subscriber or name leaves the previous value.
     */
    private void updateDisplayName(SubscriberDTO subscriber) {
        if (subscriber != null && subscriber.getName() != null) {
            String[] nameSplit = subscriber.getName().split(" ");
            int length = nameSplit.length;
            if (length > 0) {
                displayName = nameSplit[0];
            }
            if (length > 1) {
                displayName += " " + nameSplit[length - 1];
            }
        }
    }

    @Override
    public String getCustomerId() {
        return displayName;
    }

    @Override
    public ModuleParameters getDevice(String id) {
        // refreshSession always leaves cacheMap non-null, so the lookup below never runs on a null
        // map.
        if (cacheMap == null) {
            refreshSession();
        }
        return cacheMap.get(id);
    }

    @Override
    public void setDevice(String id, ModuleParameters params) {
        if (cacheMap == null) {
            refreshSession();
        }
        // The whole map is written back to the repository on every put.
        cacheMap.put(id, params);
        EdpRedyApplication.getSettingsRepository().setDeviceMap(cacheMap);
    }

    @Override
    public void logout() {
        // Subscriber and map are loaded only when the map has not been loaded yet, so a subscriber
        // cached earlier is kept otherwise.
        if (cacheMap == null) {
            subscriber = EdpRedyApplication.getSettingsRepository().getSubscriber();
            updateDisplayName(subscriber);
            cacheMap = EdpRedyApplication.getSettingsRepository().getDeviceMap();
        }
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }
        // The production key wins. A map holding both keys gives Producer. A map holding only the
        // consumption key gives SelfConsumer for portal code "selfconsumption" or "storage", and
        // Consumer for any other code or no subscriber. A map with neither key gives Unknown.
        if (cacheMap.containsKey(AppConstants.ENERGY_PRODUCTION_PREFIX)) {
            accountType = ContractType.Producer;
        } else if (cacheMap.containsKey(AppConstants.ENERGY_CONSUMPTION_PREFIX)) {
            if (subscriber == null) {
                subscriber = EdpRedyApplication.getSettingsRepository().getSubscriber();
                updateDisplayName(subscriber);
            }
            if (subscriber != null) {
                // Matches "selfconsumption" and "storage" exactly, with case counting, unlike
                // isConnected. The subscriber this reads may have just been loaded above.
                if ("selfconsumption".equals(subscriber.getPortalCodeName()) || "storage".equals(subscriber.getPortalCodeName())) {
                    accountType = ContractType.SelfConsumer;
                } else {
                    accountType = ContractType.Consumer;
                }
            } else {
                accountType = ContractType.Consumer;
            }
        } else {
            accountType = ContractType.Unknown;
        }
        // apply queues the preference write asynchronously.
        prefs.edit().putInt("ACCOUNT_TYPE", accountType.getCode()).apply();
    }

    @Override
    public ContractType getContractType() {
        // Reads the repository's stored value, not the accountType field computed by logout.
        return EdpRedyApplication.getSettingsRepository().getContractTypeValue();
    }

    @Override
    public void setContractType(ContractType contractType) {
        EdpRedyApplication.getSettingsRepository().setContractType(contractType);
    }

    @Override
    public void setDevices(ArrayList<DeviceDTO> list) {
        EdpRedyApplication.getSettingsRepository().setDevices(list);
    }

    @Override
    public String getTimezone() {
        return tokenClient.getToken();
    }

    @Override
    public void setSynced(boolean synced) {
        EdpRedyApplication.getSettingsRepository().setSynced(synced);
    }

    @Override
    public void reset() {
        // Only credentials, the map, the profiles and the flag are reset here, along with the
        // repository data; subscriber, displayName and accountType keep their values.
        credentials = null;
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        } else {
            cacheMap.clear();
        }
        if (profiles != null) {
            profiles.clear();
            profiles = null;
        }
        EdpRedyApplication.getSettingsRepository().clearUserData();
        loading = false;
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("LOGGED_IN", loggedIn).apply();
    }

    @Override
    public String getPkid() {
        SubscriberDTO subscriber = getSubscriber();
        return subscriber != null ? subscriber.getPKID() : null;
    }

    @Override
    public String getHouseId() {
        return EdpRedyApplication.getSettingsRepository().getHouseId();
    }

    @Override
    public void setPushNotificationsRegistered(boolean registered) {
        prefs.edit().putBoolean("PUSH_NOTIFICATIONS_REGISTERED", registered).apply();
    }

    @Override
    public void saveSubscriber(SubscriberDTO subscriber) {
        setSubscriber(subscriber);
    }

    @Override
    public void saveAccessToken(AccessTokenDTO token) {
        // The credentials are stored first, then the plain access token string. token must be
        // non-null, since getAccessToken is called on it.
        refreshToken(token);
        setToken(token.getAccessToken());
    }

    @Override
    public String getGasContract() {
        String gasMeter = EdpRedyApplication.getSettingsRepository().getGasMeterDeviceId();
        // An empty device id is reported as null, so callers only need to test for null.
        return gasMeter == null || gasMeter.isEmpty() ? null : gasMeter;
    }

    @Override
    public ModuleParameters getDeviceByPrefix(String prefix) {
        // A prefix is looked up as an ordinary key in the same map getDevice uses.
        return getDevice(prefix);
    }
}
