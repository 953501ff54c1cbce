/*
 * Backs an Android list with an in-memory list of models, and subclasses render the rows through
 * getView. Setting, adding or clearing data changes the one list owned here and then calls
 * notifyDataSetChanged, so the list view asks again for getCount and getItem. A row's id is simply
 * its position.
 */
package com.sylarix.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of models; subclasses supply getView.
 */
public abstract class U1CityAdapter<T> extends BaseAdapter {

    /** Null when built without a context. */
    protected LayoutInflater inflater;
    private Context context;
    /**
     * This list is never replaced, and getModels returns it directly, so edits made through
     * getModels do not call notifyDataSetChanged.
     */
    private final List<T> models = new ArrayList<>();

    public U1CityAdapter() {
    }

    public U1CityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getModels() {
        return models;
    }

    public void setModels(List<T> list) {
        models.clear();
        addData(list);
    }

    /**
     * A null list adds nothing, but the adapter still notifies.
     */
    public void addData(List<T> list) {
        if (list != null) {
            models.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
