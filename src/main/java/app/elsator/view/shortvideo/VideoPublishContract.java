/*
 * Declares the callbacks that the video publish presenter calls on its view. They cover errors,
 * loading settings, picking a cover image, loading video details, submitting, and the list of
 * publish channels.
 */
package app.elsator.view.shortvideo;

import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.VideoPublishChannelBean;

import com.dalrovex.pldroidshortvideo.bean.ShortVideoSetBean;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class VideoPublishContract {

    interface VideoPublishView extends MvpView {

        void onError();

        void getShortVideoSettingFinish(ShortVideoSetBean shortVideoSet, boolean needAutoSubmit);

        void getImagePathFromAlbum(String imagePath);

        void getBusinessShortVideoDetail(ShortVideoBean shortVideoBean);

        void submitShortVideoFinish(String videoId);

        /**
         * The flag tells the view whether the channel dialog should follow the list.
         */
        void getPublishTargetLisResult(List<VideoPublishChannelBean> list, boolean needTargetDialog);
    }

}
