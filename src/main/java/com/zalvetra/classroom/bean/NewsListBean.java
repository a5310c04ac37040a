package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of articles of a news type, with TotalCount for paging.
 */
public class NewsListBean extends BaseResult {
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * An empty ImagePath means a text-only item. IsHot and IsToHtml are 1 when the badge shows.
     */
    public static class InfoBean {
        private int TableId;
        private String Title;
        private String CreateDate;
        /**
         * A missing key leaves ImagePath null rather than empty, so a text-only check has to treat
         * null the same as "".
         */
        private String ImagePath;
        private String Url;
        /**
         * These are ints, not booleans. Test for == 1, since 0 also comes back when the key is
         * absent.
         */
        private int IsHot;
        private int IsToHtml;

        public int getTableId() {
            return TableId;
        }

        public String getTitle() {
            return Title;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public String getUrl() {
            return Url;
        }

        public int getIsHot() {
            return IsHot;
        }

        public int getIsToHtml() {
            return IsToHtml;
        }
    }
}
