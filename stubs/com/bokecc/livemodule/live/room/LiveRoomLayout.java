// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title and controls bar of the document live room. The stand-in has no room data, so it only holds
 * whatever children the layout gives it.
 */
public class LiveRoomLayout extends FrameLayout {

    public LiveRoomLayout(Context context) {
        super(context);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
