package com.zalvetra.classroom.bean;

/**
 * Answer to a nickname change: Info holds the nickname the server saved.
 */
public class PostNickNameBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * Show this saved value rather than the text the user typed.
         */
        private String NickName;

        public String getNickName() {
            return NickName;
        }
    }
}
