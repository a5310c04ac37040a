// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live.chat;

/**
 * Told by {@link KeyboardHeightProvider} when the soft keyboard height changes (0 when closed).
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int height, int orientation);
}
