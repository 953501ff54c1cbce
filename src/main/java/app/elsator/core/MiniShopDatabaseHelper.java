/*
 * Defines the SQLite file minishop.db at schema version 14. It creates the three tables used by
 * LocalDbManager: storeInfo, t_history and shop_screen_history. SQLiteOpenHelper calls onCreate
 * for a new file and onUpgrade when the stored version is lower. The upgrade adds the newest
 * storeInfo columns only when a probe query shows they are absent.
 */
package app.elsator.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylarix.module.common.ErrorLogger;

public class MiniShopDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "minishop.db";
    /**
     * Raising this value makes SQLiteOpenHelper run onUpgrade on existing installs. A new
     * storeInfo column must be added both to onCreate and to onUpgrade, or older databases will
     * lack it.
     */
    private static final int DB_VERSION = 14;

    public MiniShopDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ErrorLogger.log("..........DBService.......onCreate...........>");
        // Every key that LocalDbManager.saveStoreInfo puts must appear here, because inserting
        // into an unknown column fails. loginRole defaults to -1.
        String store_info_sql = " Create table IF NOT EXISTS [storeInfo] (" + "[userid] int not null default 0,"
                + "[shopid] varchar(200) default ''," + "[usernick] varchar(200) default '',"
                + "[topuserid] varchar(200) default ''," + "[name] varchar(200) default '',"
                + "[mobile] varchar(200) default ''," + "[gender] varchar(10) default ''," + "[refreshtoken] varchar(200) default ''," + "[accesstoken] varchar(200) default ''," + "[code] varchar(200) default ''," + "[session] varchar(500) default ''," + "[logourl] varchar(500) default ''," + "[authenticated] varchar(200) default ''," + "[shopFrom] varchar(200) default ''," + "[businessName] varchar(500) default ''," + "[businessLogo] varchar(500) default ''," + "[businessId] varchar(200) default ''," + "[businessCode] varchar(200) default ''," + "[storeId] varchar(200) default ''," + "[storeName] varchar(200) default ''," + "[storeNo] varchar(200) default ''," + "[storePicUrl] varchar(200) default ''," + "[customerId] varchar(200) default ''," + "[customerName] varchar(200) default ''," + "[customerLogo] varchar(500) default ''," + "[isShareTips] varchar(200) default ''"
                + ",[password] varchar(200) default ''" + ",[guiderId] varchar(200) default ''" + ",[guiderShopLogo] varchar(500) default ''" + ",[guiderShopID] varchar(200) default ''" + ",[guiderShopName] varchar(200) default ''" + ",[guiderCode] varchar(200) default ''" + ",[guiderShopNotice] varchar(500) default ''" + ",[guiderShopBack] varchar(500) default ''" + ",[guiderLogo] varchar(500) default ''" + ",[guiderBack] varchar(500) default ''" + ",[guiderNick] varchar(200) default ''" + ",[guiderNotice] varchar(500) default ''" + ",[tmallShopName] varchar(200) default ''" + ",[channelId] varchar(50) default ''" + ",[channelName] varchar(200) default ''" + ",[loginAccount] varchar(200) default ''" + ",[loginUserId] varchar(200) default ''" + ",[loginRole] integer(2) default '-1');";
        db.execSQL(store_info_sql);
        // t_history also has searchType and placeholder columns. LocalDbManager's raw-SQL methods
        // read and write only ID, searchTime and searchText.
        StringBuffer sqLiteHistory = new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS t_history(")
                .append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("searchTime Text default '',")
                .append("searchType int default 0,")
                .append("searchText Text default '',")
                .append("placeholder Text default '');");
        db.execSQL(sqLiteHistory.toString());

        StringBuffer shopScreenFilterSql = new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS shop_screen_history(")
                .append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("storeId Text,")
                .append("conditionDataJson Text default '');");
        db.execSQL(shopScreenFilterSql.toString());
    }

    /**
     * 判断某数据库中某表中的某字段是否存在
     *
     * @param tableName  表名
     * @param columnName 列名
     */
    private boolean columnExists(SQLiteDatabase database, String tableName, String columnName) {
        // "LIMIT 0" returns no rows, but the cursor still carries the column names, so
        // getColumnIndex gives -1 only for an absent column. Any exception, such as a missing
        // table, is swallowed and yields false.
        Cursor cursor = null;
        boolean result = false;
        String sql = "SELECT * FROM " + tableName + " LIMIT 0";
        try {
            cursor = database.rawQuery(sql, null);
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion is ignored. Each upgrade runs the same five guarded checks, so an install
        // from any older version ends up with these columns, and running the checks again changes
        // nothing.
        addColumnIfMissing(db, "storeInfo", "channelId", " varchar(50) default ''");
        addColumnIfMissing(db, "storeInfo", "channelName", " varchar(200) default ''");
        addColumnIfMissing(db, "storeInfo", "loginRole", " integer(2) default '-1'");
        addColumnIfMissing(db, "storeInfo", "loginUserId", " varchar(200) default ''");
        addColumnIfMissing(db, "storeInfo", "loginAccount", " varchar(200) default ''");
    }

    private void addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName, String type) {
        if (!columnExists(db, tableName, columnName))
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + type);
    }

    /**
     * Opens its own readable connection from the helper rather than using LocalDbManager's field.
     * The caller must close the returned cursor.
     */
    public Cursor rawQuery2(String sql, String[] selectionArgs) {
        return this.getReadableDatabase().rawQuery(sql, selectionArgs);
    }
}
