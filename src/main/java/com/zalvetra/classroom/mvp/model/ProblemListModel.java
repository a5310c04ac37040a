/*
 * Fetches one page of questions, with a fixed 3 as the second argument, and parses the string
 * reply with Gson into AnswerQuestionResult.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.AnswerQuestionResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ProblemListModel
{
    public Observable<AnswerQuestionResult> getProblemList (int nowPage)
    {
        return HttpManager.getInstance ().initRetrofitNew ().getProblemList (nowPage, 3)
                .compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String, AnswerQuestionResult> ()
                {
                    @Override
                    public AnswerQuestionResult call (String s)
                    {
                        // Because fromJson returns null for an empty body, subscribers get a null
                        // result rather than an error in that case.
                        Gson gson = new Gson ();
                        return gson.fromJson (s,AnswerQuestionResult.class);
                    }
                });
    }
}
