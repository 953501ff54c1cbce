/*
 * Holds the tag list and the layout it is attached to. setData swaps the list and, once the
 * adapter is attached, makes the layout rebuild every tag view.
 */
package app.elsator.view.customView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout; setData replaces the tags and rebuilds the layout.
 */
public abstract class TagFlowAdapter<T> {
    private List<T> data;
    private TagFlowLayout layout;

    public TagFlowAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount never fails on null.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (layout != null) {
            // Before attachment only the list changes, and setAdapter builds the views later.
            layout.rebuildTags();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
