/*
 * Checks a withdrawal authentication bean in a fixed order and sends the user to the first
 * unfinished step. A non-member gets false with no navigation. A missing phone binding or
 * real-name check opens the real-name screen, and a missing bank card or contract opens the
 * bank-binding screen. Only when every check passes does it return true, and it opens a withdrawal
 * screen only if isGoNext is set.
 */
package app.elsator.util;

import android.content.Context;
import android.content.Intent;

import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.view.commission.WithdrawalsActivity;

public class AllInPayAuthChecker {
    public static boolean checkWithdrawAuth(Context context, AllInPayAuthenticBean authenticBean, boolean isGoNext,
                                            boolean isBrandTg) {
        // 是否通联会员
        if (!authenticBean.getIsAllInPayMember()) { return false; }
        // 是否绑定手机、实名认证
        if (!authenticBean.getIsBindPhone() || !authenticBean.getIsRealNameAuthentic()) {
            // 跳转实名认证页面
            ActivityNavigator.openRealNameAuthentication(context, isBrandTg);
            return false;
        }
        // 是否绑定银行卡、签约
        if (!authenticBean.getIsBindAllInPayBank() || !authenticBean.getIsSignContract()) {
            // 跳转绑定银行卡/卡号填写页面
            ActivityNavigator.openTongLianBindBankCard(context, true, isBrandTg);
            return false;
        }
        // 以上条件都满足，跳转提现页面
        if (isGoNext) {
            // isBrandTg picks the navigator's withdraw screen; otherwise WithdrawalsActivity is
            // started directly from the given context.
            if (isBrandTg) {
                ActivityNavigator.openWithdraw(context);
            } else {
                context.startActivity(new Intent(context, WithdrawalsActivity.class));
            }
        }
        return true;
    }
}
