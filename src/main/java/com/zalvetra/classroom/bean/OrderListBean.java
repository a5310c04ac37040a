package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of orders that can be invoiced, with TotalCount for paging.
 */
public class OrderListBean extends BaseResult {
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * Amounts are in yuan. Checked is the selection on screen, not server data.
     */
    public static class InfoBean {
        private String OrderId;
        private String CreateDate;
        /**
         * Being doubles, sums of several amounts can carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double OrderPrice;
        private double InvoicableAmount;
        /**
         * PackageName holds a list despite its singular name.
         */
        private List<String> PackageName;
        /**
         * Each freshly parsed row starts unchecked.
         */
        private boolean Checked;

        public String getOrderId() {
            return OrderId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public double getInvoicableAmount() {
            return InvoicableAmount;
        }

        public List<String> getPackageName() {
            return PackageName;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        /**
         * Flips Checked.
         */
        public void changCheck() {
            // Two calls cancel out, so call it once per tap.
            Checked = !Checked;
        }
    }
}
