package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The paper types (tabs) of a special-practice directory.
 */
public class PaperType extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * TypeName is this bean's only field; the types carry no id.
         */
        private String TypeName;

        public String getTypeName() {
            return TypeName;
        }
    }
}
