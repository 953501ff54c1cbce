// Stand-in for BaseRecyclerViewAdapterHelper 2.9: only the members this app calls.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/** One row type of a MultipleItemRvAdapter: its view type, its layout and how it binds an item. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The context of the row being bound; set by the adapter before convert. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
