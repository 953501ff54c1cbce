// Stand-in for BaseRecyclerViewAdapterHelper 2.9: only the members this app calls.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        // A repeated view type throws here; the library keeps the first.
        if (mItemProviders.get(provider.viewType()) != null) {
            throw new IllegalArgumentException("ViewType: " + provider.viewType() + " already exists");
        }
        mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
