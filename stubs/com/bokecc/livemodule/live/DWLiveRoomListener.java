// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live;

/**
 * Room events of the live room, registered through {@link DWLiveCoreHandler}.
 */
public interface DWLiveRoomListener {

    void onSwitchVideoDoc(boolean main);

    void showRoomTitle(String title);

    void showRoomUserNum(int number);

    void onKickOut();
}
