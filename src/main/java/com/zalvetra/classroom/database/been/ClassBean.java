package com.zalvetra.classroom.database.been;

/**
 * 描述：下载完成的包班 (one row of the classdownload table in ClassDao): the class, its exam, how
 * many of its lessons are downloaded and when the last one finished.
 */
public class ClassBean {
    /**
     * 班级id
     */
    private int classId;
    /**
     * 班级名称
     */
    private String className;
    /**
     * 考试id
     */
    private int examId;
    /**
     * 考试名称
     */
    private String examName;
    /**
     * 班级图片地址
     */
    private String classImgurl;
    /**
     * 包班类型，0是考试包班，1是教学包班
     */
    private int classType;
    /**
     * 成功下载的课程数
     */
    private int compeletCount;
    /**
     * 成功下载的时间，毫秒数; 0 means not set
     */
    private long upDataTime;

    /**
     * An unset bean reads 0 here and in the other number getters.
     */
    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * Null on a bean that never had an image address set.
     */
    public String getClassImgurl() {
        return classImgurl;
    }

    public void setClassImgurl(String classImgurl) {
        this.classImgurl = classImgurl;
    }

    /**
     * 0 is an exam class and 1 a teaching class; a bean whose type was never set reads 0, an exam
     * class.
     */
    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public int getCompeletCount() {
        return compeletCount;
    }

    public void setCompeletCount(int compeletCount) {
        this.compeletCount = compeletCount;
    }

    /**
     * Milliseconds of the last finished download; 0 means no time has been set.
     */
    public long getUpDataTime() {
        return upDataTime;
    }

    public void setUpDataTime(long upDataTime) {
        this.upDataTime = upDataTime;
    }
}
