/*
 * Fixed build settings kept as compile-time constants, which Java inlines into any class that
 * reads them.
 */
package app.elsator;

/**
 * Build configuration values.
 */
public final class AppBuildConfig {
    public static final String APPLICATION_ID = "app.elsator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ldyseller";
    public static final int VERSION_CODE = 51000;
    public static final String VERSION_NAME = "5.1.00";
    public static final int CHANNEL_ID = 1;
    /**
     * Set independently of DEBUG, which is false here.
     */
    public static final boolean LOG_ENABLED = true;
    public static final boolean DEBUG = false;
    public static final int SCHEMA_VERSION = 1;
}
