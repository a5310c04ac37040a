/*
 * Guide step whose layout offers only a next button, forwarded to the GuideInterface set through
 * setGuideInterface, and whose placement values match HomeGuide2.
 */
package com.zalvetra.classroom.customView.guideView;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.zalvetra.classroom.R;

public class HomeGuide5 implements Component {

    private GuideInterface guideInterface;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_guide5, null);
        // No skip handler is wired here, so from this view the step can only be advanced.
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps clicks harmless before a listener is set.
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
