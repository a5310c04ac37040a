/*
 * Same guide step as HomeGuide1 but with its own layout, a different fit position and a larger
 * vertical offset, and its skip and next clicks also go to the GuideInterface given through
 * setGuideInterface.
 */
package com.zalvetra.classroom.customView.guideView;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.zalvetra.classroom.R;

public class HomeGuide2 implements Component {

    private GuideInterface guideInterface;

    @Override
    public View getView(LayoutInflater inflater) {
        // No parent is passed, so attaching and positioning the view is left to the guide library.
        View view = inflater.inflate(R.layout.layout_guide2, null);
        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideInterface != null) guideInterface.skip();
            }
        });
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, pressing next does nothing.
                if (guideInterface != null) guideInterface.next();
            }
        });
        return view;
    }

    /**
     * May be called after getView, since the click handlers read this field only at click time.
     */
    public void setGuideInterface(GuideInterface guideInterface) {
        this.guideInterface = guideInterface;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}
