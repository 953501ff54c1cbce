/*
 * Shows an item's on-shelf or off-shelf status as a label and a switch, filled from an
 * EditItemDetailBean. setData stores the bean and sets the caption. It enables and shows the
 * switch only when modifying is allowed, then brings the switch in line with the first module's
 * status. Every toggle, whether from the user or from setData, rewrites the label and writes "1"
 * or "0" plus a matching title into the first module of the stored bean. Callers therefore read
 * the edited status back from the same bean object.
 */
package app.elsator.view.goodsManage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.goodsManage.EditItemDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.view.switchview.OnToggleListener;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

public class GoodInfoUpdateStatusView extends FrameLayout {
    @Bind(R.id.tv_goods_info_status_title)
    TextView tvGoodsInfoStatusTitle;
    @Bind(R.id.tv_goods_info_status)
    TextView tvGoodsInfoStatus;
    @Bind(R.id.btn_goods_info_status)
    WeChatSwitchBtn btnGoodsInfoStatus;

    /**
     * This is the bean from the last setData call, edited in place by the toggle listener. It is
     * null before the first call, and until then a toggle changes only the label.
     */
    private EditItemDetailBean mBean;

    public GoodInfoUpdateStatusView(@NonNull Context context) {
        this(context,null);
    }

    public GoodInfoUpdateStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodInfoUpdateStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_goods_info_update_status,this);
        ButterKnife.bind(this, this);
        // The listener can only be set after binding, because btnGoodsInfoStatus is null until
        // then.
        btnGoodsInfoStatus.setOnToggleListener(new OnToggleListener() {
            @Override
            public void onToggle(boolean isOn) {
                tvGoodsInfoStatus.setText(isOn?"上架中":"下架中");
                // Only the first module entry is updated. A null or empty list leaves the bean
                // untouched.
                if (mBean != null && !CollectionUtils.isEmpty(mBean.getModularDataList())){
                    mBean.getModularDataList().get(0).setItemStatus(isOn?"1":"0");
                    mBean.getModularDataList().get(0).setItemStatusTitle(isOn?"上架中":"下架中");
                }
            }
        });
    }

    public void setData(EditItemDetailBean itemDetailBean){
        mBean = itemDetailBean;
        CommonUtils.setText(tvGoodsInfoStatusTitle, CommonUtils.isEmpty(itemDetailBean.getModularTypeTitle()) ? "商品状态" : itemDetailBean.getModularTypeTitle());
        // The switch is enabled and visible only when isEnableModify is 1. Otherwise it is both
        // disabled and hidden, and only the status label remains.
        btnGoodsInfoStatus.setEnabled(NumberUtils.toInt(itemDetailBean.getIsEnableModify()) == 1);
        btnGoodsInfoStatus.setVisibility(NumberUtils.toInt(itemDetailBean.getIsEnableModify()) == 1 ? VISIBLE : GONE);
        // With no module entries, the status label keeps its earlier text and the switch keeps its
        // current state.
        if (!CollectionUtils.isEmpty(itemDetailBean.getModularDataList())){
            // The label starts with the bean's own title. If a click follows, the listener
            // replaces it with its fixed text.
            CommonUtils.setText(tvGoodsInfoStatus, itemDetailBean.getModularDataList().get(0).getItemStatusTitle());
            // Switch starts off; click it once when its state differs from the "on shelf" status
            if ((NumberUtils.toInt(itemDetailBean.getModularDataList().get(0).getItemStatus()) == 1) != btnGoodsInfoStatus.getSwitchState()){
                // performClick goes through the toggle listener, so it also rewrites the label and
                // stores the matching status and its title into mBean, which was set just above.
                btnGoodsInfoStatus.performClick();
            }
        }

    }
}
