package com.obrinia.wcf;

import android.os.AsyncTask;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that builds one request
 * and returns a typed result, and an Async twin that runs that blocking method through
 * executeAsync.
 */
public class svcTC2APISoap {

    /**
     * Holds the two halves of one SOAP call, so execute can stay generic: how to build the request
     * and how to turn the response into a typed value.
     */
    public interface IWcfMethod {
        /**
         * The envelope returned here must have bodyOut set, since that body is the request that
         * gets sent.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The value returned here is cast by the calling method to its declared result type, so it
         * must be of that type or null.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Parameters are final so the anonymous IFunc can capture them. The string passed to
     * executeAsync is the operation name and must match the one the blocking call uses.
     */
    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetLiveEventsAsync(final String SessionId,
            final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords,
            final Integer DateFormat, final Integer TimeFormat) {
        // Nothing is sent until executeAsync calls Func. Exceptions from the blocking call are
        // raised inside Func, not from this method.
        return executeAsync(new Functions.IFunc<EventsResult>() {
            @Override
            public EventsResult Func() throws Exception {
                return GetLiveEvents(SessionId, LocationId, LastEventIdReceived, MaxRecords, DateFormat, TimeFormat);
            }
        }, "GetLiveEvents");
    }

    // <summary>
    // GetLocation(String SessionId, Long LocationId)
    // </summary>
    // <return>LocationResult</return>
    public LocationResult GetLocation(final String SessionId, final Long LocationId) throws Exception {
        // Each call gets its own CallContext, and none is shared between requests.
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // The response element is looked up by name, so this string must match the
                // operation's response element exactly, including case.
                return (LocationResult) getResult(LocationResult.class, source, "GetLocationResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // The assignment sits inside the cast because bodyOut is typed as Object. The same
                // SoapObject is both the request body and the target for the parameters added
                // below. Namespace and operation name must match the service exactly.
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLocation"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    // XML element names are case-sensitive, and the session parameter is spelled
                    // differently across operations: SessionId here and in GetLocationSimple,
                    // SessionID in most others, sessionID in GetPanelConnectionStatusInfo. Keep
                    // each spelling as it is.
                    __info.name = "SessionId";
                    __info.type = PropertyInfo.STRING_CLASS;
                    // A null string is replaced by SoapPrimitive.l instead of being set as null.
                    // The Long below gets no such substitution and is set as given, null included.
                    __info.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                    // ksoap2 writes properties in the order they are added, so this block must
                    // stay ahead of LocationId.
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationId";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationId);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        // The second argument is the SOAP action, built as namespace plus operation name. Keep it
        // in step with both values above when either changes.
        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLocation", callContext);

        // A null result passes through this cast. A value of any other type throws
        // ClassCastException.
        return (LocationResult) __result;
    }

    public AsyncTask<Void, Void, OperationResult<LocationResult>> GetLocationAsync(final String SessionId,
            final Long LocationId) {
        // Runs GetLocation unchanged, so its null handling and parameter order also apply here.
        return executeAsync(new Functions.IFunc<LocationResult>() {
            @Override
            public LocationResult Func() throws Exception {
                return GetLocation(SessionId, LocationId);
            }
        }, "GetLocation");
    }

    // <summary>
    // GetLocationAllCameraList(String SessionID, Long LocationID)
    // </summary>
    // <return>AllCameraListResult</return>
    public AllCameraListResult GetLocationAllCameraList(final String SessionID, final Long LocationID)
            throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // Reads the same result type as GetLocationAllCameraListEx, but from a different
                // response element, GetLocationAllCameraListResult.
                return (AllCameraListResult) getResult(AllCameraListResult.class, source,
                        "GetLocationAllCameraListResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Same request shape as GetLocation, but the wire names are SessionID and
                // LocationID with a capital D.
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLocationAllCameraList"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    // Same null substitution as in GetLocation. LocationID below is sent as given.
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationID);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLocationAllCameraList",
                callContext);

        return (AllCameraListResult) __result;
    }

    public AsyncTask<Void, Void, OperationResult<AllCameraListResult>> GetLocationAllCameraListAsync(
            final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<AllCameraListResult>() {
            @Override
            public AllCameraListResult Func() throws Exception {
                return GetLocationAllCameraList(SessionID, LocationID);
            }
        }, "GetLocationAllCameraList");
    }

    // <summary>
    // GetLocationAllCameraListEx(String SessionID, Long LocationID)
    // </summary>
    // <return>AllCameraListResult</return>
    public AllCameraListResult GetLocationAllCameraListEx(final String SessionID, final Long LocationID)
            throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // The Ex operation returns the same AllCameraListResult type, but reads it from
                // GetLocationAllCameraListExResult. Copying the non-Ex name here would make the
                // lookup miss.
                return (AllCameraListResult) getResult(AllCameraListResult.class, source,
                        "GetLocationAllCameraListExResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLocationAllCameraListEx"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationID);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        // SOAP action for the Ex operation. It must differ from the non-Ex one even though the
        // parameters are the same.
        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLocationAllCameraListEx",
                callContext);

        return (AllCameraListResult) __result;
    }

    public AsyncTask<Void, Void, OperationResult<AllCameraListResult>> GetLocationAllCameraListExAsync(
            final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<AllCameraListResult>() {
            @Override
            public AllCameraListResult Func() throws Exception {
                return GetLocationAllCameraListEx(SessionID, LocationID);
            }
        }, "GetLocationAllCameraListEx");
    }

    // <summary>
    // GetLocationCameraList(String SessionID, Long LocationID)
    // </summary>
    // <return>CameraListResult</return>
    public CameraListResult GetLocationCameraList(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // Uses CameraListResult, not AllCameraListResult, although the parameters match
                // the camera list calls above.
                return (CameraListResult) getResult(CameraListResult.class, source, "GetLocationCameraListResult",
                        __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLocationCameraList"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationID);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLocationCameraList",
                callContext);

        return (CameraListResult) __result;
    }

    public AsyncTask<Void, Void, OperationResult<CameraListResult>> GetLocationCameraListAsync(final String SessionID,
            final Long LocationID) {
        return executeAsync(new Functions.IFunc<CameraListResult>() {
            @Override
            public CameraListResult Func() throws Exception {
                return GetLocationCameraList(SessionID, LocationID);
            }
        }, "GetLocationCameraList");
    }

    // <summary>
    // GetLocationSimple(String SessionId, Long LocationId)
    // </summary>
    // <return>LocationSimpleResult</return>
    public LocationSimpleResult GetLocationSimple(final String SessionId, final Long LocationId) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // Same parameter spelling as GetLocation (SessionId, LocationId), unlike the
                // camera list operations.
                return (LocationSimpleResult) getResult(LocationSimpleResult.class, source, "GetLocationSimpleResult",
                        __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLocationSimple"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionId";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationId";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationId);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLocationSimple", callContext);

        return (LocationSimpleResult) __result;
    }

    public AsyncTask<Void, Void, OperationResult<LocationSimpleResult>> GetLocationSimpleAsync(final String SessionId,
            final Long LocationId) {
        return executeAsync(new Functions.IFunc<LocationSimpleResult>() {
            @Override
            public LocationSimpleResult Func() throws Exception {
                return GetLocationSimple(SessionId, LocationId);
            }
        }, "GetLocationSimple");
    }

    // <summary>
    // GetLogoImage(Long ImageId)
    // </summary>
    // <return>byte[]</return>
    public byte[] GetLogoImage(final Long ImageId) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // This operation decodes its result itself instead of calling getResult. The cast
                // assumes the response body is a SoapObject, and any other type throws
                // ClassCastException.
                SoapObject __result = (SoapObject) source;
                // When the response carries no GetLogoImageResult element, the method returns null
                // rather than an empty array.
                if (__result.hasProperty("GetLogoImageResult")) {
                    Object __return = __result.getProperty("GetLogoImageResult");
                    // Helper.getBinary turns the element into a byte array. The second argument is
                    // passed as false for this operation.
                    return Helper.getBinary(__return, false);
                }
                return null;
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLogoImage"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "ImageId";
                    __info.type = PropertyInfo.LONG_CLASS;
                    // The only parameter is a Long, which is sent as given even when null. No
                    // session value is part of this request.
                    __info.setValue(ImageId);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLogoImage", callContext);

        // May be null when the response lacks the result element, so callers of GetLogoImage and
        // GetLogoImageAsync must check for it.
        return (byte[]) __result;
    }

    public AsyncTask<Void, Void, OperationResult<byte[]>> GetLogoImageAsync(final Long ImageId) {
        return executeAsync(new Functions.IFunc<byte[]>() {
            @Override
            public byte[] Func() throws Exception {
                return GetLogoImage(ImageId);
            }
        }, "GetLogoImage");
    }

    // <summary>
    // GetLyricLocations(String SessionID, Long LocationID, String LyricUsername,
    // String LyricPassword)
    // </summary>
    // <return>LyricThermostatLocationsResults</return>
    public LyricThermostatLocationsResults GetLyricLocations(final String SessionID, final Long LocationID,
            final String LyricUsername, final String LyricPassword) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                return (LyricThermostatLocationsResults) getResult(LyricThermostatLocationsResults.class, source,
                        "GetLyricLocationsResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Four parameters are sent in this order: SessionID, LocationID, LyricUsername,
                // LyricPassword. Reordering the blocks changes the order on the wire.
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetLyricLocations"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationID);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LyricUsername";
                    __info.type = PropertyInfo.STRING_CLASS;
                    // Both credential strings get the same null substitution as the session value.
                    __info.setValue(LyricUsername != null ? LyricUsername : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LyricPassword";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(LyricPassword != null ? LyricPassword : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetLyricLocations", callContext);

        return (LyricThermostatLocationsResults) __result;
    }

    public AsyncTask<Void, Void, OperationResult<LyricThermostatLocationsResults>> GetLyricLocationsAsync(
            final String SessionID, final Long LocationID, final String LyricUsername, final String LyricPassword) {
        return executeAsync(new Functions.IFunc<LyricThermostatLocationsResults>() {
            @Override
            public LyricThermostatLocationsResults Func() throws Exception {
                return GetLyricLocations(SessionID, LocationID, LyricUsername, LyricPassword);
            }
        }, "GetLyricLocations");
    }

    // <summary>
    // GetMediaServerConfiguration(String SessionID)
    // </summary>
    // <return>MediaServerConfigurationResults</return>
    public MediaServerConfigurationResults GetMediaServerConfiguration(final String SessionID) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // Single-parameter operation. Only the session value goes into the request.
                return (MediaServerConfigurationResults) getResult(MediaServerConfigurationResults.class, source,
                        "GetMediaServerConfigurationResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetMediaServerConfiguration"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetMediaServerConfiguration",
                callContext);

        return (MediaServerConfigurationResults) __result;
    }

    public AsyncTask<Void, Void, OperationResult<MediaServerConfigurationResults>> GetMediaServerConfigurationAsync(
            final String SessionID) {
        return executeAsync(new Functions.IFunc<MediaServerConfigurationResults>() {
            @Override
            public MediaServerConfigurationResults Func() throws Exception {
                return GetMediaServerConfiguration(SessionID);
            }
        }, "GetMediaServerConfiguration");
    }

    // <summary>
    // GetNotificationMethods(String SessionID)
    // </summary>
    // <return>NotificationMethodResults</return>
    public NotificationMethodResults GetNotificationMethods(final String SessionID) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                // Like GetMediaServerConfiguration, only SessionID is sent. The result is read
                // from GetNotificationMethodsResult.
                return (NotificationMethodResults) getResult(NotificationMethodResults.class, source,
                        "GetNotificationMethodsResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetNotificationMethods"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetNotificationMethods",
                callContext);

        return (NotificationMethodResults) __result;
    }

    public AsyncTask<Void, Void, OperationResult<NotificationMethodResults>> GetNotificationMethodsAsync(
            final String SessionID) {
        return executeAsync(new Functions.IFunc<NotificationMethodResults>() {
            @Override
            public NotificationMethodResults Func() throws Exception {
                return GetNotificationMethods(SessionID);
            }
        }, "GetNotificationMethods");
    }

    // <summary>
    // GetPanelConnectionStatusInfo(String sessionID, Long locationID)
    // </summary>
    // <return>PanelConnectionStatusInfoResults</return>
    public PanelConnectionStatusInfoResults GetPanelConnectionStatusInfo(final String sessionID, final Long locationID)
            throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                return (PanelConnectionStatusInfoResults) getResult(PanelConnectionStatusInfoResults.class, source,
                        "GetPanelConnectionStatusInfoResult", __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetPanelConnectionStatusInfo"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    // This operation spells both parameters with a lowercase first letter,
                    // sessionID and locationID. Since element names are case-sensitive, this
                    // spelling must be kept.
                    __info.name = "sessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    // The lowercase Java parameter name is used as well, so the null check refers
                    // to sessionID, not SessionID.
                    __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "locationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(locationID);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetPanelConnectionStatusInfo",
                callContext);

        return (PanelConnectionStatusInfoResults) __result;
    }

    public AsyncTask<Void, Void, OperationResult<PanelConnectionStatusInfoResults>> GetPanelConnectionStatusInfoAsync(
            final String sessionID, final Long locationID) {
        return executeAsync(new Functions.IFunc<PanelConnectionStatusInfoResults>() {
            @Override
            public PanelConnectionStatusInfoResults Func() throws Exception {
                return GetPanelConnectionStatusInfo(sessionID, locationID);
            }
        }, "GetPanelConnectionStatusInfo");
    }

    // <summary>
    // GetPanelFullStatus(String SessionID, Long LocationID, Integer
    // LastSequenceNumber, Long LastUpdatedTimestampTicks, Integer PartitionID)
    // </summary>
    // <return>PanelStatusResults</return>
    public PanelStatusResults GetPanelFullStatus(final String SessionID, final Long LocationID,
            final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
            throws Exception {
        // Five parameters. The two Integer values and the second Long are sent as given, with no
        // null substitution.
        CallContext callContext = new CallContext();

        IWcfMethod wcfMethod = new IWcfMethod() {
            @Override
            public Object ProcessResult(final ExtendedSoapSerializationEnvelope __envelope, final Object source) {
                return (PanelStatusResults) getResult(PanelStatusResults.class, source, "GetPanelFullStatusResult",
                        __envelope);
            }

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = (SoapObject) (__envelope.bodyOut = new SoapObject(
                        "https://services.provider.example/TC2/", "GetPanelFullStatus"));

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "SessionID";
                    __info.type = PropertyInfo.STRING_CLASS;
                    __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LocationID";
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LocationID);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LastSequenceNumber";
                    // Integer parameters use INTEGER_CLASS. Like the Longs, a null Integer is set
                    // as null rather than replaced.
                    __info.type = PropertyInfo.INTEGER_CLASS;
                    __info.setValue(LastSequenceNumber);
                    __soapReq.addProperty(__info);
                }

                {
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "LastUpdatedTimestampTicks";
                    // LastUpdatedTimestampTicks is typed as LONG_CLASS like the location id. Its
                    // value is passed through unchanged.
                    __info.type = PropertyInfo.LONG_CLASS;
                    __info.setValue(LastUpdatedTimestampTicks);
                    __soapReq.addProperty(__info);
                }

                {
                    // PartitionID is added last, so it is written after LastUpdatedTimestampTicks.
                    // Keep the blocks in the order SessionID, LocationID, LastSequenceNumber,
                    // LastUpdatedTimestampTicks, PartitionID.
                    PropertyInfo __info = new PropertyInfo();
                    __info.namespace = "https://services.provider.example/TC2/";
                    __info.name = "PartitionID";
                    __info.type = PropertyInfo.INTEGER_CLASS;
                    __info.setValue(PartitionID);
                    __soapReq.addProperty(__info);
                }
                return __envelope;
            }
        };

        Object __result = execute(wcfMethod, "https://services.provider.example/TC2/GetPanelFullStatus", callContext);

        return (PanelStatusResults) __result;
    }

    public AsyncTask<Void, Void, OperationResult<PanelStatusResults>> GetPanelFullStatusAsync(final String SessionID,
            final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks,
            final Integer PartitionID) {
        // All five parameters are passed to GetPanelFullStatus in the same order they are declared
        // here.
        return executeAsync(new Functions.IFunc<PanelStatusResults>() {
            @Override
            public PanelStatusResults Func() throws Exception {
                return GetPanelFullStatus(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks,
                        PartitionID);
            }
        }, "GetPanelFullStatus");
    }
}
