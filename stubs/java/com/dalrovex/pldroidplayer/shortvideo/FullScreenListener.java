// Missing type of the maker's player module: told when the full-screen button is tapped.
package com.dalrovex.pldroidplayer.shortvideo;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public interface FullScreenListener {
    void onFullScreen(PLVideoTextureView videoView, MediaController controller);
}
