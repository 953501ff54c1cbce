/*
 * Shows a card with a delivery's status, rider name, distance, fee, distance summary, a contact
 * link and an icon that opens a result web page. The constructor inflates and binds the layout and
 * then hides the view. setData shows the view for a non-null bean, fills each line and keeps the
 * bean for onClick. Contact taps go to the ContactClickListener set through setOnClickListener,
 * and icon taps open the bean's HTML URL through ActivityNavigator.
 */
package app.elsator.view.order.dada;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.order.DaDaDeliveryDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

public class DadaDeliveryDetailBaseInfoView extends FrameLayout {

    @Bind(R.id.iv_dada_delivery_detail_hint)
    ImageView ivDataDeliveryDetailHint;
    @Bind(R.id.tv_dada_delivery_detail_name)
    TextView tvDadaDeliveryDetailName;
    @Bind(R.id.tv_dada_delivery_detail_status)
    TextView tvDadaDeliveryDetailStatus;
    @Bind(R.id.tv_dada_delivery_detail_contact)
    TextView tvDadaDeliveryDetailContact;
    @Bind(R.id.ll_dada_delivery_detail_name)
    LinearLayout llDadaDeliveryDetailName;
    @Bind(R.id.tv_dada_delivery_detail_distance)
    TextView tvDadaDeliveryDetailDistance;
    @Bind(R.id.tv_dada_delivery_detail_cost)
    TextView tvDadaDeliveryDetailCost;
    @Bind(R.id.tv_dada_delivery_detail_hint)
    TextView tvDadaDeliveryDetailHint;
    @Bind(R.id.cv_dada_delivery_detail)
    CardView cvDadaDeliveryDetail;

    /**
     * Holds the last non-null bean given to setData, and onClick reads the URL from it;
     * setData(null) hides the view but keeps this bean.
     */
    private DaDaDeliveryDetailBean mBean;

    private ContactClickListener onClickListener;

    /**
     * Kept from the constructor and cast to Activity when the hint icon is tapped, so that tap
     * needs the view to have been built with an Activity context.
     */
    private Context mContext;

    public DadaDeliveryDetailBaseInfoView(@NonNull Context context) {
        this(context, null);
    }

    public DadaDeliveryDetailBaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DadaDeliveryDetailBaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching the layout to this view must happen before ButterKnife.bind, because bind
        // looks up the children by id inside this view.
        inflate(context, R.layout.layout_dada_delivery_base_info_view, this);
        ButterKnife.bind(this, this);
        setVisibility(GONE);
    }

    public void setData(DaDaDeliveryDetailBean bean) {

        if (bean == null) {
            setVisibility(GONE);
            return;
        }

        mBean = bean;

        setVisibility(VISIBLE);

        //设置查看达达配送结果的按钮
        ivDataDeliveryDetailHint.setVisibility(CommonUtils.isEmpty(bean.getHtmlUrl()) ? GONE : VISIBLE);

        CommonUtils.setText(tvDadaDeliveryDetailStatus, bean.getDadaDeliveryStatus());

        // SpanUtils colors and bolds the segment appended just before each call, so the label
        // stays light and only the value is dark and bold. The distance and fee lines below work
        // the same way: a distance of "1.2km" gives the light 配送距离： followed by a bold "1.2km",
        // and an empty value leaves the label on its own.
        CharSequence nameSpannableString = new SpanUtils()
                .append("配送骑手：")
                .setForegroundColor(getResources().getColor(R.color.light_text_color))
                .append(CommonUtils.isEmpty(bean.getDmName()) ? "" : bean.getDmName())
                .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .setBold()
                .create();
        tvDadaDeliveryDetailName.setText(nameSpannableString);

        CharSequence distanceSpannableString = new SpanUtils()
                .append("配送距离：")
                .setForegroundColor(getResources().getColor(R.color.light_text_color))
                .append(CommonUtils.isEmpty(bean.getDistance()) ? "" : bean.getDistance())
                .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .setBold()
                .create();
        tvDadaDeliveryDetailDistance.setText(distanceSpannableString);

        CharSequence costSpannableString = new SpanUtils()
                .append("配  送  费：")
                .setForegroundColor(getResources().getColor(R.color.light_text_color))
                .append(CommonUtils.isEmpty(bean.getPostFee()) ? "" : bean.getPostFee())
                .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .setBold()
                .create();
        tvDadaDeliveryDetailCost.setText(costSpannableString);

        // The summary line and the contact link are each hidden when their field is empty, so
        // contact is offered only when a mobile number is present.
        tvDadaDeliveryDetailHint.setVisibility(CommonUtils.isEmpty(bean.getDistanceSummary()) ? GONE : VISIBLE);

        tvDadaDeliveryDetailContact.setVisibility(CommonUtils.isEmpty(bean.getDmMobile()) ? GONE : VISIBLE);

        CommonUtils.setText(tvDadaDeliveryDetailHint, bean.getDistanceSummary());
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so the card itself gets
     * no click handling. Only contact taps use this callback, and passing null makes them do
     * nothing.
     */
    public void setOnClickListener(ContactClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @OnClick({R.id.iv_dada_delivery_detail_hint, R.id.tv_dada_delivery_detail_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dada_delivery_detail_contact:
                if (onClickListener != null)
                    onClickListener.onContactClick(view);
                break;

            case R.id.iv_dada_delivery_detail_hint:
                if (mBean == null) {
                    return;
                }
                // The icon is visible only when the HTML URL is non-empty, so a tap normally opens
                // a real URL; the other two arguments are fixed.
                ActivityNavigator.openWebPageWithUrl((Activity) mContext, 6, mBean.getHtmlUrl(), "");
                break;

            default:
                break;
        }
    }

    public interface ContactClickListener {
        void onContactClick(View view);
    }

}
