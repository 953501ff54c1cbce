package app.elsator.view.shortvideo;

import app.elsator.model.javabean.goodsManage.GoodsManageListBean;

import com.sylarix.androidframe.framework.v1.support.BaseView;

public class GoodsListContract {

    /**
     * isTag is echoed from loadGoodsList; true marks a reload from the first page.
     */
    interface GoodsListView extends BaseView {

        void getGoodsListResult(GoodsManageListBean goodsManageListResultBean, boolean isTag);
    }
}
