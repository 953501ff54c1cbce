/*
 * Declares the callbacks through which ShortVideoPresenter returns the results of its list, goods,
 * like, share and delete requests to its view.
 */
package app.elsator.view.shortvideo.videoplay;

import app.elsator.model.javabean.shortvideo.ShortVideoBean;
import app.elsator.model.javabean.shortvideo.ShortVideoGoodsListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoListBean;
import app.elsator.model.javabean.shortvideo.ShortVideoShareBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ShortVideoContract {

    interface ContractView extends MvpView {

        /**
         * isRefresh repeats the flag given to loadShortVideoList, so the view knows whether this
         * page answers a refresh or a follow-on load.
         */
        void getCustomerShortVideoList(boolean isRefresh, ShortVideoListBean bean);

        /**
         * position repeats the argument given to loadGoodsList, tying the goods to the row that
         * asked for them.
         */
        void getCustomerShortVideoItemList(ShortVideoGoodsListBean bean, int position);

        /**
         * likeType receives the likeType argument of submitLike, not the video id.
         */
        void submitCustomerShortVideoLike(String likeNum, String likeType, int position);

        void submitCustomerShortVideoShare(ShortVideoShareBean shareBean, ShortVideoBean shortVideoBean);

        void deleteBusinessShortVideo();

        /**
         * Called by loadShortVideoList when its request fails.
         */
        void onError();
    }
}
