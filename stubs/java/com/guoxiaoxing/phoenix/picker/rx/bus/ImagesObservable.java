// Stand-in for Phoenix 1.0 ImagesObservable: hands the files to preview to PreviewActivity.
package com.guoxiaoxing.phoenix.picker.rx.bus;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class ImagesObservable {
    private static final ImagesObservable INSTANCE = new ImagesObservable();
    private List<MediaEntity> previewMediaList = new ArrayList<>();

    public static ImagesObservable getInstance() {
        return INSTANCE;
    }

    public void savePreviewMediaList(List<MediaEntity> list) {
        previewMediaList = new ArrayList<>(list);
    }

    public List<MediaEntity> getPreviewMediaList() {
        return previewMediaList;
    }
}
