package com.sylarix.androidframe.customView.section;

/**
 * Binds one row of a sectioned list: the section head, a center row or the section foot.
 */
public interface SectionDataBinder {

    void setHeadData(Object item);

    void setCenterData(Object item);

    void setFootData(Object item);
}
