package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The packages the user may apply to reread.
 */
public class OfferedClassResult extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * Exists is 0 when a reread request already exists for the package.
     */
    public static class InfoBean {
        /**
         * PackageID and OrderID keep the capital "ID" spelling of this answer's keys.
         */
        private int PackageID;
        private String PackageName;
        private int OrderID;
        /**
         * An absent Exists key reads 0, the same as an existing request.
         */
        private int Exists;

        public int getPackageID() {
            return PackageID;
        }

        public String getPackageName() {
            return PackageName;
        }

        public int getOrderID() {
            return OrderID;
        }

        public int getExists() {
            return Exists;
        }

        /**
         * Text shown for this package in the picker: its name.
         */
        public String getPickerViewText() {
            // Returns null when the answer has no PackageName.
            return PackageName;
        }
    }
}
