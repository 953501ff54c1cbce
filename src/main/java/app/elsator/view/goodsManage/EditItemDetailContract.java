/*
 * View callbacks used by the item detail presenter: failure, loaded detail, and completed submit.
 */
package app.elsator.view.goodsManage;

import app.elsator.model.javabean.goodsManage.EditItemDetailListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface EditItemDetailContract {

    interface View2 extends MvpView {

        void onError();

        void getEditItemDetail(EditItemDetailListBean editItemDetailListBean);

        void submitEditItemDetail();
    }
}
