/*
 * Loads the store's circle categories and hands the view a flat list of selectable entries.
 * loadCategories parses the API result with Gson into CircleCategoryListBean, flattens its
 * two-level list and calls getCircleClassifyFinish; errors reach getCircleClassifyError with their
 * message. The chain is bound to the activity lifecycle without a loading indicator.
 */
package app.elsator.view.tslm.circle;

import android.content.Context;

import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.tslm.CircleCategoryBean;
import app.elsator.model.javabean.tslm.CircleCategoryListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CircleCategoryPresenter extends BasePresenter<CircleClassifyContract.CircleClassifyView> {

    public CircleCategoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The context is cast to RxAppCompatActivity for lifecycle binding, so the presenter must be
     * created with one.
     */
    public void loadCategories() {
        rx.Observable.create(new rx.Observable.OnSubscribe<CircleCategoryListBean>() {
            @Override
            public void call(final Subscriber<? super CircleCategoryListBean> subscriber) {
                SjSupportApi.getInstance().getStoreCommunityCircleCategoryList(new HttpCallback(context, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        CircleCategoryListBean bean = GsonHelper.getInstance().fromJson(response.getResult(), CircleCategoryListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The HTTP error code becomes the error message, so getCircleClassifyError
                        // receives text such as "404".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        }).compose(RxTransformers.bindActivity((RxAppCompatActivity) context))
                .subscribe(new RequestSubscriber<CircleCategoryListBean>(getView()) {
                    @Override
                    public void onSuccess(CircleCategoryListBean bean) {
                        // bean.getList() must be non-null here, since flattenCategories iterates
                        // it directly.
                        getView().getCircleClassifyFinish(flattenCategories(bean.getList()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().getCircleClassifyError(e.getMessage());
                    }
                });
    }

    /**
     * 对于接口返回的分类列表做一个扁平化
     */
    private List<CircleCategoryBean> flattenCategories(List<CircleCategoryBean> list) {
        // Keeps parent order and, within a parent, child order; each parent contributes either
        // itself or all of its children, never both.
        List<CircleCategoryBean> categoryList = new ArrayList<>();

        for (CircleCategoryBean category : list) {
            if (CollectionUtils.isEmpty(category.getChildList())) {
                // 如果该大类下面没有子类，把其本身作为一个分类
                CircleCategoryBean newCategory = new CircleCategoryBean();
                // A fresh bean with only the parent's id and name is added, so any other fields of
                // the parent are dropped.
                newCategory.setCategoryId(category.getCategoryId());
                newCategory.setCategoryName(category.getCategoryName());
                categoryList.add(newCategory);
            } else {
                // 如果有子类，直接用子类的列表数据
                for (CircleCategoryBean child : category.getChildList()) {
                    // Children are renamed in place with the parent name as prefix: parent "Food"
                    // with children "Rice" and "Noodles" yields "Food-Rice" and "Food-Noodles";
                    // running this twice on the same beans would prefix again.
                    child.setCategoryName(category.getCategoryName() + "-" + child.getCategoryName());
                    categoryList.add(child);
                }
            }
        }

        return categoryList;
    }
}
