/*
 * Carries the list of reread applications in Info, alongside the result fields inherited from
 * BaseResult.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The user's reread applications.
 */
public class RereadListResult extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * Each application exposes its id, package name, time added, state code and remark through
     * getters only.
     */
    public static class InfoBean {
        private int ReApplyReadID;
        private String PackageName;
        private String AddTime;
        private int ReState;
        private String Remark;

        public int getReApplyReadID() {
            return ReApplyReadID;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public int getReState() {
            return ReState;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
