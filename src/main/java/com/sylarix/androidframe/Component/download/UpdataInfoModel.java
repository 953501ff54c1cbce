package com.sylarix.androidframe.Component.download;

/**
 * The server's answer to a version check, parsed from JSON.
 */
public class UpdataInfoModel {

    /** True when a newer version is available. */
    private boolean updateFlag;
    /** True when the app may not be used until it is updated. */
    private boolean forceUpdate;
    /** The new version's name, as shown to the user. */
    private String versionCode;
    private String updateUrl;
    private String description;
    /** Package name of the app that replaces this one, if it is a different app. */
    private String newPackageName;
    /** True when this app is to be uninstalled in favour of newPackageName. */
    private boolean unInstall;

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getNewPackageName() {
        return newPackageName;
    }

    public boolean isUnInstall() {
        return unInstall;
    }
}
