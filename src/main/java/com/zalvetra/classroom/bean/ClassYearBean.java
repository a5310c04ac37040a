package com.zalvetra.classroom.bean;

/**
 * One entry of the year filter: the year (0 for all years) and the text shown for it.
 */
public class ClassYearBean {
    private int Year;
    private String YearStr;

    /**
     * Pass 0 as the year for the all-years entry. The text shown is given separately.
     */
    public ClassYearBean(int year, String yearStr) {
        this.Year = year;
        this.YearStr = yearStr;
    }

    public int getYear() {
        return Year;
    }

    public String getYearStr() {
        return YearStr;
    }
}
