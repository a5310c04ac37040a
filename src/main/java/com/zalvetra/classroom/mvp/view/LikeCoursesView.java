/*
 * View contract with two callbacks, one receiving an EditCoursesBean of courses and the other the
 * BaseResult of posting them.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.EditCoursesBean;

public interface LikeCoursesView extends IView {

    void showLikeCourses(EditCoursesBean data);

    void showPostResult(BaseResult data);
}
