/*
 * Carries the class adviser's profile under the BaseResult envelope. Info is a single record, not
 * a list, and every value is text as received. The class has getters only, so screens read it but
 * never change it.
 */
package com.zalvetra.classroom.bean;

/**
 * The user's class adviser (banzhuren) and how to reach them.
 */
public class ClassAdviserResult extends BaseResult {
    /**
     * Stays null if the answer has no Info; check it before reading any field.
     */
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * Contact details of the adviser. Sex is "男" or "女"; the other texts may be empty.
     */
    public static class InfoBean {
        /**
         * BanzhurenName and RealName are two separate fields, and nothing here falls back from one
         * to the other.
         */
        private String BanzhurenName;
        private String BanzhurenImg;
        private String RealName;
        private String Sex;
        private String WxId;
        private String Mobile;
        private String YeWuEmail;
        private String YeWuQQ;
        private String Message;
        private String PersonalResume;

        public String getBanzhurenName() {
            return BanzhurenName;
        }

        public String getBanzhurenImg() {
            return BanzhurenImg;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSex() {
            return Sex;
        }

        public String getWxId() {
            return WxId;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getYeWuEmail() {
            return YeWuEmail;
        }

        public String getYeWuQQ() {
            return YeWuQQ;
        }

        public String getMessage() {
            return Message;
        }

        public String getPersonalResume() {
            return PersonalResume;
        }
    }
}
