/*
 * Shows the receiver block of an order detail. The constructor inflates view_order_receiver into
 * this layout, binds the fields and starts hidden. setData then either keeps the block hidden for
 * store-picked orders or fills in name, phone and address, plus the ID-card row when a card number
 * exists. destroy releases the bindings, so it belongs after the last setData call, because
 * setData writes to the bound fields.
 */
package app.elsator.view.order.orderDetail.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.GuiderOrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.CommonUtils;

/**
 * 收货人模块
 */

public class OrderReceiverView extends LinearLayout {

    @Bind(R.id.receiver_name_tv)
    TextView mReceiverNameTv;
    @Bind(R.id.receiver_phone_tv)
    TextView mReceiverPhoneTv;
    @Bind(R.id.receiver_address_tv)
    TextView mReceiverAddressTv;
    @Bind(R.id.receiver_idcard_name_tv)
    TextView mReceiverIdcardNameTv;
    @Bind(R.id.receiver_idcard_tv)
    TextView mReceiverIdcardTv;
    @Bind(R.id.receiver_idcard_ll)
    LinearLayout mReceiverIdcardLl;

    public OrderReceiverView(Context context) {
        this(context, null);
    }

    public OrderReceiverView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OrderReceiverView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // which is why ButterKnife.bind can find them on the next line.
        inflate(context, R.layout.view_order_receiver, this);
        ButterKnife.bind(this);
        // The block stays hidden until setData decides whether this order has a receiver to show.
        setVisibility(GONE);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * The bean must not be null, since isStorePicked is called on it before anything else. A
     * store-picked order hides the whole block and leaves the text fields as they were.
     */
    public void setData(GuiderOrderBean mBean) {
        if (mBean.isStorePicked()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        
        mReceiverNameTv.setText(CommonUtils.nullToEmpty(mBean.getReceiverName()));
        mReceiverPhoneTv.setText(CommonUtils.nullToEmpty(mBean.getReceiverMobile()));
        // nullToEmpty keeps a missing address from showing as text; a null address yields just the
        // "收货地址：" label.
        mReceiverAddressTv.setText("收货地址：" + CommonUtils.nullToEmpty(
                mBean.getReceiverAddress()));
        
        // The ID row depends only on the card number: for example, an empty card number hides the
        // row even if a real name is present, while a non-empty one shows the row with both name
        // and number.
        if (CommonUtils.isEmpty(mBean.getCardNo())) {
            mReceiverIdcardLl.setVisibility(GONE);
        } else {
            mReceiverIdcardLl.setVisibility(VISIBLE);
            mReceiverIdcardNameTv.setText("姓名：" + mBean.getRealName());
            mReceiverIdcardTv.setText("身份证：" + mBean.getCardNo());
        }
    }
}
