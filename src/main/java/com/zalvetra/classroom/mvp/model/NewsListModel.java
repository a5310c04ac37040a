/*
 * Fetches paged news for a category and user, and the news categories for a type, from the
 * initRetrofitNew service. Each stream goes through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class NewsListModel {

    public Observable<NewsListBean> getNewsList(int pageNum, int categoryId, int userId) {
        // A fixed 20 follows userId; only pageNum, categoryId and userId come from the caller.
        return HttpManager.getInstance().initRetrofitNew().getNewsList(pageNum, categoryId, userId, 20).compose(RxSchedulers.switchThread());
    }

    public Observable<NewsTypeResult> getNewsType(int type) {
        return HttpManager.getInstance().initRetrofitNew().getNewsType(type).compose(RxSchedulers.switchThread());
    }


}
