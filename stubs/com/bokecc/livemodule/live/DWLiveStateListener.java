// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * Stream state of the live room, registered through {@link DWLiveCoreHandler}.
 */
public interface DWLiveStateListener {

    void onLiveStatus(DWLive.PlayStatus status);

    void onStreamEnd(boolean finish);
}
