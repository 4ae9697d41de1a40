package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

// SOAP wrapper methods for the location, camera, logo, Lyric, media server,
// notification and panel queries, each with its async counterpart.
// Members used here that are declared in other parts:
//   public EventsResult GetLiveEvents(String SessionId, Long LocationId, Long LastEventIdReceived, Integer MaxRecords, Integer DateFormat, Integer TimeFormat) throws Exception
//   public ExtendedSoapSerializationEnvelope createEnvelope()
//   public Object execute(IWcfMethod method, String methodName, CallContext context) throws Exception
//   public <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(Functions.IFunc<T> func, String methodName)
//   public Object getResult(Class type, Object result, String resultName, ExtendedSoapSerializationEnvelope envelope)
public class svcTC2APISoap12 {

    /**
     * Contract that execute drives once per call. CreateSoapEnvelope builds the request and
     * ProcessResult turns the reply into the typed result. In this file each implementation is an
     * anonymous class that captures the caller's final arguments.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result);
    }

    /**
     * Defers to the synchronous GetLiveEvents inside executeAsync. The arguments are final because
     * the anonymous IFunc captures them, and they are read when the task runs.
     */
    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetLiveEventsAsync(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
            @Override
            public EventsResult Func() throws Exception {
                return GetLiveEvents(SessionId, LocationId, LastEventIdReceived, MaxRecords, DateFormat, TimeFormat);
            }
        }, "GetLiveEvents");
    }

    /**
     * Sends SessionId then LocationId and reads GetLocationResult. The element spellings
     * "SessionId" and "LocationId" differ in case from the "ID" forms used elsewhere. XML names
     * are case-sensitive, so keep each spelling as it stands.
     */
    public LocationResult GetLocation(final String SessionId, final Long LocationId) throws Exception {
        // A fresh CallContext is made for each call, so nothing held in it carries over from one
        // request to the next.
        final CallContext context=new CallContext();
        return (LocationResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // Every setNamespace below repeats this namespace string. If one differed, that
                // element would be qualified under a different XML namespace and become a
                // different name.
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLocation",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionId");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                // A null SessionId is replaced by m_2.l before it is set, so the value set here is
                // never a Java null.
                propInfo.setValue(SessionId == null ? m_2.l : SessionId);
                // From here on the setters act on the object a_2.i returns, not on the one built
                // above. Only the last field of each request is passed straight to
                // rpc.addProperty, so a new trailing field must follow that same split.
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationId");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                // Unlike the strings, the Long is set as given, so a null LocationId goes in as
                // null with no substitution.
                propInfo.setValue(LocationId);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                // getResult returns Object. The cast throws ClassCastException if it hands back
                // anything but a LocationResult.
                return (LocationResult)getResult(LocationResult.class, result,"GetLocationResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLocation", context);
    }

    /**
     * Same two-field request as GetLocation, but with the "SessionID" and "LocationID" spellings.
     * The reply is read from GetLocationAllCameraListResult.
     */
    public AllCameraListResult GetLocationAllCameraList(final String SessionID, final Long LocationID) throws Exception {
        final CallContext context=new CallContext();
        return (AllCameraListResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLocationAllCameraList",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (AllCameraListResult)getResult(AllCameraListResult.class, result,"GetLocationAllCameraListResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLocationAllCameraList", context);
    }

    /**
     * Runs GetLocationAllCameraList through executeAsync. Exceptions thrown by Func are left to
     * executeAsync to handle.
     */
    public AsyncTask<Void, Void, OperationResult<AllCameraListResult>> GetLocationAllCameraListAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<AllCameraListResult>() {
            @Override
            public AllCameraListResult Func() throws Exception {
                return GetLocationAllCameraList(SessionID, LocationID);
            }
        }, "GetLocationAllCameraList");
    }

    /**
     * Same fields and result type as GetLocationAllCameraList. Only the operation name, action
     * string and result property name "GetLocationAllCameraListExResult" differ, and all three
     * must change together.
     */
    public AllCameraListResult GetLocationAllCameraListEx(final String SessionID, final Long LocationID) throws Exception {
        final CallContext context=new CallContext();
        return (AllCameraListResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLocationAllCameraListEx",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (AllCameraListResult)getResult(AllCameraListResult.class, result,"GetLocationAllCameraListExResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLocationAllCameraListEx", context);
    }

    /**
     * Runs GetLocationAllCameraListEx through executeAsync, passing the Ex operation name.
     */
    public AsyncTask<Void, Void, OperationResult<AllCameraListResult>> GetLocationAllCameraListExAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<AllCameraListResult>() {
            @Override
            public AllCameraListResult Func() throws Exception {
                return GetLocationAllCameraListEx(SessionID, LocationID);
            }
        }, "GetLocationAllCameraListEx");
    }

    /**
     * Runs GetLocation through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<LocationResult>> GetLocationAsync(final String SessionId, final Long LocationId) {
        return executeAsync(new Functions.IFunc<LocationResult>() {
            @Override
            public LocationResult Func() throws Exception {
                return GetLocation(SessionId, LocationId);
            }
        }, "GetLocation");
    }

    /**
     * Returns CameraListResult, not AllCameraListResult, and reads it from
     * GetLocationCameraListResult.
     */
    public CameraListResult GetLocationCameraList(final String SessionID, final Long LocationID) throws Exception {
        final CallContext context=new CallContext();
        return (CameraListResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLocationCameraList",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (CameraListResult)getResult(CameraListResult.class, result,"GetLocationCameraListResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLocationCameraList", context);
    }

    /**
     * Runs GetLocationCameraList through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<CameraListResult>> GetLocationCameraListAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<CameraListResult>() {
            @Override
            public CameraListResult Func() throws Exception {
                return GetLocationCameraList(SessionID, LocationID);
            }
        }, "GetLocationCameraList");
    }

    /**
     * Same fields and spellings as GetLocation. The reply is read from GetLocationSimpleResult as
     * a LocationSimpleResult.
     */
    public LocationSimpleResult GetLocationSimple(final String SessionId, final Long LocationId) throws Exception {
        final CallContext context=new CallContext();
        return (LocationSimpleResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLocationSimple",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionId");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionId == null ? m_2.l : SessionId);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationId");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationId);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (LocationSimpleResult)getResult(LocationSimpleResult.class, result,"GetLocationSimpleResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLocationSimple", context);
    }

    /**
     * Runs GetLocationSimple through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<LocationSimpleResult>> GetLocationSimpleAsync(final String SessionId, final Long LocationId) {
        return executeAsync(new Functions.IFunc<LocationSimpleResult>() {
            @Override
            public LocationSimpleResult Func() throws Exception {
                return GetLocationSimple(SessionId, LocationId);
            }
        }, "GetLocationSimple");
    }

    /**
     * The only request here with no session field. It sends a single Long, and a null ImageId goes
     * in as null.
     */
    public byte[] GetLogoImage(final Long ImageId) throws Exception {
        final CallContext context=new CallContext();
        return (byte[])this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLogoImage",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("ImageId");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(ImageId);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            // Unlike the other operations, this one reads the reply by hand instead of calling
            // getResult.
            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                // The reply is cast to SoapObject without a check. A null reply throws
                // NullPointerException at hasProperty, and a reply of another type throws
                // ClassCastException.
                SoapObject _root = (SoapObject)result;
                // A reply without GetLogoImageResult yields null rather than an exception, so
                // callers of GetLogoImage and GetLogoImageAsync must handle a null array.
                if (_root.hasProperty("GetLogoImageResult"))
                {
                    // Only the GetLogoImageResult property is read; any other properties of the
                    // reply are ignored.
                    return Helper.getBinary(_root.getProperty("GetLogoImageResult"), false);
                }
                return null;
            }
        }, "https://services.panel-service.example/TC2/GetLogoImage", context);
    }

    /**
     * Runs GetLogoImage through executeAsync. The task's result can hold a null array when the
     * reply lacks GetLogoImageResult.
     */
    public AsyncTask<Void, Void, OperationResult<byte[]>> GetLogoImageAsync(final Long ImageId) {
        return executeAsync(new Functions.IFunc<byte[]>() {
            @Override
            public byte[] Func() throws Exception {
                return GetLogoImage(ImageId);
            }
        }, "GetLogoImage");
    }

    /**
     * Sends four fields in the order SessionID, LocationID, LyricUsername, LyricPassword. Each
     * string field gets the m_2.l substitution on null, while LocationID does not.
     */
    public LyricThermostatLocationsResults GetLyricLocations(final String SessionID, final Long LocationID, final String LyricUsername, final String LyricPassword) throws Exception {
        final CallContext context=new CallContext();
        return (LyricThermostatLocationsResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetLyricLocations",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);
                // The object returned here is then filled with LyricUsername. The pattern repeats
                // once per field after the first.
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LyricUsername");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(LyricUsername == null ? m_2.l : LyricUsername);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LyricPassword");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(LyricPassword == null ? m_2.l : LyricPassword);
                // LyricPassword is the last field, so it goes to rpc.addProperty instead of
                // through a_2.i.
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (LyricThermostatLocationsResults)getResult(LyricThermostatLocationsResults.class, result,"GetLyricLocationsResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetLyricLocations", context);
    }

    /**
     * Runs GetLyricLocations through executeAsync. All four arguments, including LyricPassword,
     * are captured by the anonymous IFunc until it runs.
     */
    public AsyncTask<Void, Void, OperationResult<LyricThermostatLocationsResults>> GetLyricLocationsAsync(final String SessionID, final Long LocationID, final String LyricUsername, final String LyricPassword) {
        return executeAsync(new Functions.IFunc<LyricThermostatLocationsResults>() {
            @Override
            public LyricThermostatLocationsResults Func() throws Exception {
                return GetLyricLocations(SessionID, LocationID, LyricUsername, LyricPassword);
            }
        }, "GetLyricLocations");
    }

    /**
     * A single-field request, so the only PropertyInfo goes straight to rpc.addProperty with no
     * a_2.i step.
     */
    public MediaServerConfigurationResults GetMediaServerConfiguration(final String SessionID) throws Exception {
        final CallContext context=new CallContext();
        return (MediaServerConfigurationResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetMediaServerConfiguration",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (MediaServerConfigurationResults)getResult(MediaServerConfigurationResults.class, result,"GetMediaServerConfigurationResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetMediaServerConfiguration", context);
    }

    /**
     * Runs GetMediaServerConfiguration through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<MediaServerConfigurationResults>> GetMediaServerConfigurationAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<MediaServerConfigurationResults>() {
            @Override
            public MediaServerConfigurationResults Func() throws Exception {
                return GetMediaServerConfiguration(SessionID);
            }
        }, "GetMediaServerConfiguration");
    }

    /**
     * A single-field request like GetMediaServerConfiguration. The reply is read from
     * GetNotificationMethodsResult.
     */
    public NotificationMethodResults GetNotificationMethods(final String SessionID) throws Exception {
        final CallContext context=new CallContext();
        return (NotificationMethodResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetNotificationMethods",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (NotificationMethodResults)getResult(NotificationMethodResults.class, result,"GetNotificationMethodsResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetNotificationMethods", context);
    }

    /**
     * Runs GetNotificationMethods through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<NotificationMethodResults>> GetNotificationMethodsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<NotificationMethodResults>() {
            @Override
            public NotificationMethodResults Func() throws Exception {
                return GetNotificationMethods(SessionID);
            }
        }, "GetNotificationMethods");
    }

    /**
     * The element names here are "sessionID" and "locationID", in lower camel case, unlike every
     * other operation in this file. Since XML names are case-sensitive, don't align them with the
     * rest.
     */
    public PanelConnectionStatusInfoResults GetPanelConnectionStatusInfo(final String sessionID, final Long locationID) throws Exception {
        final CallContext context=new CallContext();
        return (PanelConnectionStatusInfoResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetPanelConnectionStatusInfo",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("sessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(sessionID == null ? m_2.l : sessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("locationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(locationID);
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (PanelConnectionStatusInfoResults)getResult(PanelConnectionStatusInfoResults.class, result,"GetPanelConnectionStatusInfoResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetPanelConnectionStatusInfo", context);
    }

    /**
     * Runs GetPanelConnectionStatusInfo through executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<PanelConnectionStatusInfoResults>> GetPanelConnectionStatusInfoAsync(final String sessionID, final Long locationID) {
        return executeAsync(new Functions.IFunc<PanelConnectionStatusInfoResults>() {
            @Override
            public PanelConnectionStatusInfoResults Func() throws Exception {
                return GetPanelConnectionStatusInfo(sessionID, locationID);
            }
        }, "GetPanelConnectionStatusInfo");
    }

    /**
     * Sends five fields in the order SessionID, LocationID, LastSequenceNumber,
     * LastUpdatedTimestampTicks, PartitionID. Only SessionID gets the null substitution. The
     * Integer and Long fields go in as given, nulls included.
     */
    public PanelStatusResults GetPanelFullStatus(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception {
        final CallContext context=new CallContext();
        return (PanelStatusResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject rpc = e_2.j(
                    "https://services.panel-service.example/TC2/", "GetPanelFullStatus",_envelope);
                PropertyInfo propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue(SessionID == null ? m_2.l : SessionID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LastSequenceNumber");
                // Integer arguments use INTEGER_CLASS and Long ones use LONG_CLASS, so the
                // declared type matches the boxed value set next.
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(LastSequenceNumber);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("LastUpdatedTimestampTicks");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LastUpdatedTimestampTicks);
                propInfo = a_2.i(rpc, propInfo);
                propInfo.setNamespace("https://services.panel-service.example/TC2/");
                propInfo.setName("PartitionID");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(PartitionID);
                // PartitionID is the last field, so it goes to rpc.addProperty directly.
                rpc.addProperty(propInfo);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope,Object result) {
                return (PanelStatusResults)getResult(PanelStatusResults.class, result,"GetPanelFullStatusResult", _envelope);
            }
        }, "https://services.panel-service.example/TC2/GetPanelFullStatus", context);
    }

    /**
     * Runs GetPanelFullStatus through executeAsync with all five arguments captured unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<PanelStatusResults>> GetPanelFullStatusAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelStatusResults>() {
            @Override
            public PanelStatusResults Func() throws Exception {
                return GetPanelFullStatus(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelFullStatus");
    }

}
