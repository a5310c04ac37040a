/*
 * Reads the courses a user is interested in for one subject and saves a new selection, both
 * through LikeCoursesModel. Each method shows its own progress text and passes the result bean to
 * the view as received. The save result is handed over without checking its message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.EditCoursesBean;
import com.zalvetra.classroom.bean.LikeCoursesRequest;
import com.zalvetra.classroom.mvp.model.LikeCoursesModel;
import com.zalvetra.classroom.mvp.view.LikeCoursesView;

import java.util.List;

public class LikeCoursesPresenter extends BasePresenter<LikeCoursesView>{

    private LikeCoursesModel model = new LikeCoursesModel();

    /**
     * 获取感兴趣的内容
     * @param subjectId
     */
    public void getLikeCourses(int subjectId) {
        // subjectId is forwarded unchanged. The EditCoursesBean result is shown as is.
        view.showProgress("加载中...", false);
        addSubscribe(model.getLikeCourses(subjectId).subscribe(new BaseObserver<EditCoursesBean>() {
            @Override
            public void onSuccess(EditCoursesBean result) {
                view.showLikeCourses(result);
            }
        }));
    }

    /**
     * 提交喜欢的课程
     * @param loveCourse
     */
    public void postLikeCourses(List<LikeCoursesRequest> loveCourse) {
        // The list goes to the model as given, and an empty list is not filtered out here. The
        // progress text differs from the loading one.
        view.showProgress("保存中...", false);
        model.postLikeCourses(loveCourse).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showPostResult(baseResult);
            }
        });
    }
}
