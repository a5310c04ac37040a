package com.zalvetra.classroom.bean;

/**
 * Request body that adds a question to, or removes it from, the user's collection. Gson reads the
 * private fields directly.
 */
public class AddSubjectsRequest {
    /**
     * Keys are case-sensitive: this request sends PaperID and UserID, not UserId.
     */
    private int PaperID;
    private int UserID;
    private int TypeId;
    private int SbjId;

    public AddSubjectsRequest(int PaperID, int UserID, int TypeId, int SbjId) {
        this.PaperID = PaperID;
        this.UserID = UserID;
        this.TypeId = TypeId;
        this.SbjId = SbjId;
    }
}
