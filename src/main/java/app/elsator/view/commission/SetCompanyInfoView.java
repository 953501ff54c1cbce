package app.elsator.view.commission;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 企业信息
 */
public interface SetCompanyInfoView extends MvpView {
}
