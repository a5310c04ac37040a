/*
 * Holds a page of packages, with string counts, an int IsAlter, result and error strings, and
 * PackageList entries giving each package's name, image, teacher count and hours.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class MyClassListBean {

    public String TotalCount;
    public String RecordCount;
    public String PageCount;
    private String Result;
    public int IsAlter;
    public List<PackageList> PackageList;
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
     * This is an inner class, not a static one, so an instance needs an enclosing MyClassListBean.
     */
    public class PackageList {

        public String PackageId;
        public String TeacherNum;
        public String PackageName;
        public String PackageImage;
        public String CourseHour;
        public String ImgUrl;
        public int Settop;
    }
}
