/*
 * Models a result whose Info payload is a single invoice application: a selection count, title and
 * bank fields, contact and mailing details, and a status code. Every accessor only reads or writes
 * its field, so nothing here validates or formats values. Amounts and times arrive as ready-made
 * strings such as InvoicePriceString and CreateTimeString. The field set overlaps
 * InvoiceDetailsBean.InfoBean, which adds members such as DownloadLink and OrderId. The two
 * classes share no code, so a field change must be made in each one where it is wanted.
 */
package com.zalvetra.classroom.bean;

public class InvoiceApplyDetailBean extends BaseResult {

    /**
     * Null when the payload has no Info key, so readers must check it before calling getters on
     * it.
     */
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Unlike InvoiceDetailsBean.InfoBean, this type does not implement Serializable, so it cannot
     * go through Java serialization as it stands.
     */
    public static class InfoBean {
        /** 已经选中发票数量 */
        private int SelectedCount;

        private int TableId;
        /**
         * InvoiceType and InvoiceTitleType are integer codes with no text counterpart in this
         * bean, so the caller must do any mapping to display text.
         */
        private int InvoiceType;
        private String InvoiceTitle;
        private String Address;
        private String Telephone;
        private String OpeningBank;
        private String OpeningBankAccountNumber;
        /**
         * If the bean is bound by field name, as the Gson-annotated beans in this package are,
         * this exact spelling is the JSON key. Renaming the field then breaks reading of the value
         * unless the key is mapped explicitly.
         */
        private String NaShuiRenShiBieHao;
        /**
         * Kept as text, so no arithmetic happens here. A caller that needs the amount as a number
         * must parse it and handle a null or malformed string.
         */
        private String InvoicePriceString;
        private int InvoiceTitleType;
        private String InfoContent;
        private String Email;
        private String MailingAddress;
        private String CreateTimeString;
        private String OpenTicketTimeString;
        private String Remark;
        private String ApplyUserName;
        /**
         * Status is a raw integer, and this bean attaches no meaning to its values.
         */
        private int Status;
        private String VoucherUrl; //申请凭证

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public int getInvoiceTitleType() {
            return InvoiceTitleType;
        }

        public void setInvoiceTitleType(int invoiceTitleType) {
            InvoiceTitleType = invoiceTitleType;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            InvoiceType = invoiceType;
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

        public void setNaShuiRenShiBieHao(String naShuiRenShiBieHao) {
            NaShuiRenShiBieHao = naShuiRenShiBieHao;
        }

        public String getInvoicePriceString() {
            return InvoicePriceString;
        }

        public void setInvoicePriceString(String invoicePriceString) {
            InvoicePriceString = invoicePriceString;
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

        public void setVoucherUrl(String voucherUrl) {
            VoucherUrl = voucherUrl;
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

        public void setStatus(int status) {
            Status = status;
        }

        public String getInfoContent() {
            return InfoContent;
        }

        public void setInfoContent(String infoContent) {
            InfoContent = infoContent;
        }

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int selectedCount) {
            SelectedCount = selectedCount;
        }
    }
}
