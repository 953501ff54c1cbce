// Missing type of the maker's player module: told when the cover image is tapped.
package com.dalrovex.pldroidplayer.shortvideo;

public interface OnCoverImageClickListener {
    void onCoverImageClick();
}
