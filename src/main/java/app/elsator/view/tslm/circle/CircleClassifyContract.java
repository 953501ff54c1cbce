/*
 * Declares the view callbacks for loading circle categories: one delivers the fetched category
 * list, the other an error message.
 */
package app.elsator.view.tslm.circle;

import app.elsator.model.javabean.tslm.CircleCategoryBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class CircleClassifyContract {

    interface CircleClassifyView extends MvpView {
        void getCircleClassifyFinish(List<CircleCategoryBean> circleCategoryBeanList);

        void getCircleClassifyError(String error);
    }
}
