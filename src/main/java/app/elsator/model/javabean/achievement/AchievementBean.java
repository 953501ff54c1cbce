package app.elsator.model.javabean.achievement;

/**
 * One guider in the guider achievement ranking.
 */
public class AchievementBean {
    private String guiderId;
    private String guiderLogo;
    private String guiderName;
    private String guiderSaleMoney;
    private String rangeId;

    public String getGuiderId() {
        return guiderId;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getGuiderSaleMoney() {
        return guiderSaleMoney;
    }

    public String getRangeId() {
        return rangeId;
    }
}
