// Stand-in for Phoenix 1.0: the image loader its screens use, picker options, and the picked files
// read back from the system picker's result.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    private static final Phoenix INSTANCE = new Phoenix();
    private ImageLoader imageLoader;

    public static Phoenix config() {
        return INSTANCE;
    }

    public Phoenix imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** The picked files; empty when nothing was picked. */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> entities = new ArrayList<>();
        if (data == null) {
            return entities;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            MediaEntity entity = new MediaEntity();
            entity.setLocalPath(localPath(uri));
            entities.add(entity);
        }
        return entities;
    }

    /** A file: Uri gives its path; other Uris are kept as their text. */
    private static String localPath(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
