// Stand-in for the unserved "Ultra-Pull-To-Refresh with load more" fork (in.srain.cube.views.ptr),
// written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * PtrHandler2 that allows a refresh at the content's top and a load-more at its bottom.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    /** True when the content cannot scroll further down, so a pull up should load more. */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return content == null || !canScroll(content, 1);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return checkContentCanBePulledUp(frame, content, footer);
    }
}
