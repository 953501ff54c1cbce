// Stand-in for Phoenix 1.0 PreviewActivity: shows the saved preview files one at a time, starting
// at KEY_POSITION; a tap moves to the next file, back closes.
package com.guoxiaoxing.phoenix.picker.ui.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.rx.bus.ImagesObservable;

import java.util.List;

public class PreviewActivity extends Activity {
    public static final String KEY_POSITION = "KEY_POSITION";

    private ImageView imageView;
    private List<MediaEntity> entities;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entities = ImagesObservable.getInstance().getPreviewMediaList();
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!entities.isEmpty()) {
                    // A tap past the last file wraps to the first (index 2 of 3 becomes 0);
                    // Phoenix's own preview pages by swiping and does not wrap.
                    position = (position + 1) % entities.size();
                    show();
                }
            }
        });
        setContentView(imageView);
        show();
    }

    private void show() {
        ImageLoader loader = Phoenix.config().getImageLoader();
        if (loader != null && position >= 0 && position < entities.size()) {
            loader.loadImage(this, imageView, entities.get(position).getLocalPath(),
                    getResources().getDisplayMetrics().widthPixels);
        }
    }
}
