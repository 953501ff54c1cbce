// Missing type of the maker's player module: told when the thick seek bar shows or hides.
package com.dalrovex.pldroidplayer.shortvideo;

public interface OnSeekbarShowListener {
    void onSeekbarShow(boolean isShow);
}
