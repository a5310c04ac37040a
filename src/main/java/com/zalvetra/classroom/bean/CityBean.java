package com.zalvetra.classroom.bean;

/**
 * A city shown in the second wheel of the address picker: its id and name.
 */
public class CityBean {
    /**
     * id is a long. AddAddressRequest takes city ids as int, so passing one there needs an
     * explicit cast.
     */
    private long id;
    private String name;

    public CityBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows the city by this text: its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
