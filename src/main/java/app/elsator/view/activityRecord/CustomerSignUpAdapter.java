/*
 * Maps each SignUpCustomerBean to a layout by its item type. Header rows show only their tip text,
 * and customer rows show avatar, nickname, name and phone. Signed and unsigned customers share one
 * layout and differ only in whether the sign-state button is visible.
 */
package app.elsator.view.activityRecord;

import android.view.View;
import android.widget.ImageView;

import app.elsator.R;
import app.elsator.model.javabean.activityRecord.SignUpCustomerBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;

import java.util.List;

class CustomerSignUpAdapter extends BaseMultiItemQuickAdapter<SignUpCustomerBean, BaseViewHolder> {

    /**
     * Matched against item.getItemType(), so these values must agree with the types the beans
     * report.
     */
    private final int headerType = 0;
    private final int unsignedType = 1;
    private final int signedType = 2;

    CustomerSignUpAdapter(List<SignUpCustomerBean> data) {
        super(data);
        addItemType(headerType, R.layout.item_header_sign_up);
        addItemType(signedType, R.layout.item_customer_sign_up);
        addItemType(unsignedType, R.layout.item_customer_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpCustomerBean item) {
        switch (item.getItemType()) {
            case headerType:
                helper.setText(R.id.item_header_title_view, item.getHeaderTips());
                break;
            case unsignedType:
                // Visibility is set in both customer branches because recycled views keep whatever
                // state they last showed.
                helper.getView(R.id.sign_state_button).setVisibility(View.GONE);
                convertCustomer(helper, item);
                break;
            case signedType:
                convertCustomer(helper, item);
                helper.getView(R.id.sign_state_button).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void convertCustomer(BaseViewHolder helper, SignUpCustomerBean item) {
        ImageLoader2.getInstance().displayImage(item.getLogoUrl(), (ImageView)helper.getView(R.id.sign_up_customer_header_view));
        helper.setText(R.id.sign_up_customer_nick_view, item.getCustomerName());
        helper.setText(R.id.sign_up_customer_name_view, item.getName());
        helper.setText(R.id.sign_up_customer_phone_view, item.getMobile());
        // Makes the phone view a child click target. This is what drives the activity's call
        // dialog.
        helper.addOnClickListener(R.id.sign_up_customer_phone_view);
    }
}
