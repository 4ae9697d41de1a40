package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import request.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method, which builds the
 * request and converts the reply through an IWcfMethod, and an Async twin that hands that same
 * blocking method to executeAsync. Every parameter uses one namespace, and every SOAP action is
 * that namespace followed by the operation name.
 */
public class svcTC2APISoap {
	// Builds the SOAP request for one service call and converts its response.
	public interface IWcfMethod {
        /**
         * Builds a new envelope holding one operation's request, with its parameters in the order
         * they are sent.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Converts resultObj into the operation's result type, using the envelope the reply came
         * in.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj);
    }
	
	/**
	 * Blocking call that throws whatever execute throws. A null sessionID is replaced by
	 * SoapPrimitive.l, but a null locationID is passed to setValue unchanged.
	 */
	public GetLormeLorConfigurationResults GetLormeLorConfiguration(final String sessionID, final Long locationID) throws Exception {
        // A new CallContext is made per call, so nothing in it is shared between calls.
        CallContext ctx = new CallContext();
        return (GetLormeLorConfigurationResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // The operation name here and the action string given to execute must name the
                // same operation. If they differ, the request element is sent under another
                // operation's action.
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetLormeLorConfiguration", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    // Every parameter is qualified with the same namespace as the request element.
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    // Element names are case-sensitive and are spelled differently between
                    // operations (sessionID, SessionID, sessionId). Keep each exactly as shown
                    // rather than making them uniform.
                    propertyInfo.name="sessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    // Strings and arrays fall back to SoapPrimitive.l when null. Long and Boolean
                    // values are passed as they are, null included.
                    propertyInfo.setValue(sessionID!=null?sessionID:SoapPrimitive.l);
                    // Properties are sent in the order they are added, so the order of these
                    // blocks fixes the element order of the request.
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="locationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(locationID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                // The reply is read from the element named after the operation plus "Result". For
                // example, GetLormeLorConfiguration reads GetLormeLorConfigurationResult.
                return (GetLormeLorConfigurationResults)getResult(GetLormeLorConfigurationResults.class, resultObj, "GetLormeLorConfigurationResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetLormeLorConfiguration", ctx);
    }

    /**
     * Wraps the blocking call in a function for executeAsync. The arguments are captured now, and
     * the call happens only when that function is invoked.
     */
    public AsyncTask<Void,Void, OperationResult<GetLormeLorConfigurationResults>> GetLormeLorConfigurationAsync(final String sessionID, final Long locationID){

        return executeAsync(new Functions.IFunc<GetLormeLorConfigurationResults>() {
            @Override
            public GetLormeLorConfigurationResults Func() throws Exception
            {
                return GetLormeLorConfiguration(sessionID, locationID);
            }
        }, "GetLormeLorConfiguration");

    }
	
	public GetLormeLorListResults GetLormeLorList(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Boolean getState) throws Exception {
        CallContext ctx = new CallContext();
        return (GetLormeLorListResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // The mapping name must match the lormeLorIDs property name below, case
                // included, so the ArrayOfLong value is tied to this class registration.
                envelope.addMapping("https://services.vendor.example/TC2/","lormeLorIDs",ArrayOfLong.class);
                
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetLormeLorList", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="sessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(sessionID!=null?sessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="locationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(locationID);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="lormeLorIDs";
                    // VECTOR_CLASS marks the value as a list. The ArrayOfLong itself is handled
                    // through the mapping added above.
                    propertyInfo.type=PropertyInfo.VECTOR_CLASS;
                    propertyInfo.setValue(lormeLorIDs!=null?lormeLorIDs:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="getState";
                    propertyInfo.type=PropertyInfo.BOOLEAN_CLASS;
                    // A null getState is passed through unchanged, unlike the null strings and
                    // arrays.
                    propertyInfo.setValue(getState);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (GetLormeLorListResults)getResult(GetLormeLorListResults.class, resultObj, "GetLormeLorListResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetLormeLorList", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<GetLormeLorListResults>> GetLormeLorListAsync(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Boolean getState){

        // lormeLorIDs is captured by reference, so changes made to that list before Func runs
        // are what gets sent.
        return executeAsync(new Functions.IFunc<GetLormeLorListResults>() {
            @Override
            public GetLormeLorListResults Func() throws Exception
            {
                return GetLormeLorList(sessionID, locationID, lormeLorIDs, getState);
            }
        }, "GetLormeLorList");

    }
	
	public GetSmartSceneConfigurationResults GetSmartSceneConfiguration(final String sessionID, final Long locationID) throws Exception {
        CallContext ctx = new CallContext();
        return (GetSmartSceneConfigurationResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetSmartSceneConfiguration", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="sessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(sessionID!=null?sessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="locationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(locationID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (GetSmartSceneConfigurationResults)getResult(GetSmartSceneConfigurationResults.class, resultObj, "GetSmartSceneConfigurationResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetSmartSceneConfiguration", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<GetSmartSceneConfigurationResults>> GetSmartSceneConfigurationAsync(final String sessionID, final Long locationID){

        return executeAsync(new Functions.IFunc<GetSmartSceneConfigurationResults>() {
            @Override
            public GetSmartSceneConfigurationResults Func() throws Exception
            {
                return GetSmartSceneConfiguration(sessionID, locationID);
            }
        }, "GetSmartSceneConfiguration");

    }
	
	/**
	 * The parameter names start with capitals here, and the element names follow them, for example
	 * SessionID and SmartSceneIDs.
	 */
	public GetScenesListResults GetSmartSceneList(final String SessionID, final Long LocationID, final ArrayOfLong SmartSceneIDs) throws Exception {
        CallContext ctx = new CallContext();
        return (GetScenesListResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // The capitalised SmartSceneIDs must match the property name below. The
                // lormeLorIDs mapping in GetLormeLorList is a separate registration and does
                // not cover this element.
                envelope.addMapping("https://services.vendor.example/TC2/","SmartSceneIDs",ArrayOfLong.class);
                
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetSmartSceneList", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="LocationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(LocationID);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SmartSceneIDs";
                    propertyInfo.type=PropertyInfo.VECTOR_CLASS;
                    propertyInfo.setValue(SmartSceneIDs!=null?SmartSceneIDs:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                // The result class name (GetScenesListResults) differs from the operation name,
                // but the element read is still GetSmartSceneListResult.
                return (GetScenesListResults)getResult(GetScenesListResults.class, resultObj, "GetSmartSceneListResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetSmartSceneList", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<GetScenesListResults>> GetSmartSceneListAsync(final String SessionID, final Long LocationID, final ArrayOfLong SmartSceneIDs){

        return executeAsync(new Functions.IFunc<GetScenesListResults>() {
            @Override
            public GetScenesListResults Func() throws Exception
            {
                return GetSmartSceneList(SessionID, LocationID, SmartSceneIDs);
            }
        }, "GetSmartSceneList");

    }
	
	/**
	 * Casing is mixed here: sessionId ends in a lowercase d and LocationID is capitalised. Both
	 * are sent exactly as spelled.
	 */
	public SubscriberInfoResult GetSubscriberInfo(final String sessionId, final Long LocationID) throws Exception {
        CallContext ctx = new CallContext();
        return (SubscriberInfoResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetSubscriberInfo", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="sessionId";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(sessionId!=null?sessionId:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="LocationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(LocationID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (SubscriberInfoResult)getResult(SubscriberInfoResult.class, resultObj, "GetSubscriberInfoResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetSubscriberInfo", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<SubscriberInfoResult>> GetSubscriberInfoAsync(final String sessionId, final Long LocationID){

        return executeAsync(new Functions.IFunc<SubscriberInfoResult>() {
            @Override
            public SubscriberInfoResult Func() throws Exception
            {
                return GetSubscriberInfo(sessionId, LocationID);
            }
        }, "GetSubscriberInfo");

    }
	
	/**
	 * JobID is a String, so a null JobID is replaced by SoapPrimitive.l like the session ID rather
	 * than passed through.
	 */
	public SyncJobResult GetSyncJobStatus(final String SessionID, final String JobID, final Long LocationID) throws Exception {
        CallContext ctx = new CallContext();
        return (SyncJobResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetSyncJobStatus", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="JobID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(JobID!=null?JobID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="LocationID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(LocationID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (SyncJobResult)getResult(SyncJobResult.class, resultObj, "GetSyncJobStatusResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetSyncJobStatus", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<SyncJobResult>> GetSyncJobStatusAsync(final String SessionID, final String JobID, final Long LocationID){

        return executeAsync(new Functions.IFunc<SyncJobResult>() {
            @Override
            public SyncJobResult Func() throws Exception
            {
                return GetSyncJobStatus(SessionID, JobID, LocationID);
            }
        }, "GetSyncJobStatus");

    }
	
	/**
	 * deviceID and thermostatID are both longs sent as separate elements. Swapping them at a call
	 * site is not caught, because they share a type.
	 */
	public ThermostatResponse GetThermostat(final String sessionID, final Long deviceID, final Long thermostatID) throws Exception {
        CallContext ctx = new CallContext();
        return (ThermostatResponse)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetThermostat", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="sessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(sessionID!=null?sessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="deviceID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(deviceID);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="thermostatID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(thermostatID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (ThermostatResponse)getResult(ThermostatResponse.class, resultObj, "GetThermostatResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetThermostat", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<ThermostatResponse>> GetThermostatAsync(final String sessionID, final Long deviceID, final Long thermostatID){

        return executeAsync(new Functions.IFunc<ThermostatResponse>() {
            @Override
            public ThermostatResponse Func() throws Exception
            {
                return GetThermostat(sessionID, deviceID, thermostatID);
            }
        }, "GetThermostat");

    }
	
	public ThermostatScheduleResults GetThermostatSchedule(final String SessionID, final Long DeviceID, final Long ThermostatID) throws Exception {
        CallContext ctx = new CallContext();
        return (ThermostatScheduleResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetThermostatSchedule", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SessionID";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="DeviceID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(DeviceID);
                    request.addProperty(propertyInfo);
                }
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="ThermostatID";
                    propertyInfo.type=PropertyInfo.LONG_CLASS;
                    propertyInfo.setValue(ThermostatID);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (ThermostatScheduleResults)getResult(ThermostatScheduleResults.class, resultObj, "GetThermostatScheduleResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetThermostatSchedule", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<ThermostatScheduleResults>> GetThermostatScheduleAsync(final String SessionID, final Long DeviceID, final Long ThermostatID){

        return executeAsync(new Functions.IFunc<ThermostatScheduleResults>() {
            @Override
            public ThermostatScheduleResults Func() throws Exception
            {
                return GetThermostatSchedule(SessionID, DeviceID, ThermostatID);
            }
        }, "GetThermostatSchedule");

    }
	
	/**
	 * Only the session ID is sent. No location or device scopes the result.
	 */
	public TimeZonesResult GetTimeZones(final String SessionId) throws Exception {
        CallContext ctx = new CallContext();
        return (TimeZonesResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetTimeZones", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SessionId";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                return (TimeZonesResult)getResult(TimeZonesResult.class, resultObj, "GetTimeZonesResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetTimeZones", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<TimeZonesResult>> GetTimeZonesAsync(final String SessionId){

        return executeAsync(new Functions.IFunc<TimeZonesResult>() {
            @Override
            public TimeZonesResult Func() throws Exception
            {
                return GetTimeZones(SessionId);
            }
        }, "GetTimeZones");

    }
	
	/**
	 * Same request shape and result class as GetTimeZones. Only the operation name, the SOAP
	 * action and the result element (GetTimeZonesForCameraResult) differ, and all three must
	 * change together.
	 */
	public TimeZonesResult GetTimeZonesForCamera(final String SessionId) throws Exception {
        CallContext ctx = new CallContext();
        return (TimeZonesResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject request= e_2.j("https://services.vendor.example/TC2/", "GetTimeZonesForCamera", envelope);
                
                PropertyInfo propertyInfo;
                {
                    propertyInfo=new PropertyInfo();
                    propertyInfo.namespace="https://services.vendor.example/TC2/";
                    propertyInfo.name="SessionId";
                    propertyInfo.type=PropertyInfo.STRING_CLASS;
                    propertyInfo.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(propertyInfo);
                }

                
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultObj) {
                // The reply uses its own element name, even though it converts to the same
                // TimeZonesResult class as GetTimeZones.
                return (TimeZonesResult)getResult(TimeZonesResult.class, resultObj, "GetTimeZonesForCameraResult", envelope);
            }
        },"https://services.vendor.example/TC2/GetTimeZonesForCamera", ctx);
    }

    public AsyncTask<Void,Void, OperationResult<TimeZonesResult>> GetTimeZonesForCameraAsync(final String SessionId){

        return executeAsync(new Functions.IFunc<TimeZonesResult>() {
            @Override
            public TimeZonesResult Func() throws Exception
            {
                return GetTimeZonesForCamera(SessionId);
            }
        }, "GetTimeZonesForCamera");

    }
	
}
