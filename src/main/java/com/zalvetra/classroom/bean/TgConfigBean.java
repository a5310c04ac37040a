package com.zalvetra.classroom.bean;

/**
 * The app configuration from api/config: the CDN base that lesson paths are
 * appended to for playing, and the one for downloading.
 */
public class TgConfigBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        /**
         * Lesson paths are appended to this base as is, so whether it ends with a slash shapes the
         * joined URL.
         */
        private String AliCdn;
        private String DownLoad;

        public String getAliCdn() {
            return AliCdn;
        }

        public void setAliCdn(String AliCdn) {
            this.AliCdn = AliCdn;
        }

        public String getDownLoad() {
            return DownLoad;
        }

        public void setDownLoad(String DownLoad) {
            this.DownLoad = DownLoad;
        }
    }
}
