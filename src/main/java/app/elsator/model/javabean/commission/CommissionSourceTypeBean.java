/*
 * Exposes the same id and name as CommissionType through delegating overrides; @Keep stops
 * shrinkers from removing or renaming it.
 */
package app.elsator.model.javabean.commission;

import android.support.annotation.Keep;

@Keep
public class CommissionSourceTypeBean extends CommissionTypeBean.CommissionType {

    @Override
    public String getTypeId() {
        return super.getTypeId();
    }

    @Override
    public String getTypeName() {
        return super.getTypeName();
    }
}
