package com.sylarix.androidframe.framework;

import com.sylarix.module.base.BaseApplication;

/**
 * Application base of the apps built on this framework; the logger and footer settings come from
 * BaseApplication.
 */
public class U1CityApplication extends BaseApplication {
}
