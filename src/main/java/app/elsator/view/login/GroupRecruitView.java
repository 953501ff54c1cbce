/*
 * Shows a recruitment poster: the layout is inflated and bound in the constructor, and setData
 * then fills in a poster image and an optional QR code. The poster bitmap loads asynchronously and
 * is sized by the inherited adaptivePic against the scroll view, capped by mMaxHeight. The base
 * class reads the card view through getPrintLayout, and destroy unbinds the fields.
 */
package app.elsator.view.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.elsator.R;
import app.elsator.view.poster.BasePosterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadListener;
import com.sylarix.androidframe.common.text.CommonUtils;

import moncity.umengcenter.share.model.ShareQrCode;
import moncity.umengcenter.share.SharePoster;

public class GroupRecruitView extends BasePosterView {

    @Bind(R.id.base_sv)
    ScrollView mBaseSv;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.goods_card_view)
    View mGoodsCardView;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.iv_code)
    ImageView ivCode;

    /**
     * Kept for the image loader, which needs a context when loading the poster bitmap.
     */
    private Context mContext;

    public GroupRecruitView(Context context) {
        this(context, null);
    }

    public GroupRecruitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupRecruitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Inflating into this view before binding is required, since ButterKnife looks the ids up
        // among this view's children.
        inflate(context, R.layout.view_group_recruit, this);
        ButterKnife.bind(this);

        // Cap is 0.726 of ScreenUtils.getScreenHeight(), truncated to int. For example, 2000 gives 1452.
        mMaxHeight = (int) (ScreenUtils.getScreenHeight() * 0.726f);
    }

    @Override
    public void setData(SharePoster data) {
        // The bitmap arrives in a callback, so it may come after destroy has unbound the fields.
        // The null check below stops adaptivePic from running on a detached view. A failed load is
        // ignored, leaving the image view as the layout set it.
        ImageLoader2.getInstance().loadBitmap(mContext, data.getPosterUrl(), new ImageLoadListener() {
            @Override
            public void onLoadSuccess(String s, Bitmap bitmap) {
                if (mPicIv == null) {
                    return;
                }
                adaptivePic(bitmap, mPicIv, mBaseSv);
            }

            @Override
            public void onLoadFailed(String s) {

            }
        });

        ShareQrCode code = data.getShareQrCode();
        // The QR row is hidden when there is no code object or its picture URL is empty, for
        // example a code whose URL is "" gives GONE and no image request. The same condition gates
        // the load below, so nothing is fetched for a hidden row.
        llCode.setVisibility(code == null || CommonUtils.isEmpty(code.getQrCodePicUrl()) ? GONE : VISIBLE);
        if (code != null && !CommonUtils.isEmpty(code.getQrCodePicUrl())) {
            ImageLoader2.getInstance().displayImage(code.getQrCodePicUrl(), ivCode);
        }
    }

    @Override
    protected View getPrintLayout() {
        // Only the card view, not the whole scroll view, is handed to the base class as the layout
        // it works from.
        return mGoodsCardView;
    }

    @Override
    public void destroy() {
        ButterKnife.unbind(this);
    }
}
