// Stand-in for SmartRefreshLayout 1.0.3: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header that SmartRefreshLayout shows above its content while refreshing. */
public interface RefreshHeader {
    View getView();
}
