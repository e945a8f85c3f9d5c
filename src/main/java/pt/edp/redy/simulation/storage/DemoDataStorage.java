/*
 * Seeds a demo data set on first use and then serves it back as the app's DTOs. The constructor
 * copies JSON assets into a versioned SharedPreferences file under fixed keys. It also copies a
 * bundled Realm database into the files directory and makes it Realm's default, so an instance
 * must be constructed before any chart call, since every chart method opens that database through
 * Realm.getDefaultInstance. Getters parse the stored JSON with one shared Gson, and save methods
 * serialize edited DTOs back under the same keys, so edits persist until the data version changes.
 * Chart and reading methods aggregate Realm records keyed only by month, day and hour into column
 * series relative to the current time.
 */
package pt.edp.redy.simulation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pt.com.calrozo.redydata.constants.AppConstants;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.model.FloatReadings;
import pt.edp.redy.model.PreferencesRecord;
import pt.edp.redy.model.UserProfileRecord;
import pt.edp.redy.models.DTO.CostPlanDTO;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.HistoricVarDataDTO;
import pt.edp.redy.models.DTO.HistoricVarDataListDTO;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.ProfileDTO;
import pt.edp.redy.models.DTO.ProfileListDTO;
import pt.edp.redy.models.DTO.ProgramingMacroDTO;
import pt.edp.redy.models.DTO.ServiceSubscriptionListDTO;
import pt.edp.redy.models.DTO.SubscribedCostPlanDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.DTO.VarStatDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;
import pt.edp.redy.models.DTO.chart.ChartColumnDTO;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.models.DTO.chart.ChartSeriesDTO;

/**
 * Holds no Realm instance between calls: each chart method opens the default instance and closes
 * it before returning, while the prefs handle and the Gson object live as long as this object.
 */
public class DemoDataStorage {

    /**
     * Private preferences file whose name ends in the data version, for example
     * "<package>.DEMO_DATA_STORAGE.v9"; every seeded or saved JSON document and the
     * copied-database version are kept here.
     */
    private final SharedPreferences prefs;
    private final Gson gson;
    private static final String STORAGE_NAME = "DEMO_DATA_STORAGE";
    /**
     * Name of the Realm file that copyRealmFile writes into the files directory and that the
     * default configuration opens; the two uses must stay equal, or Realm would open a newly
     * created empty file instead of the copied one.
     */
    private static final String CHART_DB_FILE = "chart_info.realm";

    /**
     * Used twice: as the suffix of the prefs file name and as the database version compared on
     * startup. Raising it to 10 makes the constructor open a new, empty prefs file, so every JSON
     * key is seeded again from assets and saved edits in the old file are no longer read; the
     * stored database version then reads as -1, which forces a fresh database copy.
     */
    private static final int DATA_VERSION = 9;

    /**
     * Kept in the same versioned prefs file, so it records which data version of the database was
     * last copied for this file.
     */
    private static final String KEY_DB_VERSION = "CURR_REALM_DB_VERSION";

    /**
     * Each key holds one JSON document, seeded from an asset in the constructor and overwritten
     * whole by the matching save method.
     */
    private static final String KEY_DEVICES = "USER_DEVICES";
    private static final String KEY_PROFILES = "USER_PROFILES";
    private static final String KEY_COST_PLAN = "COST_PLAN";
    private static final String KEY_SERVICE_SUBSCRIPTIONS = "SERVICE_SUBSCRIPTIONS";
    private static final String KEY_SUBSCRIBER = "SUBSCRIBER";
    private static final String KEY_PROGRAMMING_LIST = "PROGRAMMING_LIST";
    private static final String KEY_SUBSCRIBED_COST_PLAN = "SUBSCRIBED_COST_PLAN";
    /**
     * Not seeded from an asset; it stays absent, and reads as null, until savePreviousAccountType
     * is called.
     */
    private static final String KEY_PREVIOUS_ACCOUNT_TYPE = "PREVIOUS_ACCOUNT_TYPE";

    /**
     * Gson needs the full parameterized type from a TypeToken because generics are erased at
     * runtime; parsing with a raw ArrayList would yield maps instead of ProgramingMacroDTO
     * elements.
     */
    private Type programmingListType = new TypeToken<ArrayList<ProgramingMacroDTO>>() {}.getType();
    /**
     * Same reason for the generic OData wrapper read by getCostPlans; the next field does the same
     * for getSubscribedCostPlans.
     */
    private Type costPlanResponseType = new TypeToken<ODataListResponse<CostPlanDTO>>() {}.getType();
    private Type subscribedCostPlanResponseType = new TypeToken<ODataListResponse<SubscribedCostPlanDTO>>() {}.getType();

    /**
     * The steps run in a fixed order: seed missing prefs keys, refresh the database file when its
     * stored version is older, then initialise Realm and point its default configuration at that
     * file. The copy happens before Realm.init, so the file is in place when the default
     * configuration is first used.
     */
    public DemoDataStorage(Context context) {
        prefs = context.getSharedPreferences(context.getApplicationInfo().packageName + "." + STORAGE_NAME + ".v" + DATA_VERSION, Context.MODE_PRIVATE);
        gson = new Gson();

        // Seeding happens only when the key is absent, so JSON saved later by the save methods is
        // never replaced by the asset on the next launch. On an IOException the error is logged
        // and the key stays absent, so the next construction tries the asset again.
        if(!prefs.contains(KEY_DEVICES))
            try {
                // putString uses apply, so the value is visible to reads on this prefs object at
                // once while the disk write happens in the background.
                putString(KEY_DEVICES, readAsset(context, "devices.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, devices: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_PROFILES))
            try {
                putString(KEY_PROFILES, readAsset(context, "profiles.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, profiles: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_SUBSCRIBER))
            try {
                putString(KEY_SUBSCRIBER, readAsset(context, "subscriber.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, subscriber: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_SERVICE_SUBSCRIPTIONS))
            try {
                putString(KEY_SERVICE_SUBSCRIPTIONS, readAsset(context, "service_subscription.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, service_subscription: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_PROGRAMMING_LIST))
            try {
                putString(KEY_PROGRAMMING_LIST, readAsset(context, "programming.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, programming: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_COST_PLAN))
            try {
                putString(KEY_COST_PLAN, readAsset(context, "costplans.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, costplans: %s", e.getMessage());
            }

        if(!prefs.contains(KEY_SUBSCRIBED_COST_PLAN))
            try {
                putString(KEY_SUBSCRIBED_COST_PLAN, readAsset(context, "subscribed_costplans.json"));
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, subscribed_costplans: %s", e.getMessage());
            }

        // -1 stands for "never copied" when this prefs file has no stored version yet.
        int prevDbVersion = prefs.getInt(KEY_DB_VERSION, -1);

        // Copies when the database was never copied or was copied for an older version: with
        // DATA_VERSION 9, a stored 8 or -1 copies again, while a stored 9 skips the copy and keeps
        // the existing file.
        if(prevDbVersion == -1 || prevDbVersion < DATA_VERSION)

            try {
                // The asset is read under its own name and written under CHART_DB_FILE, the name
                // Realm is configured to open.
                InputStream assetStream = context.getAssets().open("chart_db.realm");

                // copyRealmFile deletes and rewrites the file in the files directory but leaves
                // the asset stream open, hence the explicit close right after it.
                copyRealmFile(context, assetStream);

                assetStream.close();

                // The version is recorded only after the copy and the close succeeded; if either
                // throws, the catch below skips this step, so the copy is tried again on the next
                // construction.
                prefs.edit().putInt(KEY_DB_VERSION, DATA_VERSION).apply();
            }
            catch (IOException e) {
                Timber.e("DemoDataStorage, chart_db: %s", e.getMessage());
            }

        // Realm.init has to run before the RealmConfiguration.Builder is used and before any
        // getDefaultInstance call.
        Realm.init(context);

        // Only the file name is set, so Realm opens chart_info.realm in its default directory, the
        // app's files directory, which is where copyRealmFile wrote the asset.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(CHART_DB_FILE)
                .build());

    }

    /**
     * Replaces filesDir/chart_info.realm with the bytes of the given stream. The input stream is
     * left open for the caller to close. IOExceptions during open or copy are logged here and
     * rethrown, and a failing close of the output propagates as well.
     */
    private void copyRealmFile(Context context, InputStream assetStream) throws IOException {
        // Kept null until the output opens, so the finally block closes only a stream that was
        // actually created.
        FileOutputStream assetOutputStream = null;

        try {
            File realmFile = new File(context.getFilesDir(), CHART_DB_FILE);

            // Removes the previous copy first; the result of delete is not checked, and
            // FileOutputStream then creates the file anew.
            if (realmFile.exists()) realmFile.delete();

            assetOutputStream = new FileOutputStream(realmFile);

            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop, and
            // each pass writes only the size bytes actually read.
            byte[] buffer = new byte[1024];
            int size;
            while ((size = assetStream.read(buffer)) > 0) {
                assetOutputStream.write(buffer, 0, size);
            }

            realmFile.getAbsolutePath();
        }
        catch (IOException e) {
            // Logging and rethrowing lets the constructor's catch still see the failure, so it
            // does not record the new version.
            Timber.e("copyBundledRealmFile, devices: %s", e.getMessage());
            throw e;
        }
        finally {
            // Runs whether or not the copy succeeded; closing also flushes the written bytes to
            // the file.
            if (assetOutputStream != null) assetOutputStream.close();
        }
    }

    /**
     * Reads the whole stream as text and joins its lines with '\n', dropping the final line
     * terminator: "a\r\nb\n" becomes "a\nb", and an empty stream gives "". The reader decodes with
     * the platform default charset.
     */
    private static String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

        StringBuilder sb = new StringBuilder();

        String line;
        // The flag keeps a separator from being written before the first line.
        boolean first = true;
        while ((line = reader.readLine()) != null) {
            if(first) {
                sb.append(line);
                first = false;
            }
            else {
                sb.append('\n');
                sb.append(line);
            }
        }

        // Closing the BufferedReader also closes the wrapped InputStreamReader and the stream
        // passed in.
        reader.close();

        return sb.toString();
    }

    /**
     * Opens a file by its path inside the app's assets and returns its text through readStream; a
     * missing asset makes open throw an IOException, which each caller logs.
     */
    private static String readAsset(Context context, String filePath) throws IOException {
        String retVal;

        InputStream in = context.getAssets().open(filePath);

        retVal = readStream(in);

        // The stream was already closed through readStream's reader; under the Closeable contract
        // this second close has no effect.
        in.close();

        return retVal;
    }

    /*******************************************************************************************************************
     * User Profiles
     ******************************************************************************************************************/

    public void saveProfiles(ProfileListDTO profileList) {
        // The passed list is changed in place: each seeded profile's nameEdited flag is updated
        // before the whole list is written as JSON, which is what lets getProfiles later tell user
        // names from default names.
        profileList.setValue(flagEditedProfileNames(profileList.getValue()));

        putString(KEY_PROFILES, gson.toJson(profileList));
    }

    /**
     * Marks a profile as user-named when its name differs from the default string for its fixed
     * id; three fixed ids are checked and all other profiles are left alone. Once a flag is true
     * the loop skips that profile, so the flag never turns back: renaming a profile sets it, and
     * renaming it back to the default text later keeps it set.
     */
    private ArrayList<ProfileDTO> flagEditedProfileNames(ArrayList<ProfileDTO> profiles) {
        for(ProfileDTO profile : profiles) {
            if(profile.isNameEdited()) continue;

            // Each fixed id is paired with one string resource, and the comparison is made against
            // the string resolved in the current locale.
            if(profile.getPKID().equals("fbac3459-3677-4817-86f1-8b382861b311")) {
                profile.setNameEdited(!profile.getName().equals(EdpRedyApplication.getInstance().getString(R.string.going_home_name)));
            }
            else if(profile.getPKID().equals("d6cebe2c-a690-4a4c-86c6-1098f3511bf2")) {
                profile.setNameEdited(!profile.getName().equals(EdpRedyApplication.getInstance().getString(R.string.out_of_home_name)));
            }
            else if(profile.getPKID().equals("ecc66985-e006-47ce-ad57-6a322f721842")) {
                profile.setNameEdited(!profile.getName().equals(EdpRedyApplication.getInstance().getString(R.string.sleeping_name)));
            }
        }

        return profiles;
    }

    /**
     * Parses the stored list and replaces the names of unflagged seeded profiles with the current
     * locale's strings, so a change of device language shows translated defaults while user-chosen
     * names stay. readJson returns null when the key is absent.
     */
    public ProfileListDTO getProfiles() {
        ProfileListDTO retVal = readJson(KEY_PROFILES, ProfileListDTO.class);

        retVal.setValue(localizeProfileNames(retVal.getValue()));

        return retVal;
    }

    /**
     * Counterpart of flagEditedProfileNames over the same three ids: it writes the default string
     * into each unflagged profile and returns the same list object.
     */
    private ArrayList<ProfileDTO> localizeProfileNames(ArrayList<ProfileDTO> profiles) {
        for(ProfileDTO profile : profiles) {
            if(profile.isNameEdited()) continue;

            if(profile.getPKID().equals("fbac3459-3677-4817-86f1-8b382861b311")) {
                profile.setName(EdpRedyApplication.getInstance().getString(R.string.going_home_name));
            }
            else if(profile.getPKID().equals("d6cebe2c-a690-4a4c-86c6-1098f3511bf2")) {
                profile.setName(EdpRedyApplication.getInstance().getString(R.string.out_of_home_name));
            }
            else if(profile.getPKID().equals("ecc66985-e006-47ce-ad57-6a322f721842")) {
                profile.setName(EdpRedyApplication.getInstance().getString(R.string.sleeping_name));
            }
        }

        return profiles;
    }

    /*******************************************************************************************************************
     *  Programming
     ******************************************************************************************************************/

    public ArrayList<ProgramingMacroDTO> getProgrammingList() {
        // Returns null when the key is absent, for example when the programming asset failed to
        // load in the constructor.
        ArrayList<ProgramingMacroDTO> retVal = null;
        String jsonString = prefs.getString(KEY_PROGRAMMING_LIST, null);
        if(jsonString != null) {
            retVal = gson.fromJson(jsonString, programmingListType);
        }

        return retVal;
    }

    /**
     * Replaces the whole stored list; nothing is merged with what was stored before.
     */
    public void saveProgrammingList(ArrayList<ProgramingMacroDTO> list) {

        putString(KEY_PROGRAMMING_LIST, gson.toJson(list));
    }

    /*******************************************************************************************************************
     *  Devices & Modules
     ******************************************************************************************************************/

    public void saveDevices(DeviceListDTO deviceList) {
        // Only the first device in the list has its modules flagged; any further devices are
        // written as received. The list must hold at least one device, or get(0) throws.
        deviceList.getValue().get(0).setModules(flagEditedModuleNames(deviceList.getValue().get(0).getModules()));

        putString(KEY_DEVICES, gson.toJson(deviceList));
    }

    /**
     * Same idea as the profile version, over eleven fixed module ids, but without the early skip
     * on an existing flag: every save recomputes the flag, so a module renamed back to its default
     * text becomes unflagged again and is localized on the next read.
     */
    private List<ModuleDTO> flagEditedModuleNames(List<ModuleDTO> modules) {
        for(ModuleDTO module : modules) {
            if(module.getPKID().equals("4964f528-05ee-432b-ab64-0789ab7b1ff2")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.air_conditioning_name)));
            }
            else if(module.getPKID().equals("c4e35fd0-5974-423a-8895-35d5d3233297")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.media_name)));
            }
            else if(module.getPKID().equals("9e4c7963-eb68-4525-a0d8-77de1980d9a0")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.fridge_name)));
            }
            else if(module.getPKID().equals("4a0e8b0d-92ea-4f29-ab0b-5d3174ced787")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.oven_name)));
            }
            else if(module.getPKID().equals("73b14e2f-17b6-4ac4-b72f-239c8da25a51")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.room_lights_name)));
            }
            else if(module.getPKID().equals("988d3c65-4469-457a-994b-5bb559a30639")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.exterior_lights_name)));
            }
            else if(module.getPKID().equals("81d4e2d7-fa75-4c13-ad4a-11bb7be5b2f7")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.washing_machine_name)));
            }
            else if(module.getPKID().equals("06544fa8-7c90-464d-949a-239ff559687e")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.boiler_name)));
            }
            else if(module.getPKID().equals("d2f891e1-3681-498e-a867-5f0cd5f0de47")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.pool_pump_name)));
            }
            else if(module.getPKID().equals("00de5650-14e3-4f87-8c38-a0d6e3b1f0cc")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.solar_panel_name)));
            }
            else if(module.getPKID().equals("5bed8501-478b-40cc-98ea-968e04f2b42c")) {
                module.setNameEdited(!module.getName().equals(EdpRedyApplication.getInstance().getString(R.string.thermostat_name)));
            }
        }

        return modules;
    }

    /**
     * Runs on read: each unflagged module with one of the eleven ids gets its default name in the
     * current locale, while flagged modules keep their stored name.
     */
    private List<ModuleDTO> localizeModuleNames(List<ModuleDTO> modules) {
        for(ModuleDTO module : modules) {
            if(module.isNameEdited()) continue;

            if(module.getPKID().equals("4964f528-05ee-432b-ab64-0789ab7b1ff2")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.air_conditioning_name));
            }
            else if(module.getPKID().equals("c4e35fd0-5974-423a-8895-35d5d3233297")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.media_name));
            }
            else if(module.getPKID().equals("9e4c7963-eb68-4525-a0d8-77de1980d9a0")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.fridge_name));
            }
            else if(module.getPKID().equals("4a0e8b0d-92ea-4f29-ab0b-5d3174ced787")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.oven_name));
            }
            else if(module.getPKID().equals("73b14e2f-17b6-4ac4-b72f-239c8da25a51")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.room_lights_name));
            }
            else if(module.getPKID().equals("988d3c65-4469-457a-994b-5bb559a30639")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.exterior_lights_name));
            }
            else if(module.getPKID().equals("81d4e2d7-fa75-4c13-ad4a-11bb7be5b2f7")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.washing_machine_name));
            }
            else if(module.getPKID().equals("06544fa8-7c90-464d-949a-239ff559687e")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.boiler_name));
            }
            else if(module.getPKID().equals("d2f891e1-3681-498e-a867-5f0cd5f0de47")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.pool_pump_name));
            }
            else if(module.getPKID().equals("00de5650-14e3-4f87-8c38-a0d6e3b1f0cc")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.solar_panel_name));
            }
            else if(module.getPKID().equals("5bed8501-478b-40cc-98ea-968e04f2b42c")) {
                module.setName(EdpRedyApplication.getInstance().getString(R.string.thermostat_name));
            }
        }

        return modules;
    }

    /**
     * Parses the device list and localizes the module names of the first device only.
     */
    public DeviceListDTO getDevices() {
        DeviceListDTO retVal = readJson(KEY_DEVICES, DeviceListDTO.class);
        retVal.getValue().get(0).setModules(localizeModuleNames(retVal.getValue().get(0).getModules()));

        return retVal;
    }

    /**
     * Searches by PKID over a freshly parsed copy, so the returned module is detached from storage
     * and changes to it persist only through saveModule; returns null when no module of the first
     * device matches.
     */
    public ModuleDTO getModule(String moduleID) {
        for(ModuleDTO module : getDevices().getValue().get(0).getModules()) {
            if(module.getPKID().equals(moduleID)) {
                return module;
            }
        }

        return null;
    }

    /**
     * Parses the devices again, finds the stored entry with List.indexOf, which compares elements
     * with equals, replaces it, and saves the whole list, which also recomputes the edited-name
     * flags. When no element is equal, indexOf returns -1 and set throws an
     * IndexOutOfBoundsException.
     */
    public void saveModule(ModuleDTO module) {
        DeviceListDTO devices = getDevices();

        int idx = devices.getValue().get(0).getModules().indexOf(module);

        devices.getValue().get(0).getModules().set(idx, module);

        saveDevices(devices);
    }

    /*******************************************************************************************************************
     * Subscriber
     ******************************************************************************************************************/

    public SubscriberDTO getSubscriber() {
        // The portal code name in the stored subscriber JSON is not what gets returned: it is
        // overwritten with the value from savePreviousAccountType, or with null when none was
        // saved.
        SubscriberDTO retVal = readJson(KEY_SUBSCRIBER, SubscriberDTO.class);

        retVal.setPortalCodeName(getPreviousAccountType());

        return retVal;
    }

    /*******************************************************************************************************************
     *  Service Subscriptions
     ******************************************************************************************************************/

    public ServiceSubscriptionListDTO getServiceSubscriptions() {
        // Served exactly as seeded, because no method in this class writes this key after the
        // constructor.
        return readJson(KEY_SERVICE_SUBSCRIPTIONS, ServiceSubscriptionListDTO.class);
    }

    /*******************************************************************************************************************
     *  HVAC
     ******************************************************************************************************************/

    public HVACBrandList getHvacBrands() {
        // Read from the asset on every call rather than from prefs, so this data is never seeded
        // or saved; an IOException is logged and null is returned.
        try {
            String jsonString = readAsset(EdpRedyApplication.getInstance(), "hvac.json");

            return gson.fromJson(jsonString, HVACBrandList.class);
        }
        catch (IOException e) {
            Timber.e("DemoDataStorage, hvac: %s", e.getMessage());
        }

        return null;
    }

    /*******************************************************************************************************************
     *  CostPlanTaxes
     ******************************************************************************************************************/

    public CostPlanTaxesDTO getCostPlanTaxes() {
        // Same pattern as getHvacBrands: parsed fresh from the asset on each call, with null on a
        // read failure.
        try {
            String jsonString = readAsset(EdpRedyApplication.getInstance(), "CostPlanTaxes.json");

            return gson.fromJson(jsonString, CostPlanTaxesDTO.class);
        }
        catch (IOException e) {
            Timber.e("DemoDataStorage, CostPlanTaxes: %s", e.getMessage());
        }

        return null;
    }

    /*******************************************************************************************************************
     *  Cost Plans
     ******************************************************************************************************************/

    public ODataListResponse<CostPlanDTO> getCostPlans() {
        // Null when the key is absent; otherwise parsed with the TypeToken, so the list holds
        // CostPlanDTO items.
        String jsonString = prefs.getString(KEY_COST_PLAN, null);
        if(jsonString != null) {
            return gson.fromJson(jsonString, costPlanResponseType);
        }

        return null;
    }



    /*******************************************************************************************************************
     *  Subscribed Cost Plans
     ******************************************************************************************************************/

    public ODataListResponse<SubscribedCostPlanDTO> getSubscribedCostPlans() {
        // Same as getCostPlans, for SubscribedCostPlanDTO items.
        String jsonString = prefs.getString(KEY_SUBSCRIBED_COST_PLAN, null);
        if(jsonString != null) {
            return gson.fromJson(jsonString, subscribedCostPlanResponseType);
        }

        return null;
    }

    /*******************************************************************************************************************
     *  Charts
     ******************************************************************************************************************/

    public HistoricVarDataListDTO getHistoricVarData(Calendar calendar) {
        // Calendar.MONTH is zero-based while records store months 1 to 12, hence the +1 used by
        // every query in this class.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        HistoricVarDataListDTO retObj = new HistoricVarDataListDTO();

        // Each call opens its own Realm instance and closes it before returning; the results list
        // is only read while the instance is open.
        Realm realmDb = Realm.getDefaultInstance();

        List<UserProfileRecord> recordsList = realmDb
                .where(UserProfileRecord.class)
                .equalTo("Month", month)
                .findAll();

        float eurConsumedCurrDay = 0f;
        float eurConsumedPrevMonths = 0f;

        float kwhConsumedCurrDay = 0f;
        float kwhConsumedPrevMonths = 0f;
        float kwhConsumedPrediction = 0f;

        float eurSelfConsumedCurrDay = 0f;
        float eurSelfConsumedPrevMonths = 0f;

        float kwhSelfConsumedCurrDay = 0f;
        float kwhSelfConsumedPrevMonths = 0f;

        float eurSelfProducedCurrDay = 0f;
        float eurSelfProducedPrevMonths = 0f;

        float kwhSelfProducedCurrDay = 0f;
        float kwhSelfProducedPrevMonths = 0f;

        for (int i = 0; i < recordsList.size(); i++) {
            UserProfileRecord record = recordsList.get(i);
            
            // The contract type is read for every record. For a self-consumer contract, the
            // consumption totals come from the self-consumer fields and four extra self-consumed
            // and self-produced totals are kept.
            if(EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer) {
                kwhConsumedPrediction += (Float.valueOf(record.getSelfConsumerConsumedKwh()));
                if(record.getDay() == day && record.getHour() < hour) {
                    eurConsumedCurrDay += (Float.valueOf(record.getSelfConsumerConsumedEur()));
                    kwhConsumedCurrDay += (Float.valueOf(record.getSelfConsumerConsumedKwh()));
                    eurSelfConsumedCurrDay += (Float.valueOf(record.getSelfConsumedEur()));
                    kwhSelfConsumedCurrDay += (Float.valueOf(record.getSelfConsumedKwh()));
                    eurSelfProducedCurrDay += (Float.valueOf(record.getSelfProducedEur()));
                    kwhSelfProducedCurrDay += (Float.valueOf(record.getSelfProducedKwh()));
                }
                // A record counts toward the month when its day is earlier, or when it is the same
                // day with an earlier hour, so the month total always includes the day total.
                if(record.getDay() < day || (record.getDay() == day && record.getHour() < hour)) {
                    eurConsumedPrevMonths += (Float.valueOf(record.getSelfConsumerConsumedEur()));
                    kwhConsumedPrevMonths += (Float.valueOf(record.getSelfConsumerConsumedKwh()));
                    eurSelfConsumedPrevMonths += (Float.valueOf(record.getSelfConsumedEur()));
                    kwhSelfConsumedPrevMonths += (Float.valueOf(record.getSelfConsumedKwh()));
                    eurSelfProducedPrevMonths += (Float.valueOf(record.getSelfProducedEur()));
                    kwhSelfProducedPrevMonths += (Float.valueOf(record.getSelfProducedKwh()));
                }
            }
            else {
                // Other contracts accumulate only the plain consumed EUR and kWh fields; the
                // self-consumption totals stay at zero and are not reported.
                kwhConsumedPrediction += (Float.valueOf(record.getConsumedKwh()));
                if(record.getDay() == day && record.getHour() < hour) {
                    eurConsumedCurrDay += (Float.valueOf(record.getConsumedEur()));
                    kwhConsumedCurrDay += (Float.valueOf(record.getConsumedKwh()));
                }
                if(record.getDay() < day || (record.getDay() == day && record.getHour() < hour)) {
                    eurConsumedPrevMonths += (Float.valueOf(record.getConsumedEur()));
                    kwhConsumedPrevMonths += (Float.valueOf(record.getConsumedKwh()));
                }
            }
        }

        // Result order: EUR, then kWh, entries for ActiveEnergyConsumed, with only the kWh entry
        // carrying the prediction; self-consumers get four more entries, so the list holds 2 or 6
        // items.
        HistoricVarDataDTO varData = new HistoricVarDataDTO();
        varData.setUnit("EUR");
        varData.setVariable("EC.DEVICES.ActiveEnergyConsumed");
        varData.getVarStats().add(new VarStatDTO("CurrentDay", eurConsumedCurrDay));
        varData.getVarStats().add(new VarStatDTO("CurrentMonth", eurConsumedPrevMonths));

        retObj.getValue().add(varData);

        varData = new HistoricVarDataDTO();
        varData.setUnit("kWh");
        varData.setVariable("EC.DEVICES.ActiveEnergyConsumed");
        varData.getVarStats().add(new VarStatDTO("CurrentDay", kwhConsumedCurrDay));
        varData.getVarStats().add(new VarStatDTO("CurrentMonth", kwhConsumedPrevMonths));
        varData.getVarStats().add(new VarStatDTO("CurrentMonthPrediction", kwhConsumedPrediction));

        retObj.getValue().add(varData);

        // Adds the self-consumed and then the self-produced totals, each as an EUR entry followed
        // by a kWh entry.
        if(EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer) {

            varData = new HistoricVarDataDTO();
            varData.setUnit("EUR");
            varData.setVariable("EC.DEVICES.SelfEnergyConsumed");
            varData.getVarStats().add(new VarStatDTO("CurrentDay", eurSelfConsumedCurrDay));
            varData.getVarStats().add(new VarStatDTO("CurrentMonth", eurSelfConsumedPrevMonths));

            retObj.getValue().add(varData);

            varData = new HistoricVarDataDTO();
            varData.setUnit("kWh");
            varData.setVariable("EC.DEVICES.SelfEnergyConsumed");
            varData.getVarStats().add(new VarStatDTO("CurrentDay", kwhSelfConsumedCurrDay));
            varData.getVarStats().add(new VarStatDTO("CurrentMonth", kwhSelfConsumedPrevMonths));

            retObj.getValue().add(varData);

            varData = new HistoricVarDataDTO();
            varData.setUnit("EUR");
            varData.setVariable("EC.DEVICES.SelfEnergyProduced");
            varData.getVarStats().add(new VarStatDTO("CurrentDay", eurSelfProducedCurrDay));
            varData.getVarStats().add(new VarStatDTO("CurrentMonth", eurSelfProducedPrevMonths));

            retObj.getValue().add(varData);

            varData = new HistoricVarDataDTO();
            varData.setUnit("kWh");
            varData.setVariable("EC.DEVICES.SelfEnergyProduced");
            varData.getVarStats().add(new VarStatDTO("CurrentDay", kwhSelfProducedCurrDay));
            varData.getVarStats().add(new VarStatDTO("CurrentMonth", kwhSelfProducedPrevMonths));

            retObj.getValue().add(varData);
        }

        realmDb.close();

        return retObj;
    }

    /**
     * Builds one column per hour from PreferencesRecord rows, spanning at most the start day and
     * the end day. When the two days differ, the start day is read from its hour to 23; then the
     * end day from minHour to maxHour; then zero columns fill the remaining hours up to 23. Every
     * label uses the start date's year with the record's own month, day and hour.
     */
    public ChartDataDTO getHourlyChart(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh) {
        int startYear = startDate.get(Calendar.YEAR);

        int endMonth = endDate.get(Calendar.MONTH) + 1;

        int endDay = endDate.get(Calendar.DAY_OF_MONTH);
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        int minHour = startDate.get(Calendar.HOUR_OF_DAY);
        int maxHour;

        // When the end date is today, the last hour read is the one before the current hour: at
        // 14:xx, hours 0 to 13 come from records and 14 to 23 are zeros. At hour 0, maxHour stays
        // 0, so hour 0 is still read. The add call moves the caller's currentCalendar back one
        // hour.
        if(endDay == currentCalendar.get(Calendar.DAY_OF_MONTH) && endMonth == currentCalendar.get(Calendar.MONTH) + 1) {
            if(currentCalendar.get(Calendar.HOUR_OF_DAY) > 0) {
                currentCalendar.add(Calendar.HOUR_OF_DAY, -1);
                maxHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            }
            else {
                maxHour = 0;
            }
        }
        else {
            maxHour = 23;
        }

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        // Only the variable with this id gets the produced-energy source id; every other variable
        // is tagged with the normal-tariff constant.
        if(variable.equals("235892F809C6:11")) {
            chartSeries.setSourceId("EP.DEVICES.ActiveEnergyProduced");
        }
        else {
            chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);
        }

        retVal.getSeries().add(chartSeries);

        Realm realmDb = Realm.getDefaultInstance();

        // Compares only the day of month; when start and end fall on different days, the start
        // day's tail is read first and minHour is then reset to 0, so the end day starts at
        // midnight.
        if(startDay != maxDay) {
            List<PreferencesRecord> chartValues = realmDb
                    .where(PreferencesRecord.class)
                    .equalTo("Month", startDate.get(Calendar.MONTH) + 1)
                    .equalTo("Day", startDay)
                    .between("Hour", minHour, 23)
                    .findAll();

            for(PreferencesRecord record : chartValues) {
                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                // For month 3, day 5 and hour 7, the label ends in "-03-05T07:00:00", after the
                // start year.
                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, record.getMonth(), record.getDay(), record.getHour()));

                column.getValues().add(readChartValue(variable, eurKwh, record));

                retVal.getColumns().add(column);
            }

            minHour = 0;
        }

        List<PreferencesRecord> chartValues = realmDb
                .where(PreferencesRecord.class)
                .equalTo("Month", endMonth)
                .equalTo("Day", endDay)
                .between("Hour", minHour, maxHour)
                .findAll();

        for(PreferencesRecord record : chartValues) {
            ChartColumnDTO column = new ChartColumnDTO();

            column.getEmptiness().add(false);

            column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, record.getMonth(), record.getDay(), record.getHour()));

            column.getValues().add(readChartValue(variable, eurKwh, record));

            retVal.getColumns().add(column);
        }

        // Pads the end day up to hour 23 with zero-valued columns, so the chart always reaches the
        // end of the day whether or not records exist for those hours.
        if(maxHour < 23) {
            for(int i = maxHour + 1; i < 24; i++) {
                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, endDay, i));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Builds one column per day holding the sum of that day's hourly PreferencesRecord values. The
     * range is split into up to five parts: zero columns for days in earlier years, the tail of
     * the start month, whole months in between, the end month up to maxDay, and zero columns after
     * maxDay up to the end day. In the end-month part, today's hours from the current hour on are
     * left out.
     */
    public ChartDataDTO getDailyChart(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1;

        int endMonth = endDate.get(Calendar.MONTH) + 1;
        int endDay = endDate.get(Calendar.DAY_OF_MONTH);

        int minDay = startDate.get(Calendar.DAY_OF_MONTH);

        // Caps the last read day at today when the end month is the current month of the current
        // year and today comes before the end day. With today the 15th and an end on the 30th,
        // days 1 to 15 come from records and days 16 to 30 are padded with zeros.
        int maxDay = endMonth == currMonth && startYear == currYear && currDay < endDate.get(Calendar.DAY_OF_MONTH) ? currDay : endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        if(variable.equals("235892F809C6:11")) {
            chartSeries.setSourceId("EP.DEVICES.ActiveEnergyProduced");
        }
        else {
            chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);
        }

        retVal.getSeries().add(chartSeries);

        // Days before the current year get a zero column each, stepping one day at a time until
        // the first day of the current year. A start on the 30th of December gives columns for the
        // 30th and the 31st, and reading then continues from the 1st of January.
        if(startYear < currYear) {

            Calendar elementPeriod = (Calendar) startDate.clone();

            while(elementPeriod.get(Calendar.YEAR) < currYear) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", elementPeriod.get(Calendar.YEAR), elementPeriod.get(Calendar.MONTH) + 1, elementPeriod.get(Calendar.DAY_OF_MONTH), 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);

                elementPeriod.add(Calendar.DAY_OF_YEAR, 1);
            }

            // Records are read from the first day of the current year onwards.
            startDate = elementPeriod;
            startMonth = elementPeriod.get(Calendar.MONTH) + 1;
            minDay = elementPeriod.get(Calendar.DAY_OF_MONTH);
        }

        Realm realmDb = Realm.getDefaultInstance();

        if(startMonth != endMonth) {

            Calendar elementPeriod = (Calendar) startDate.clone(); // Start Date

            // When the start month does not begin on day 1, its tail from minDay to the month's
            // last day is read first.
            if(minDay != 1) {
                List<PreferencesRecord> chartValues = realmDb
                        .where(PreferencesRecord.class)
                        .equalTo("Month", elementPeriod.get(Calendar.MONTH) + 1)
                        .between("Day", minDay, elementPeriod.getActualMaximum(Calendar.DAY_OF_MONTH))
                        .findAll();

                // Groups consecutive records by day: a change of day flushes the running sum as a
                // column for the previous day and restarts it. With day-5 records followed by
                // day-6 records, the first day-6 record emits day 5's total, and the last day is
                // flushed after the loop. If the first record is not on minDay, a zero column for
                // minDay comes first. The grouping depends on findAll, which has no sort,
                // returning records grouped by day.
                int recordDay = minDay;
                int recordMonth = elementPeriod.get(Calendar.MONTH) + 1;
                float recordIntegralValue = 0;

                ChartColumnDTO column = new ChartColumnDTO();

                for(PreferencesRecord record : chartValues) {
                    if(recordDay != record.getDay()) {
                        column.getValues().add(recordIntegralValue);

                        column.getEmptiness().add(false);

                        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                        retVal.getColumns().add(column);

                        column = new ChartColumnDTO();

                        recordDay = record.getDay();
                        recordMonth = record.getMonth();
                        recordIntegralValue = 0;
                    }

                    recordIntegralValue += readChartValue(variable, eurKwh, record);
                }

                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                retVal.getColumns().add(column);

                // Moves to the 1st of the next month, so the next block starts where the tail
                // ended.
                elementPeriod.set(Calendar.DAY_OF_MONTH, 1);
                elementPeriod.add(Calendar.MONTH, 1);

                minDay = 1;
            }

            // Months strictly between the start and end months are read in one query and grouped
            // by day in the same way; since the day number changes at each month boundary, a new
            // column starts there too.
            if(elementPeriod.get(Calendar.MONTH) + 1 < endMonth) {
                List<PreferencesRecord> chartValues = realmDb
                        .where(PreferencesRecord.class)
                        .between("Month", elementPeriod.get(Calendar.MONTH) + 1, endMonth - 1)
                        .findAll();

                int recordDay = minDay;
                int recordMonth = elementPeriod.get(Calendar.MONTH) + 1;
                float recordIntegralValue = 0;

                ChartColumnDTO column = new ChartColumnDTO();

                for(PreferencesRecord record : chartValues) {
                    if(recordDay != record.getDay()) {
                        column.getValues().add(recordIntegralValue);

                        column.getEmptiness().add(false);

                        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                        retVal.getColumns().add(column);

                        column = new ChartColumnDTO();

                        recordDay = record.getDay();
                        recordMonth = record.getMonth();
                        recordIntegralValue = 0;
                    }

                    recordIntegralValue += readChartValue(variable, eurKwh, record);
                }

                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                retVal.getColumns().add(column);
            }

            // When the range spans several months, the end month is always read from day 1.
            minDay = 1;
        }

        // For a single-month range, minDay is still the start day, so only days minDay to maxDay
        // of the end month are read.
        List<PreferencesRecord> chartValues = realmDb
                .where(PreferencesRecord.class)
                .equalTo("Month", endMonth)
                .between("Day", minDay, maxDay)
                .findAll();

        int recordDay = minDay;
        float recordIntegralValue = 0;

        ChartColumnDTO column = new ChartColumnDTO();

        for(PreferencesRecord record : chartValues) {
            if(recordDay != record.getDay()) {
                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, recordDay, 0));

                retVal.getColumns().add(column);

                column = new ChartColumnDTO();

                recordDay = record.getDay();
                recordIntegralValue = 0;
            }

            // Skip today's records from the current hour on
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;

            recordIntegralValue += readChartValue(variable, eurKwh, record);
        }

        // Flushes the last day; this column is added even when the query returned no records, in
        // which case it carries minDay and a zero value.
        column.getValues().add(recordIntegralValue);

        column.getEmptiness().add(false);

        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, recordDay, 0));

        retVal.getColumns().add(column);

        // Zero columns for days after maxDay up to the end day, for example days 16 to 30 when
        // maxDay was capped at 15.
        if(maxDay < endDay) {
            for(int i = maxDay + 1; i <= endDay; i++) {
                column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, i, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Builds one column per month holding the sum of that month's hourly PreferencesRecord values.
     * Zero columns cover months before the current year and months after maxMonth up to the end
     * month, and today's hours from the current hour on are left out of the sums.
     */
    public ChartDataDTO getMonthlyChart(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1;

        int endMonth = endDate.get(Calendar.MONTH) + 1;

        // For an end date in the current year after the current month, reading stops at the
        // current month: with the current month 4 and an end in month 12, months up to 4 come from
        // records and months 5 to 12 are zero columns.
        int maxMonth = endDate.get(Calendar.YEAR) == currYear && currMonth < endMonth ? currMonth : endMonth;

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        if(variable.equals("235892F809C6:11")) {
            chartSeries.setSourceId("EP.DEVICES.ActiveEnergyProduced");
        }
        else {
            chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);
        }

        retVal.getSeries().add(chartSeries);

        // One zero column per month before the current year; after the first step each month
        // starts on the 1st, so a start on the 15th of November gives labels for the 15th of
        // November and the 1st of December.
        if(startYear < currYear) {

            Calendar elementPeriod = (Calendar) startDate.clone();

            while(elementPeriod.get(Calendar.YEAR) < currYear) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", elementPeriod.get(Calendar.YEAR), elementPeriod.get(Calendar.MONTH) + 1, elementPeriod.get(Calendar.DAY_OF_MONTH), 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);

                elementPeriod.set(Calendar.DAY_OF_MONTH, 1);
                elementPeriod.add(Calendar.MONTH, 1);
            }
        }

        Realm realmDb = Realm.getDefaultInstance();

        // Reads every record from startMonth to maxMonth in one query; the start month is taken
        // from startDate and is not moved by the padding above.
        List<PreferencesRecord> chartValues = realmDb
                .where(PreferencesRecord.class)
                .between("Month", startMonth, maxMonth)
                .findAll();

        // Groups records by month the way the daily charts group by day, flushing a column
        // whenever the month changes.
        int recordMonth = startMonth;
        float recordIntegralValue = 0;

        ChartColumnDTO ColumnPeriod = new ChartColumnDTO();

        for(PreferencesRecord record : chartValues) {
            if(recordMonth != record.getMonth()) {
                ColumnPeriod.getValues().add(recordIntegralValue);

                ColumnPeriod.getEmptiness().add(false);

                ColumnPeriod.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, 1, 0));

                retVal.getColumns().add(ColumnPeriod);

                ColumnPeriod = new ChartColumnDTO();

                recordMonth = record.getMonth();
                recordIntegralValue = 0;
            }

            // The month check above runs before this skip, so the current month's column is still
            // emitted, holding only the hours already past.
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;
			
            recordIntegralValue += readChartValue(variable, eurKwh, record);
        }

        ColumnPeriod.getValues().add(recordIntegralValue);

        ColumnPeriod.getEmptiness().add(false);

        ColumnPeriod.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, 1, 0));

        retVal.getColumns().add(ColumnPeriod);

        // Zero columns for months after maxMonth up to the end month.
        if(maxMonth < endMonth) {
            for(int i = maxMonth + 1; i <= endMonth; i++) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, i, 1, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Gives one zero column for each year before the current one, then a single column summing all
     * records from month 1 to maxMonth, leaving out today's hours from the current hour on.
     */
    public ChartDataDTO getYearlyChart(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);

        int maxMonth = endDate.get(Calendar.YEAR) == currYear && currMonth < endDate.get(Calendar.MONTH) + 1 ? currMonth : endDate.get(Calendar.MONTH) + 1;

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        if(variable.equals("235892F809C6:11")) {
            chartSeries.setSourceId("EP.DEVICES.ActiveEnergyProduced");
        }
        else {
            chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);
        }

        retVal.getSeries().add(chartSeries);

        if(startYear < currYear) {
            // The loop advances startYear itself, so afterwards it equals the current year and the
            // final column's label uses that year.
            for(; startYear < currYear; startYear++) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, 1, 1, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        Realm realmDb = Realm.getDefaultInstance();

        // Months 1 to maxMonth cover the current year up to now; no day bound is applied, so whole
        // months are summed apart from today's skipped hours.
        List<PreferencesRecord> chartValues = realmDb.
                where(PreferencesRecord.class)
                .between("Month", 1, maxMonth)
                .findAll();

        ChartColumnDTO ColumnPeriod = new ChartColumnDTO();

        float recordIntegralValue = 0;

        for(PreferencesRecord record : chartValues) {
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;

            recordIntegralValue += readChartValue(variable, eurKwh, record);
        }

        ColumnPeriod.getValues().add(recordIntegralValue);

        ColumnPeriod.getEmptiness().add(false);

        ColumnPeriod.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, 1, 1, 0));

        retVal.getColumns().add(ColumnPeriod);

        realmDb.close();

        return retVal;
    }

    /**
     * Maps each of ten fixed variable ids to a pair of per-module fields on the record: the EUR
     * field when eurKwh is exactly "EUR", and the kWh field for any other unit string. Any other
     * id gives 0. Float.valueOf turns the stored value into a float.
     */
    float readChartValue(String variable, String eurKwh, PreferencesRecord record) {

        if(variable.equals("688AB5002039:03")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule03Eur());
            }
            else {
                return Float.valueOf(record.getModule03Kwh());
            }
        }
        else if(variable.equals("757BCB8ABD9E:04")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule04Eur());
            }
            else {
                return Float.valueOf(record.getModule04Kwh());
            }
        }
        else if(variable.equals("6231F95C743C:05")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule05Eur());
            }
            else {
                return Float.valueOf(record.getModule05Kwh());
            }
        }
        else if(variable.equals("EDF6E4F94398:06")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule06Eur());
            }
            else {
                return Float.valueOf(record.getModule06Kwh());
            }
        }
        else if(variable.equals("72641237F369:07")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule07Eur());
            }
            else {
                return Float.valueOf(record.getModule07Kwh());
            }
        }
        else if(variable.equals("965D888985E9:08")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule08Eur());
            }
            else {
                return Float.valueOf(record.getModule08Kwh());
            }
        }
        else if(variable.equals("C9A0143F1C9B:09")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule09Eur());
            }
            else {
                return Float.valueOf(record.getModule09Kwh());
            }
        }
        else if(variable.equals("C1525A942630:10")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule10Eur());
            }
            else {
                return Float.valueOf(record.getModule10Kwh());
            }
        }
        else if(variable.equals("235892F809C6:11")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule11Eur());
            }
            else {
                return Float.valueOf(record.getModule11Kwh());
            }
        }
        else if(variable.equals("00124B000946A7EF:58")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getModule58Eur());
            }
            else {
                return Float.valueOf(record.getModule58Kwh());
            }
        }
        return 0;
    }

    /**
     * Same layout as getHourlyChart, but reads UserProfileRecord rows, so the UserProfileRecord
     * overload of readChartValue resolves the value by variable name, and the series source id is
     * always the normal-tariff constant. It also moves the caller's currentCalendar back one hour
     * when the end day is today.
     */
    public ChartDataDTO getHourlyRecordChart(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh) {
        int startYear = startDate.get(Calendar.YEAR);

        int endMonth = endDate.get(Calendar.MONTH) + 1;

        int endDay = endDate.get(Calendar.DAY_OF_MONTH);
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        int minHour = startDate.get(Calendar.HOUR_OF_DAY);
        int maxHour;

        if(endDay == currentCalendar.get(Calendar.DAY_OF_MONTH) && endMonth == currentCalendar.get(Calendar.MONTH) + 1) {
            if(currentCalendar.get(Calendar.HOUR_OF_DAY) > 0) {
                currentCalendar.add(Calendar.HOUR_OF_DAY, -1);
                maxHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            }
            else {
                maxHour = 0;
            }
        }
        else {
            maxHour = 23;
        }

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);

        retVal.getSeries().add(chartSeries);

        Realm realmDb = Realm.getDefaultInstance();

        // As in getHourlyChart, the start day's tail is read only when its day of month differs
        // from the end day.
        if(startDay != maxDay) {
            List<UserProfileRecord> chartValues = realmDb
                    .where(UserProfileRecord.class)
                    .equalTo("Month", startDate.get(Calendar.MONTH) + 1)
                    .equalTo("Day", startDay)
                    .between("Hour", minHour, 23)
                    .findAll();

            for(UserProfileRecord record : chartValues) {
                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, record.getMonth(), record.getDay(), record.getHour()));

                column.getValues().add(readChartValue(variable, eurKwh, record));

                retVal.getColumns().add(column);
            }

            minHour = 0;
        }

        List<UserProfileRecord> chartValues = realmDb
                .where(UserProfileRecord.class)
                .equalTo("Month", endMonth)
                .equalTo("Day", endDay)
                .between("Hour", minHour, maxHour)
                .findAll();

        for(UserProfileRecord record : chartValues) {
            ChartColumnDTO column = new ChartColumnDTO();

            column.getEmptiness().add(false);

            column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, record.getMonth(), record.getDay(), record.getHour()));

            column.getValues().add(readChartValue(variable, eurKwh, record));

            retVal.getColumns().add(column);
        }

        if(maxHour < 23) {
            for(int i = maxHour + 1; i < 24; i++) {
                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, endDay, i));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Day-by-day chart over UserProfileRecord rows, with the same range splitting as
     * getDailyChart. With checkPeak, each column holds the largest hourly value of the day instead
     * of the sum: hours valued 1.2, 3.5 and 2.0 give 3.5 rather than 6.7. The peak starts from 0,
     * so a day of only negative values shows 0.
     */
    public ChartDataDTO getHourlyChartAggregated(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh, boolean checkPeak) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1;

        int endMonth = endDate.get(Calendar.MONTH) + 1;

        int endDay = endDate.get(Calendar.DAY_OF_MONTH);
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        // Caps the last read day at today when the end month is the current month of the current
        // year; later days up to the end day become zero columns.
        int maxDay = endMonth == currMonth && startYear == currYear && currDay < endDate.get(Calendar.DAY_OF_MONTH) ? currDay : endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);

        retVal.getSeries().add(chartSeries);

        // Pads days before the current year with zero columns, one day at a time, then restarts
        // the range at the first day of the current year.
        if(startYear < currYear) {

            Calendar elementPeriod = (Calendar) startDate.clone();

            while(elementPeriod.get(Calendar.YEAR) < currYear) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", elementPeriod.get(Calendar.YEAR), elementPeriod.get(Calendar.MONTH) + 1, elementPeriod.get(Calendar.DAY_OF_MONTH), 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);

                elementPeriod.add(Calendar.DAY_OF_YEAR, 1);
            }

            // Records are read from the first day of the current year onwards.
            startDate = elementPeriod;
            startMonth = elementPeriod.get(Calendar.MONTH) + 1;
            // startDay here plays the role minDay has in getDailyChart.
            startDay = elementPeriod.get(Calendar.DAY_OF_MONTH);
        }

        Realm realmDb = Realm.getDefaultInstance();

        if(startMonth != endMonth) {

            Calendar elementPeriod = (Calendar) startDate.clone();

            // Reads the tail of the start month from startDay to its last day, one column per day.
            if(startDay != 1) {
                List<UserProfileRecord> chartValues = realmDb
                        .where(UserProfileRecord.class)
                        .equalTo("Month", startMonth)
                        .between("Day", startDay, elementPeriod.getActualMaximum(Calendar.DAY_OF_MONTH))
                        .findAll();

                int recordDay = startDay;
                int recordMonth = elementPeriod.get(Calendar.MONTH) + 1;
                float recordIntegralValue = 0;

                ChartColumnDTO column = new ChartColumnDTO();

                for(UserProfileRecord record : chartValues) {
                    if(recordDay != record.getDay()) {
                        column.getValues().add(recordIntegralValue);

                        column.getEmptiness().add(false);

                        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                        retVal.getColumns().add(column);

                        column = new ChartColumnDTO();

                        recordDay = record.getDay();
                        recordMonth = record.getMonth();
                        recordIntegralValue = 0;
                    }
                    if(checkPeak) {
                        // readChartValue is evaluated twice here, once to compare and once to
                        // assign the larger value.
                        recordIntegralValue = readChartValue(variable, eurKwh, record) > recordIntegralValue ? readChartValue(variable, eurKwh, record) : recordIntegralValue;
                    }
                    else {
                        recordIntegralValue += readChartValue(variable, eurKwh, record);
                    }
                }

                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                retVal.getColumns().add(column);

                elementPeriod.set(Calendar.DAY_OF_MONTH, 1);
                elementPeriod.add(Calendar.MONTH, 1);

                startDay = 1;
            }

            // Months strictly between the start and end months, grouped by day in one pass.
            if(elementPeriod.get(Calendar.MONTH) + 1 < endMonth) {
                List<UserProfileRecord> chartValues = realmDb
                        .where(UserProfileRecord.class)
                        .between("Month", elementPeriod.get(Calendar.MONTH) + 1, endMonth - 1)
                        .findAll();

                int recordDay = startDay;
                int recordMonth = elementPeriod.get(Calendar.MONTH) + 1;
                float recordIntegralValue = 0;

                ChartColumnDTO column = new ChartColumnDTO();

                for(UserProfileRecord record : chartValues) {
                    if(recordDay != record.getDay()) {
                        column.getValues().add(recordIntegralValue);

                        column.getEmptiness().add(false);

                        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                        retVal.getColumns().add(column);

                        column = new ChartColumnDTO();

                        recordDay = record.getDay();
                        recordMonth = record.getMonth();
                        recordIntegralValue = 0;
                    }
                    if(checkPeak) {
                        recordIntegralValue = readChartValue(variable, eurKwh, record) > recordIntegralValue ? readChartValue(variable, eurKwh, record) : recordIntegralValue;
                    }
                    else {
                        recordIntegralValue += readChartValue(variable, eurKwh, record);
                    }
                }

                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, recordDay, 0));

                retVal.getColumns().add(column);
            }

            startDay = 1;
        }

        // End month from startDay to maxDay; startDay is 1 here whenever the range spans several
        // months.
        List<UserProfileRecord> chartValues = realmDb
                .where(UserProfileRecord.class)
                .equalTo("Month", endMonth)
                .between("Day", startDay, maxDay)
                .findAll();

        int recordDay = startDay;
        float recordIntegralValue = 0;

        ChartColumnDTO column = new ChartColumnDTO();

        for(UserProfileRecord record : chartValues) {
            if(recordDay != record.getDay()) {
                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, recordDay, 0));

                retVal.getColumns().add(column);

                column = new ChartColumnDTO();

                recordDay = record.getDay();
                recordIntegralValue = 0;
            }

            // The day-change flush above runs first, so today's column is still emitted with only
            // the hours already past.
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;

            if(checkPeak) {
                recordIntegralValue = readChartValue(variable, eurKwh, record) > recordIntegralValue ? readChartValue(variable, eurKwh, record) : recordIntegralValue;
            }
            else {
                recordIntegralValue += readChartValue(variable, eurKwh, record);
            }
        }

        column.getValues().add(recordIntegralValue);

        column.getEmptiness().add(false);

        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, recordDay, 0));

        retVal.getColumns().add(column);

        // Zero columns after maxDay up to the end day.
        if(maxDay < endDay) {
            for(int i = maxDay + 1; i <= endDay; i++) {
                column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, endMonth, i, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Produces one column per month over UserProfileRecord rows, with the same layout as
     * getMonthlyChart; checkPeak makes each column the month's largest hourly value instead of the
     * sum.
     */
    public ChartDataDTO getDailyChartAggregated(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh, boolean checkPeak) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1;

        int endMonth = endDate.get(Calendar.MONTH) + 1;

        // For an end in the current year after the current month, reading stops at the current
        // month and later months are padded with zeros.
        int maxMonth = endDate.get(Calendar.YEAR) == currYear && currMonth < endMonth ? currMonth : endMonth;

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);

        retVal.getSeries().add(chartSeries);

        // One zero column per month before the current year; each step after the first starts on
        // the 1st of the month.
        if(startYear < currYear) {

            Calendar elementPeriod = (Calendar) startDate.clone();

            while(elementPeriod.get(Calendar.YEAR) < currYear) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", elementPeriod.get(Calendar.YEAR), elementPeriod.get(Calendar.MONTH) + 1, elementPeriod.get(Calendar.DAY_OF_MONTH), 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);

                elementPeriod.set(Calendar.DAY_OF_MONTH, 1);
                elementPeriod.add(Calendar.MONTH, 1);
            }
        }

        Realm realmDb = Realm.getDefaultInstance();

        // The start month comes from startDate and is not moved by the padding, so months
        // startMonth to maxMonth are read.
        List<UserProfileRecord> chartValues = realmDb
                .where(UserProfileRecord.class)
                .between("Month", startMonth, maxMonth)
                .findAll();

        int recordMonth = startMonth;
        float recordIntegralValue = 0;

        ChartColumnDTO column = new ChartColumnDTO();

        for(UserProfileRecord record : chartValues) {
            if(recordMonth != record.getMonth()) {
                column.getValues().add(recordIntegralValue);

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, 1, 0));

                retVal.getColumns().add(column);

                column = new ChartColumnDTO();

                recordMonth = record.getMonth();
                recordIntegralValue = 0;
            }

            // The flush on a month change runs first, so the current month still gets a column,
            // holding only past hours.
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;

            if(checkPeak) {
                recordIntegralValue = readChartValue(variable, eurKwh, record) > recordIntegralValue ? readChartValue(variable, eurKwh, record) : recordIntegralValue;
            }
            else {
                recordIntegralValue += readChartValue(variable, eurKwh, record);
            }
        }

        column.getValues().add(recordIntegralValue);

        column.getEmptiness().add(false);

        column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, recordMonth, 1, 0));

        retVal.getColumns().add(column);

        // Zero columns for months after maxMonth up to the end month.
        if(maxMonth < endMonth) {
            for(int i = maxMonth + 1; i <= endMonth; i++) {
                column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, i, 1, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /**
     * Yearly layout: a zero column for each earlier year, then one column over months 1 to
     * maxMonth holding either the sum or, with checkPeak, the largest hourly value.
     */
    public ChartDataDTO getMonthlyChartAggregated(Calendar currentCalendar, Calendar startDate, Calendar endDate, String variable, String eurKwh, boolean checkPeak) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        int startYear = startDate.get(Calendar.YEAR);

        int maxMonth = endDate.get(Calendar.YEAR) == currYear && currMonth < endDate.get(Calendar.MONTH) + 1 ? currMonth : endDate.get(Calendar.MONTH) + 1;

        int maxDay = endDate.get(Calendar.DAY_OF_MONTH);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO chartSeries = new ChartSeriesDTO();
        chartSeries.setIndex(0);
        chartSeries.setSourceId(AppConstants.TARIFF_NORMAL);

        retVal.getSeries().add(chartSeries);

        if(startYear < currYear) {
            // Advancing startYear in the loop leaves it at the current year, which the final label
            // uses.
            for(; startYear < currYear; startYear++) {

                ChartColumnDTO column = new ChartColumnDTO();

                column.getEmptiness().add(false);

                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, 1, 1, 0));

                column.getValues().add(0.0f);

                retVal.getColumns().add(column);
            }
        }

        Realm realmDb = Realm.getDefaultInstance();

        List<UserProfileRecord> chartValues = realmDb
                .where(UserProfileRecord.class)
                .between("Month", 1, maxMonth)
                .findAll();

        ChartColumnDTO ColumnPeriod = new ChartColumnDTO();

        float recordIntegralValue = 0;

        for(UserProfileRecord record : chartValues) {
            // Today's hours from the current hour on are left out of both the sum and the peak.
            if(record.getMonth() == currMonth && record.getDay() == currDay && record.getHour() >= currHour) continue;

            if(checkPeak) {
                recordIntegralValue = readChartValue(variable, eurKwh, record) > recordIntegralValue ? readChartValue(variable, eurKwh, record) : recordIntegralValue;
            }
            else {
                recordIntegralValue += readChartValue(variable, eurKwh, record);
            }
        }

        ColumnPeriod.getValues().add(recordIntegralValue);

        ColumnPeriod.getEmptiness().add(false);

        ColumnPeriod.setLabel(String.format("%d-%02d-%02dT%02d:00:00", startYear, 1, 1, 0));

        retVal.getColumns().add(ColumnPeriod);

        realmDb.close();

        return retVal;
    }

    /**
     * Overload for UserProfileRecord, selected by variable name. Consumed energy follows the
     * contract type read on each call, peak power ignores eurKwh, and produced and self-consumed
     * values pick their EUR or kWh field; any other name gives 0.
     */
    float readChartValue(String variable, String eurKwh, UserProfileRecord record) {

        if(variable.equals("EC.DEVICES.ActiveEnergyConsumed")) {
            if(eurKwh.equals("EUR")) {
                if(EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer) {
                    return Float.valueOf(record.getSelfConsumerConsumedEur());
                }
                else {
                    return Float.valueOf(record.getConsumedEur());
                }
            }
            else {
                if(EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer) {
                    return Float.valueOf(record.getSelfConsumerConsumedKwh());
                }
                else {
                    return Float.valueOf(record.getConsumedKwh());
                }
            }
        }
        else if(variable.equals("EC.DEVICES.ActivePeakPowerConsumed")) {
            return Float.valueOf(record.getPeakPower());
        }
        else if(variable.equals("EP.DEVICES.ActiveEnergyProduced")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getProducedEur());
            }
            else {
                return Float.valueOf(record.getProducedKwh());
            }
        }
        else if(variable.equals("EC.DEVICES.SelfEnergyConsumed")) {
            if(eurKwh.equals("EUR")) {
                return Float.valueOf(record.getSelfConsumedEur());
            }
            else {
                return Float.valueOf(record.getSelfConsumedKwh());
            }
        }
        return 0;
    }

    /**
     * Builds a two-series chart over the current month: series 0 holds the running total of
     * consumption before now and series 1 the running total from now on. Both totals accumulate
     * over the month's records in query order, and a column is written at each record with hour
     * 23, carrying both totals so far.
     */
    public ChartDataDTO getDayConsumptionChart(Calendar currentCalendar) {
        int currYear = currentCalendar.get(Calendar.YEAR);
        int currMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int currHour = currentCalendar.get(Calendar.HOUR_OF_DAY);

        ChartDataDTO retVal = new ChartDataDTO();

        ChartSeriesDTO referenceSeries = new ChartSeriesDTO();
        referenceSeries.setIndex(0);
        referenceSeries.setSourceId("EC.DEVICES.ActiveEnergyConsumed");
        retVal.getSeries().add(referenceSeries);

        ChartSeriesDTO secondSeries = new ChartSeriesDTO();
        secondSeries.setIndex(1);
        secondSeries.setSourceId("EC.DEVICES.ActiveEnergyConsumed");
        retVal.getSeries().add(secondSeries);

        Realm realmDb = Realm.getDefaultInstance();

        List<UserProfileRecord> chartValues = realmDb
                .where(UserProfileRecord.class)
                .equalTo("Month", currMonth)
                .findAll();

        // At day 10 14:xx, the day-9 column shows the sum of days 1 to 9, with series 1 still 0.
        // The day-10 column adds day 10 hours 0 to 13 to series 0 and hours 14 to 23 to series 1.
        // Later columns keep series 0 fixed and grow series 1.
        float beforeValue = 0;
        float afterValue = 0;

        for(int i = 0; i < chartValues.size(); i++) {
            UserProfileRecord record = chartValues.get(i);

            if(record.getDay().intValue() < currDay) {
                // Always the plain consumed EUR field, whatever the contract type.
                beforeValue += Float.valueOf(record.getConsumedEur());
            }
            else if(record.getDay().intValue() > currDay) {
                afterValue += Float.valueOf(record.getConsumedEur());
            }
            else {
                if(record.getHour().intValue() < currHour) {
                    beforeValue += Float.valueOf(record.getConsumedEur());
                }
                else {
                    afterValue += Float.valueOf(record.getConsumedEur());
                }
            }

            // The emptiness flags mark series 1 as empty for past days and series 0 as empty for
            // future days; today shows both.
            if(record.getHour().intValue() == 23) {
                ChartColumnDTO column = new ChartColumnDTO();

                if(record.getDay().intValue() < currDay) {
                    column.getEmptiness().add(false);
                    column.getEmptiness().add(true);
                }
                else if(record.getDay().intValue() > currDay) {
                    column.getEmptiness().add(true);
                    column.getEmptiness().add(false);
                }
                else {
                    column.getEmptiness().add(false);
                    column.getEmptiness().add(false);
                }

                // The label uses the current year and month, the record's day, and hour 00.
                column.setLabel(String.format("%d-%02d-%02dT%02d:00:00", currYear, currMonth, record.getDay(), 0));

                column.getValues().add(beforeValue);
                column.getValues().add(afterValue);

                retVal.getColumns().add(column);
            }
        }

        realmDb.close();

        return retVal;
    }

    /*******************************************************************************************************************
     *   Current Readings
     ******************************************************************************************************************/
    public FloatReadings getCurrentReading() {
        // Uses the device clock rather than a passed calendar, and reads the record for the
        // current month, day and hour.
        Calendar calendar = Calendar.getInstance();

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        Realm realmDb = Realm.getDefaultInstance();

        UserProfileRecord currRecord = realmDb
                .where(UserProfileRecord.class)
                .equalTo("Month", month)
                .equalTo("Day", day)
                .equalTo("Hour", hour)
                .findFirst();

        FloatReadings retVal = new FloatReadings();

        // Self-consumer power is filled only for a self-consumer contract; active power is always
        // set.
        if(EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer) {
            retVal.setSelfConsumerPower(Float.valueOf(currRecord.getSelfConsumerPower()));
        }

        retVal.setActivePower(Float.valueOf(currRecord.getActivePower()));

        realmDb.close();

        return retVal;
    }

    /*******************************************************************************************************************
     *   Previous Account Type
     *
     *   added to the subscriber in getSubscriber() before it is returned
     ******************************************************************************************************************/

    public void savePreviousAccountType(String portalCodeName) {
        // Stored as a plain string; getSubscriber copies it into each subscriber it returns.
        putString(KEY_PREVIOUS_ACCOUNT_TYPE, portalCodeName);
    }

    public String getPreviousAccountType() {
        // Null until savePreviousAccountType has been called for this prefs file.
        return prefs.getString(KEY_PREVIOUS_ACCOUNT_TYPE, null);
    }

    /*******************************************************************************************************************
     * Generic Methods
     ******************************************************************************************************************/

    private void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key is absent; otherwise Gson builds the given class from the stored
     * JSON, which suits non-generic types only, so generic results use the TypeToken fields
     * instead.
     */
    private <T> T readJson(String key, Class<T> clss) {
        T retVal = null;

        String jsonString = readString(key);
        if(jsonString != null) {
            retVal = gson.fromJson(jsonString, clss);
        }

        return retVal;
    }

    private String readString(String key) {
        return prefs.getString(key, null);
    }

}
