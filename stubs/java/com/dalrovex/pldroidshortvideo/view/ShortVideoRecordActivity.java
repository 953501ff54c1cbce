// Missing recorder screen of the maker's short-video module. The recording itself is handed to the
// system camera (ACTION_VIDEO_CAPTURE); the video it returns is copied to the record directory and
// goes on to the trim screen (MP4_PATH), which hands the cut on to the publish callback.
package com.dalrovex.pldroidshortvideo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dalrovex.pldroidshortvideo.CachePaths;
import com.dalrovex.pldroidshortvideo.VideoSetConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShortVideoRecordActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        long maxMs = VideoSetConfig.getInstance().getMaxDurationMs();
        if (maxMs > 0) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (maxMs / 1000));
        }
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File video = new File(CachePaths.RECORD_DIR,
                    VideoSetConfig.getInstance().getBaseUrl() + "_" + System.currentTimeMillis() + ".mp4");
            video.getParentFile().mkdirs();
            if (!copy(data, video)) {
                Toast.makeText(this, "录制的视频无法读取", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            startActivity(new Intent(this, ShortVideoTrimActivity.class).putExtra("MP4_PATH", video.getPath()));
        }
        finish();
    }

    private boolean copy(Intent data, File target) {
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
