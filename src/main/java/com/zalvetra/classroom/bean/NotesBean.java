package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The handouts (jiangyi) of a class whose notes can be exported.
 */
public class NotesBean extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * Both fields are null when their keys are absent, so check JiangyiUrl before starting a
         * download.
         */
        private String JiangyiTitle;
        /** Where the handout's file is downloaded from. */
        private String JiangyiUrl;

        public String getJiangyiTitle() {
            return JiangyiTitle;
        }

        public String getJiangyiUrl() {
            return JiangyiUrl;
        }
    }
}
