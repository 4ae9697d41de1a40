/*
 * Runs loadInBackground on RxJava's io scheduler and delivers the outcome on the Android main
 * thread, by posting to a Handler on the main Looper. Subclasses supply the loading, onResult and
 * onError. Each call to execute starts a new run.
 */
package app.network;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import android.os.Handler;
import android.os.Looper;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BackgroundTask {

    public BaseResponseModel result;
    public DataParseException error;

    public abstract BaseResponseModel loadInBackground() throws InterruptedException, ApiFailedException, DataParseException;

    public abstract void onResult(BaseResponseModel result);

    public abstract void onError(DataParseException exception);

    public final void execute() {
        Single.fromCallable(this::loadInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(this::onResult, throwable -> onError(throwable instanceof DataParseException
                        ? (DataParseException) throwable : new DataParseException(String.valueOf(throwable.getMessage()))));
    }
}
