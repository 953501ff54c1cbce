/*
 * Holds one page of activity sign-up records: the rows, under the field spelled activtyRecordList,
 * and an int total. Each row in the nested ActivityRecordBean carries activity id, title, picture,
 * address, start and end times, sign tips, a status and its tip text, all read-only strings.
 */
package app.elsator.model.javabean.couponVerify;

import java.util.List;

/**
 * One page of activity sign-up records.
 */
public class ActivitySignUpRecordListBean {
    /**
     * The getter keeps the same spelling, activtyRecordList, and renaming it changes the bean's
     * property name.
     */
    private List<ActivityRecordBean> activtyRecordList;
    private int total;

    public List<ActivityRecordBean> getActivtyRecordList() {
        return activtyRecordList;
    }

    public int getTotal() {
        return total;
    }

    public static class ActivityRecordBean {
        private String activityId;
        private String address;
        private String endTime;
        private String picUrl;
        private String signNumTips;
        private String signUpNumTips;
        private String startTime;
        /**
         * status is a string here, not an int as in some other beans, so compare it as text.
         */
        private String status;
        private String statusTips;
        private String title;

        public String getActivityId() {
            return activityId;
        }

        public String getAddress() {
            return address;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSignNumTips() {
            return signNumTips;
        }

        public String getSignUpNumTips() {
            return signUpNumTips;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusTips() {
            return statusTips;
        }

        public String getTitle() {
            return title;
        }
    }
}
