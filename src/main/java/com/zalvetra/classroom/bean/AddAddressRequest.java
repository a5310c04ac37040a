package com.zalvetra.classroom.bean;

/**
 * Request body that saves a delivery address. TableId 0 adds a new address; otherwise it names
 * the address to update. Gson reads the private fields directly.
 */
public class AddAddressRequest {
    /**
     * Gson uses these names, capitals included, as the JSON keys. Renaming a field changes the
     * request the server receives.
     */
    private int UserId;
    private String ShouHuoRen;
    private int TableId;
    private String DiZhi;
    private int ShengId;
    private int ShiId;
    private String Mobile;

    public AddAddressRequest(int UserId, String ShouHuoRen, int TableId, String DiZhi, int ShengId, int ShiId,
                             String Mobile) {
        this.UserId = UserId;
        this.ShouHuoRen = ShouHuoRen;
        this.TableId = TableId;
        this.DiZhi = DiZhi;
        this.ShengId = ShengId;
        this.ShiId = ShiId;
        this.Mobile = Mobile;
    }
}
