package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * These are synchronous and AsyncTask-based calls to the TC2 SOAP operations. Each Async method
 * only defers to its synchronous twin, so any change to a request or its result mapping belongs in
 * the synchronous method.
 */
public class svcTC2APISoap {
	
	/**
	 * This interface splits one operation into building the request and mapping the response. Each
	 * implementation here is an anonymous class created per call, so it holds only that call's
	 * arguments.
	 */
	public interface IWcfMethod
	{
	    /**
	     * The implementations return the envelope after every parameter has been attached to the
	     * method object made by e_2.j.
	     */
	    ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
	    /**
	     * The implementations cast the value read from the element named after the operation plus
	     * "Result". For example, "GetBatteryStatus" gives "GetBatteryStatusResult".
	     */
	    Object ProcessResult(ExtendedSoapSerializationEnvelope env,Object result);
	}

/**
 * Null SessionID and AdditionalInput are sent as m_2.l, while DeviceID goes out exactly as given.
 * Any exception from execute propagates to the caller.
 */
public AutomationDataResults_Transitional GetAutomationDeviceStatusEx(final String SessionID,final Long DeviceID,final String AdditionalInput) throws Exception
{
		// A fresh CallContext is created on every call, so two calls never share one.
		CallContext call_context = new CallContext();
	        // The parameters are final because this anonymous class reads them inside
	        // CreateSoapEnvelope, outside this method's own body. Java lets an anonymous class
	        // capture only final or effectively final locals.
	        IWcfMethod wcfMethod =
	       new IWcfMethod() {

	                    @Override
	                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	                        
	                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetAutomationDeviceStatusEx", __envelope);
	                        {
	                            PropertyInfo __sessionID = new PropertyInfo();
	                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
	                            __sessionID.name =  "SessionID" ;
	                            __sessionID.type = PropertyInfo.STRING_CLASS;
	                            // A null SessionID is replaced by m_2.l, so a String property
	                            // never carries a Java null. Every String parameter in this class
	                            // gets the same substitution.
	                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
	                            // a_2.i adds the property to the request and hands out a new one for the next parameter
	                            PropertyInfo __deviceID = a_2.i(rpcMethod, __sessionID);
	                            __deviceID.namespace =  "https://services.vendor.example/TC2/" ;
	                            __deviceID.name =  "DeviceID" ;
	                            __deviceID.type = PropertyInfo.LONG_CLASS;
	                            // DeviceID is a boxed Long, so a null value is passed through
	                            // unchanged. Only String parameters get the m_2.l fallback.
	                            __deviceID.value = DeviceID;
	                            PropertyInfo __additionalInput = a_2.i(rpcMethod, __deviceID);
	                            __additionalInput.namespace =  "https://services.vendor.example/TC2/" ;
	                            __additionalInput.name =  "AdditionalInput" ;
	                            __additionalInput.type = PropertyInfo.STRING_CLASS;
	                            __additionalInput.value = AdditionalInput!=null?AdditionalInput:m_2.l;
	                            // AdditionalInput is the last parameter and is never passed to
	                            // a_2.i, so this addProperty call is the only thing that puts it
	                            // into rpcMethod; dropping it leaves the element out of the
	                            // request.
	                            rpcMethod.addProperty(__additionalInput);
	                        }
	                        
	                        return __envelope;
	                    }

	                    @Override
	                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
	                        // The element name must track the operation name plus "Result":
	                        // "GetAutomationDeviceStatusEx" becomes
	                        // "GetAutomationDeviceStatusExResult".
	                        return (AutomationDataResults_Transitional)getResult(AutomationDataResults_Transitional.class, result,"GetAutomationDeviceStatusExResult",__envelope);
	                    }
	                };
       
        // The SOAPAction is the TC2 namespace followed by the operation name. Keep it in step with
        // the name given to e_2.j above and with the result element name.
        return (AutomationDataResults_Transitional)execute(wcfMethod , "https://services.vendor.example/TC2/GetAutomationDeviceStatusEx" ,call_context);
}

/**
 * The arguments are captured as given. The null-string fallbacks are applied only when the
 * synchronous method builds the request, not here.
 */
public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAutomationDeviceStatusExAsync(final String SessionID,final Long DeviceID,final String AdditionalInput) {
    		
         return executeAsync(new Functions.IFunc<AutomationDataResults_Transitional>() {
                            @Override
                            public  AutomationDataResults_Transitional Func() throws Exception {
                                // Func declares throws Exception, so a failure in the synchronous
                                // call leaves Func unchanged and is handled by executeAsync.
                                return GetAutomationDeviceStatusEx ( SessionID, DeviceID, AdditionalInput);
                            }                            
         }, "GetAutomationDeviceStatusEx");
}



/**
 * This has the same parameters and result type as GetAutomationDeviceStatusEx, but it targets the
 * separate GetAutomationDeviceStatusExV1 operation, SOAPAction and result element. Editing one
 * method does not change the other.
 */
public AutomationDataResults_Transitional GetAutomationDeviceStatusExV1(final String SessionID,final Long DeviceID,final String AdditionalInput) throws Exception
{
		CallContext call_context = new CallContext();
	        IWcfMethod wcfMethod =
	       new IWcfMethod() {

	                    @Override
	                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	                        
	                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
	                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetAutomationDeviceStatusExV1", __envelope);
	                        {
	                            PropertyInfo __sessionID = new PropertyInfo();
	                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
	                            __sessionID.name =  "SessionID" ;
	                            __sessionID.type = PropertyInfo.STRING_CLASS;
	                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
	                            PropertyInfo __deviceID = a_2.i(rpcMethod, __sessionID);
	                            __deviceID.namespace =  "https://services.vendor.example/TC2/" ;
	                            __deviceID.name =  "DeviceID" ;
	                            __deviceID.type = PropertyInfo.LONG_CLASS;
	                            __deviceID.value = DeviceID;
	                            PropertyInfo __additionalInput = a_2.i(rpcMethod, __deviceID);
	                            __additionalInput.namespace =  "https://services.vendor.example/TC2/" ;
	                            __additionalInput.name =  "AdditionalInput" ;
	                            __additionalInput.type = PropertyInfo.STRING_CLASS;
	                            __additionalInput.value = AdditionalInput!=null?AdditionalInput:m_2.l;
	                            rpcMethod.addProperty(__additionalInput);
	                        }
	                        
	                        return __envelope;
	                    }

	                    @Override
	                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
	                        // The result element is "GetAutomationDeviceStatusExV1Result", not the
	                        // Ex name, although the cast type is the same.
	                        return (AutomationDataResults_Transitional)getResult(AutomationDataResults_Transitional.class, result,"GetAutomationDeviceStatusExV1Result",__envelope);
	                    }
	                };
       
        return (AutomationDataResults_Transitional)execute(wcfMethod , "https://services.vendor.example/TC2/GetAutomationDeviceStatusExV1" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAutomationDeviceStatusExV1Async(final String SessionID,final Long DeviceID,final String AdditionalInput) {
    		
         return executeAsync(new Functions.IFunc<AutomationDataResults_Transitional>() {
                            @Override
                            public  AutomationDataResults_Transitional Func() throws Exception {
                                // This calls the V1 synchronous method, not
                                // GetAutomationDeviceStatusEx, although the arguments are the
                                // same.
                                return GetAutomationDeviceStatusExV1 ( SessionID, DeviceID, AdditionalInput);
                            }                            
         }, "GetAutomationDeviceStatusExV1");
}


/**
 * The element names copy the parameter casing exactly: "SessionId" and "DeviceId", but "LockID".
 * This differs from GetAutomationDeviceStatusEx, which sends "SessionID" and "DeviceID".
 */
public AutomationLockDataResult GetAutomationLocks(final String SessionId,final Long DeviceId,final Long LockID,final String AdditionalInput) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetAutomationLocks", __envelope);
                        {
                            PropertyInfo __sessionId = new PropertyInfo();
                            __sessionId.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionId.name =  "SessionId" ;
                            __sessionId.type = PropertyInfo.STRING_CLASS;
                            __sessionId.value = SessionId!=null?SessionId:m_2.l;
                            PropertyInfo __deviceId = a_2.i(rpcMethod, __sessionId);
                            __deviceId.namespace =  "https://services.vendor.example/TC2/" ;
                            __deviceId.name =  "DeviceId" ;
                            __deviceId.type = PropertyInfo.LONG_CLASS;
                            __deviceId.value = DeviceId;
                            // LockID is a boxed Long like DeviceId and is sent as given, null
                            // included.
                            PropertyInfo __lockID = a_2.i(rpcMethod, __deviceId);
                            __lockID.namespace =  "https://services.vendor.example/TC2/" ;
                            __lockID.name =  "LockID" ;
                            __lockID.type = PropertyInfo.LONG_CLASS;
                            __lockID.value = LockID;
                            PropertyInfo __additionalInput = a_2.i(rpcMethod, __lockID);
                            __additionalInput.namespace =  "https://services.vendor.example/TC2/" ;
                            __additionalInput.name =  "AdditionalInput" ;
                            __additionalInput.type = PropertyInfo.STRING_CLASS;
                            __additionalInput.value = AdditionalInput!=null?AdditionalInput:m_2.l;
                            rpcMethod.addProperty(__additionalInput);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (AutomationLockDataResult)getResult(AutomationLockDataResult.class, result,"GetAutomationLocksResult",__envelope);
                    }
                };
       
        return (AutomationLockDataResult)execute(wcfMethod , "https://services.vendor.example/TC2/GetAutomationLocks" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<AutomationLockDataResult>> GetAutomationLocksAsync(final String SessionId,final Long DeviceId,final Long LockID,final String AdditionalInput) {
    		
         return executeAsync(new Functions.IFunc<AutomationLockDataResult>() {
                            @Override
                            public  AutomationLockDataResult Func() throws Exception {
                                return GetAutomationLocks ( SessionId, DeviceId, LockID, AdditionalInput);
                            }                            
         }, "GetAutomationLocks");
}



/**
 * Type is an Integer sent with INTEGER_CLASS, and a null Type is passed through. Null SessionID
 * and MAC fall back to m_2.l.
 */
public CameraBatteryStatusResult GetBatteryStatus(final String SessionID,final String MAC,final Integer Type) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetBatteryStatus", __envelope);
                        {
                            PropertyInfo __sessionID = new PropertyInfo();
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            PropertyInfo __mAC = a_2.i(rpcMethod, __sessionID);
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __type = a_2.i(rpcMethod, __mAC);
                            __type.namespace =  "https://services.vendor.example/TC2/" ;
                            __type.name =  "Type" ;
                            __type.type = PropertyInfo.INTEGER_CLASS;
                            __type.value = Type;
                            // Type is the last parameter here, so it is added with addProperty
                            // directly instead of going through a_2.i.
                            rpcMethod.addProperty(__type);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraBatteryStatusResult)getResult(CameraBatteryStatusResult.class, result,"GetBatteryStatusResult",__envelope);
                    }
                };
       
        return (CameraBatteryStatusResult)execute(wcfMethod , "https://services.vendor.example/TC2/GetBatteryStatus" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraBatteryStatusResult>> GetBatteryStatusAsync(final String SessionID,final String MAC,final Integer Type) {
    		
         return executeAsync(new Functions.IFunc<CameraBatteryStatusResult>() {
                            @Override
                            public  CameraBatteryStatusResult Func() throws Exception {
                                return GetBatteryStatus ( SessionID, MAC, Type);
                            }                            
         }, "GetBatteryStatus");
}



/**
 * LocationId is a Long passed through as given. PartnerCameraSerialNumber falls back to m_2.l when
 * null, like SessionId.
 */
public CameraActivationStatusResult GetCameraActivationStatus(final String SessionId,final Long LocationId,final String PartnerCameraSerialNumber) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraActivationStatus", __envelope);
                        {
                            PropertyInfo __sessionId = new PropertyInfo();
                            __sessionId.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionId.name =  "SessionId" ;
                            __sessionId.type = PropertyInfo.STRING_CLASS;
                            __sessionId.value = SessionId!=null?SessionId:m_2.l;
                            PropertyInfo __locationId = a_2.i(rpcMethod, __sessionId);
                            __locationId.namespace =  "https://services.vendor.example/TC2/" ;
                            __locationId.name =  "LocationId" ;
                            __locationId.type = PropertyInfo.LONG_CLASS;
                            __locationId.value = LocationId;
                            PropertyInfo __partnerCameraSerialNumber = a_2.i(rpcMethod, __locationId);
                            __partnerCameraSerialNumber.namespace =  "https://services.vendor.example/TC2/" ;
                            __partnerCameraSerialNumber.name =  "PartnerCameraSerialNumber" ;
                            __partnerCameraSerialNumber.type = PropertyInfo.STRING_CLASS;
                            __partnerCameraSerialNumber.value = PartnerCameraSerialNumber!=null?PartnerCameraSerialNumber:m_2.l;
                            rpcMethod.addProperty(__partnerCameraSerialNumber);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraActivationStatusResult)getResult(CameraActivationStatusResult.class, result,"GetCameraActivationStatusResult",__envelope);
                    }
                };
       
        return (CameraActivationStatusResult)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraActivationStatus" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraActivationStatusResult>> GetCameraActivationStatusAsync(final String SessionId,final Long LocationId,final String PartnerCameraSerialNumber) {
    		
         return executeAsync(new Functions.IFunc<CameraActivationStatusResult>() {
                            @Override
                            public  CameraActivationStatusResult Func() throws Exception {
                                return GetCameraActivationStatus ( SessionId, LocationId, PartnerCameraSerialNumber);
                            }                            
         }, "GetCameraActivationStatus");
}



/**
 * Argument order here is MAC first, then SessionID, the reverse of GetCameraInformation and
 * GetBatteryStatus. Both are Strings, so swapped arguments still compile and go out under the
 * wrong element names.
 */
public CameraConfigurationResults GetCameraConfiguration(final String MAC,final String SessionID) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraConfiguration", __envelope);
                        {
                            PropertyInfo __mAC = new PropertyInfo();
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __sessionID = a_2.i(rpcMethod, __mAC);
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            // SessionID is the last of the two parameters, so only it is added
                            // with addProperty. MAC reaches rpcMethod through a_2.i.
                            rpcMethod.addProperty(__sessionID);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraConfigurationResults)getResult(CameraConfigurationResults.class, result,"GetCameraConfigurationResult",__envelope);
                    }
                };
       
        return (CameraConfigurationResults)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraConfiguration" ,call_context);
}

/**
 * This is a separate operation from GetCameraConfiguration, with its own result type and the
 * result element "GetCameraConfiguration2Result". The request is built the same way, with the same
 * MAC-then-SessionID order.
 */
public CameraConfigurationResults2 GetCameraConfiguration2(final String MAC,final String SessionID) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraConfiguration2", __envelope);
                        {
                            PropertyInfo __mAC = new PropertyInfo();
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __sessionID = a_2.i(rpcMethod, __mAC);
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            rpcMethod.addProperty(__sessionID);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        // The cast and class here are CameraConfigurationResults2. Reusing
                        // CameraConfigurationResults would not match the class passed to
                        // getResult.
                        return (CameraConfigurationResults2)getResult(CameraConfigurationResults2.class, result,"GetCameraConfiguration2Result",__envelope);
                    }
                };
       
        return (CameraConfigurationResults2)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraConfiguration2" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraConfigurationResults2>> GetCameraConfiguration2Async(final String MAC,final String SessionID) {
    		
         return executeAsync(new Functions.IFunc<CameraConfigurationResults2>() {
                            @Override
                            public  CameraConfigurationResults2 Func() throws Exception {
                                return GetCameraConfiguration2 ( MAC, SessionID);
                            }                            
         }, "GetCameraConfiguration2");
}

/**
 * This sits after the "2" variant but wraps GetCameraConfiguration and returns
 * CameraConfigurationResults.
 */
public AsyncTask<Void, Void, OperationResult<CameraConfigurationResults>> GetCameraConfigurationAsync(final String MAC,final String SessionID) {
    		
         return executeAsync(new Functions.IFunc<CameraConfigurationResults>() {
                            @Override
                            public  CameraConfigurationResults Func() throws Exception {
                                return GetCameraConfiguration ( MAC, SessionID);
                            }                            
         }, "GetCameraConfiguration");
}



/**
 * This uses the same MAC-then-SessionID argument order as GetCameraConfiguration.
 */
public CameraIOStateResult GetCameraIOState(final String MAC,final String SessionID) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraIOState", __envelope);
                        {
                            PropertyInfo __mAC = new PropertyInfo();
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __sessionID = a_2.i(rpcMethod, __mAC);
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            rpcMethod.addProperty(__sessionID);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraIOStateResult)getResult(CameraIOStateResult.class, result,"GetCameraIOStateResult",__envelope);
                    }
                };
       
        return (CameraIOStateResult)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraIOState" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraIOStateResult>> GetCameraIOStateAsync(final String MAC,final String SessionID) {
    		
         return executeAsync(new Functions.IFunc<CameraIOStateResult>() {
                            @Override
                            public  CameraIOStateResult Func() throws Exception {
                                return GetCameraIOState ( MAC, SessionID);
                            }                            
         }, "GetCameraIOState");
}



/**
 * SessionID comes first here, unlike GetCameraConfiguration. SearchType is an Integer and is sent
 * unchanged when null.
 */
public CameraInformationResults GetCameraInformation(final String SessionID,final String MAC,final Integer SearchType) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraInformation", __envelope);
                        {
                            PropertyInfo __sessionID = new PropertyInfo();
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            PropertyInfo __mAC = a_2.i(rpcMethod, __sessionID);
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __searchType = a_2.i(rpcMethod, __mAC);
                            __searchType.namespace =  "https://services.vendor.example/TC2/" ;
                            __searchType.name =  "SearchType" ;
                            __searchType.type = PropertyInfo.INTEGER_CLASS;
                            __searchType.value = SearchType;
                            rpcMethod.addProperty(__searchType);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraInformationResults)getResult(CameraInformationResults.class, result,"GetCameraInformationResult",__envelope);
                    }
                };
       
        return (CameraInformationResults)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraInformation" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraInformationResults>> GetCameraInformationAsync(final String SessionID,final String MAC,final Integer SearchType) {
    		
         return executeAsync(new Functions.IFunc<CameraInformationResults>() {
                            @Override
                            public  CameraInformationResults Func() throws Exception {
                                return GetCameraInformation ( SessionID, MAC, SearchType);
                            }                            
         }, "GetCameraInformation");
}



/**
 * MAC comes first and SessionID second, as in GetCameraIOState and GetCameraConfiguration.
 */
public CameraPositionResult GetCameraPosition(final String MAC,final String SessionID) throws Exception
{
		CallContext call_context = new CallContext();
        IWcfMethod wcfMethod =
       new IWcfMethod() {

                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        
                        ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                        SoapObject rpcMethod=e_2.j( "https://services.vendor.example/TC2/" , "GetCameraPosition", __envelope);
                        {
                            PropertyInfo __mAC = new PropertyInfo();
                            __mAC.namespace =  "https://services.vendor.example/TC2/" ;
                            __mAC.name =  "MAC" ;
                            __mAC.type = PropertyInfo.STRING_CLASS;
                            __mAC.value = MAC!=null?MAC:m_2.l;
                            PropertyInfo __sessionID = a_2.i(rpcMethod, __mAC);
                            __sessionID.namespace =  "https://services.vendor.example/TC2/" ;
                            __sessionID.name =  "SessionID" ;
                            __sessionID.type = PropertyInfo.STRING_CLASS;
                            __sessionID.value = SessionID!=null?SessionID:m_2.l;
                            rpcMethod.addProperty(__sessionID);
                        }
                        
                        return __envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope,Object result) {
                        return (CameraPositionResult)getResult(CameraPositionResult.class, result,"GetCameraPositionResult",__envelope);
                    }
                };
       
        return (CameraPositionResult)execute(wcfMethod , "https://services.vendor.example/TC2/GetCameraPosition" ,call_context);
}

public AsyncTask<Void, Void, OperationResult<CameraPositionResult>> GetCameraPositionAsync(final String MAC,final String SessionID) {
    		
         return executeAsync(new Functions.IFunc<CameraPositionResult>() {
                            @Override
                            public  CameraPositionResult Func() throws Exception {
                                return GetCameraPosition ( MAC, SessionID);
                            }                            
         }, "GetCameraPosition");
}



}
