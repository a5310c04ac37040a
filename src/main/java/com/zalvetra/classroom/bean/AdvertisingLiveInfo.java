package com.zalvetra.classroom.bean;

/**
 * Answer of api/appstartnew when asked for a live id: Info is the one live class that an advert of
 * link type 7 opens, in the same shape as a home live-list item.
 */
public class AdvertisingLiveInfo extends BaseResult {
    /**
     * Null when the answer carries no Info, so check it before opening the live class.
     */
    private HomeLiveClassList.InfoBean Info;

    public HomeLiveClassList.InfoBean getInfo() {
        return Info;
    }
}
