/*
 * Receives the lifecycle notifications of a request that updates the camera partition
 * first-time-use flag. Each notification is only logged under the NewUserWalkThroughFragment tag,
 * and no state is changed or passed on.
 */
package com.caldeto.tc2.login.view;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.api2.SubscriptionCallback;

public final class CameraPartitionFtueCallback
    implements SubscriptionCallback
{

    @Override
    public final void onApiFailed(int i, ApiFailedException apifailedexception)
    {
        Logger2.log("NewUserWalkThroughFragment", "update camera partition ftue flag failed with error");
    }

    @Override
    public final void onCompleted(BaseResponseModel baseresponsemodel)
    {
        Logger2.log("NewUserWalkThroughFragment", "update camera partition ftue flag success");
    }

    /**
     * Always returns false after logging. The request id and exception are ignored here, as is the
     * code in onApiFailed.
     */
    @Override
    public final boolean onError2(int i, Exception exception)
    {
        Logger2.log("NewUserWalkThroughFragment", "update camera partition ftue flag failed");
        return false;
    }

    @Override
    public final void onSubscribed(int i)
    {
        Logger2.log("NewUserWalkThroughFragment", "update camera partition ftue flag started");
    }

    public CameraPartitionFtueCallback()
    {
        super();
    }
}
