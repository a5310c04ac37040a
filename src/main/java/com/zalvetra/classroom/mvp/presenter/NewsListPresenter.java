/*
 * Serves two independent requests for a news screen: a paged news list filtered by type id, and
 * the list of news types limited by showCount. Each request shows progress, registers its own
 * subscription and forwards the raw reply to its own view method. The two share no state and may
 * be called in either order.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;
import com.zalvetra.classroom.mvp.model.NewsListModel;
import com.zalvetra.classroom.mvp.view.NewsListView;

public class NewsListPresenter extends BasePresenter<NewsListView> {
    NewsListModel model=new NewsListModel();

    public void getNewsList(int page,int pageSize,int typeId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getNewsList(page,pageSize,typeId).subscribe(new BaseObserver<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean bean) {
                view.showNewsList(bean);
            }
        }));
    }

    public void getNewsType(int showCount) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getNewsType(showCount).subscribe(new BaseObserver<NewsTypeResult>() {
            @Override
            public void onSuccess(NewsTypeResult result) {
                view.showNewsType(result);
            }
        }));
    }
}
