/*
 * Holds the packages the user has bought, as received. Each entry carries its directory, the order
 * link, a list of teachers and one agreement record, with two flags for expiry and pending
 * signing. All the types expose only getters, so one entry holds everything needed to show a
 * package and reach its agreement without a second lookup in this class.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The class packages the user has bought in a directory.
 */
public class MyPackageBean extends BaseResult {
    /**
     * There is no total field beside this list, unlike the paged beans, so the list is the whole
     * result.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * Expire is true for a package past its end date; Agree is true while an agreement (XieYi)
     * still has to be signed before the package opens.
     */
    public static class InfoBean {
        private int PackageId;
        private String PackageName;
        private int DirectoryId;
        private String DirectoryName;
        private int OrderRelationId;
        private int JumpState;
        private int ReApplyReadID;
        private String Remark;
        /**
         * Both flags default to false when never set, so a missing value reads as not expired and
         * nothing left to sign.
         */
        private boolean Expire;
        private boolean Agree;
        private List<Teacher> Teachers;
        /**
         * One agreement object per package, not a list; it is null if never set, so read its
         * fields only after a null check.
         */
        private XieYiBean XieYi;

        public int getPackageId() {
            return PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public int getDirectoryId() {
            return DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public int getOrderRelationId() {
            return OrderRelationId;
        }

        public int getJumpState() {
            return JumpState;
        }

        public int getReApplyReadID() {
            return ReApplyReadID;
        }

        public String getRemark() {
            return Remark;
        }

        public boolean isExpire() {
            return Expire;
        }

        public boolean isAgree() {
            return Agree;
        }

        public List<Teacher> getTeachers() {
            return Teachers;
        }

        public XieYiBean getXieYi() {
            return XieYi;
        }

        /**
         * Same shape as the teacher type in the free class list but declared separately, so the
         * two types cannot be used in place of each other.
         */
        public static class Teacher {
            private String TeacherName;
            private String BigImagePath;

            public String getTeacherName() {
                return TeacherName;
            }

            public String getBigImagePath() {
                return BigImagePath;
            }
        }

        /**
         * SignType 1 means signing happens on the external page at FadadaLink; otherwise the
         * agreement is signed in the app.
         */
        public static class XieYiBean {
            private int SignType;
            private String XieYiTitle;
            private int XieYiType;
            private String XieYiLink;
            private String FadadaLink;

            public int getSignType() {
                return SignType;
            }

            public String getXieYiTitle() {
                return XieYiTitle;
            }

            public int getXieYiType() {
                return XieYiType;
            }

            public String getXieYiLink() {
                return XieYiLink;
            }

            public String getFadadaLink() {
                return FadadaLink;
            }
        }
    }
}
