/*
 * One Function whose behaviour is fixed by the handlerType given to the constructor. Type 0 turns
 * a GetFTUEResponse into an EntityModuleRequest for the current location, 1 yields a camera's
 * device name, 2 decodes an Event from a string, and any other value builds an Event from an
 * AssetFile.
 */
package com.caldeto.tc2.login.view;

import com.caldeto.tc2.home.data.model.response.GetFTUEResponse;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.unicorn.signaling.model.Event;

import zm.AssetFile;
import api.request.EntityModuleRequest;
import session.SessionManager;

import java.util.function.Function;

public final class FtueEventMapper
    implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        switch(handlerType)
        {
        case 1: // '\001'
            return ((ICamera)obj).getDeviceName();

        case 2: // '\002'
            return Event.decode((String)obj);

        default:
            return Event.fromAssetFile((AssetFile)obj);

        case 0: // '\0'
            GetFTUEResponse response = (GetFTUEResponse)obj;
            return new EntityModuleRequest(response.getFtueId(), (int)SessionManager.getCurrentLocation().getLocationID(), response.getEntityModuleId());
        }
    }

    public final int handlerType;

    public FtueEventMapper(int i)
    {
        handlerType = i;
    }
}
