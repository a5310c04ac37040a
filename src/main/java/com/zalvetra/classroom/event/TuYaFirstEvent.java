/*
 * Mutable holder for a single first flag, set at construction and changeable afterwards.
 */
package com.zalvetra.classroom.event;

public class TuYaFirstEvent {

    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public TuYaFirstEvent(boolean first) {

        this.first = first;
    }
}
