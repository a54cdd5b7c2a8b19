/*
 * Adapts Retrofit's Callback to two abstract hooks. A transport failure becomes a timeout error or
 * a generic HTTP error. A non-2xx response becomes an error built from its status code. A 2xx
 * response hands its body to onSuccess. The Callback methods are final, so subclasses see only the
 * two hooks.
 */
package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.analysis.Error;
import com.smart.system.commonlib.analysis.InfoCode;
import com.smart.system.commonlib.util.LogUtil;

import errors.NetErrors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;

public abstract class ReqResult<T> implements Callback<T> {

    public abstract void onError(Error error);
    public abstract void onSuccess(T result);

    @Override
    public final void onFailure(@NonNull Call<T> call, Throwable t) {
        LogUtil.d("ReqResult", "onFailure", t);
        Error err = InfoCode.httpError;
        if (t instanceof SocketTimeoutException) {
            err = InfoCode.httpTimeout;
        }
        onError(err);
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // Retrofit can give a null body on success, for example on an empty 204 reply, so
            // onSuccess must accept null.
            T body = response.body();
            onSuccess(body);
        } else {
            Error err = NetErrors.createHttpError(response.code());
            onError(err);
        }
    }
}
