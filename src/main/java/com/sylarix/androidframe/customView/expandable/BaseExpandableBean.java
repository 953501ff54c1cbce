package com.sylarix.androidframe.customView.expandable;

import java.util.List;

/**
 * A page of grouped models that can be flattened into head, list-item and foot rows.
 */
public abstract class BaseExpandableBean<T> {

    /** All rows of all groups, in display order. */
    public abstract List<T> expandMore();

    public abstract T cloneHead(T model);

    public abstract T cloneListItem(T model, int index);

    public abstract T cloneFoot(T model);
}
