/*
 * Plain mutable holder for a sub-change flag, a position and a size; the constructor sets all
 * three together, and each can then be read or replaced on its own.
 */
package com.zalvetra.classroom.event;

public class ChangeSubPagerEvent {
    private boolean subChange;
    private int position;
    private int size;

    /**
     * Nothing is checked: any int, negatives included, is stored as given.
     */
    public ChangeSubPagerEvent(boolean subChange, int position,int size) {
        this.subChange = subChange;
        this.position = position;
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSubChange() {
        return subChange;
    }

    public void setSubChange(boolean subChange) {
        this.subChange = subChange;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
