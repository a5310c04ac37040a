/*
 * Models a result whose Info payload is the full record of one invoice: title and bank fields,
 * contact and mailing details, timestamps as strings, a status, and delivery and download fields.
 * Both the outer class and InfoBean implement Serializable, so an instance can be written with
 * Java serialization. Every InfoBean field is a String, int or double, all of which serialize. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * member therefore makes older serialized copies fail to load.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;

/**
 * Whether inherited fields are serialized depends on BaseResult. If BaseResult is not
 * Serializable, its fields are not written, and it needs an accessible no-argument constructor for
 * deserialization to work.
 */
public class InvoiceDetailsBean extends BaseResult implements Serializable {

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Because it is static nested, it serializes without capturing an outer instance. A non-static
     * inner class would need its enclosing result to serialize as well.
     */
    public static class InfoBean implements Serializable {
        private int TableId;
        private int InvoiceTitleType;
        private int InvoiceType;
        private String InvoiceTitle;
        private String NaShuiRenShiBieHao;
        private String InvoicePriceString;
        private String Address;
        private String Telephone;
        private String OpeningBank;
        private String OpeningBankAccountNumber;
        private String VoucherUrl;
        private String Email;
        private String MailingAddress;
        private String CreateTimeString;
        private String OpenTicketTimeString;
        private String Remark;
        private String ApplyUserName;
        private int Status;
        /**
         * DownloadLink, ExpressageCompany and ExpressageOddNumbers exist only in this bean, not in
         * InvoiceApplyDetailBean.InfoBean, so code built on the apply detail cannot read them.
         */
        private String DownloadLink;
        private String ExpressageCompany;
        private String ExpressageOddNumbers;
        /** The invoiced orders' ids, joined by "、". */
        private String OrderId;
        /**
         * InvoicePrice holds the numeric amount, and InvoicePriceString is a separate text form
         * under its own key. The bean does not derive one from the other, so they can differ if
         * the payload sends different values.
         */
        private double InvoicePrice;
        private String InfoContent;

        /**
         * OrderId, InvoicePrice and InfoContent have getters but no setters, so only
         * deserialization or reflection can fill them, not calling code.
         */
        public String getOrderId() {
            return OrderId;
        }

        public double getInvoicePrice() {
            return InvoicePrice;
        }

        public String getInfoContent() {
            return InfoContent;
        }

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public int getInvoiceTitleType() {
            return InvoiceTitleType;
        }

        public void setInvoiceTitleType(int InvoiceTitleType) {
            this.InvoiceTitleType = InvoiceTitleType;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(int InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getNaShuiRenShiBieHao() {
            return NaShuiRenShiBieHao;
        }

        public void setNaShuiRenShiBieHao(String NaShuiRenShiBieHao) {
            this.NaShuiRenShiBieHao = NaShuiRenShiBieHao;
        }

        public String getInvoicePriceString() {
            return InvoicePriceString;
        }

        public void setInvoicePriceString(String InvoicePriceString) {
            this.InvoicePriceString = InvoicePriceString;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getOpeningBank() {
            return OpeningBank;
        }

        public void setOpeningBank(String OpeningBank) {
            this.OpeningBank = OpeningBank;
        }

        public String getOpeningBankAccountNumber() {
            return OpeningBankAccountNumber;
        }

        public void setOpeningBankAccountNumber(String OpeningBankAccountNumber) {
            this.OpeningBankAccountNumber = OpeningBankAccountNumber;
        }

        public String getVoucherUrl() {
            return VoucherUrl;
        }

        public void setVoucherUrl(String VoucherUrl) {
            this.VoucherUrl = VoucherUrl;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getMailingAddress() {
            return MailingAddress;
        }

        public void setMailingAddress(String MailingAddress) {
            this.MailingAddress = MailingAddress;
        }

        public String getCreateTimeString() {
            return CreateTimeString;
        }

        public void setCreateTimeString(String CreateTimeString) {
            this.CreateTimeString = CreateTimeString;
        }

        public String getOpenTicketTimeString() {
            return OpenTicketTimeString;
        }

        public void setOpenTicketTimeString(String OpenTicketTimeString) {
            this.OpenTicketTimeString = OpenTicketTimeString;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getApplyUserName() {
            return ApplyUserName;
        }

        public void setApplyUserName(String ApplyUserName) {
            this.ApplyUserName = ApplyUserName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getDownloadLink() {
            return DownloadLink;
        }

        public void setDownloadLink(String DownloadLink) {
            this.DownloadLink = DownloadLink;
        }

        public String getExpressageCompany() {
            return ExpressageCompany;
        }

        public void setExpressageCompany(String ExpressageCompany) {
            this.ExpressageCompany = ExpressageCompany;
        }

        public String getExpressageOddNumbers() {
            return ExpressageOddNumbers;
        }

        public void setExpressageOddNumbers(String ExpressageOddNumbers) {
            this.ExpressageOddNumbers = ExpressageOddNumbers;
        }
    }
}
