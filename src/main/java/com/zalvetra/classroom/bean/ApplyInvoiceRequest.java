package com.zalvetra.classroom.bean;

/**
 * Request body of an invoice application (InvoicesNew/InsertInvoice). Two screens build it: the
 * older one (the re-application) uses the 15-argument constructor and reads the values back under
 * their pinyin names (getFaPiaoTaiTou, getDiZhi, ...), the newer one the 11-argument constructor
 * and the setters; both fill the same fields. Gson sends every non-null field.
 */
public class ApplyInvoiceRequest {
    private String OrderIds;
    private int UserId;
    private String UserName;
    /**
     * 1 personal, 2 company, 3 special (VAT) invoice.
     */
    private int InvoiceTitleType;
    /**
     * 1 electronic invoice sent by email, 2 paper invoice sent by post.
     */
    private int InvoiceType;
    /**
     * The amount to invoice, in yuan.
     */
    private double InvoicePrice;
    private String Remark;
    private String Email;
    /**
     * The uploaded image of the company's tax qualification, for special invoices.
     */
    private String VoucherUrl;

    private String InvoiceTitle;
    private String NaShuiRenShiBieHao;
    private String Address;
    private String Telephone;
    private String OpeningBank;
    private String OpeningBankAccountNumber;
    private String MailingAddress;

    /**
     * Used by ApplyInvoiceActivity, whose invoice type (1, 2, 3) is the title type. It offers no
     * electronic/paper choice: an email makes the invoice electronic, a mailing address paper.
     */
    public ApplyInvoiceRequest(String OrderIds, int InvoiceTitleType, int UserId, String UserName,
                               String FaPiaoTaiTou, String VoucherUrl, String DiZhi, String DianHua,
                               String KaiHuHang, String KaiHuHangZhangHao, double InvoicePrice, String Remark,
                               String Email, String NaiShuiRenShiBieHao, String YouJiDiZhi) {
        this.OrderIds = OrderIds;
        this.InvoiceTitleType = InvoiceTitleType;
        this.UserId = UserId;
        this.UserName = UserName;
        // The pinyin parameters are stored in the English-named fields. Gson sends those English
        // names, and the pinyin getters below read the same fields.
        this.InvoiceTitle = FaPiaoTaiTou;
        this.VoucherUrl = VoucherUrl;
        this.Address = DiZhi;
        this.Telephone = DianHua;
        this.OpeningBank = KaiHuHang;
        this.OpeningBankAccountNumber = KaiHuHangZhangHao;
        this.InvoicePrice = InvoicePrice;
        this.Remark = Remark;
        this.Email = Email;
        this.NaShuiRenShiBieHao = NaiShuiRenShiBieHao;
        this.MailingAddress = YouJiDiZhi;
        // This reads the Email parameter. Any non-null value makes the invoice electronic (1).
        // Callers must pass null, not a placeholder, to get a paper invoice (2).
        this.InvoiceType = Email != null ? 1 : 2;
    }

    /**
     * Used by InvoiceApplyActivity; Email, MailingAddress, NaShuiRenShiBieHao and VoucherUrl are set
     * afterwards as the chosen types need them.
     */
    public ApplyInvoiceRequest(int InvoiceTitleType, int InvoiceType, String InvoiceTitle, String OrderIds,
                               double InvoicePrice, int UserId, String Remark, String Address, String Telephone,
                               String OpeningBank, String OpeningBankAccountNumber) {
        // UserName is never set here and has no setter. It stays null, so Gson leaves it out of
        // this request.
        this.InvoiceTitleType = InvoiceTitleType;
        this.InvoiceType = InvoiceType;
        this.InvoiceTitle = InvoiceTitle;
        this.OrderIds = OrderIds;
        this.InvoicePrice = InvoicePrice;
        this.UserId = UserId;
        this.Remark = Remark;
        this.Address = Address;
        this.Telephone = Telephone;
        this.OpeningBank = OpeningBank;
        this.OpeningBankAccountNumber = OpeningBankAccountNumber;
    }

    public int getInvoiceTitleType() {
        return InvoiceTitleType;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    /**
     * A double in yuan, for example 199.5. Gson writes it as a JSON number.
     */
    public double getInvoicePrice() {
        return InvoicePrice;
    }

    public String getRemark() {
        return Remark;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * Setting Email does not change InvoiceType. With the 11-argument constructor the caller
     * chooses InvoiceType.
     */
    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getVoucherUrl() {
        return VoucherUrl;
    }

    public void setVoucherUrl(String VoucherUrl) {
        this.VoucherUrl = VoucherUrl;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public String getNaShuiRenShiBieHao() {
        return NaShuiRenShiBieHao;
    }

    public void setNaShuiRenShiBieHao(String NaShuiRenShiBieHao) {
        this.NaShuiRenShiBieHao = NaShuiRenShiBieHao;
    }

    public String getAddress() {
        return Address;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getOpeningBank() {
        return OpeningBank;
    }

    public String getOpeningBankAccountNumber() {
        return OpeningBankAccountNumber;
    }

    public String getMailingAddress() {
        return MailingAddress;
    }

    public void setMailingAddress(String MailingAddress) {
        this.MailingAddress = MailingAddress;
    }

    /**
     * Same field as getInvoiceTitle. These pinyin aliases return the values the 15-argument
     * constructor took under those names.
     */
    public String getFaPiaoTaiTou() {
        return InvoiceTitle;
    }

    /**
     * Spelt NaiShui like the constructor parameter. It returns NaShuiRenShiBieHao.
     */
    public String getNaiShuiRenShiBieHao() {
        return NaShuiRenShiBieHao;
    }

    public String getDiZhi() {
        return Address;
    }

    public String getDianHua() {
        return Telephone;
    }

    public String getKaiHuHang() {
        return OpeningBank;
    }

    public String getKaiHuHangZhangHao() {
        return OpeningBankAccountNumber;
    }

    public String getYouJiDiZhi() {
        return MailingAddress;
    }
}
