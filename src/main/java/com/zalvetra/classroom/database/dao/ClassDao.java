/*
 * Keeps one row per package class in the classdownload table, holding that class's display details
 * and a count of its courses that finished downloading. addUpdata and subtractionUpdata form the
 * counting path: each reads the current row by class id through query, then inserts, updates or
 * deletes it. Through these two methods a row exists only while its count is above zero. update
 * writes only the fields that carry a value, so stored text and time stay untouched when the
 * bean's are empty or zero. All reads go through getCourseBean, which maps columns by name.
 */
package com.zalvetra.classroom.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.zalvetra.classroom.database.been.ClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：①数据库增删改查的操作类 (class ClassDao extends BaseDao)
 * ②要不要做过期时间的判断是过期创建列表还是不过期创建列表，目前没有做这需求
 */
public class ClassDao extends BaseDao {
    public static final String TABLE_NAME = "classdownload";

    /**
     * 主键
     */
    public static final String _ID = "_id";
    /**
     * 班级id
     */
    public static final String CLASS_ID = "class_id";
    /**
     * 班级名称
     */
    public static final String CLASS_NAME = "class_name";
    /**
     * 考试id
     */
    public static final String EXAM_ID = "exam_id";
    /**
     * 考试名称
     */
    public static final String EXAM_NAME = "exam_name";
    /**
     * 各班级图片地址
     */
    public static final String CLASS_IMGURL = "class_imgurl";
    /**
     * 包班类型，0是考试包班，1是教学包班
     */
    public static final String CLASS_TYPE = "class_type";
    /**
     *  包班下面CompeletCount个课程成功下载
     */
    public static final String COMPELET_COUNT = "compelet_count";
    /**
     * 成功下载的时间,毫秒数，长整形
     */
    public static final String UPDATA_TIME = "updata_time";

    /**
     * 表创建
     */
    public static String createTable() {
        // Because the statement uses IF NOT EXISTS, running it when the table is already present
        // does nothing. This lets both onCreate and the version-5 upgrade call it.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (");
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, filled
        // automatically. class_id has no unique constraint, so keeping one row per class depends
        // on callers checking with query before inserting, as addUpdata does.
        sb.append(_ID + " INTEGER PRIMARY KEY,");
        sb.append(CLASS_ID + " INTEGER,");
        sb.append(CLASS_NAME + " TEXT,");
        sb.append(EXAM_ID + " INTEGER,");
        sb.append(EXAM_NAME + " TEXT,");
        sb.append(CLASS_IMGURL + " TEXT,");
        sb.append(CLASS_TYPE + " INTEGER,");
        sb.append(COMPELET_COUNT + " INTEGER,");
        // LONG is not a SQLite type name. It gets numeric affinity, which stores the millisecond
        // values as integers.
        sb.append(UPDATA_TIME + " LONG");
        sb.append(");");
        return sb.toString();
    }

    /**
     * 添加
     */
    public void insert(ClassBean classBean) {
        // nullColumnHack is null, and getContentValues puts every column, so the values are never
        // empty.
        insert(TABLE_NAME, null, getContentValues(classBean));
    }
    /**
     * 删除
     */
    public boolean delete(int class_id) {
        // Removes every row with this class id and returns true if at least one row was removed.
        return delete(TABLE_NAME, CLASS_ID + " = ?", new String[]{class_id + ""}) > 0;
    }
    /**
     * 编辑
     */
    public void update(ClassBean classBean) {
        // Rows are matched by class id, not by _id.
        String[] args = {classBean.getClassId() + ""};
        ContentValues values = new ContentValues();
        String cClassName = classBean.getClassName();
        // Empty or null text is skipped, so a bean that is only partly filled does not blank the
        // stored name, image url or exam name.
        if (!TextUtils.isEmpty(cClassName)) {
            values.put(CLASS_NAME, cClassName);
        }
        String cClassImgurl = classBean.getClassImgurl();
        if (!TextUtils.isEmpty(cClassImgurl)) {
            values.put(CLASS_IMGURL, cClassImgurl);
        }
        String cExamName = classBean.getExamName();
        if (!TextUtils.isEmpty(cExamName)) {
            values.put(EXAM_NAME, cExamName);
        }
        // These three ints are written every time, so a zero in the bean does overwrite the stored
        // value.
        values.put(EXAM_ID, classBean.getExamId());
        values.put(CLASS_TYPE, classBean.getClassType());
        values.put(COMPELET_COUNT, classBean.getCompeletCount());
        // A zero time is treated as not set here, and the stored time is kept.
        if (classBean.getUpDataTime() != 0){
            values.put(UPDATA_TIME, classBean.getUpDataTime());  //成功下载时间，long类型
        }
        update(TABLE_NAME, values, CLASS_ID + " = ?", args);
    }

    /**
     * 查询1个包班
     */
    public ClassBean query(int class_id) {
        Cursor cursor = query(TABLE_NAME, null, CLASS_ID + " = ?", new String[]{class_id + ""}, null, null, null);
        try {
            // When no row exists for the id, this returns null, which addUpdata and
            // subtractionUpdata treat as not created yet.
            if (cursor.getCount() == 0) {
                return null;
            }
            // If duplicate rows exist, only the first one is read.
            cursor.moveToFirst();
            ClassBean classBean = getCourseBean(cursor);
            cursor.close();
            return classBean;
        } finally {
            // The finally block closes the cursor on every path, including the early null return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * 查询所有 按成功下载时间降序排列
     */
    public List<ClassBean> queryAll() {
        // Sorts by updata_time with the newest first. An empty table yields an empty list, never
        // null.
        Cursor cursor = query(TABLE_NAME, null, null, null, null,
                null, UPDATA_TIME + " DESC");
        try {
            ArrayList<ClassBean> list = new ArrayList<ClassBean>();
            while (cursor.moveToNext()) {
                list.add(getCourseBean(cursor));
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * 包班下面课程下载成功一个
     */
    public int addUpdata(ClassBean classBean) {
        // Only the stored count is taken from the existing row. Every other field that gets
        // written comes from the caller's bean.
        ClassBean classDownloadBean = query(classBean.getClassId());
        if (classDownloadBean == null){//还没有创建
            classBean.setCompeletCount(1);
            insert(classBean);
        } else {
            //以前（之前下载时保存的课程）已经有一些下载成功的了，以前的下载持久化
            int temp = classDownloadBean.getCompeletCount() + 1;
            // For example, a stored count of 2 becomes 3, which is written back through update and
            // returned.
            classBean.setCompeletCount(temp);
            update(classBean);
        }
        return classBean.getCompeletCount();
    }
    /**
     * 某一个课程删除了
     */
    public int subtractionUpdata(ClassBean classBean) {
        // When no row exists, this returns 0 without changing anything.
        ClassBean classDownloadBean = query(classBean.getClassId());
        if (classDownloadBean == null){//出错
            return 0;
        }
        int temp = classDownloadBean.getCompeletCount() - 1;
        // For example, a stored count of 1 becomes 0, so the row is deleted and 0 is returned. A
        // stored count of 3 becomes 2 and leads to an update instead.
        if (temp <= 0){//删除包班
            delete(classBean.getClassId());
        } else {
            classBean.setCompeletCount(temp);
            update(classBean);
        }
        return temp;
    }
    /**
     * 将ClassBean中的值转为ContentValues类型的值
     */
    private ContentValues getContentValues(ClassBean classBean) {
        // Unlike update, this puts every field, including empty strings and a zero time.
        ContentValues values = new ContentValues();
        values.put(CLASS_ID, classBean.getClassId());  //包班id
        values.put(CLASS_NAME, classBean.getClassName());  //包班名称
        values.put(EXAM_ID, classBean.getExamId());  //考试id
        values.put(EXAM_NAME, classBean.getExamName());  //考试名称
        values.put(CLASS_IMGURL, classBean.getClassImgurl());  //各班级图片地址
        values.put(CLASS_TYPE, classBean.getClassType());  //包班类型，0是考试包班，1是教学包班
        values.put(COMPELET_COUNT, classBean.getCompeletCount());
        values.put(UPDATA_TIME, classBean.getUpDataTime());  //成功下载时间，long类型
        return values;
    }
    /**
     * 将cursor转为ClassBean 类型的值
     */
    private ClassBean getCourseBean(Cursor cursor) {
        // Columns are looked up by name, so the cursor must include all of them, which the null
        // column list (select *) in the queries provides. The cursor must already be positioned on
        // a row.
        ClassBean classBean = new ClassBean();
        classBean.setClassId(cursor.getInt(cursor.getColumnIndex(CLASS_ID)));
        classBean.setClassName(cursor.getString(cursor.getColumnIndex(CLASS_NAME)));
        classBean.setExamId(cursor.getInt(cursor.getColumnIndex(EXAM_ID)));
        classBean.setExamName(cursor.getString(cursor.getColumnIndex(EXAM_NAME)));
        classBean.setClassImgurl(cursor.getString(cursor.getColumnIndex(CLASS_IMGURL)));
        classBean.setClassType(cursor.getInt(cursor.getColumnIndex(CLASS_TYPE)));
        classBean.setCompeletCount(cursor.getInt(cursor.getColumnIndex(COMPELET_COUNT)));
        classBean.setUpDataTime(cursor.getLong(cursor.getColumnIndex(UPDATA_TIME)));
        return classBean;
    }
}
