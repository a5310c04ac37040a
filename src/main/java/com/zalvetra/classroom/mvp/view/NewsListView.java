/*
 * View contract with two callbacks, one receiving a NewsTypeResult of news types and the other a
 * NewsListBean of items.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;

public interface NewsListView extends IView {
    void showNewsType(NewsTypeResult data);

    void showNewsList(NewsListBean data);
}
