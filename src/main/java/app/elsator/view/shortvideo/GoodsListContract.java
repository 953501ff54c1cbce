package app.elsator.view.shortvideo;

import app.elsator.model.javabean.goodsManage.GoodsManageListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class GoodsListContract {

    /**
     * isRefresh is echoed from loadGoodsList; true marks a reload from the first page.
     */
    interface GoodsListView extends MvpView {

        void getGoodsListResult(GoodsManageListBean goodsManageListResultBean, boolean isRefresh);
    }
}
