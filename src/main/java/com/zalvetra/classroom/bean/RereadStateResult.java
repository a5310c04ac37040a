package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * Where the user stands with rereading; the first entry's ReState decides the screen (3 form, 4
 * agreements unsigned, 5 nothing to reread).
 */
public class RereadStateResult extends BaseResult {
    /**
     * Only the first entry is read, so callers need a non-empty list before reading ReState.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int ReState;

        public int getReState() {
            return ReState;
        }
    }
}
