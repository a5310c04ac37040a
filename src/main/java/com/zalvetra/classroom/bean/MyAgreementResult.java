package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the user's purchase agreements, signed or unsigned.
 */
public class MyAgreementResult extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One agreement of an order. SignType 2 is signed in the app; Url is the page showing it
     * otherwise.
     */
    public static class InfoBean {
        private int OrderID;
        private int OrderRelationID;
        private String PackageName;
        /**
         * A missing SignType reads 0, which is not 2.
         */
        private int SignType;
        private String Url;
        /**
         * The keys here are spelled Xieyi and OrderID, unlike XieYi and OrderId in MyPackageBean.
         * Gson matches case exactly, so each spelling must stay as it is.
         */
        private String XieyiTitle;
        private int XieyiType;
        private String XieyiLink;

        public int getOrderID() {
            return OrderID;
        }

        public int getOrderRelationID() {
            return OrderRelationID;
        }

        public String getPackageName() {
            return PackageName;
        }

        public int getSignType() {
            return SignType;
        }

        public String getUrl() {
            return Url;
        }

        public String getXieyiTitle() {
            return XieyiTitle;
        }

        public int getXieyiType() {
            return XieyiType;
        }

        public String getXieyiLink() {
            return XieyiLink;
        }
    }
}
