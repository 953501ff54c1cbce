/*
 * Holds one guider's ranking place, id, logo, name and sale amount, all read-only.
 */
package app.elsator.model.javabean.achievement;

/**
 * One guider in the guider achievement ranking.
 */
public class AchievementBean {
    /** ranking place */
    private int rangeId;
    private String guiderId;
    private String guiderLogo;
    private String guiderName;
    /**
     * The sale amount is a string, so sort or sum rows by it only after parsing.
     */
    private String guiderSaleMoney;

    public int getRangeId() {
        return rangeId;
    }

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
}
