/*
 * Owns the app's SQLite database file and its schema. A fresh install builds all five tables in
 * onCreate, while an existing file at an older version is brought forward in onUpgrade by running
 * one step method per version number in ascending order. The DAO classes supply the CREATE and
 * ALTER statements, and this class only decides when they run. Steps that add columns first ask
 * checkColumnExists, which searches the stored CREATE text in sqlite_master, so running a step a
 * second time does not try to add the same column again. Callers share one helper through
 * getInstance.
 */
package com.zalvetra.classroom.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvetra.classroom.database.dao.ClassDao;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.ListVedioDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.database.dao.SingleVedioDao;
import com.zalvetra.classroom.utils.DebugUtil;

/**
 * 描述：数据库表 class DBHelper extends SQLiteOpenHelper
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = "DBHelper";
    /**
     * Created lazily by getInstance and never reset here, so the Context passed on the first call
     * is the one the helper keeps.
     */
    private static DBHelper mInstance = null;
    private static final String DATABASE_NAME = "TGKT.db3";//数据库名字
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files. Each new value
     * needs a matching case in onUpgrade, and onCreate's table list needs any table that the new
     * step adds.
     */
    private static final int DATABASE_VERSION = 6;//数据库版本

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * 返回单例的数据库帮助类，不存在时创建
     * 使用单例确保只有一个数据库连接
     */
    public static synchronized DBHelper getInstance(Context context) {
        // The method is synchronized on the class, so two threads calling at once cannot each
        // build a helper.
        if (mInstance == null) {
            mInstance = new DBHelper(context);
        }
        return mInstance;
    }
    /*
     * 创建表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when no database file exists, so it must create every table that the
        // upgrade steps add, or new installs would lack them.
        db.execSQL(ListVedioDao.createTable());//列表表
        db.execSQL(CourseDao.createTable());  //课程表
        db.execSQL(SingleVedioDao.createTable());//新增单视频播放表
        db.execSQL(PlayTimeDao.createTable());//新增table 播放时间
        db.execSQL(ClassDao.createTable());//新增table 包班
    }
    /*
     * 表结构升级
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both bounds are inclusive. Upgrading from 4 to 6 runs cases 4, 5 and 6, so the step for
        // the old version itself runs again. Versions with no case, such as 1, match nothing in
        // the switch and do nothing.
        for(int i = oldVersion; i <= newVersion; i++){
            switch (i){
                case 2:
                    UpgradeV2(db);//逐个版本依次升级
                    break;
                case 3:
                    UpgradeV3(db);
                    break;
                case 4:
                    UpgradeV4(db);
                    break;
                case 5:
                    UpgradeV5(db);
                    break;
                case 6:
                    UpgradeV6(db);
                    break;
            }
        }
    }

    /*
     * 新增1个表
     */
    private void UpgradeV2(SQLiteDatabase db){
        db.execSQL(SingleVedioDao.createTable());
    }
    private void UpgradeV3(SQLiteDatabase db){
        db.execSQL(PlayTimeDao.createTable());
    }
    private void UpgradeV4(SQLiteDatabase db){
        // The ALTER is skipped when the column already exists, because SQLite rejects a duplicate
        // column and the thrown exception would abort the upgrade.
        if (!checkColumnExists(db,"course","is_expire")){
            db.execSQL(CourseDao.addIsExpire());
        }
    }
    private void UpgradeV5(SQLiteDatabase db){
        // ClassDao.createTable uses CREATE TABLE IF NOT EXISTS, so this does nothing when the
        // table is already present.
        db.execSQL(ClassDao.createTable());//新增包班table

        if (!checkColumnExists(db,"course","class_name")){//包班名称
            String sql = "ALTER TABLE 'course' ADD 'class_name' TEXT default '';";
            db.execSQL(sql);
        }
        if (!checkColumnExists(db,"course","exam_name")){//考试名称
            String sql = "ALTER TABLE 'course' ADD 'exam_name' TEXT default '';";
            db.execSQL(sql);
        }
        if (!checkColumnExists(db,"course","class_imgurl")){//背景图片url
            String sql = "ALTER TABLE 'course' ADD 'class_imgurl' TEXT default '';";
            db.execSQL(sql);
        }
        if (!checkColumnExists(db,"course","class_type")){//包班类型
            // Rows already stored receive the default, here 0, so older courses read as class type
            // 0 rather than null.
            String sql = "ALTER TABLE 'course' ADD 'class_type' INTEGER default '0';";
            db.execSQL(sql);
        }

        if (!checkColumnExists(db,"course","had_watched")){//是否观看过(服务器)
            String sql = "ALTER TABLE 'course' ADD 'had_watched' INTEGER default '0';";
            db.execSQL(sql);
        }

        if (!checkColumnExists(db,"course","sequence_num")){//课程序列号
            String sql = "ALTER TABLE 'course' ADD 'sequence_num' INTEGER default '0';";
            db.execSQL(sql);
        }

        if (!checkColumnExists(db,"course","compelet_time")){//成功下载的时间毫秒数
            String sql = "ALTER TABLE 'course' ADD 'compelet_time' LONG default '0';";
            db.execSQL(sql);
        }
    }
    private void UpgradeV6(SQLiteDatabase db){
        //清晰度
        if (!checkColumnExists(db,"course","definition")){
            String sql = "ALTER TABLE 'course' ADD 'definition' INTEGER default '0';";
            db.execSQL(sql);
        }
    }
    /**
     * 检测表是否存在指定字段。
     * @param tableName 表名称
     * @param columnName 字段名称
     * @return true，存在。false，不存在
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false ;
        // The cursor is declared outside the try so that the finally block can reach it.
        Cursor cursor = null ;
        try{
            //在sqlite_master中查找建表语句包含该字段的表
            cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?"
                    , new String[]{tableName, "%" + columnName + "%"} );
            //游标是否存在
            if (null != cursor && cursor.moveToFirst() ) {
                // Any matching row means the table's CREATE text contains the column name
                // somewhere. This is a substring match on the whole statement, not a lookup of
                // column definitions.
                result = true ;
            }
        }catch (Exception e)
        {
            // On any error the method logs and returns false, so the caller goes on to attempt the
            // ALTER.
            DebugUtil.e(TAG,"checkColumnExists2..." + e.getMessage()) ;
        }finally
        {
            //关闭游标
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return result ;
    }
}
