/*
 * Callbacks a goods-management screen implements for GoodsManagePresenter: a page of items with a
 * flag saying whether it replaces or extends the list, a list-load failure, and the category list.
 */
package app.elsator.view.goodsManage;

import app.elsator.model.javabean.goodsManage.GoodsManageListBean;
import app.elsator.model.javabean.goodsManage.ProductTypeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface GoodsManageContract {

    interface GoodsManageView extends MvpView {
        void getItemList(boolean isRefresh, GoodsManageListBean goodsManageListBean);
        void onError();
        void getItemCategoryList(ProductTypeBean productTypeBean);
    }
}
