/*
 * Base class for the DAOs. Every instance shares the singleton DBHelper and its writable database,
 * and a static count of open instances decides when that shared connection is actually closed. The
 * four data methods below pass straight through to SQLiteDatabase.
 */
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
    private static int sOpenCount;  //未关闭的DAO数量
    private boolean closed;
    public BaseDao(){
        synchronized (BaseDao.class) {
            // Uses the application context held in StubApplication, so a DAO can be built without
            // passing in a Context.
            dh = DBHelper.getInstance(StubApplication.mContext);
            db = dh.getWritableDatabase();
            // The lock makes the helper lookup, the open and the count increase a single step,
            // matching the decrement in close.
            sOpenCount++;
        }
    }

    /** 关闭数据 */
    public void close() {
        // The shared database and helper are closed only when the last open DAO is closed.
        // Another DAO built later opens them again.
        synchronized (BaseDao.class) {
            // A second close on the same DAO returns here, so it cannot lower the count twice.
            if (closed) {
                return;
            }
            closed = true;
            // For example, with three DAOs open, the first two closes bring the count to 2 and
            // then 1 and return. The third close reaches 0 and closes the database and the helper.
            if (--sOpenCount > 0) {
                return;
            }
            db.close();
            dh.close();
        }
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
