/*
 * Binds the layout views of GoodPictureActivity to its fields: bind looks up each required id in
 * the given source and casts it to the field's type, and unbind clears the same seven fields so
 * the activity no longer holds those views.
 */
package app.elsator.view.goodsManage;

import android.view.View;

import app.elsator.R;

import butterknife.ButterKnife;

public class GoodPictureActivity$$ViewBinder<T extends GoodPictureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing, so
        // a layout that lacks any of these ids stops binding rather than leaving a null field.
        target.mToolBar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'"), R.id.toolbar, "field 'mToolBar'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.numTv = finder.castView(finder.findRequiredView(source, R.id.num_tv, "field 'numTv'"), R.id.num_tv, "field 'numTv'");
        target.mPictureRv = finder.castView(finder.findRequiredView(source, R.id.pictureRv, "field 'mPictureRv'"), R.id.pictureRv, "field 'mPictureRv'");
        // mLayoutEmpty is declared as a plain View, so it is stored without castView.
        target.mLayoutEmpty = finder.findRequiredView(source, R.id.ll_empty, "field 'mLayoutEmpty'");
        target.mDeleteIv = finder.castView(finder.findRequiredView(source, R.id.delete_iv, "field 'mDeleteIv'"), R.id.delete_iv, "field 'mDeleteIv'");
        target.mBottomTipTv = finder.castView(finder.findRequiredView(source, R.id.bottom_tip_tv, "field 'mBottomTipTv'"), R.id.bottom_tip_tv, "field 'mBottomTipTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; the bound views must not be used after this.
        target.mToolBar = null;
        target.mViewPager = null;
        target.numTv = null;
        target.mPictureRv = null;
        target.mLayoutEmpty = null;
        target.mDeleteIv = null;
        target.mBottomTipTv = null;
    }
}
