package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The invoice title types (personal, company, special) and, for each, the invoice types it allows.
 */
public class InvoiceTitleTypeBean extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int TypeId;
        private String TypeName;
        private String InvoiceTitle;
        private int InvoiceTitleType;
        private List<SubBean> Sub;

        public int getTypeId() {
            return TypeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public int getInvoiceTitleType() {
            return InvoiceTitleType;
        }

        public List<SubBean> getSub() {
            return Sub;
        }

        /**
         * InvoiceType 1 is an electronic invoice sent by email, 2 a paper invoice sent by post.
         */
        public static class SubBean {
            /**
             * SubBean repeats InvoiceTitle under the same key as InfoBean, so each level reads its
             * own value from its own JSON object.
             */
            private String InvoiceTitle;
            /**
             * Any InvoiceType other than 1 or 2, including 0 from a missing key, matches neither
             * delivery method.
             */
            private int InvoiceType;

            public String getInvoiceTitle() {
                return InvoiceTitle;
            }

            public int getInvoiceType() {
                return InvoiceType;
            }
        }
    }
}
