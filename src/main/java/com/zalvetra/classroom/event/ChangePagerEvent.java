package com.zalvetra.classroom.event;

/**
 * Posted when a question has been answered, to tell the exam pager whether to turn to the next
 * question.
 */
public class ChangePagerEvent {
    private boolean change;

    /**
     * True asks the pager to turn to the next question.
     */
    public ChangePagerEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
