/*
 * Holds one message in full. id and messageId are ints and, like creator, messageType, sendTime
 * and status, can only be set. adviseWord, content, created, title and type can be both set and
 * read.
 */
package app.elsator.model.javabean.message;

/**
 * One system message in full.
 */
public class SysMessageDetailBean {
    private int id;
    /**
     * Stored as an int, so a String id from the list bean must be parsed first, and a missing
     * value stays 0 rather than null.
     */
    private int messageId;
    private String adviseWord;
    private String content;
    private String created;
    private String title;
    private String type;
    private String creator;
    private String messageType;
    private String sendTime;
    /**
     * status is a String here, while the list bean tracks reading through readStatus and readed;
     * nothing in this class connects them.
     */
    private String status;

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getAdviseWord() {
        return adviseWord;
    }

    public void setAdviseWord(String adviseWord) {
        this.adviseWord = adviseWord;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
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

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
