package app.elsator.model.event;

import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Edited content of one goods module, sent back to the goods edit screen. The module type says
 * which of the values is set: 1 pictures, 3 description, 5 distribution rows.
 */
public class ContentEvent {
    private int modularType;
    private ArrayList<String> picUrlList;
    private String content;
    private List<EdittItemDetailModularBean> modularDataList;

    public int getModularType() {
        return modularType;
    }

    public ContentEvent setType(int modularType) {
        this.modularType = modularType;
        return this;
    }

    public ArrayList<String> getPicUrlList() {
        return picUrlList;
    }

    public ContentEvent setPaths(ArrayList<String> picUrlList) {
        this.picUrlList = picUrlList;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ContentEvent setContent(String content) {
        this.content = content;
        return this;
    }

    public List<EdittItemDetailModularBean> getModularDataList() {
        return modularDataList;
    }

    /** Keeps a copy: the sender's rows may be the very list the receiver clears before adding these. */
    public ContentEvent setItemList(List<EdittItemDetailModularBean> modularDataList) {
        this.modularDataList = new ArrayList<>(modularDataList);
        return this;
    }
}
