package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

import android.support.v4.media.a_2;

/**
 * Client for the TC2 SOAP service. Each operation comes as a pair: a blocking method that builds
 * the request and converts the reply, and an Async variant that calls the blocking one inside
 * executeAsync. Every operation uses the same namespace, and its SOAP action is that namespace
 * plus the operation name.
 */
public class svcTC2APISoap12 {

    /**
     * Callback that execute uses to build the outgoing envelope and then convert the raw reply.
     * Each operation supplies its own anonymous implementation.
     */
    public interface IWcfMethod {
        /**
         * Must return a fully populated envelope. Request parameters are added here, so their
         * order on the wire follows the order of the statements.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * Turns the raw result into the typed value that the blocking method then casts. The value
         * returned here must match that cast, or the caller gets a ClassCastException.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Blocking call, so it must not run on a thread that cannot wait for the network. Use
     * GetForecastWeatherWithURLAsync for that.
     */
    public ForecastWeatherURLResult GetForecastWeatherWithURL(final String SessionID, final Long LocationID) throws Exception {
        // A new CallContext is created for each call, so no state carries over between calls.
        CallContext callContext = new CallContext();
        // The anonymous class reads SessionID and LocationID directly, which is why both
        // parameters are final.
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetForecastWeatherWithURL", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                // A null session id is replaced by m_2.l instead of being sent as null. The Long
                // fields that follow get no such substitution and are passed through even when
                // null.
                temp.value = SessionID!=null?SessionID:m_2.l;

                // temp is replaced by the value from a_2.i before it is filled in. Each later
                // parameter is built the same way, so the parameter order comes from the order of
                // these statements.
                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "LocationID";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LocationID;
                // Only the last PropertyInfo is passed to request.d. When adding a parameter, keep
                // this call after the final one in the sequence.
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply element name is the operation name followed by "Result". If an
                // operation is renamed, this string must change with it.
                return (ForecastWeatherURLResult)getResult(ForecastWeatherURLResult.class, result, "GetForecastWeatherWithURLResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetForecastWeatherWithURL", callContext);
        // execute returns Object. This cast works only because ProcessResult above always produces
        // a ForecastWeatherURLResult.
        return (ForecastWeatherURLResult) retVal;
    }

    /**
     * The operation name passed to executeAsync matches the one used by the blocking call.
     * Exceptions thrown by the blocking call leave through Func.
     */
    public AsyncTask<Void,Void, OperationResult<ForecastWeatherURLResult>> GetForecastWeatherWithURLAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<ForecastWeatherURLResult>() {
            @Override
            public ForecastWeatherURLResult Func() throws Exception {
                return GetForecastWeatherWithURL(SessionID, LocationID);
            }
        }, "GetForecastWeatherWithURL");
    }

    // GetForecastWeatherWithURLAsync

    public GPSDeviceGeoFenceResult GetGPSDeviceGeoFence(final String SessionId, final Long DeviceID) throws Exception {
        // Follows the same pattern as GetForecastWeatherWithURL. The parameter here is spelled
        // SessionId, and that spelling is the element name sent to the service.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetGPSDeviceGeoFence", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionId";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionId!=null?SessionId:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "DeviceID";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = DeviceID;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name "GetGPSDeviceGeoFenceResult" must match the operation name with
                // "Result" appended.
                return (GPSDeviceGeoFenceResult)getResult(GPSDeviceGeoFenceResult.class, result, "GetGPSDeviceGeoFenceResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetGPSDeviceGeoFence", callContext);
        return (GPSDeviceGeoFenceResult) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<GPSDeviceGeoFenceResult>> GetGPSDeviceGeoFenceAsync(final String SessionId, final Long DeviceID) {
        return executeAsync(new Functions.IFunc<GPSDeviceGeoFenceResult>() {
            @Override
            public GPSDeviceGeoFenceResult Func() throws Exception {
                return GetGPSDeviceGeoFence(SessionId, DeviceID);
            }
        }, "GetGPSDeviceGeoFence");
    }

    // GetGPSDeviceGeoFenceAsync

    public GPSLocationResult GetGPSDeviceLocationData(final String SessionId, final Long DeviceID, final Long LocationId) throws Exception {
        // Sends three parameters in this order: SessionId, DeviceID, LocationId. Null ids are
        // passed as null; only SessionId gets the m_2.l substitution.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetGPSDeviceLocationData", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionId";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionId!=null?SessionId:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "DeviceID";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = DeviceID;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "LocationId";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LocationId;
                // This is the third parameter, so it is the one passed to request.d. The two
                // before it are reached only through the a_2.i chain.
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (GPSLocationResult)getResult(GPSLocationResult.class, result, "GetGPSDeviceLocationDataResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetGPSDeviceLocationData", callContext);
        return (GPSLocationResult) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<GPSLocationResult>> GetGPSDeviceLocationDataAsync(final String SessionId, final Long DeviceID, final Long LocationId) {
        return executeAsync(new Functions.IFunc<GPSLocationResult>() {
            @Override
            public GPSLocationResult Func() throws Exception {
                return GetGPSDeviceLocationData(SessionId, DeviceID, LocationId);
            }
        }, "GetGPSDeviceLocationData");
    }

    // GetGPSDeviceLocationDataAsync

    public GPSDevicesResult GetGPSDevices(final String SessionId, final Long LocationId) throws Exception {
        // Same shape as GetGPSDeviceLocationData but without DeviceID.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetGPSDevices", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionId";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionId!=null?SessionId:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "LocationId";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LocationId;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (GPSDevicesResult)getResult(GPSDevicesResult.class, result, "GetGPSDevicesResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetGPSDevices", callContext);
        return (GPSDevicesResult) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<GPSDevicesResult>> GetGPSDevicesAsync(final String SessionId, final Long LocationId) {
        return executeAsync(new Functions.IFunc<GPSDevicesResult>() {
            @Override
            public GPSDevicesResult Func() throws Exception {
                return GetGPSDevices(SessionId, LocationId);
            }
        }, "GetGPSDevices");
    }

    // GetGPSDevicesAsync

    public ListHelpDocsResults GetHelpDocuments(final String SessionID) throws Exception {
        // Takes only a session id, so the first PropertyInfo goes straight to request.d without
        // any a_2.i step.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetHelpDocuments", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionID!=null?SessionID:m_2.l;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ListHelpDocsResults)getResult(ListHelpDocsResults.class, result, "GetHelpDocumentsResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetHelpDocuments", callContext);
        return (ListHelpDocsResults) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<ListHelpDocsResults>> GetHelpDocumentsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<ListHelpDocsResults>() {
            @Override
            public ListHelpDocsResults Func() throws Exception {
                return GetHelpDocuments(SessionID);
            }
        }, "GetHelpDocuments");
    }

    // GetHelpDocumentsAsync

    public byte[] GetImage(final String SessionId, final Long ImageId) throws Exception {
        // Returns raw bytes instead of a mapped result object, so ProcessResult is written by hand
        // rather than going through getResult.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetImage", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionId";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionId!=null?SessionId:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "ImageId";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = ImageId;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // output stays null unless response.h reports GetImageResult. The caller must
                // therefore handle a null array as well as an empty one.
                byte[] output = null;
                // Assumes the raw reply is a SoapObject. Any other type makes this cast throw a
                // ClassCastException.
                SoapObject response = (SoapObject) result;
                if (response.h("GetImageResult")) {
                    // false is passed to Helper.getBinary for every image read in this class.
                    output = Helper.getBinary(response.e("GetImageResult"), false);
                }
                return output;

            }
        }, "https://services.provider.example/TC2/GetImage", callContext);
        return (byte[]) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<byte[]>> GetImageAsync(final String SessionId, final Long ImageId) {
        return executeAsync(new Functions.IFunc<byte[]>() {
            @Override
            public byte[] Func() throws Exception {
                return GetImage(SessionId, ImageId);
            }
        }, "GetImage");
    }

    // GetImageAsync

    public GetZoneInfoResults GetIndividualZoneDetails(final String SessionID, final Long LocationID, final ArrayOfInt zoneIDs, final Long deviceID, final Integer partitionID) throws Exception {
        // Five parameters, in this order: SessionID, LocationID, zoneIDs, deviceID, partitionID.
        // The service sees them in exactly that order.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ArrayOfInt under the zoneIDs element name in the service namespace so
                // the envelope can map that element to the class. No other operation here needs a
                // mapping.
                envelope.addMapping("https://services.provider.example/TC2/", "zoneIDs", ArrayOfInt.class);

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetIndividualZoneDetails", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionID!=null?SessionID:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "LocationID";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LocationID;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "zoneIDs";
                // zoneIDs uses PropertyInfo.u as its type instead of one of the named primitive
                // class constants used for the other fields.
                temp.type = PropertyInfo.u;
                // A null zoneIDs falls back to m_2.l, just like the session id. The deviceID and
                // partitionID fields below are sent even when null.
                temp.value = zoneIDs!=null?zoneIDs:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "deviceID";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = deviceID;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "partitionID";
                temp.type = PropertyInfo.INTEGER_CLASS;
                temp.value = partitionID;
                // partitionID is last, so it is the one passed to request.d.
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (GetZoneInfoResults)getResult(GetZoneInfoResults.class, result, "GetIndividualZoneDetailsResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetIndividualZoneDetails", callContext);
        return (GetZoneInfoResults) retVal;
    }

    /**
     * All five arguments are captured and forwarded unchanged to the blocking call, in the same
     * order.
     */
    public AsyncTask<Void,Void, OperationResult<GetZoneInfoResults>> GetIndividualZoneDetailsAsync(final String SessionID, final Long LocationID, final ArrayOfInt zoneIDs, final Long deviceID, final Integer partitionID) {
        return executeAsync(new Functions.IFunc<GetZoneInfoResults>() {
            @Override
            public GetZoneInfoResults Func() throws Exception {
                return GetIndividualZoneDetails(SessionID, LocationID, zoneIDs, deviceID, partitionID);
            }
        }, "GetIndividualZoneDetails");
    }

    // GetIndividualZoneDetailsAsync
    public InterfaceSchemaAndLogoResults GetInterfaceSchemaAndLogoDetails(final String SessionID) throws Exception {
        // Session-only request. The reply is read from GetInterfaceSchemaAndLogoDetailsResult.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetInterfaceSchemaAndLogoDetails", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionID!=null?SessionID:m_2.l;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (InterfaceSchemaAndLogoResults)getResult(InterfaceSchemaAndLogoResults.class, result, "GetInterfaceSchemaAndLogoDetailsResult", envelope);
            }
        }, "https://services.provider.example/TC2/GetInterfaceSchemaAndLogoDetails", callContext);
        return (InterfaceSchemaAndLogoResults) retVal;    }

    public AsyncTask<Void,Void, OperationResult<InterfaceSchemaAndLogoResults>> GetInterfaceSchemaAndLogoDetailsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<InterfaceSchemaAndLogoResults>() {
            @Override
            public InterfaceSchemaAndLogoResults Func() throws Exception {
                return GetInterfaceSchemaAndLogoDetails(SessionID);
            }
        }, "GetInterfaceSchemaAndLogoDetails");
    }

    // GetInterfaceSchemaAndLogoDetailsAsync

    public InterfaceSchemaResults GetInterfaceSchemaDetails(final String SessionID) throws Exception {
        // Session-only request. Its reply type differs from the Ex variant below, so the two
        // cannot share a result class.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetInterfaceSchemaDetails", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionID!=null?SessionID:m_2.l;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (InterfaceSchemaResults)getResult(InterfaceSchemaResults.class, result, "GetInterfaceSchemaDetailsResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetInterfaceSchemaDetails", callContext);
        return (InterfaceSchemaResults) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<InterfaceSchemaResults>> GetInterfaceSchemaDetailsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<InterfaceSchemaResults>() {
            @Override
            public InterfaceSchemaResults Func() throws Exception {
                return GetInterfaceSchemaDetails(SessionID);
            }
        }, "GetInterfaceSchemaDetails");
    }

// GetInterfaceSchemaDetailsAsync

    public InterfaceSchemaResultsEx GetInterfaceSchemaDetailsEx(final String SessionID) throws Exception {
        // Same request as GetInterfaceSchemaDetails, but the operation name, SOAP action and reply
        // element all carry the Ex suffix.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetInterfaceSchemaDetailsEx", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionID";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionID!=null?SessionID:m_2.l;
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (InterfaceSchemaResultsEx)getResult(InterfaceSchemaResultsEx.class, result, "GetInterfaceSchemaDetailsExResult", envelope);

            }
        }, "https://services.provider.example/TC2/GetInterfaceSchemaDetailsEx", callContext);
        return (InterfaceSchemaResultsEx) retVal;
    }

    public AsyncTask<Void,Void, OperationResult<InterfaceSchemaResultsEx>> GetInterfaceSchemaDetailsExAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<InterfaceSchemaResultsEx>() {
            @Override
            public InterfaceSchemaResultsEx Func() throws Exception {
                return GetInterfaceSchemaDetailsEx(SessionID);
            }
        }, "GetInterfaceSchemaDetailsEx");
    }

    // GetInterfaceSchemaDetailsExAsync

    public EventsResult GetLiveEvents(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) throws Exception {
        // Six parameters, sent in this order: SessionId, LocationId, LastEventIdReceived,
        // MaxRecords, DateFormat, TimeFormat. Null numeric values are passed as null.
        CallContext callContext = new CallContext();
        Object retVal=this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request =  e_2.j("https://services.provider.example/TC2/", "GetLiveEvents", envelope);
                PropertyInfo temp;

                temp = new PropertyInfo();
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "SessionId";
                temp.type = PropertyInfo.STRING_CLASS;
                temp.value = SessionId!=null?SessionId:m_2.l;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "LocationId";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LocationId;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                // Passed to the service unchanged. The caller supplies it on each call, because
                // this class keeps no record of which events were already received.
                temp.name = "LastEventIdReceived";
                temp.type = PropertyInfo.LONG_CLASS;
                temp.value = LastEventIdReceived;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "MaxRecords";
                temp.type = PropertyInfo.INTEGER_CLASS;
                temp.value = MaxRecords;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "DateFormat";
                temp.type = PropertyInfo.INTEGER_CLASS;
                temp.value = DateFormat;

                temp = a_2.i(request, temp);
                temp.namespace = "https://services.provider.example/TC2/";
                temp.name = "TimeFormat";
                temp.type = PropertyInfo.INTEGER_CLASS;
                temp.value = TimeFormat;
                // TimeFormat is the last parameter, so this is where request.d is called. Any new
                // parameter must go before this call.
                request.d(temp);

                return envelope;

            }

            @Override
            public  Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EventsResult)getResult(EventsResult.class, result, "GetLiveEventsResult", envelope);
            }
        }, "https://services.provider.example/TC2/GetLiveEvents", callContext);
        return (EventsResult) retVal;
    }

}
