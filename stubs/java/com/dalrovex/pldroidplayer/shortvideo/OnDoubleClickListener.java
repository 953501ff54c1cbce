// Missing type of the maker's player module: told about a double tap on the video.
package com.dalrovex.pldroidplayer.shortvideo;

public interface OnDoubleClickListener {
    void onDoubleClick();
}
