// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Document (slides) view of the room. The stand-in has no document feed, so it only shows its
 * background.
 */
public class GSDocViewGx extends View {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fits the document to the view; with no document there is nothing to fit.
     */
    public void showAdaptView() {
        invalidate();
    }
}
