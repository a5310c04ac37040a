package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the user's red envelopes (coupons), with TotalCount for paging.
 */
public class RedEnvelopesBean extends BaseResult {
    /**
     * The total across all pages, not the size of this page's Info.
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
     * Account is the amount, shown as sent.
     */
    public static class InfoBean {
        /**
         * Kept as text, so the amount shows exactly as sent, with no number formatting.
         */
        private String Account;
        private String Remark;
        private String Timetext;
        private String Xiangmu;

        public String getAccount() {
            return Account;
        }

        public String getRemark() {
            return Remark;
        }

        public String getTimetext() {
            return Timetext;
        }

        public String getXiangmu() {
            return Xiangmu;
        }
    }
}
