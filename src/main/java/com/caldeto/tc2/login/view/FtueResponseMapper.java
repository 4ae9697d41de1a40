/*
 * Has the same shape as FtueEventMapper but only two branches: handlerType 0 maps a
 * GetFTUEResponse to an EntityModuleRequest, and any other value parses an Event from a string.
 */
package com.caldeto.tc2.login.view;

import com.caldeto.tc2.home.data.model.response.GetFTUEResponse;
import com.caldeto.tc2.video.unicorn.signaling.model.Event;

import api.request.EntityModuleRequest;
import session.SessionManager;

import java.util.function.Function;

public final class FtueResponseMapper
    implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        switch(handlerType)
        {
        default:
            return Event.parse((String)obj);

        case 0: // '\0'
            GetFTUEResponse response = (GetFTUEResponse)obj;
            // Precondition: SessionManager must hold a current location, since its id is read
            // without a null check and then narrowed to int.
            return new EntityModuleRequest(response.getFtueId(), (int)SessionManager.getCurrentLocation().getLocationID(), response.getEntityModuleId());
        }
    }

    public final int handlerType;

    public FtueResponseMapper(int i)
    {
        handlerType = i;
    }
}
