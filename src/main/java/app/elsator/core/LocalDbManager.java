/*
 * Stores a seller's local data in SQLite. Search history lives in two places: LitePal's
 * DataSupport rows keyed by customer and search type, and a raw-SQL table t_history. The table
 * storeInfo holds one snapshot of the logged-in store and customer, and shop_screen_history holds
 * saved filter conditions per store. A single process-wide instance opens the writable database
 * once through MiniShopDatabaseHelper, and every raw-SQL method uses that shared field. Before
 * inserting, each writer removes or looks for duplicates, so repeated entries collapse.
 */
package app.elsator.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.elsator.model.javabean.BaseBean;
import app.elsator.model.javabean.CustomerBean;
import app.elsator.model.javabean.shortvideo.SearchHistoryBean;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocalDbManager {
    /**
     * volatile is required for the double-checked locking in getInstance: it keeps other threads
     * from seeing a reference to a half-built manager.
     */
    private static volatile LocalDbManager instance;
    private SQLiteDatabase database;
    private MiniShopDatabaseHelper dbHelper;

    /**
     * getWritableDatabase() opens or creates the file right away, so any helper onCreate or
     * onUpgrade runs inside this constructor on the first getInstance call.
     */
    private LocalDbManager(Context context) {
        dbHelper = new MiniShopDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * The lock is taken only while the instance is still null. The context argument is used only
     * by the first successful call, and later calls ignore it.
     */
    public static LocalDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalDbManager.class) {
                if (instance == null) {
                    instance = new LocalDbManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Deleting the old row first makes a repeated search reappear at the top, because
     * getSearchHistory sorts by id descending and the new row gets a higher id. The delete ignores
     * searchType, so the same text saved under another type is removed too. The time and type are
     * stored as strings, and saveThrows() throws instead of returning false when the save fails.
     */
    public void addSearchHistory(String searchText, String customerId, int searchType) {
        deleteSearchHistory(customerId, searchText);
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setCustomerId(customerId);
        searchHistoryBean.setSearchTime(System.currentTimeMillis() + "");
        searchHistoryBean.setSearchType(searchType + "");
        searchHistoryBean.setSearchText(searchText);
        searchHistoryBean.saveThrows();

    }

    /**
     * Matches on customer and exact text only, so every search type's copy of that text is
     * removed.
     */
    public void deleteSearchHistory(String customerId, String searchText) {
        DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchText = ?", customerId, searchText);
    }

    /**
     * searchType is bound as a string to match how addSearchHistory stores it. "id desc" returns
     * the newest first.
     */
    public List<SearchHistoryBean> getSearchHistory(String customerId, int searchType) {
        return DataSupport.where("customerId = ? and searchType = ?", customerId, searchType + "").order("id desc").find(SearchHistoryBean.class);
    }

    /**
     * Any searchType of zero or less, such as 0 or -1, clears every type for the customer. A
     * positive value clears only that type.
     */
    public void clearSearchHistory(String customerId, int searchType) {
        if (searchType <= 0) {
            DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ?", customerId);
        } else {
            DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchType = ?", customerId, searchType + "");
        }
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Hands back the field while it is still open. Otherwise it asks the helper for a writable
     * connection, without storing that connection back into the field.
     */
    public SQLiteDatabase getDatabase() {
        return database.isOpen() ? database : dbHelper.getWritableDatabase();
    }

    /**
     * 获取搜索历史记录
     */
    public ArrayList<BaseBean> getSearchHistoryList() {
        // Reads every t_history row, newest first, with no customer or type filter. Each row
        // becomes a BaseBean carrying only ID and searchText. If any exception occurs, the rows
        // read so far are returned.
        ArrayList<BaseBean> searchHistoryList = new ArrayList<BaseBean>();

        String sql = "select * from t_history order by ID desc";
        ErrorLogger.log(sql);
        Cursor cursor = database.rawQuery(sql, null);
        try {
            if (cursor != null) {
                // Placing the cursor before the first row lets the while loop visit each row,
                // starting with row 0.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    BaseBean bean = new BaseBean();
                    bean.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                    bean.setContent(cursor.getString(cursor.getColumnIndex("searchText")));
                    searchHistoryList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return searchHistoryList;
    }


    /**
     * 插入搜索内容。
     *
     * @param searchText 搜索内容
     */
    public boolean insertSearchText(String searchText) {
        // Returns false when the exact text already exists, and leaves that row's searchTime
        // unchanged. It returns true only when the insert gives back a positive row id.
        String sql = "select searchText from t_history where searchText=?";
        ErrorLogger.log(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{searchText});
        try {
            if (cursor != null) {
                cursor.moveToPosition(-1);
                if (cursor.moveToNext()) {
                    return false;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("searchTime", System.currentTimeMillis());
                    contentValues.put("searchText", searchText);
                    long rowId = database.insert("t_history", null, contentValues);
                    // SQLiteDatabase.insert returns -1 on failure, so this test maps a failed
                    // insert to false.
                    if (rowId > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * 清除搜索历史记录
     */
    public void clearSearchTexts() {
        // A null where-clause removes all rows of t_history.
        database.delete("t_history", null, null);
    }

    /**
     * Deleting before inserting keeps storeInfo at most one row, the latest login. A null bean
     * returns before the delete, which leaves the previous row in place.
     */
    public void saveStoreInfo(CustomerBean info) {
        if (info == null) {
            return;
        }
        // 1，删除上一次登录的信息。
        database.delete("storeInfo", null, null);

        // 2，保存这次登录的信息
        ContentValues cv = new ContentValues();
        cv.put("userid", info.getUserId());
        // Null or empty values become "" so the row holds empty text rather than NULL in these
        // columns.
        cv.put("shopid", CommonUtils.isEmpty(info.getShopId()) ? "" : info.getShopId());
        cv.put("usernick", CommonUtils.isEmpty(info.getUserNick()) ? "" : info.getUserNick());
        cv.put("topuserid", CommonUtils.isEmpty(info.getTopUserId()) ? "" : info.getTopUserId());
        cv.put("name", CommonUtils.isEmpty(info.getName()) ? "" : info.getName());
        cv.put("mobile", CommonUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        cv.put("gender", CommonUtils.isEmpty(info.getGender()) ? "" : info.getGender());
        cv.put("refreshtoken", CommonUtils.isEmpty(info.getRefreshToken()) ? "" : info.getRefreshToken());
        cv.put("accesstoken", CommonUtils.isEmpty(info.getAccessToken()) ? "" : info.getAccessToken());
        cv.put("code", CommonUtils.isEmpty(info.getCode()) ? "" : info.getCode());
        cv.put("session", CommonUtils.isEmpty(info.getSession()) ? "" : info.getSession());
        cv.put("logourl", CommonUtils.isEmpty(info.getLogourl()) ? "" : info.getLogourl());
        cv.put("authenticated", CommonUtils.isEmpty(info.getAuthenticated()) ? "" : info.getAuthenticated());
        cv.put("shopFrom", CommonUtils.isEmpty(info.getShopFrom()) ? "" : info.getShopFrom());
        cv.put("tmallShopName", CommonUtils.isEmpty(info.getTmallShopName()) ? "" : info.getTmallShopName());
        // customerId, like userid and loginRole, is written exactly as the getter returns it,
        // without the empty-string normalisation.
        cv.put("customerId", info.getCustomerId());
        cv.put("customerLogo", CommonUtils.isEmpty(info.getCustomerLogo()) ? "" : info.getCustomerLogo());
        cv.put("customerName", CommonUtils.isEmpty(info.getCustomerName()) ? "" : info.getCustomerName());
        cv.put("isShareTips", CommonUtils.isEmpty(info.getIsShareTips()) ? "" : info.getIsShareTips());
        cv.put("password", CommonUtils.isEmpty(info.getPassword()) ? "" : info.getPassword());
        cv.put("businessName", CommonUtils.isEmpty(info.getBusinessName()) ? "" : info.getBusinessName());
        cv.put("businessLogo", CommonUtils.isEmpty(info.getBusinessLogo()) ? "" : info.getBusinessLogo());
        cv.put("businessId", CommonUtils.isEmpty(info.getBusinessId()) ? "" : info.getBusinessId());
        cv.put("storeId", CommonUtils.isEmpty(info.getStoreId()) ? "" : info.getStoreId());
        cv.put("storeName", CommonUtils.isEmpty(info.getStoreName()) ? "" : info.getStoreName());
        cv.put("storeNo", CommonUtils.isEmpty(info.getStoreNo()) ? "" : info.getStoreNo());
        cv.put("storePicUrl", CommonUtils.isEmpty(info.getStorePicUrl()) ? "" : info.getStorePicUrl());
        cv.put("channelId", CommonUtils.isEmpty(info.getChannelId()) ? "" : info.getChannelId());
        cv.put("channelName", CommonUtils.isEmpty(info.getChannelName()) ? "" : info.getChannelName());
        cv.put("loginRole", info.getLoginRole());
        cv.put("loginUserId", CommonUtils.isEmpty(info.getLoginUserId()) ? "" : info.getLoginUserId());
        cv.put("loginAccount", CommonUtils.isEmpty(info.getLoginAccount()) ? "" : info.getLoginAccount());
        database.insert("storeInfo", null, cv);
    }

    /**
     * A null where-clause updates every storeInfo row, which is the single login row that
     * saveStoreInfo keeps. An empty or null mobile leaves the row untouched.
     */
    public void updateMobile(String mobile) {
        if (CommonUtils.isEmpty(mobile)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("mobile", mobile);
        database.update("storeInfo", cv, null, null);
    }

    /**
     * 保存筛选记录。
     */
    public boolean saveScreenHistory(String conditionDataJson, String storeId) {
        Cursor cursor = null;
        try {
            // The table is created here too, so saving works even if the schema did not yet have
            // it. This definition has to match the one in MiniShopDatabaseHelper.onCreate.
            StringBuffer shopScreenFilterSql = new StringBuffer()
                    .append("CREATE TABLE IF NOT EXISTS shop_screen_history(")
                    .append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("storeId Text, conditionDataJson Text default '');");
            database.execSQL(shopScreenFilterSql.toString());

            String sql = "select conditionDataJson from shop_screen_history where conditionDataJson=? and storeId = ?";
            ErrorLogger.log(sql);
            cursor = database.rawQuery(sql, new String[]{conditionDataJson, storeId});
            if (cursor != null) {
                cursor.moveToPosition(-1);
                // A matching condition for the same store means nothing is inserted, and the
                // method returns false.
                if (cursor.moveToNext()) {
                    return false;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("conditionDataJson", conditionDataJson);
                    contentValues.put("storeId", storeId);
                    long rowId = database.insert("shop_screen_history", null, contentValues);
                    if (rowId > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Returns at most 20 filter conditions for the current store, newest first. "limit 0,20" skips
     * 0 rows and takes 20. The store id comes from SellerConfig.customer rather than from a
     * parameter.
     */
    public List<String> getScreenHistoryList() {
        List<String> screenList = new ArrayList<>();

        String storeId = SellerConfig.customer.getStoreId();
        String sql = "select * from shop_screen_history where storeId = ? order by ID desc limit 0,20";
        ErrorLogger.log(sql);
        Cursor cursor = null;
        try {
            // Android cursor bind arguments cannot be null, so a missing store id is bound as the
            // literal text "null".
            cursor = database.rawQuery(sql, new String[]{storeId == null ? "null" : storeId});
            if (cursor != null) {
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    screenList.add(cursor.getString(cursor.getColumnIndex("conditionDataJson")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return screenList;
    }

    /**
     * 清除筛选记录。
     */
    public void clearScreenHistory() {
        // Clears the saved conditions of every store, not only the current one.
        database.delete("shop_screen_history", null, null);
    }

    /**
     * Deletes matching conditions across all stores and returns the number of rows removed, or 0
     * when nothing matched.
     */
    public int deleteScreenHistory(String conditionDataJson) {
        return database.delete("shop_screen_history", "conditionDataJson=?", new String[]{conditionDataJson});
    }


}
