// Stand-in for PLDroidShortVideo PLUploadSetting.
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
