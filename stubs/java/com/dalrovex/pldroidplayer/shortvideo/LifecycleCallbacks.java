// Missing type of the maker's player module: screen lifecycle events a video view follows.
package com.dalrovex.pldroidplayer.shortvideo;

public interface LifecycleCallbacks {
    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();

    void onFragmentPause();

    void onFragmentResume();
}
