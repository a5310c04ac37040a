/*
 * Caches one playback record per class id in the "dianbo" table: lesson id, total time, play time,
 * play position and a share flag. insertOrUpdate queries by class id and then calls insert or
 * update; getContentValues and getDianBoBean convert between beans and rows by column name.
 */
package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalvetra.classroom.database.been.ListVedioBean;

/**
 * <p>
 * 描述：播放记录缓存
 */

public class ListVedioDao extends BaseDao {

    public static final String _ID = "_id";
    /**
     * Every lookup, update and delete in this class matches on class_id; lesson_id is only stored.
     */
    public static final String TABLE_NAME = "dianbo";
    public static final String CLASS_ID = "class_id";
    public static final String LESSON_ID = "lesson_id";
    public static final String TOTAL_TIME = "total_time";
    public static final String PLAY_TIME = "play_time";
    public static final String PLAY_POSITION = "play_position";
    public static final String IS_SHARE = "is_share";

    /**
     * 创建表
     */
    public static String createTable(){
        StringBuilder sb = new StringBuilder();
        String sql_create_table = sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME).append("(")
                .append(_ID).append(" INTEGER PRIMARY KEY,")
                .append(CLASS_ID).append(" TEXT,")
                .append(LESSON_ID).append(" TEXT,")
                .append(TOTAL_TIME).append(" INTEGER,")
                .append(PLAY_TIME).append(" INTEGER,")
                .append(PLAY_POSITION).append(" INTEGER,")
                .append(IS_SHARE).append(" INTEGER")
                .append(");").toString();
        return sql_create_table;
    }

    /**
     * 插入
     */
    public void insert(ListVedioBean bean){
        ContentValues values = getContentValues(bean);
        insert(TABLE_NAME, null, values);
    }

    /**
     * 删除
     */
    public boolean delete(ListVedioBean bean){
        String whereClause = CLASS_ID+ " = ?";
        // Deletes every row whose class_id equals the bean's, whatever its lesson id.
        String[] whereArgs ={bean.getCLASS_ID()};

        int rows = delete(TABLE_NAME, whereClause, whereArgs);
        return rows > 0;
    }

    /**
     * 更新
     */
    public void update(ListVedioBean bean){
        String whereClause = CLASS_ID+ " = ?";
        String[] whereArgs ={bean.getCLASS_ID()};
        ContentValues values = getContentValues(bean);

        // Rewrites all six columns, class_id included with its same value, on every row matching
        // the bean's class id.
        update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * 查询
     */
    public ListVedioBean query(String videoId){
        // The argument is named videoId but is compared with class_id; zero rows give null, and
        // otherwise only the first row is read.
        String selection = CLASS_ID+ " = ?";
        String[] selectionArgs = {videoId};
        Cursor cursor = query(TABLE_NAME, null, selection, selectionArgs, null,null, null);
        try {
            if(cursor.getCount() == 0){
                return null;
            }
            cursor.moveToFirst();
           return getDianBoBean(cursor);
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

    }

    /**
     * 插入或更新
     * @return 1 insert ; 2 update
     */
    public int insertOrUpdate(ListVedioBean bean){
        // The existence check and the write are two separate statements, so the 1 or 2 result
        // reflects the state seen by the query.
        ListVedioBean queryBean = query(bean.getCLASS_ID());
        if(queryBean == null){
            //插入
            insert(bean);
            return 1;
        }else {
            //更新
            update(bean);
            return 2;
        }
    }
    private ListVedioBean getDianBoBean(Cursor cursor) {
        String class_id = cursor.getString(cursor.getColumnIndex(CLASS_ID));
        String lesson_id = cursor.getString(cursor.getColumnIndex(LESSON_ID));
        int play_time = cursor.getInt(cursor.getColumnIndex(PLAY_TIME));
        int total_time = cursor.getInt(cursor.getColumnIndex(TOTAL_TIME));
        int is_share = cursor.getInt(cursor.getColumnIndex(IS_SHARE));
        int play_position = cursor.getInt(cursor.getColumnIndex(PLAY_POSITION));
        // The constructor takes play time before total time, while the columns are read in a
        // different order, so matching these arguments to the constructor matters.
        ListVedioBean bean = new ListVedioBean(class_id, lesson_id, play_time, total_time, is_share,play_position);
        return bean;
    }

    private ContentValues getContentValues(ListVedioBean bean){
        ContentValues values = new ContentValues();
        values.put(CLASS_ID, bean.getCLASS_ID());
        values.put(LESSON_ID, bean.getLESSON_ID());
        values.put(TOTAL_TIME, bean.getTOTAL_TIME());
        values.put(PLAY_TIME, bean.getPLAY_TIME());
        values.put(IS_SHARE, bean.getIS_SHARE());
        values.put(PLAY_POSITION, bean.getPLAY_POSITION());
        return values;
    }
}
