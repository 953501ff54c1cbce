/*
 * Container that shows either the newer commission view alone or the older commission and balance
 * views side by side, chosen by the bean's all-in-pay flag. Child views are created on first need
 * and reused by later init calls, and each call rebuilds the children.
 */
package app.elsator.view.tslm.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 平台数据view
 */
public class TslmPlatformView extends LinearLayout {
    private AccountBalanceView balanceView;
    private CommissionView commissionView;
    private NewCommissionView newCommissionView;

    public TslmPlatformView(Context context) {
        this(context, null);
    }

    public TslmPlatformView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TslmPlatformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void init(TslmPlatformHomeBean bean) {
        // Clearing first lets the cached children be added again; adding a view that still has a
        // parent throws IllegalStateException.
        removeAllViews();
        // Only the exact string "1" selects the new layout, and calling equals on the literal
        // keeps a null flag from throwing. Null or any other value leads to the older pair.
        if ("1".equals(bean.getIsOpenAllInPay())) {
            if (newCommissionView == null) {
                newCommissionView = new NewCommissionView(getContext());
            }
            // The new view gets the full screen width and a height of 180 dp; for example, at a
            // density of 3 that is 540 px.
            int width = ScreenUtils.getScreenWidth();
            int height = SizeUtils.dp2px(180.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            addView(newCommissionView, params);
            newCommissionView.setData(bean);
        } else {
            if (commissionView == null) {
                commissionView = new CommissionView(getContext());
            }
            if (balanceView == null) {
                balanceView = new AccountBalanceView(getContext());
            }
            addView(commissionView);
            addView(balanceView);
            commissionView.setData(bean);
            balanceView.setData(bean);
        }
    }
}
