package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.analysis.Error;
import com.smart.system.commonlib.analysis.InfoCode;
import com.smart.system.commonlib.util.LogUtil;

import errors.NetErrors;

import h4.b_2;
import h4.d_2;
import h4.r_2;

import java.net.SocketTimeoutException;

public abstract class ReqResult<T> implements d_2<T> {

    public abstract void onError(Error error);
    public abstract void onSuccess(T result);

    @Override
    public final void onFailure(@NonNull b_2<T> call, Throwable t) {
        LogUtil.d("ReqResult", "onFailure", t);
        Error err = InfoCode.httpError;
        if (t instanceof SocketTimeoutException) {
            err = InfoCode.httpTimeout;
        }
        onError(err);
    }

    @Override
    public final void onResponse(@NonNull b_2<T> call, r_2<T> response) {
        if (response.d()) {
            T body = response.a();
            onSuccess(body);
        } else {
            Error err = NetErrors.createHttpError(response.b());
            onError(err);
        }
    }
}
