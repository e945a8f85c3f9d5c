package pt.edp.redy.domain.chart;

/**
 * Result of comparing the installed version with the one the server announces. The action is the
 * server's version code.
 */
public class VersionCheck {
    private final String version;
    private final int versionCode;
    private final boolean updateRequired;
    private final boolean forceUpdate;

    public VersionCheck(String version, int versionCode, boolean updateRequired, boolean forceUpdate) {
        this.version = version;
        this.versionCode = versionCode;
        this.updateRequired = updateRequired;
        this.forceUpdate = forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    public Integer getAction() {
        return versionCode;
    }

    public boolean hasUpdate() {
        return updateRequired;
    }

    public boolean isCritical() {
        return forceUpdate;
    }
}
