package com.zalvetra.classroom.bean;

/**
 * Request body of a study question: the three directory levels it belongs to, its text and the
 * uploaded images (null when there are none). Gson reads the private fields directly.
 */
public class SumbmitProblemRequest {
    /**
     * The field names are the JSON keys, because Gson serializes the fields themselves. Renaming a
     * field renames the key in the request.
     */
    private int UserId;
    private int OneDirectoryId;
    private int TwoDirectoryId;
    private int ThreeDirectoryId;
    private String ProblemContent;
    /**
     * With Gson's default settings a null field is left out of the JSON, so a question with no
     * images sends no Images key.
     */
    private String Images;
    private int ProblemTypeId;
    private int ProblemId;

    public SumbmitProblemRequest(int UserId, int OneDirectoryId, int TwoDirectoryId, int ThreeDirectoryId,
                                 String ProblemContent, String Images, int ProblemTypeId, int ProblemId) {
        this.UserId = UserId;
        this.OneDirectoryId = OneDirectoryId;
        this.TwoDirectoryId = TwoDirectoryId;
        this.ThreeDirectoryId = ThreeDirectoryId;
        this.ProblemContent = ProblemContent;
        this.Images = Images;
        this.ProblemTypeId = ProblemTypeId;
        this.ProblemId = ProblemId;
    }
}
