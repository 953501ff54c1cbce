package app.elsator.model.event;

/**
 * New time filter for the invite-member lists: a preset type, or type 0 with a custom range.
 */
public class InviteMemberFilterEvent {
    private int dataType;
    private String startTime;
    private String endTime;

    public int getDataType() {
        return dataType;
    }

    public InviteMemberFilterEvent setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public InviteMemberFilterEvent setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public InviteMemberFilterEvent setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }
}
