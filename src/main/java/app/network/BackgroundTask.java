package app.network;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.callbacks2.CallbackDispatcher;
import app.schedulers.IoScheduler;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import app.tasks.CallableTask;
import app.reactive.SingleSource;
import app.mainthread.MainThreadScheduler;

public abstract class BackgroundTask {

    public BaseResponseModel result;
    public DataParseException error;

    public abstract BaseResponseModel loadInBackground() throws InterruptedException, ApiFailedException, DataParseException;

    public abstract void onResult(BaseResponseModel result);

    public abstract void onError(DataParseException exception);

    /**
     * loadInBackground runs on the IO scheduler and the outcome is delivered on the main thread,
     * so onResult and onError may touch UI.
     */
    public final void execute() {
        SingleSource.create(new CallableTask(1, this))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(new CallbackDispatcher(9, this));
    }
}
