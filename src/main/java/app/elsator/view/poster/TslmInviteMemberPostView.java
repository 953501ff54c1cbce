/*
 * Invite-member poster. It inflates its layout, binds its views through ButterKnife, and fills
 * them from a share bean. setData reads the first extra-data item as a TslmInviteMemberBean. That
 * item supplies the summary text and an image, which loads asynchronously and goes through
 * adaptivePic, with a bundled placeholder when loading fails. A QR image then comes from the
 * bean's QR picture URL, or else from the poster or target URL at 58 dp. When the dialog saves or
 * shares, only contentLl is rendered.
 */
package app.elsator.view.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmInviteMemberBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.request.ImageRequest;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.List;

import moncity.umengcenter.share.SharePoster;

public class TslmInviteMemberPostView extends BasePosterView {
    @Bind(R.id.base_sv)
    ScrollView baseSv;
    @Bind(R.id.content_ll)
    LinearLayout contentLl;
    @Bind(R.id.iv_business_ad)
    ImageView ivBusinessAd;
    @Bind(R.id.tv_business_tip)
    TextView tvBusinessTip;
    @Bind(R.id.iv_poster_code)
    ImageView ivPosterCode;
    private String mTargetUrl;
    private String mPosterUrl;
    private TslmInviteMemberBean mInviteMemberBean;

    private Context mContext;

    public TslmInviteMemberPostView(Context context) {
        this(context, null);
    }

    public TslmInviteMemberPostView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TslmInviteMemberPostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated into this view before bind so that the bound ids exist.
        inflate(context, R.layout.view_tslm_invite_member_poster, this);
        ButterKnife.bind(this);
    }

    @Override
    public void destroy() {
        // Clears the bound fields; image callbacks that arrive after dismissal see the null
        // ivBusinessAd and return.
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(SharePoster bean) {
        List<Object> infos = bean.getExtraData();
        // A null or empty list skips the summary text and the image; only the first element is
        // read.
        if (!CollectionUtils.isEmpty(infos)) {
            Object data = infos.get(0);
            if (data instanceof TslmInviteMemberBean) {
                mInviteMemberBean = (TslmInviteMemberBean) data;
                if (mInviteMemberBean != null) {
                    tvBusinessTip.setText(mInviteMemberBean.getShareQrCodeSummary());
                }

                // The load is asynchronous, so the callbacks may run after destroy, which is why
                // each one checks ivBusinessAd first.
                ImageLoader2.getInstance().loadBitmap(mContext, mInviteMemberBean.getShareQrCodeImageUrl(), new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String imageUri, Bitmap bitmap) {
                        if (ivBusinessAd == null) {
                            return;
                        }
                        // A success with no bitmap still gets the placeholder, so adaptivePic can
                        // size the image and cap the scroll view.
                        if (bitmap == null) {
                            bitmap = ImageUtils.getBitmap(R.drawable.ic_tslm_invite_poster_default_no_pic);
                        }
                        adaptivePic(bitmap, ivBusinessAd, baseSv);
                    }

                    @Override
                    public void onLoadFailed(String imageUri) {
                        if (ivBusinessAd == null) {
                            return;
                        }
                        Bitmap bitmap = ImageUtils.getBitmap(R.drawable.ic_tslm_invite_poster_default_no_pic);
                        adaptivePic(bitmap, ivBusinessAd, baseSv);
                    }
                });
            }

        }
        mTargetUrl = bean.getTargetUrl();
        mPosterUrl = bean.getPosterUrl();
        String posterUrl = mPosterUrl;
        // When the poster URL is empty, the target URL is used as the QR source.
        if (CommonUtils.isEmpty(posterUrl)) posterUrl = mTargetUrl;
        // A non-empty QR picture URL from the bean wins over posterUrl; when both are empty,
        // ivPosterCode is left as it is.
        if (bean.getShareQrCode() != null && CommonUtils.isNotEmpty(bean.getShareQrCode().getQrCodePicUrl())) {
            ImageLoader2.getInstance().displayImage(bean.getShareQrCode().getQrCodePicUrl(), R.drawable.ic_img_default, ivPosterCode);
        } else if (!CommonUtils.isEmpty(posterUrl)) {
            ImageRequest request = new ImageRequest();
            // The request is sized to 58 dp square, converted to pixels for this device.
            request.setSize(DensityUtils.dp2px(mContext, 58.0F), DensityUtils.dp2px(mContext, 58.0F));
            request.display(posterUrl, ivPosterCode);
        }

    }

    @Override
    public View getPrintLayout() {
        // The dialog renders this layout in place of the whole view, at contentLl's own width and
        // height.
        return contentLl;
    }
}
