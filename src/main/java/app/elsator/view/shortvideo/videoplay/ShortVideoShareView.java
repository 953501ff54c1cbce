/*
 * Poster view for a short-video share: it inflates its layout, binds nine views, and setData fills
 * them from a SharePoster. The cover image loads asynchronously and is sized through adaptivePic
 * with the scroll view. The QR area either shows a ready-made QR picture or generates a code from
 * the link URL, adding the seller's business logo when one is configured. destroy sets mIsDestroy
 * and unbinds the views, and the pending image callbacks check that flag before using them.
 */
package app.elsator.view.shortvideo.videoplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.SellerConfig;
import app.elsator.view.poster.BasePosterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadListener;
import com.sylarix.androidframe.Component.qrcode.QrCodeHelper;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.display.DensityUtils;

import java.lang.ref.WeakReference;

import moncity.umengcenter.share.SharePoster;
import moncity.umengcenter.share.model.ShareQrCode;

public class ShortVideoShareView extends BasePosterView {
    @Bind(R.id.iv_short_video_share)
    ImageView ivShortVideoShare;
    @Bind(R.id.iv_short_video_share_code)
    ImageView ivShortVideoShareCode;
    @Bind(R.id.ll_short_video_share_code)
    LinearLayout llShortVideoShareCode;
    @Bind(R.id.iv_short_video_share_head)
    ImageView ivShortVideoShareHead;
    @Bind(R.id.tv_short_video_share_name)
    TextView tvShortVideoShareName;
    @Bind(R.id.ll_short_video_share)
    LinearLayout llShortVideoShare;
    @Bind(R.id.tv_short_video_share_content)
    TextView tvShortVideoShareContent;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * 画报页面滚动的ScrollView
     */
    @Bind(R.id.base_sv)
    ScrollView baseSv;

    /**
     * Set only by destroy; late image-load callbacks read it and stop once the views have been
     * unbound.
     */
    private boolean mIsDestroy;

    /**
     * Kept for image loading, QR sizing and logo rendering, which all need a Context after
     * construction.
     */
    private Context mContext;
    /**
     * 二维码图片的弱引用，用于门店二维码加载完成给二维码中间加logo
     */
    private WeakReference<ImageView> mWeakRefQrIv;

    public ShortVideoShareView(Context context) {
        this(context, null);
    }

    public ShortVideoShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because the binder fails if
     * the ids are not yet present.
     */
    public ShortVideoShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.layout_short_video_share_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(SharePoster sharePoster) {
        // The weak reference is refreshed on every setData call, so the logo QR callback does not
        // keep the image view from being collected.
        mWeakRefQrIv = new WeakReference<>(ivShortVideoShareCode);


        // An empty poster URL shows the no-network placeholder at once. Otherwise the placeholder
        // is used only if loading fails, and both paths go through adaptivePic with baseSv.
        if (CommonUtils.isEmpty(sharePoster.getPosterUrl())) {
            adaptivePic(ImageUtils.getBitmap(R.drawable.image_base_no_net), ivShortVideoShare, baseSv);
        } else {
            ImageLoader2.getInstance().loadBitmap(mContext, sharePoster.getPosterUrl(), new ImageLoadListener() {
                @Override
                public void onLoadSuccess(String url, Bitmap loadedImage) {
                    if (mIsDestroy) {
                        return;
                    }
                    adaptivePic(loadedImage, ivShortVideoShare, baseSv);
                }

                @Override
                public void onLoadFailed(String url) {
                    if (mIsDestroy) {
                        return;
                    }
                    Bitmap defaultBitmap = ImageUtils.getBitmap(R.drawable.image_base_no_net);
                    adaptivePic(defaultBitmap, ivShortVideoShare, baseSv);
                }
            });
        }

        CommonUtils.setText(tvShortVideoShareName, sharePoster.getNickName());
        CommonUtils.setText(tvShortVideoShareContent, sharePoster.getContent());
        // A missing or failed avatar falls back to the default customer image.
        ImageLoader2.getInstance().displayWithDefault(sharePoster.getAvatarUrl(), R.drawable.img_default_customer, ivShortVideoShareHead);

        // A supplied ShareQrCode takes priority. Its picture URL alone decides whether the code
        // area is shown; the link URL is then ignored.
        ShareQrCode shareQrCode = sharePoster.getShareQrCode();
        if (shareQrCode != null) {
            llShortVideoShareCode.setVisibility(CommonUtils.isEmpty(shareQrCode.getQrCodePicUrl()) ? GONE : VISIBLE);

            if (!CommonUtils.isEmpty(shareQrCode.getQrCodePicUrl())) {
                ImageLoader2.getInstance().display(shareQrCode.getQrCodePicUrl(), ivShortVideoShareCode);
            }
        } else {
            // Without a ShareQrCode, the code is generated from the link URL, and the area is
            // hidden when there is no link.
            llShortVideoShareCode.setVisibility(CommonUtils.isEmpty(sharePoster.getLinkUrl()) ? GONE : VISIBLE);

            if (!CommonUtils.isEmpty(sharePoster.getLinkUrl())) {
                QrCodeHelper qrCodeHelper = new QrCodeHelper();
                // The generated code is 74 dp on each side, converted to pixels for the current
                // screen density.
                qrCodeHelper.setSize(DensityUtils.dp2px(mContext, 74.0F), DensityUtils.dp2px(mContext, 74.0F));
                qrCodeHelper.showQrCode(sharePoster.getLinkUrl(), ivShortVideoShareCode);

                // When SellerConfig.customer has a business logo, the logo variant renders through
                // mWeakRefQrIv into the same ImageView as the plain code drawn just above.
                if (!CommonUtils.isEmpty(SellerConfig.customer.getBusinessLogo())) {
                    qrCodeHelper.showQrCodeWithLogo(mContext, sharePoster.getLinkUrl(), 500, SellerConfig.customer.getBusinessLogo(), mWeakRefQrIv);
                } else {
                    qrCodeHelper.showQrCode(sharePoster.getLinkUrl(), ivShortVideoShareCode);
                }
            }
        }


    }

    /**
     * Returns rlContent, the container bound from R.id.rl_content, as this poster's print layout.
     */
    @Override
    protected View getPrintLayout() {
        return rlContent;
    }

    @Override
    public void destroy() {
        // The flag is set before unbinding, so any image callback arriving afterwards returns
        // instead of using the now-null fields.
        mIsDestroy = true;
        ButterKnife.unbind(this);
    }


}
