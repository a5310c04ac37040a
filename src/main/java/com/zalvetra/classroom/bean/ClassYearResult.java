package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The years (e.g. 2023) for which a class has recorded lessons.
 */
public class ClassYearResult extends BaseResult {
    /**
     * These are boxed Integers. A JSON null element throws a NullPointerException when unboxed.
     */
    private List<Integer> Info;

    public List<Integer> getInfo() {
        return Info;
    }
}
