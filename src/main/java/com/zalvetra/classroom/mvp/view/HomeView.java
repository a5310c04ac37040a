/*
 * View contract of seven callbacks, each receiving one result bean, with no order declared among
 * them.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.AdvertisingLiveInfo;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.CountDownResult;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.HomeLiveClassList;

public interface HomeView extends IView {
        void showCountDown(CountDownResult data);
        void showLiveClass(HomeLiveClassList data);
        void showTrialSession(FreeClassListBean data);
        void showADLiveInfo(AdvertisingLiveInfo data);
        void showBanner(AppStartNewsBean data);
        /**
         * This takes the same AppStartNewsBean type as showBanner, so only the callback that is
         * called tells the two apart.
         */
        void showWindowNews(AppStartNewsBean data);
        void showElectiveListData(ElectiveListResult data);
}
