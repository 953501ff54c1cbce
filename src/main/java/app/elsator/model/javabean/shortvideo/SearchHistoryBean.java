/*
 * Stores one search entry as a LitePal row: extending DataSupport gives it the library's save and
 * query methods, and its four string fields map to columns.
 */
package app.elsator.model.javabean.shortvideo;

import org.litepal.crud.DataSupport;

/**
 * One short-video search text, stored with LitePal.
 */
public class SearchHistoryBean extends DataSupport {
    private String searchText;
    private String customerId;
    private String searchTime;
    /**
     * Only searchText has a getter; customerId, searchTime and searchType can be set here but not
     * read back through this class.
     */
    private String searchType;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
