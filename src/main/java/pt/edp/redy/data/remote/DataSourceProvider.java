/*
 * Hands out the app's API implementations, all backed by one DemoDataStorage made from the given
 * Context. Each API is built on first request and then reused. The core API also shares a
 * DeviceSimulator, which refreshes its relays once at construction. The token is kept in the
 * storage's previous-account-type slot, and the macros group API is always null.
 */
package pt.edp.redy.data.remote;

import android.content.Context;

import pt.edp.redy.account.AccountManager;
import pt.edp.redy.network.api.ApiServices;
import pt.edp.redy.network.api.CoreApi;
import pt.edp.redy.network.api.ReservedApi;
import pt.edp.redy.network.api.MacrosGroupApi;
import pt.edp.redy.network.api.ProgrammingMacroApi;
import pt.edp.redy.simulation.DeviceSimulator;
import pt.edp.redy.simulation.storage.DemoDataStorage;

public class DataSourceProvider implements ApiServices {

    private DemoDataStorage storage;
    private AccountManager appSession;

    private DeviceSimulator deviceSimulator;

    private CoreApi remoteApi;
    private MacrosGroupApi macrosGroupApi;
    private ProgrammingMacroApi programApi;
    private ReservedApi storageApi;

    /**
     * Storage is created first because the simulator is built on it. updateRelays runs once per
     * provider, not once per API request.
     */
    public DataSourceProvider(AccountManager appSession, Context context) {
        this.storage = new DemoDataStorage(context);
        this.appSession = appSession;
        this.deviceSimulator = new DeviceSimulator(this.storage);
        this.deviceSimulator.updateRelays();
    }

    /**
     * The token goes into the previous-account-type entry, so getToken returns whatever string was
     * last saved here.
     */
    public void saveToken(String token) {
        this.storage.savePreviousAccountType(token);
    }

    public String getToken() {
        return this.storage.getPreviousAccountType();
    }

    @Override
    public CoreApi getCoreApi()
    {
        // This is built on first call and then returned on later calls, so every caller works with
        // the same RemoteApi, storage and simulator.
        if ( this.remoteApi == null )
            this.remoteApi = new RemoteApi(this.storage, this.deviceSimulator, this.appSession);
        return this.remoteApi;
    }

    @Override
    public ProgrammingMacroApi getProgrammingMacroApi()
    {
        if ( this.programApi == null )
            this.programApi = new ProgramApi(this.storage);
        return this.programApi;
    }

    @Override
    public ReservedApi getReservedApi()
    {
        if ( this.storageApi == null )
            this.storageApi = new StorageApi(this.storage);
        return this.storageApi;
    }

    @Override
    public MacrosGroupApi getMacrosGroupApi() {
        // not available in demo mode, always null
        if ( this.macrosGroupApi == null )
            this.macrosGroupApi = null;
        // The field is never given a non-null value, so callers must handle null here.
        return this.macrosGroupApi;
    }
}
