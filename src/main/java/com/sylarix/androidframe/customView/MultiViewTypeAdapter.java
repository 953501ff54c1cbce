package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that draws each model as a group of rows: a header (type 0), one center row per
 * child (type 1) and a footer (type 2). Every returned row carries its type as the tag under
 * TYPE_TAG_KEY; subclasses may recycle rows of another type through releaseItem and
 * getItemFromCache.
 */
public abstract class MultiViewTypeAdapter<T> extends U1CityAdapter<T> {

    public static final int TYPE_TAG_KEY = -1 << 31;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CENTER = 1;
    private static final int TYPE_FOOTER = 2;

    private final SparseArray<List<View>> cache = new SparseArray<>();

    public MultiViewTypeAdapter(Context context) {
        super(context);
    }

    public abstract int getCenterItemsCount(int groupPosition);

    public abstract View getHeaderView(int position, View item, ViewGroup parent);

    public abstract View getCenterItemView(int groupPosition, int childPosition, View item, ViewGroup parent);

    public abstract View getFooterView(int position, View item, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int group = 0; group < getModels().size(); group++) {
            count += getCenterItemsCount(group) + 2;
        }
        return count;
    }

    /**
     * The model of the group the row belongs to.
     */
    @Override
    public T getItem(int position) {
        return getModels().get(locate(position)[0]);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] place = locate(position);
        View view;
        if (place[1] == TYPE_HEADER) {
            view = getHeaderView(place[0], convertView, parent);
        } else if (place[1] == TYPE_FOOTER) {
            view = getFooterView(place[0], convertView, parent);
        } else {
            view = getCenterItemView(place[0], place[2], convertView, parent);
        }
        view.setTag(TYPE_TAG_KEY, place[1]);
        return view;
    }

    /**
     * Keeps a row that cannot be reused here for a later row of its type.
     */
    protected void releaseItem(View item) {
        if (item == null || !(item.getTag(TYPE_TAG_KEY) instanceof Integer)) {
            return;
        }
        int type = (Integer) item.getTag(TYPE_TAG_KEY);
        List<View> views = cache.get(type);
        if (views == null) {
            views = new ArrayList<>();
            cache.put(type, views);
        }
        views.add(item);
    }

    /**
     * A released row of the type, or null.
     */
    protected View getItemFromCache(int type) {
        List<View> views = cache.get(type);
        return views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
    }

    /**
     * {group, row type, child index} of a list position.
     */
    private int[] locate(int position) {
        int group = 0;
        while (group < getModels().size()) {
            int size = getCenterItemsCount(group) + 2;
            if (position < size) {
                if (position == 0) {
                    return new int[]{group, TYPE_HEADER, 0};
                }
                if (position == size - 1) {
                    return new int[]{group, TYPE_FOOTER, 0};
                }
                return new int[]{group, TYPE_CENTER, position - 1};
            }
            position -= size;
            group++;
        }
        throw new IndexOutOfBoundsException("position beyond the last group");
    }
}
