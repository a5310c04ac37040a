/*
 * Keeps a local SQLite cache of courses in the "course" table and tracks each course's video
 * download through it. Rows go in whole through getContentValues and come back whole through
 * getCourseBean, and both match columns by the name constants declared here. Rows are found by
 * server_id, not by _id. The download_status codes form a small state machine: updateCursorStatus
 * and updatePauseStatus move rows between codes, and getDownloading, getFirstPaddingCourse and the
 * list queries select rows by those codes. createTable gives the schema for new databases, and
 * addIsExpire adds one column to a table created before that column existed.
 */
package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：缓存课程列表
 */
public class CourseDao extends BaseDao {

    /**
     * Local row key; because it is declared INTEGER PRIMARY KEY, SQLite fills it in when an insert
     * leaves it out. No method here reads it or filters by it.
     */
    public static final String _ID = "_id";

    public static final String TABLE_NAME = "course";

    // CourseBean
    public static final String SERVER_ID = "server_id";// 课程id号
    public static final String USER = "user";
    public static final String EXAM_ID = "exam_id";   // 考试Id
    public static final String CLASS_ID = "class_id";
    public static final String TSTopUrl = "tstopurl";
    public static final String DEFINITION = "definition";
    public static final String NAME = "name";
    public static final String TEACHER_NAME = "teacher_name";

    /**
     * Holds the codes listed on updateCursorStatus; getDownloading, getFirstPaddingCourse,
     * updatePauseStatus and the list queries all filter on these numbers.
     */
    public static final String DOWNLOAD_STATUS = "download_status";//下载状态
    public static final String DOWNLOAD_SIZE = "download_size";//已经下载大小
    public static final String TOTAL_SIZE = "total_size";//总大小
    public static final String PLAY_TIME = "play_time";//已经播放视频
    public static final String TOTAL_TIME = "total_time";//视频总时间
    public static final String LOCAL_PATH = "local_path";//本地播放路径

    public static final String IS_EXPIRE = "is_expire";  //是否过期
    public static final String CLASS_NAME = "class_name";//课程名
    public static final String EXAM_NAME = "exam_name";  //考试名称
    public static final String CLASS_IMGURL = "class_imgurl";//头像图片
    public static final String CLASS_TYPE = "class_type";   //课程类型（0：视频课程；1：直播课程；2：直播回放）
    public static final String HAD_WATCHED = "had_watched";   //是否观看过视频（0：未观看；1：已观看）
    public static final String SEQUENCE_NUM = "sequence_num";   //排序字段
    public static final String COMPELET_TIME = "compelet_time";   //下载完成的时间

    /**
     * 创建表
     */
    public static String createTable() {
        // Column order here does not matter to reads, because getCourseBean looks up every column
        // by name; the LONG columns are read back with getLong.
        String sql_create_table =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + _ID + " INTEGER PRIMARY KEY,"
                        + SERVER_ID + " INTEGER,"
                        + USER + " TEXT,"
                        + EXAM_ID + " INTEGER,"
                        + CLASS_ID + " INTEGER,"
                        + TSTopUrl + " TEXT,"
                        + DEFINITION + " INTEGER,"
                        + NAME + " TEXT,"
                        + TEACHER_NAME + " TEXT,"
                        + DOWNLOAD_STATUS + " INTEGER,"
                        + DOWNLOAD_SIZE + " LONG,"
                        + TOTAL_SIZE + " LONG,"
                        + PLAY_TIME + " LONG,"
                        + TOTAL_TIME + " LONG,"
                        + LOCAL_PATH + " TEXT,"
                        + IS_EXPIRE + " INTEGER,"
                        + CLASS_NAME + " TEXT,"
                        + EXAM_NAME + " TEXT,"
                        + CLASS_IMGURL + " TEXT,"
                        + CLASS_TYPE + " INTEGER,"
                        + HAD_WATCHED + " INTEGER,"
                        + SEQUENCE_NUM + " INTEGER,"
                        + COMPELET_TIME + " LONG"
                        + ");";

        return sql_create_table;
    }

    /**
     * 添加
     */
    public void insert(CourseBean bean) {
        // Writes every field of the bean, including download progress, and does not check for an
        // existing server_id, so inserting the same course twice leaves two rows, and query then
        // returns only one of them.
        insert(TABLE_NAME, null, getContentValues(bean));
    }

    /**
     * 删除
     */
    public boolean delete(int serverId) {
        String whereClause = SERVER_ID + " = ?";
        // The int is turned into text for the bound argument, for example 42 becomes "42"; the
        // method reports true when the inherited delete returns more than zero.
        String[] whereArgs = {serverId + ""};
        return delete(TABLE_NAME, whereClause, whereArgs) > 0;
    }


    /**
     * Refreshes only the descriptive fields. User, download status, sizes, play and total time,
     * local path, expiry, watched flag and completion time keep their stored values, so a cached
     * download survives a refresh of course details.
     */
    public void update(CourseBean bean) {
        String whereClause = SERVER_ID + " = ?";
        String[] whereArgs = {bean.serverId + ""};
        ContentValues values = new ContentValues();
        values.put(TSTopUrl, bean.tsTopUrl);
        values.put(DEFINITION, bean.definition);
        values.put(NAME, bean.name);
        values.put(TEACHER_NAME, bean.teacherName);
        values.put(CLASS_ID, bean.classId);
        values.put(CLASS_NAME, bean.className);
        values.put(EXAM_ID, bean.examId);
        values.put(EXAM_NAME, bean.examName);
        values.put(CLASS_TYPE, bean.classType);
        values.put(CLASS_IMGURL, bean.classImgurl);

        values.put(SEQUENCE_NUM, bean.sequenceNum);

        update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * 查询
     *
     * @param serverId
     * @return 查到的课程，没有则为null
     */
    public CourseBean query(String serverId) {
        String selection = SERVER_ID + " = ?";
        String[] selectionArgs = {serverId};
        // A null column list asks for every column, which getCourseBean needs because it reads all
        // of them by name.
        Cursor cursor = query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        try {
            // Returns null when no row matches; when several rows share the server_id, only the
            // first one returned is turned into a bean.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return getCourseBean(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 0:未下载;1:正在下载;2：暂停；3：等待;4:下载完成
     */
    public void updateCursorStatus(int serverId, int status) {
        ContentValues values = new ContentValues();
        values.put(DOWNLOAD_STATUS, status);
        // The id is concatenated into the where clause with no bound arguments, for example 7
        // gives "server_id=7"; this works because the parameter is an int.
        update(TABLE_NAME, values, SERVER_ID + "=" + serverId, null);
    }

    /**
     * 更新视频本地路径
     */
    public void updateCursorLocalPath(int serverId, String localPath) {
        ContentValues values = new ContentValues();
        values.put(LOCAL_PATH, localPath);
        update(TABLE_NAME, values, SERVER_ID + "=" + serverId, null);
    }


    /**
     * 更新下载视频大小
     */
    public void updateCursorDownsize(int serverId, long downloadSize, long totalSize) {
        ContentValues values = new ContentValues();
        values.put(DOWNLOAD_SIZE, downloadSize);
        values.put(TOTAL_SIZE, totalSize);
        // Gets the update result only so the next line can log it; callers get nothing back.
        int ret = update(TABLE_NAME, values, SERVER_ID + "=" + serverId, null);
        DebugUtil.e("更新结果", ret + "");
    }

    /**
     * 更新是否过期
     */
    public void updateCursorIsExpire(int serverId, int isExpire) {
        ContentValues values = new ContentValues();
        values.put(IS_EXPIRE, isExpire);
        update(TABLE_NAME, values, SERVER_ID + "=" + serverId, null);
    }

    /**
     * 查询正正在下载的课程
     */
    public CourseBean getDownloading() {
        // Status 1 means downloading. There is no ORDER BY, so if more than one row has that
        // status, SQLite's row order decides which one comes back.
        String selection = DOWNLOAD_STATUS + "=1";
        Cursor cursor = query(TABLE_NAME, null, selection, null, null, null, null);
        try {
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return getCourseBean(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 查询在等待队列的课程
     */
    public CourseBean getFirstPaddingCourse() {
        // Status 3 means waiting. With no ORDER BY, which waiting row comes back first is left to
        // SQLite, not to the order in which rows were queued.
        String selection = DOWNLOAD_STATUS + "=3";
        Cursor cursor = query(TABLE_NAME, null, selection, null, null, null, null);
        try {
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return getCourseBean(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 暂停全部
     */
    public void updatePauseStatus() {
        ContentValues values = new ContentValues();
        values.put(DOWNLOAD_STATUS, 2);
        // Moves both downloading (1) and waiting (3) rows to paused (2) in one statement; rows
        // that are not downloaded (0) or complete (4) are left alone.
        update(TABLE_NAME, values, "(download_status=1 or download_status=3)", null);
    }

    /**
     * 从某个课程下载完成的课程
     */
    public List<CourseBean> queryByClassIdOnCompelet(String classId) {
        // Both the class id and the completed status "4" are passed as bound text arguments.
        String selection = CLASS_ID + " = ?" + "and " + DOWNLOAD_STATUS + " = ?";
        String[] selectionArgs = {classId, "4"};
        Cursor cursor = query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        try {
            List<CourseBean> list = new ArrayList<CourseBean>();
            if (cursor != null) {
                // moveToNext starts from before the first row, so each row is visited once; an
                // empty result gives an empty list, never null.
                while (cursor.moveToNext()) {
                    CourseBean course = getCourseBean(cursor);
                    list.add(course);
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 查询正在下载和下载完成的课程
     */
    public List<CourseBean> getDownloadingAndFinishedCourse() {
        // Codes 1 to 4, which is every tracked state except 0 (not downloaded).
        String selection = "(" + DOWNLOAD_STATUS + "=1" + " or " + DOWNLOAD_STATUS + "=2" + " or "
                + DOWNLOAD_STATUS + "=3" + " or " + DOWNLOAD_STATUS + "=4" + ")";
        Cursor cursor = query(TABLE_NAME, null, selection, null, null, null, null);
        try {
            List<CourseBean> list = new ArrayList<CourseBean>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CourseBean course = getCourseBean(cursor);
                    list.add(course);
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * 查询正在下载和暂停的课程
     */
    public List<CourseBean> getDownloadingAndPauseCourse() {
        // Codes 1 to 3: downloading, paused and waiting; completed rows (4) are excluded.
        String selection = "(" + DOWNLOAD_STATUS + "=1" + " or " + DOWNLOAD_STATUS + "=2" + " or " + DOWNLOAD_STATUS + "=3)";
        Cursor cursor = query(TABLE_NAME, null, selection, null, null, null, null);
        try {
            List<CourseBean> list = new ArrayList<CourseBean>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CourseBean course = getCourseBean(cursor);
                    list.add(course);
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 查询下载完成的课程
     */
    public List<CourseBean> getFinishedCourse() {
        // Only status 4 rows; the same list-building loop as above.
        String selection = DOWNLOAD_STATUS + "=4";
        Cursor cursor = query(TABLE_NAME, null, selection, null, null, null, null);
        try {
            List<CourseBean> list = new ArrayList<CourseBean>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CourseBean course = getCourseBean(cursor);
                    list.add(course);
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 删除下载完成的视频
     */
    public void deleteVideo(int serverId, String path) {
        // Deletes the file first and then the row. The file call's outcome is not checked, so the
        // row is removed by server id whenever that call returns normally.
        TGCommonUtils.deleteFile(path);
        delete(serverId);
    }

    /**
     * ContentValues
     */
    private ContentValues getContentValues(CourseBean bean) {
        // Maps every column except _id, which is left for SQLite to assign.
        ContentValues values = new ContentValues();
        values.put(SERVER_ID, bean.serverId);
        values.put(USER, bean.user);
        values.put(EXAM_ID, bean.examId);
        values.put(CLASS_ID, bean.classId);
        values.put(TSTopUrl, bean.tsTopUrl);
        values.put(DEFINITION, bean.definition);
        values.put(NAME, bean.name);
        values.put(TEACHER_NAME, bean.teacherName);
        values.put(DOWNLOAD_STATUS, bean.downloadStatus);
        values.put(DOWNLOAD_SIZE, bean.downloadSize);
        values.put(TOTAL_SIZE, bean.totalSize);
        values.put(TOTAL_TIME, bean.totalTime);
        values.put(PLAY_TIME, bean.playTime);
        values.put(LOCAL_PATH, bean.localPath);
        values.put(IS_EXPIRE, bean.isExpire);
        values.put(CLASS_NAME, bean.className);
        values.put(EXAM_NAME, bean.examName);
        values.put(CLASS_IMGURL, bean.classImgurl);
        values.put(CLASS_TYPE, bean.classType);
        values.put(HAD_WATCHED, bean.hadWatched);
        values.put(SEQUENCE_NUM, bean.sequenceNum);
        values.put(COMPELET_TIME, bean.compelet_time);
        return values;
    }

    /**
     * CourseBean
     */
    private CourseBean getCourseBean(Cursor cursor) {
        CourseBean bean = new CourseBean();
        // Each read finds its column by name, so the cursor must contain every column; the callers
        // make sure of this by passing a null column list.
        bean.serverId = cursor.getInt(cursor.getColumnIndex(SERVER_ID));
        bean.examId = cursor.getInt(cursor.getColumnIndex(EXAM_ID));
        bean.classId = cursor.getInt(cursor.getColumnIndex(CLASS_ID));
        bean.tsTopUrl = cursor.getString(cursor.getColumnIndex(TSTopUrl));
        bean.definition = cursor.getInt(cursor.getColumnIndex(DEFINITION));
        bean.downloadStatus = cursor.getInt(cursor.getColumnIndex(DOWNLOAD_STATUS));
        bean.totalSize = cursor.getLong(cursor.getColumnIndex(TOTAL_SIZE));
        bean.downloadSize = cursor.getLong(cursor.getColumnIndex(DOWNLOAD_SIZE));
        bean.localPath = cursor.getString(cursor.getColumnIndex(LOCAL_PATH));
        bean.playTime = cursor.getLong(cursor.getColumnIndex(PLAY_TIME));
        bean.totalTime = cursor.getLong(cursor.getColumnIndex(TOTAL_TIME));
        bean.name = cursor.getString(cursor.getColumnIndex(NAME));
        bean.user = cursor.getString(cursor.getColumnIndex(USER));
        bean.teacherName = cursor.getString(cursor.getColumnIndex(TEACHER_NAME));
        bean.isExpire = cursor.getInt(cursor.getColumnIndex(IS_EXPIRE));
        bean.className = cursor.getString(cursor.getColumnIndex(CLASS_NAME));
        bean.examName = cursor.getString(cursor.getColumnIndex(EXAM_NAME));
        bean.classImgurl = cursor.getString(cursor.getColumnIndex(CLASS_IMGURL));
        bean.classType = cursor.getInt(cursor.getColumnIndex(CLASS_TYPE));
        bean.hadWatched = cursor.getInt(cursor.getColumnIndex(HAD_WATCHED));
        bean.sequenceNum = cursor.getInt(cursor.getColumnIndex(SEQUENCE_NUM));
        bean.compelet_time = cursor.getLong(cursor.getColumnIndex(COMPELET_TIME));
        return bean;
    }

    //升级数据库：新增是否过期字段
    public static String addIsExpire() {
        // Adds is_expire with a default of 0 to older tables. It must run only against a table
        // that lacks the column, because SQLite rejects adding a column that already exists, and
        // createTable already includes it.
        String sql = "ALTER TABLE '" + CourseDao.TABLE_NAME + "' ADD '" + CourseDao.IS_EXPIRE + "' INTEGER default '0';";
        return sql;
    }
}
