package com.zalvetra.classroom.bean;

/**
 * Request body of a reread application: who applies, for which package and order, and the image
 * of the exam result. Gson reads the private fields directly.
 */
public class ApplyRereadSubmitRequest {
    /**
     * Gson sends these names as the keys. OrderID and NewClassID must keep their capital D, while
     * UserId keeps a lower-case d.
     */
    private String UserName;
    private String FullName;
    private String IdentityId;
    private String Mobile;
    private String BanZhuRen;
    private int UserId;
    private int OrderID;
    private int NewClassID;
    private String PackageName;
    /**
     * ImageFile holds the exam-result image as a String, as the caller supplies it.
     */
    private String ImageFile;
    private String Remark;

    public ApplyRereadSubmitRequest(String UserName, String FullName, String IdentityId, String Mobile,
                                    String BanZhuRen, int UserId, int OrderID, int NewClassID,
                                    String PackageName, String ImageFile, String Remark) {
        this.UserName = UserName;
        this.FullName = FullName;
        this.IdentityId = IdentityId;
        this.Mobile = Mobile;
        this.BanZhuRen = BanZhuRen;
        this.UserId = UserId;
        this.OrderID = OrderID;
        this.NewClassID = NewClassID;
        this.PackageName = PackageName;
        this.ImageFile = ImageFile;
        this.Remark = Remark;
    }
}
