/*
 * Holds a page of class details, with its counts kept as strings, result and error strings, and a
 * list of ClassList entries that each carry their teachers' image URLs.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class MyClassDetailBean {

    public String TotalCount;
    public String RecordCount;
    public String PageCount;
    private String Result;
    public List<ClassList> ClassList;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * ClassList and TeacherImgs are inner rather than static classes, so creating one in code
     * needs an enclosing outer instance.
     */
    public class ClassList {

        public String ShowTypeName;
        public String ClassName;
        public String ClassId;
        public String TeacherNum;
        public String ClassShowType;
        public String ClassType;
        public String KeShi;
        public String Status;
        public int JiangYiCount;
        public String ClassTypeName;
        public List<TeacherImgs> TeacherImgs;

        public class TeacherImgs {

            public String ImgUrl;
        }
    }
}
