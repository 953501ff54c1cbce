/*
 * Holds one entry of the message list as ten String fields. Six of them have both a getter and a
 * setter. adviseWord, messageFrom, readed and sendTime have setters only, so they can be filled
 * but not read through this class.
 */
package app.elsator.model.javabean.message;

/**
 * One system message of the message list.
 */
public class SysMessageBean {
    private String created;
    /**
     * messageId is text here but an int in SysMessageDetailBean, so matching a list entry to its
     * detail needs conversion, for example from "42" to 42.
     */
    private String messageId;
    private String messageType;
    /**
     * readStatus and readed are separate fields with no link in this class: setting one leaves the
     * other unchanged.
     */
    private String readStatus;
    private String title;
    private String type;
    private String adviseWord;
    private String messageFrom;
    private String readed;
    private String sendTime;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAdviseWord(String adviseWord) {
        this.adviseWord = adviseWord;
    }

    public void setMessageFrom(String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
