/*
 * Wraps a list of commission types. Each type is an IFilterEntity whose id is its commissionType
 * code and whose name is commissionTypeName. @Keep stops the shrinker from stripping or renaming
 * the class, and both types are Serializable so they can be passed whole.
 */
package app.elsator.model.javabean.commission;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CommissionTypeBean implements Serializable {

    private List<CommissionType> commissionTypeList;

    public List<CommissionType> getCommissionTypeList() {
        return commissionTypeList;
    }

    public void setCommissionTypeList(List<CommissionType> commissionTypeList) {
        this.commissionTypeList = commissionTypeList;
    }

    /**
     * The two fields have only setters; they are read back through the IFilterEntity methods.
     */
    public static class CommissionType implements IFilterEntity, Serializable {

        /**
         * 佣金类型
         */
        private String commissionType;
        /**
         * 佣金名称
         */
        private String commissionTypeName;

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public void setCommissionTypeName(String commissionTypeName) {
            this.commissionTypeName = commissionTypeName;
        }

        @Override
        public String getTypeId() {
            return commissionType;
        }

        @Override
        public String getTypeName() {
            return commissionTypeName;
        }
    }
}
