package app.callback;

import api.ApiResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server answer: code 0 hands the data to onSuccess; any other code, and a failed
 * request, go to onError with the server's message or the error's.
 */
public abstract class ResultCallback<T> implements Observer<ApiResponse<T>> {

    public abstract void onSuccess(T data);

    public void onError(String message) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.code == 0) {
            onSuccess(response.data);
        } else {
            onError(response.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
