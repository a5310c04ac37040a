/*
 * Holds a login response whose Info is one InfoBean with user identity, display data, credential
 * strings and two id-and-name pairs. Every method is a plain field accessor with no checks or
 * copying, so values come back exactly as stored, unset strings as null and unset ints as 0. Field
 * names follow the sample JSON keys in the doc comments, plus UserTableId.
 */
package com.zalvetra.classroom.bean;

public class LoginResult extends BaseResult {


    /**
     * Info : {"UserId":"string","AuthKey":"string","NickName":"string","IsVIP":0,"ImgUrl":"string","Mobile":"string","LoginToken":"string","DirectoryId":0,"DirectoryName":"string","ExamId":0,"ExamName":"string"}
     */

    private InfoBean Info;


    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        /**
         * UserId : string
         * AuthKey : string
         * NickName : string
         * IsVIP : 0
         * ImgUrl : string
         * Mobile : string
         * LoginToken : string
         * DirectoryId : 0
         * DirectoryName : string
         * ExamId : 0
         * ExamName : string
         */

        private String UserTableId;
        /**
         * UserId is a String, not a number, so comparisons need equals rather than ==.
         */
        private String UserId;
        /**
         * AuthKey and LoginToken are held as plain Strings for as long as this object is
         * reachable; nothing here clears them.
         */
        private String AuthKey;
        private String NickName;
        /**
         * IsVIP is an int, not a boolean, so it holds whatever integer is given; callers decide
         * which values count as set.
         */
        private int IsVIP;
        private String ImgUrl;
        private String Mobile;
        private String LoginToken;
        /**
         * DirectoryId goes with DirectoryName and ExamId with ExamName, but each of the four is
         * set separately and nothing keeps a pair matching.
         */
        private int DirectoryId;
        private String DirectoryName;
        private int ExamId;
        private String ExamName;

        public String getUserTableId() {
            return UserTableId;
        }

        public void setUserTableId(String userTableId) {
            UserTableId = userTableId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public void setAuthKey(String AuthKey) {
            this.AuthKey = AuthKey;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getIsVIP() {
            return IsVIP;
        }

        public void setIsVIP(int IsVIP) {
            this.IsVIP = IsVIP;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getLoginToken() {
            return LoginToken;
        }

        public void setLoginToken(String LoginToken) {
            this.LoginToken = LoginToken;
        }

        public int getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(int DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }
    }
}
