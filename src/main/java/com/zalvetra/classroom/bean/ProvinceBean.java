package com.zalvetra.classroom.bean;

/**
 * A province shown in the first wheel of the address picker: its id and name.
 */
public class ProvinceBean {
    private long id;
    private String name;

    public ProvinceBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    /**
     * Text shown for this province in the picker: its name.
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the same text as getPickerViewText, so printing the object shows the picker
        // text.
        return name;
    }
}
