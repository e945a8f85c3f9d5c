package pt.edp.redy;

public final class BuildConfig {


    public static final boolean IS_LOGGING_ENABLED = false;
    public static final boolean IS_MOCK_MODE = false;
    public static final String APPLICATION_ID = "pt.edp.edpc.redy";
    public static final boolean USE_CRASHLYTICS = true;
    public static final boolean IS_PRODUCTION_BUILD = false;
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.6.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "store";
    public static final int VERSION_CODE = 160;

}
