/*
 * Fetches one question's detail by id as raw text and parses it with Gson into ProblemDetailBean.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ProblemDetailBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ProblemDetailModel
{
    public Observable<ProblemDetailBean> getProblemDetail (int problemId)
    {
        // Parsing runs downstream of the scheduler switch, so it happens on whatever thread that
        // switch delivers to. Invalid JSON surfaces as onError.
        return HttpManager.getInstance ().initRetrofitNew ().getProblemDetail (problemId)
                .compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String,ProblemDetailBean> ()
                {
                    @Override
                    public ProblemDetailBean call (String s)
                    {
                        Gson gson = new Gson ();
                        return gson.fromJson (s,ProblemDetailBean.class);
                    }
                });
    }
}
