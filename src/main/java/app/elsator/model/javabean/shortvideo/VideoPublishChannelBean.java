/*
 * Describes a publish target as an integer id plus a display name; createTest fills the name from
 * a fixed table keyed by id.
 */
package app.elsator.model.javabean.shortvideo;

public class VideoPublishChannelBean {
    private int targetId;
    private String targetName;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Sets targetId on this object and returns the same instance, so calls can be chained. Ids 1,
     * 2 and 3 each get a fixed name. Any other id, such as 7, leaves targetName as it was, which
     * is null on a new object.
     */
    public VideoPublishChannelBean createTest(int targetId) {
        this.targetId = targetId;

        switch (targetId) {
            case 1:
                this.targetName = "";
                break;
            case 2:
                this.targetName = "";
                break;
            case 3://K店社交版
                this.targetName = "K店社交版小程序";
                break;

            default:
                break;
        }

        return this;
    }

}
