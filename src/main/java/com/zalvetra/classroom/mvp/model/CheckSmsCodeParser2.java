package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.TGSMSCode;

import rx.functions.Func1;

class CheckSmsCodeParser2 implements Func1<String, TGSMSCode> {

    final CheckSmsCodeModel model;

    CheckSmsCodeParser2(CheckSmsCodeModel model) {

        this.model = model;
    }

    @Override
    public TGSMSCode call(String json) {
        Gson gson = new Gson();
        TGSMSCode bean = gson.fromJson(json, TGSMSCode.class);
        return bean;
    }
}
