/*
 * Declares the six commission type codes, "0" for all through "5", as String constants. With
 * SOURCE retention, the @StringDef check serves lint at compile time only and is gone from the
 * built classes.
 */
package app.elsator.model.javabean.commission;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(
        {
                CommissionTypeAnn.ALL,
                CommissionTypeAnn.SALE,
                CommissionTypeAnn.PROMOTION,
                CommissionTypeAnn.INVITE_SHOPKEEPER,
                CommissionTypeAnn.MANAGE,
                CommissionTypeAnn.INVITE_VIP_MEMBER
        }
)
@Retention(RetentionPolicy.SOURCE)
public @interface CommissionTypeAnn {

    /**
     * 全部
     */
    String ALL = "0";
    /**
     * 销售
     */
    String SALE = "1";
    /**
     * 推广
     */
    String PROMOTION = "2";
    /**
     * 邀请店主
     */
    String INVITE_SHOPKEEPER = "3";
    /**
     * 经营
     */
    String MANAGE = "4";
    /**
     * 邀请vip会员
     */
    String INVITE_VIP_MEMBER = "5";
}
