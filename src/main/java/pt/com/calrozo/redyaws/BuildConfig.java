package pt.com.calrozo.redyaws;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pt.com.calrozo.redyaws";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2";
}
