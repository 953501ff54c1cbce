// Stand-in for the missing player helper of the maker's player module: hands PlayerOptions to a
// PLVideoTextureView as AVOptions.
package com.dalrovex.pldroidplayer;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PlayerHelper {

    public static void setOptions(PLVideoTextureView view, PlayerOptions options) {
        AVOptions avOptions = new AVOptions();
        avOptions.setInteger(AVOptions.KEY_MEDIACODEC, options.mediaCodec);
        avOptions.setInteger(AVOptions.KEY_LOG_LEVEL, options.logLevel);
        if (options.cacheDir != null) {
            avOptions.setString(AVOptions.KEY_CACHE_DIR, options.cacheDir);
        }
        avOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, options.prepareTimeoutSeconds * 1000);
        avOptions.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, options.readCacheTimeoutMs);
        view.setAVOptions(avOptions);
    }

    public static class PlayerOptions {
        private int mediaCodec;
        private int logLevel;
        private String cacheDir;
        private int prepareTimeoutSeconds = 10;
        private int readCacheTimeoutMs = 10000;

        public PlayerOptions setMediaCodec(int mediaCodec) {
            this.mediaCodec = mediaCodec;
            return this;
        }

        public PlayerOptions setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public PlayerOptions setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public PlayerOptions setPrepareTimeout(int seconds) {
            this.prepareTimeoutSeconds = seconds;
            return this;
        }

        public PlayerOptions setReadCacheTimeout(int millis) {
            this.readCacheTimeoutMs = millis;
            return this;
        }
    }
}
