package com.zalvetra.classroom.bean;

/**
 * Request body of ExamApply for a mock paper: Type 1 signs the user up, 2 enters the exam. Gson
 * reads the private fields directly.
 */
public class MockApply {
    private int Type;
    /**
     * Field names go out as JSON keys, so keep them unchanged.
     */
    private int UserId;

    public MockApply(int Type, int UserId) {
        this.Type = Type;
        this.UserId = UserId;
    }
}
