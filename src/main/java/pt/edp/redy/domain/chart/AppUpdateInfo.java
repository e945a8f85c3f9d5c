package pt.edp.redy.domain.chart;

import pt.edp.redy.domain.model.RedyUpdate;

/**
 * The installed version (storedVersion) against the server's (currentVersion), whether the server
 * asks for an update, and the server's version code as the popup's action code.
 */
public class AppUpdateInfo implements RedyUpdate {
    private final String storedVersion;
    private final String currentVersion;
    private final boolean updateRequired;
    private final Integer updatesCount;

    public AppUpdateInfo(String storedVersion, String currentVersion, boolean updateRequired, Integer updatesCount) {
        this.storedVersion = storedVersion;
        this.currentVersion = currentVersion;
        this.updateRequired = updateRequired;
        this.updatesCount = updatesCount;
    }

    public String getStoredVersion() {
        return storedVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }

    @Override
    public Integer getUpdatesCount() {
        return updatesCount;
    }
}
