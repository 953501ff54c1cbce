// Stand-in for SmartRefreshLayout 1.0.3: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh callbacks; SmartRefreshLayout implements it. */
public interface RefreshLayout {
}
