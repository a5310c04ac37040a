/*
 * Supplies one step of a guide overlay as a Component: it inflates a layout whose skip and next
 * buttons forward to a GuideInterface set through setGuideInterface, and returns fixed placement
 * values the guide library uses to position it.
 */
package com.zalvetra.classroom.customView.guideView;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.zalvetra.classroom.R;

public class HomeGuide1 implements Component {

    private GuideInterface guideInterface;

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent, so where the view is attached is left to the guide library.
        View view = inflater.inflate(R.layout.layout_guide1, null);
        view.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setGuideInterface has been called is ignored rather than failing.
                if (guideInterface != null) guideInterface.skip();
            }
        });
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideInterface != null) guideInterface.next();
            }
        });
        return view;
    }

    public void setGuideInterface(GuideInterface guideInterface) {
        this.guideInterface = guideInterface;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
