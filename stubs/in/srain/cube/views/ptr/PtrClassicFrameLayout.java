// Stand-in for the unserved "Ultra-Pull-To-Refresh with load more" fork (in.srain.cube.views.ptr),
// written from the app's callers.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout used from layouts; the app supplies its own header and footer views.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /**
     * No default header is added, unlike the library, whose constructors install its classic
     * header.
     */
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
