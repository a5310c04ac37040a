/*
 * Carries a result whose Info payload is a plain list of strings, not nested beans.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class InvoiceTips extends BaseResult {
    private List<String> Info;

    public List<String> getInfo() {
        return Info;
    }

    public void setInfo(List<String> Info) {
        this.Info = Info;
    }
}
