package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.database.DBHelper;

/**
 * <p>
 * Description:{数据库父类}
 *
 */
public class BaseDao {
    protected DBHelper dh;  //数据库帮助类
    protected SQLiteDatabase db;  //可写数据库
    public BaseDao(){
        // Every DAO shares one singleton helper and the database it opened.
        dh = DBHelper.getInstance(StubApplication.mContext);
        db = dh.getWritableDatabase();
    }

    /** 关闭数据 */
    public void close() {
        // This closes the shared database and helper for all DAOs. Another DAO built later opens
        // them again, but one already in use keeps a reference to the closed database.
        db.close();
        dh.close();
    }

    /** 查询数据 */
    public Cursor query(String table,String[] columns,String selection,
                        String[] selectionArgs,String groupBy,String having,String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /** 插入数据 */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    /** 删除数据 */
    public int delete(String table,String whereClause,String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    /** 修改数据 */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }
}
