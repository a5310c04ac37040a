/*
 * Stores playback time records in the "posttonet" table, one row per video id: play time, total
 * time, video type and a record time. insertOrUpdate uses query to decide between insert and
 * update. queryAll reads every stored record, and deleteAll then empties the table.
 * getContentValues and getPlayTimeBean map the five columns by name in both directions.
 */
package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalvetra.classroom.database.been.PlayTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：云课堂播放记录缓存
 */
public class PlayTimeDao extends BaseDao {

    public static final String _ID = "_id";
    /**
     * Table name as it stands; SingleVedioDao uses the name "playtime" for a different table.
     */
    public static final String TABLE_NAME = "posttonet";
    public static final String VIDEO_ID = "video_id";
    public static final String PLAY_TIME = "play_time";
    public static final String VIDEO_TYPE = "video_type";
    public static final String RECORD_TIME = "record_time";
    public static final String TOTAL_TIME = "total_time";

    /**
     * 创建表
     */
    public static String createTable() {
        StringBuilder sb = new StringBuilder();
        String sql_create_table = sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME).append("(")
                .append(_ID).append(" INTEGER PRIMARY KEY,")
                .append(VIDEO_ID).append(" TEXT,")
                .append(TOTAL_TIME).append(" INTEGER,")
                .append(PLAY_TIME).append(" INTEGER,")
                .append(VIDEO_TYPE).append(" INTEGER,")
                .append(RECORD_TIME).append(" LONG")
                .append(");").toString();
        return sql_create_table;
    }

    /**
     * 插入
     */
    public void insert(PlayTimeBean bean) {
        ContentValues values = getContentValues(bean);
        insert(TABLE_NAME, null, values);
    }

    /**
     * 删除
     */
    public boolean delete(PlayTimeBean bean) {
        String whereClause = VIDEO_ID + " = ?";
        String[] whereArgs = {bean.getVideo_id()};

        int rows = delete(TABLE_NAME, whereClause, whereArgs);
        return rows > 0;
    }

    /**
     * 删除所有信息
     */
    public boolean deleteAll() {
        // A null where clause matches every row; the method reports true when the inherited delete
        // returns more than zero, so it returns false when the table was already empty.
        int rows = delete(TABLE_NAME, null, null);
        return rows > 0;
    }

    /**
     * 更新
     */
    public void update(PlayTimeBean bean) {
        String whereClause = VIDEO_ID + " = ?";
        String[] whereArgs = {bean.getVideo_id()};
        ContentValues values = getContentValues(bean);

        update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * 插入或更新
     *
     * @return 1 insert ; 2 update
     */
    public int insertOrUpdate(PlayTimeBean bean) {
        // Looks the record up by video id and then inserts or updates in a separate call; returns
        // 1 after an insert and 2 after an update.
        PlayTimeBean queryBean = query(bean.getVideo_id());
        if (queryBean == null) {
            //插入
            insert(bean);
            return 1;
        } else {
            //更新
            update(bean);
            return 2;
        }
    }

    /**
     * 查询
     */
    public PlayTimeBean query(String videoId) {
        String selection = VIDEO_ID + " = ?";
        String[] selectionArgs = {videoId};
        Cursor cursor = query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        try {
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return getPlayTimeBean(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 查询所有信息
     */
    public List<PlayTimeBean> queryAll() {
        // With no selection, every row is returned; there is no ORDER BY, so the list keeps
        // SQLite's row order.
        Cursor cursor = query(TABLE_NAME, null, null, null, null, null, null);
        try {
            List<PlayTimeBean> list = new ArrayList<PlayTimeBean>();
            // Unlike CourseDao's loops, this one has no null check on the cursor; each row becomes
            // one bean, and an empty table gives an empty list.
            while (cursor.moveToNext()) {
                PlayTimeBean playTimeBean = getPlayTimeBean(cursor);
                list.add(playTimeBean);
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private PlayTimeBean getPlayTimeBean(Cursor cursor) {
        String videoId = cursor.getString(cursor.getColumnIndex(VIDEO_ID));
        int playTime = cursor.getInt(cursor.getColumnIndex(PLAY_TIME));
        int videoType = cursor.getInt(cursor.getColumnIndex(VIDEO_TYPE));
        long recordTime = cursor.getLong(cursor.getColumnIndex(RECORD_TIME));
        int totalTime = cursor.getInt(cursor.getColumnIndex(TOTAL_TIME));
        // The constructor's order is id, play time, total time, type, record time, which differs
        // from the order the columns are read above.
        PlayTimeBean bean = new PlayTimeBean(videoId, playTime, totalTime, videoType, recordTime);
        return bean;
    }

    private ContentValues getContentValues(PlayTimeBean bean) {
        ContentValues values = new ContentValues();
        values.put(VIDEO_ID, bean.getVideo_id());
        values.put(PLAY_TIME, bean.getPlay_time());
        values.put(VIDEO_TYPE, bean.getVideo_type());
        // The record time is stored as a long in the LONG column and read back with getLong.
        values.put(RECORD_TIME, bean.getRecord_time());
        values.put(TOTAL_TIME, bean.getTotal_time());
        return values;
    }
}
