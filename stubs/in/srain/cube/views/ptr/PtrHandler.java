// Stand-in for the unserved "Ultra-Pull-To-Refresh with load more" fork (in.srain.cube.views.ptr),
// written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Decides whether a pull down may start a refresh and is told when it starts.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
