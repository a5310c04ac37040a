package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the user's orders, with TotalCount for paging.
 */
public class DingDanInfo extends BaseResult {
    /**
     * TotalCount counts all orders across pages, while Info holds only this page.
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
     * State is the order state (0 unpaid, 1 paid, 4 cancelled); OrderExpirationTime is the number
     * of seconds left to pay an unpaid order.
     */
    public static class InfoBean {
        private int OrderId;
        private String ClassName;
        /**
         * Cash and Time are Strings shown as sent. Parse Cash before any arithmetic.
         */
        private String Cash;
        private String Time;
        private int State;
        private int RefundStatus;
        /**
         * Seconds: for example, 900 is 15 minutes. The value is as sent and does not count down by
         * itself.
         */
        private int OrderExpirationTime;
        private boolean Expire;

        public int getOrderId() {
            return OrderId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getCash() {
            return Cash;
        }

        public String getTime() {
            return Time;
        }

        public int getState() {
            return State;
        }

        public int getRefundStatus() {
            return RefundStatus;
        }

        public int getOrderExpirationTime() {
            return OrderExpirationTime;
        }

        public boolean isExpire() {
            return Expire;
        }
    }
}
