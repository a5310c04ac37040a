/*
 * Carries one page of packages for sale under the BaseResult envelope. TotalCount counts the whole
 * result, not this page, so there is more to load while fewer items are shown; for example,
 * TotalCount 25 with 20 loaded means one more page. Each item also lists its teachers in
 * TeacherList.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * A page of class packages for sale (recommended or by elective), with TotalCount for paging.
 */
public class ElectiveListResult extends BaseResult {
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * LevelType 1 means the item opens a further list of packages (by ElectiveId); otherwise it is
     * a single package (PackageId). Prices are in yuan.
     */
    public static class InfoBean {
        private int ElectiveId;
        private int PackageId;
        private String PackageName;
        private String PackageJieShao;
        private String PkTag;
        private int LevelType;
        private int LastSeat;
        private int StopDay;
        /**
         * Prices are doubles in yuan, so format them for display: plain string conversion prints a
         * whole price such as 1999 as "1999.0". MinPrice and MaxPrice arrive as two separate
         * values.
         */
        private double OriginalPrice;
        private double MinPrice;
        private double MaxPrice;
        private List<TeacherListBean> TeacherList;

        public int getElectiveId() {
            return ElectiveId;
        }

        public int getPackageId() {
            return PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPackageJieShao() {
            return PackageJieShao;
        }

        public String getPkTag() {
            return PkTag;
        }

        public int getLevelType() {
            return LevelType;
        }

        public int getLastSeat() {
            return LastSeat;
        }

        public int getStopDay() {
            return StopDay;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public double getMaxPrice() {
            return MaxPrice;
        }

        public List<TeacherListBean> getTeacherList() {
            return TeacherList;
        }

        /**
         * One teacher of a package: a name and a Url, both kept as text.
         */
        public static class TeacherListBean {
            private String TeacherName;
            private String Url;

            public String getTeacherName() {
                return TeacherName;
            }

            public String getUrl() {
                return Url;
            }
        }
    }
}
