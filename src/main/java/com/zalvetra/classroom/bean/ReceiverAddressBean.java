package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's receiver addresses. An InfoBean is passed to AddAddressActivity as
 * "CURRENT_ADDRESS", so it is Serializable.
 */
public class ReceiverAddressBean extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One address. IsChangYong marks the default address; TableId is the record's id.
     */
    public static class InfoBean implements Serializable {
        /**
         * The bean travels as a Serializable extra, so every field must stay a primitive or a
         * String, as they are now.
         */
        private int TableId;
        private String ShouHuoRen;
        private String Mobile;
        private int ShengId;
        private String ShengName;
        private int ShiId;
        private String ShiName;
        private String DiZhi;
        /**
         * True only for the default address.
         */
        private boolean IsChangYong;

        public int getTableId() {
            return TableId;
        }

        public String getShouHuoRen() {
            return ShouHuoRen;
        }

        public String getMobile() {
            return Mobile;
        }

        public int getShengId() {
            return ShengId;
        }

        public String getShengName() {
            return ShengName;
        }

        public int getShiId() {
            return ShiId;
        }

        public String getShiName() {
            return ShiName;
        }

        public String getDiZhi() {
            return DiZhi;
        }

        public boolean isIsChangYong() {
            return IsChangYong;
        }
    }
}
