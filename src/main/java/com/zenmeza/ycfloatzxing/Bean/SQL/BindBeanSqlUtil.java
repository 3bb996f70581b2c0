/*
 * SQLite storage for bound actions in one table of bind.db. A lazily created singleton opens it
 * with MyApp's context. add() inserts a BindBean, query() rebuilds beans from rows sorted by
 * sort_num, and the search and delete methods select by bind_id.
 */
package com.zenmeza.ycfloatzxing.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmeza.ycfloatzxing.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定动作的数据库
 */
public class BindBeanSqlUtil extends SQLiteOpenHelper {
    private static final String TABLE = "bind_bean";
    private static BindBeanSqlUtil sInstance;

    private BindBeanSqlUtil(Context context) {
        super(context, "bind.db", null, 1);
    }

    /**
     * Requires MyApp.onCreate to have run first, because the context comes from
     * MyApp.getContext(); synchronized so that concurrent first calls create one helper.
     */
    public static synchronized BindBeanSqlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new BindBeanSqlUtil(MyApp.getContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // bind_id is UNIQUE, so a second insert with the same bind_id fails; the column order here
        // must match the indexes 0 to 9 read in query().
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, bind_id TEXT UNIQUE, bind_name TEXT,"
                + " bind_icon TEXT, zxing_type TEXT, sort_num INTEGER, action_id TEXT, version_code INTEGER,"
                + " version_name TEXT, remark TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean add(BindBean bean) {
        ContentValues values = new ContentValues();
        values.put("bind_id", bean.bindID);
        values.put("bind_name", bean.bindName);
        values.put("bind_icon", bean.bindIcon);
        values.put("zxing_type", bean.zxingType);
        values.put("sort_num", bean.sortNum);
        values.put("action_id", bean.actionID);
        values.put("version_code", bean.versionCode);
        values.put("version_name", bean.versionName);
        values.put("remark", bean.mValueBean == null ? null : bean.mValueBean.getRemark());
        // insert returns -1 on failure, such as a duplicate bind_id, so add() reports false in
        // that case.
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    public BindBean searchByID(String bindID) {
        List<BindBean> list = query("bind_id = ?", new String[]{bindID});
        // Returns the matching row with the lowest sort_num, or null when no row matches.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<BindBean> searchAll() {
        return query(null, null);
    }

    public void delByID(String bindID) {
        getWritableDatabase().delete(TABLE, "bind_id = ?", new String[]{bindID});
    }

    /**
     * A null selection returns every row. Null columns select all columns in table order, which is
     * what maps c.getLong(0) through c.getString(9) to id through remark. remark always becomes a
     * ValueBean, which holds null when the column is null.
     */
    private List<BindBean> query(String selection, String[] args) {
        List<BindBean> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "sort_num")) {
            while (c.moveToNext()) {
                list.add(new BindBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getInt(5), c.getString(6), c.getInt(7), c.getString(8), new ValueBean(c.getString(9))));
            }
        }
        return list;
    }
}
