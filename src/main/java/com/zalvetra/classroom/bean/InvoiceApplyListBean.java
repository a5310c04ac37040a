/*
 * Models one page of invoice applications: paging counters alongside Info, a list of short
 * summaries. Each summary carries display-ready strings for the type, creation time and price,
 * plus TableId, the same key name the detail beans use. The bean computes nothing from the
 * counters and stores them exactly as set.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class InvoiceApplyListBean extends BaseResult {

    /**
     * PageIndex, PageSize, PageCount and TotalCount are independent values. TotalCount 21 with
     * PageSize 10 gives ceil(21/10) = 3 pages, but the bean neither computes that nor checks that
     * PageCount agrees.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private List<InfoBean> Info;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        private String InvoiceTitle;
        private int TableId;
        private int Status;
        /**
         * InvoiceCount is a plain int in each summary and is not tied to the length of any list in
         * this bean.
         */
        private int InvoiceCount;
        private String InvoiceTypeString;
        private String CreateTimeString;
        private String InvoicePriceString;

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getInvoiceCount() {
            return InvoiceCount;
        }

        public void setInvoiceCount(int InvoiceCount) {
            this.InvoiceCount = InvoiceCount;
        }

        public String getInvoiceTypeString() {
            return InvoiceTypeString;
        }

        public void setInvoiceTypeString(String InvoiceTypeString) {
            this.InvoiceTypeString = InvoiceTypeString;
        }

        public String getCreateTimeString() {
            return CreateTimeString;
        }

        public void setCreateTimeString(String CreateTimeString) {
            this.CreateTimeString = CreateTimeString;
        }

        public String getInvoicePriceString() {
            return InvoicePriceString;
        }

        public void setInvoicePriceString(String InvoicePriceString) {
            this.InvoicePriceString = InvoicePriceString;
        }
    }
}
