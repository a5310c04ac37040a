package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The province/city tree for the address picker: each province (Sheng) lists its cities (Shi).
 * It is passed to AddAddressActivity in a Bundle, so it and its nested types are Serializable.
 */
public class AddressBean extends BaseResult implements Serializable {
    /**
     * BaseResult is not Serializable. When this is serialized, MsgCode and ErrMsg are not written,
     * and they come back null.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One province with its cities.
     */
    public static class InfoBean implements Serializable {
        private int ShengId;
        private String ShengName;
        /**
         * InfoBean is static nested, so it serializes without its outer object. CityRecordList is
         * null when the key is absent.
         */
        private List<CityRecordListBean> CityRecordList;

        public int getShengId() {
            return ShengId;
        }

        public String getShengName() {
            return ShengName;
        }

        public List<CityRecordListBean> getCityRecordList() {
            return CityRecordList;
        }

        /**
         * One city of the province.
         */
        public static class CityRecordListBean implements Serializable {
            private int ShiId;
            private String ShiName;

            public int getShiId() {
                return ShiId;
            }

            public String getShiName() {
                return ShiName;
            }
        }
    }
}
