/*
 * Loads one page of red envelopes filtered by recvFlag. The user id is not a parameter; it is read
 * from TGConfig each time the request is built.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.RedEnvelopesBean;
import com.zalvetra.classroom.mvp.model.RedEnvelopesModel;
import com.zalvetra.classroom.mvp.view.RedEnvelopesView;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.List;

public class RedEnvelopesPresenter extends BasePresenter<RedEnvelopesView> {
    RedEnvelopesModel model=new RedEnvelopesModel();

    public void getRedEnvelopesList(int recvFlag, int currentPage) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getRedEnvelopesList(recvFlag, TGConfig.getUserID(),currentPage).subscribe(new BaseObserver<RedEnvelopesBean>() {
            @Override
            public void onSuccess(RedEnvelopesBean bean) {
                // On code "001" the view gets the info list together with the total count from the
                // reply; any other code sends the server's message to onError.
                if (bean.getMsgCode().equals("001")){
                    List<RedEnvelopesBean.InfoBean> info = bean.getInfo();
                    view.showdata(info,bean.getTotalCount());
                }else {
                    view.onError(bean.getErrMsg());
                }
            }
        }));
    }
}
