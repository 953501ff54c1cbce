/*
 * Flattens sections into one list in which each section takes a header row followed by its item
 * rows, so a section of n items spans n + 1 positions. A flat position is mapped back by walking
 * the sections from the first and summing their sizes, and the header row maps to in-section index
 * -1. getView, getItem and getItemId branch on that index to the section-based methods that
 * subclasses implement.
 */
package com.sylarix.module.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;

import com.sylarix.module.base.U1CityAdapter;

/**
 * Adapter of sections: each section is one header row followed by its item rows. Subclasses
 * describe sections; the flat list positions are mapped here.
 */
public abstract class SectionedBaseAdapter extends U1CityAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The extra 1 is the header row. For example, sections of 2 and 0 items give 3 + 1 = 4
            // rows.
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        return inSection < 0 ? null : getItem(section, inSection);
    }

    @Override
    public long getItemId(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        // Header rows use their flat position as their id.
        return inSection < 0 ? position : getItemId(section, inSection);
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, header and item, so the list recycles header views only into
        // header rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        return inSection < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, inSection, convertView, parent);
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSection(position) < 0;
    }

    public int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getCountForSection(section);
            if (position < start + size) {
                return section;
            }
            start += size;
        }
        // Positions past the end fall into the last section, or into 0 when there are no sections.
        return Math.max(0, getSectionCount() - 1);
    }

    /** Position of the row within its section, -1 for the section's header row. */
    private int getPositionInSection(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getCountForSection(section);
            if (position < start + size) {
                // This subtracts the header row. With sections of 2 and 3 items, section 1 starts
                // at 3, so position 3 gives -1 (its header) and position 5 gives 1.
                return position - start - 1;
            }
            start += size;
        }
        // Positions past every section are treated as header rows.
        return -1;
    }
}
