// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.entity;

import com.gensee.common.ServiceType;

/**
 * Join parameters: site domain, room number (live id), service type, join password and nickname.
 */
public class InitParam {

    private String domain;
    private String liveId;
    private ServiceType serviceType;
    private String joinPwd;
    private String nickName;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getJoinPwd() {
        return joinPwd;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
