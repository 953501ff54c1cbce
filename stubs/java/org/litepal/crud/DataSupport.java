// Stand-in for LitePal 1.x DataSupport: a model's non-static fields are stored as columns of a table
// named after its class, in the app database "litepal.db". Only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DataSupport {
    private static SQLiteDatabase database;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** conditions[0] is the where clause, the rest its ? arguments. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        return db(modelClass).delete(modelClass.getSimpleName(), where, args(conditions));
    }

    /** Inserts this object as a new row; the row id goes into an "id" field when the model has one. */
    public void saveThrows() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : columns(getClass())) {
                if ("id".equals(f.getName())) {
                    idField = f;
                    continue;
                }
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    values.put(f.getName(), v.toString());
                } else {
                    values.put(f.getName(), String.valueOf(v));
                }
            }
            long id = db(getClass()).insertOrThrow(getClass().getSimpleName(), null, values);
            if (idField != null) {
                idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) id : (Object) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        String where = conditions.length > 0 ? conditions[0] : null;
        List<T> result = new ArrayList<>();
        Cursor cursor = db(modelClass).query(modelClass.getSimpleName(), null, where, args(conditions), null, null, orderBy);
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        f.set(model, read(cursor, index, f.getType()));
                    }
                }
                result.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Opens the database and creates the model's table on first use. */
    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (database == null || !database.isOpen()) {
            Context context = LitePalApplication.getContext();
            // The database name is fixed to "litepal.db" in this stub, unlike LitePal, which takes
            // the database name, version and mapped classes from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            if (!"id".equals(f.getName())) {
                Class<?> t = f.getType();
                String type = t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL"
                        : t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class ? "INTEGER" : "TEXT";
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
        }
        // Each model's table is made here on first use with CREATE TABLE IF NOT EXISTS, so a field
        // added to a model later never gets a column in an existing table. LitePal instead builds
        // the mapped tables when it opens the database, and adds new columns when the version in
        // litepal.xml is raised.
        database.execSQL(sql.append(')').toString());
        return database;
    }
}
