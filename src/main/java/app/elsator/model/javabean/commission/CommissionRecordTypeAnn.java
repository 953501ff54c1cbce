package app.elsator.model.javabean.commission;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 佣金记录类型
 */
@IntDef({CommissionRecordTypeAnn.ALL, CommissionRecordTypeAnn.WAITING_SETTLED})
@Retention(RetentionPolicy.SOURCE)
public @interface CommissionRecordTypeAnn {

    /**
     * 所有佣金
     */
    int ALL = 0;

    /**
     * 待结算佣金
     */
    int WAITING_SETTLED = 1;


}
