/*
 * Caches watch progress for single videos in the "playtime" table, one row per video id, holding
 * play time and total time. insertOrUpdate checks for a row with query and then calls insert or
 * update. getContentValues and getPlayTimeBean map the two time columns and the id by name.
 */
package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalvetra.classroom.database.been.SingleVedioBean;

/**
 * <p>
 * 描述：点播
 */
public class SingleVedioDao extends BaseDao {

    public static final String _ID = "_id";
    /**
     * The table is named "playtime" here, while PlayTimeDao stores its records in "posttonet".
     */
    public static final String TABLE_NAME = "playtime";
    public static final String VIDEO_ID = "video_id";
    public static final String PLAY_TIME = "play_time";
    public static final String TOTAL_TIME = "total_time";

    /**
     * 创建表
     */
    public static String createTable(){
        StringBuilder sb = new StringBuilder();
        String sql_create_table = sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME).append("(")
                .append(_ID).append(" INTEGER PRIMARY KEY,")
                .append(VIDEO_ID).append(" TEXT,")
                .append(TOTAL_TIME).append(" INTEGER,")
                .append(PLAY_TIME).append(" INTEGER")
                .append(");").toString();
        return sql_create_table;
    }

    /**
     * 插入
     */
    public void insert(SingleVedioBean bean){
        ContentValues values = getContentValues(bean);
        insert(TABLE_NAME, null, values);
    }

    /**
     * 删除
     */
    public boolean delete(SingleVedioBean bean){
        // Deletes every row with the bean's video id; the result is true when the inherited delete
        // returns more than zero.
        String whereClause = VIDEO_ID+ " = ?";
        String[] whereArgs ={bean.getVideo_id()};

        int rows = delete(TABLE_NAME, whereClause, whereArgs);
        return rows > 0;
    }

    /**
     * 更新
     */
    public void update(SingleVedioBean bean){
        String whereClause = VIDEO_ID+ " = ?";
        String[] whereArgs ={bean.getVideo_id()};
        ContentValues values = getContentValues(bean);

        update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * 查询
     */
    public SingleVedioBean query(String videoId){
        String selection = VIDEO_ID+ " = ?";
        String[] selectionArgs = {videoId};
        Cursor cursor = query(TABLE_NAME, null, selection, selectionArgs, null,null, null);
        try {
            // No match gives null; if several rows share the id, only the first one returned is
            // used.
            if(cursor.getCount() == 0){
                return null;
            }
            cursor.moveToFirst();
            return getPlayTimeBean(cursor);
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
    public int insertOrUpdate(SingleVedioBean bean){
        // The query and the write run separately; returns 1 after an insert and 2 after an update.
        SingleVedioBean queryBean = query(bean.getVideo_id());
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
    private SingleVedioBean getPlayTimeBean(Cursor cursor) {
        String videoId = cursor.getString(cursor.getColumnIndex(VIDEO_ID));
        int playTime = cursor.getInt(cursor.getColumnIndex(PLAY_TIME));
        int totalTime = cursor.getInt(cursor.getColumnIndex(TOTAL_TIME));
        // The name getPlayTimeBean is shared with PlayTimeDao, but this method builds a
        // SingleVedioBean from the three columns.
        SingleVedioBean bean = new SingleVedioBean(videoId, playTime, totalTime);
        return bean;
    }

    private ContentValues getContentValues(SingleVedioBean bean){
        ContentValues values = new ContentValues();
        values.put(VIDEO_ID, bean.getVideo_id());
        values.put(PLAY_TIME, bean.getPlay_time());
        values.put(TOTAL_TIME, bean.getTotal_time());
        return values;
    }
}
