/*
 * Models a category tree. Each node holds an id, a name and a list of child nodes of the same
 * type, so sub-categories can nest to any depth.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * A circle category with its sub-categories.
 */
public class CircleCategoryBean {
    /**
     * A leaf may have a null or an empty list, so a recursive walk must handle both.
     */
    private List<CircleCategoryBean> childList;
    private String categoryId;
    private String categoryName;

    public List<CircleCategoryBean> getChildList() {
        return childList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
