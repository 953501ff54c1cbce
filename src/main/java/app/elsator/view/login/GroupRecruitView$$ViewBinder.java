/*
 * Binds GroupRecruitView's five annotated fields to views looked up by id in the given source, and
 * clears them again on unbind.
 */
package app.elsator.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.elsator.R;

import butterknife.ButterKnife;

public class GroupRecruitView$$ViewBinder<T extends GroupRecruitView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.pic_iv, "field 'mPicIv'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.goods_card_view, "field 'mGoodsCardView'");
    // No cast is needed because mGoodsCardView is declared as a plain View.
    target.mGoodsCardView = view;
    view = finder.findRequiredView(source, R.id.base_sv, "field 'mBaseSv'");
    target.mBaseSv = finder.castView(view, R.id.base_sv, "field 'mBaseSv'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
  }

  @Override
  public void unbind(T target) {
    target.mPicIv = null;
    target.ivCode = null;
    target.mGoodsCardView = null;
    target.mBaseSv = null;
    target.llCode = null;
  }
}
