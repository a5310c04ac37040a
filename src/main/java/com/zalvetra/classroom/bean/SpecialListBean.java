package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of papers of a practice list, with TotalCount for paging.
 */
public class SpecialListBean extends BaseResult {
    /**
     * The total across all pages, not the size of Info.
     */
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One paper. BtnStatus picks the button: 0 start, 1 continue, 2 hand in, 3 redo, 4 locked.
     * DownUrl is the PDF to export, empty when there is none.
     */
    public static class InfoBean {
        private int PaperId;
        private String PaperTitle;
        private int BtnStatus;
        /**
         * Check with TextUtils.isEmpty before offering export, because an empty string means there
         * is no PDF.
         */
        private String DownUrl;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public int getBtnStatus() {
            return BtnStatus;
        }

        public String getDownUrl() {
            return DownUrl;
        }
    }
}
