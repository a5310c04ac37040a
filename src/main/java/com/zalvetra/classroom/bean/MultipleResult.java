package com.zalvetra.classroom.bean;

/**
 * The factor a live class's real audience count is multiplied by before it is shown.
 */
public class MultipleResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * With Multiple 3, an audience of 120 is shown as 360.
         */
        private int Multiple;

        public int getMultiple() {
            return Multiple;
        }
    }
}
