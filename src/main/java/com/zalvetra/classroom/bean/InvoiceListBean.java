/*
 * Carries one page of invoice summaries: Info lists them and TotalCount counts them across all
 * pages. Every field has only a getter.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of invoices, with TotalCount for paging.
 */
public class InvoiceListBean extends BaseResult {
    /**
     * Total across pages, so it can be larger than the size of Info.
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
     * TableId identifies the invoice for the detail screens.
     */
    public static class InfoBean {
        private int TableId;
        private String OrderId;
        /**
         * Price and creation time are held as text, so any arithmetic or sorting on them needs
         * parsing first.
         */
        private String OrderPriceString;
        private String CreateTimeString;
        private int Status;
        /**
         * A list, since one invoice entry may name several packages.
         */
        private List<String> PackageNames;

        public int getTableId() {
            return TableId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getOrderPriceString() {
            return OrderPriceString;
        }

        public String getCreateTimeString() {
            return CreateTimeString;
        }

        public int getStatus() {
            return Status;
        }

        public List<String> getPackageNames() {
            return PackageNames;
        }
    }
}
