package com.zalvetra.classroom.database.been;

/**
 * 描述：数据实体类 class CourseBean
 */
public class CourseBean {
    /**
     * 课程名称
     */
    public String name;
    /**
     * 老师名称
     */
    public String teacherName;
    /**
     * 课程时长
     */
    public long totalTime;
    /**
     * 课程大小
     */
    public long totalSize;
    /**
     * 是否过期
     */
    public int isExpire;
    /**
     * 课程地址
     */
    public String tsTopUrl;
    /**
     * 播放时间
     */
    public long playTime;
    /**
     * 课程服务器id
     */
    public int serverId;//服务器上id
    /**
     * 用户名称
     */
    public String user;

    /****'数据库'新增字段*************************************************/

    /**
     * 已经下载的大小
     */
    public long downloadSize;
    /**
     * 下载状态
     */
    public int downloadStatus; //0:未下载。 1:下载中。 2:暂停。 3:排队。 4:下载结束。
    //下载本地路径
    public String localPath;
    /**
     * Values added after version 5 come from upgrade steps, and old rows read them as the column
     * default of 0 or an empty string.
     */
    public int hadWatched; //是否观看 0否 1是

    //包班名称
    public String className;
    //考试id
    public int examId;
    //考试名称
    public String examName;
    //各班级图片地址
    public String classImgurl;
    //包班类型，0是考试包班，1是教学包班
    public int classType;
    //课程序列号
    public int sequenceNum;
    //成功下载的时间毫秒数。
    public long compelet_time;

    /**
     * classId is used as the key that links this row to a classdownload row in ClassDao.
     */
    public int classId;

    /**
     * 课程清晰度
     */
    public int definition;

    //ps:最好用枚举。
    /**
     * 默认常用
     */
    public final static int STATUS_NORMAL = 0;
    /**
     * 下载中
     */
    public final static int STATUS_DOWNLOADING = 1;
    /**
     * 暂停
     */
    public final static int STATUS_PAUSE = 2;
    /**
     * 排队
     */
    public final static int STATUS_PADDING = 3;
    /**
     * 下载完成
     */
    public final static int STATUS_DONE = 4;
}
