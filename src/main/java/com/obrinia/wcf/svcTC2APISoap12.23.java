package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Each operation comes as a pair. The blocking method builds the request, runs it through execute
 * and returns the typed result. The Async twin calls that blocking method from the task that
 * executeAsync returns. New operations should keep this shape so both forms stay in step.
 */
public class svcTC2APISoap12
{


	    /**
	     * Callback pair passed to execute. It describes one operation: how to build its request
	     * envelope and how to turn the raw response into the typed result.
	     */
	    public interface IWcfMethod
	    {
	    	/**
	    	 * Called to produce the outgoing request. Every implementation here builds a new
	    	 * envelope through createEnvelope, so requests never share SOAP objects.
	    	 */
	    	ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
	    	/**
	    	 * Receives the envelope and the raw response object. Returns the value that execute
	    	 * hands back, which the caller then casts to the operation's result type.
	    	 */
	    	Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	    }

	    // sync methods
	    public VideoPIRConfigurationResults GetVideoPIRConfiguration(final String SessionID, final Long DeviceID, final String AdditionalInfo) throws Exception
	    {
	        // A fresh context per call, handed to execute together with the callbacks, so no state
	        // carries over between two calls.
	        final CallContext callContext = new CallContext();

	        VideoPIRConfigurationResults result;
	        result = (VideoPIRConfigurationResults)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                // The namespace stamped on the request object and on every parameter. It must
	                // match the prefix of the action string passed to execute below, which is this
	                // namespace followed by the method name.
	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetVideoPIRConfiguration";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                // The method name becomes the request element. It has to equal the operation
	                // name the service expects, spelled and cased exactly as here.
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionID";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                // A null string argument is sent as m_2.l rather than as null. Long and
	                // Integer arguments below get no such substitution and are passed through as
	                // given, null included.
	                sessionIdProp.l = SessionID == null ? m_2.l : SessionID;
	                // links the finished property into the request and hands back a fresh one
	                PropertyInfo deviceIdProp = a_2.i(soapReq, sessionIdProp);
	                deviceIdProp.namespace = targetNamespace;
	                deviceIdProp.name = "DeviceID";
	                deviceIdProp.type = PropertyInfo.LONG_CLASS;
	                // The parameter types used here are LONG_CLASS for Long arguments and
	                // STRING_CLASS for strings. Changing a Java parameter's type means changing
	                // this marker to match.
	                deviceIdProp.l = DeviceID;
	                PropertyInfo additionalInfoProp = a_2.i(soapReq, deviceIdProp);
	                additionalInfoProp.namespace = targetNamespace;
	                additionalInfoProp.name = "AdditionalInfo";
	                additionalInfoProp.type = PropertyInfo.STRING_CLASS;
	                additionalInfoProp.l = AdditionalInfo == null ? m_2.l : AdditionalInfo;
	                // The last parameter goes in through addProperty directly instead of a_2.i,
	                // because a_2.i would hand back a fresh property that nothing fills.
	                // Parameters end up in the order they are chained, so reordering these blocks
	                // reorders the request elements.
	                soapReq.addProperty(additionalInfoProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					// The result element name is the method name plus "Result". For example,
					// "GetVideoPIRConfiguration" gives "GetVideoPIRConfigurationResult". A renamed
					// operation needs all three strings updated together: method name, action and
					// result element.
					return (VideoPIRConfigurationResults)getResult(VideoPIRConfigurationResults.class, result, "GetVideoPIRConfigurationResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetVideoPIRConfiguration", callContext);
	        

	        return result;
	    }

	    /**
	     * Arguments are final so the anonymous function can capture them. They are read only when
	     * the task runs the blocking call, not when this method is called.
	     */
	    public AsyncTask<Void, Void, OperationResult<VideoPIRConfigurationResults>> GetVideoPIRConfigurationAsync(final String SessionID, final Long DeviceID, final String AdditionalInfo)
	    {
	        Functions.IFunc<VideoPIRConfigurationResults> function = new Functions.IFunc<VideoPIRConfigurationResults>() {
				
	        	public VideoPIRConfigurationResults Func() throws Exception {
	        		return GetVideoPIRConfiguration(SessionID, DeviceID, AdditionalInfo);
				}
			};
	        // The name passed alongside the function is the bare operation name, not the full
	        // action string.
	        return executeAsync(function, "GetVideoPIRConfiguration");
	    }

	    /**
	     * Seven parameters, sent in the order listed. Besides SessionID, only AdditionalInfo gets
	     * the null substitution; the four Longs and two Integers go out as given.
	     */
	    public GetVideoPIRDeviceEventsResults GetVideoPIRDeviceEvents(final String SessionID, final Long DeviceID, final Long EventID, final Long DateStamp, final Integer CaptureFilterTypeID, final Integer ShowHidden, final String AdditionalInfo) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        GetVideoPIRDeviceEventsResults result;
	        result = (GetVideoPIRDeviceEventsResults)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetVideoPIRDeviceEvents";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionID";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionID == null ? m_2.l : SessionID;
	                PropertyInfo deviceIdProp = a_2.i(soapReq, sessionIdProp);
	                deviceIdProp.namespace = targetNamespace;
	                deviceIdProp.name = "DeviceID";
	                deviceIdProp.type = PropertyInfo.LONG_CLASS;
	                deviceIdProp.l = DeviceID;
	                PropertyInfo eventIdProp = a_2.i(soapReq, deviceIdProp);
	                eventIdProp.namespace = targetNamespace;
	                eventIdProp.name = "EventID";
	                eventIdProp.type = PropertyInfo.LONG_CLASS;
	                eventIdProp.l = EventID;
	                PropertyInfo dateStampProp = a_2.i(soapReq, eventIdProp);
	                dateStampProp.namespace = targetNamespace;
	                dateStampProp.name = "DateStamp";
	                dateStampProp.type = PropertyInfo.LONG_CLASS;
	                dateStampProp.l = DateStamp;
	                PropertyInfo captureFilterTypeIdProp = a_2.i(soapReq, dateStampProp);
	                captureFilterTypeIdProp.namespace = targetNamespace;
	                captureFilterTypeIdProp.name = "CaptureFilterTypeID";
	                // CaptureFilterTypeID and ShowHidden are sent with INTEGER_CLASS, unlike the
	                // Long IDs around them.
	                captureFilterTypeIdProp.type = PropertyInfo.INTEGER_CLASS;
	                captureFilterTypeIdProp.l = CaptureFilterTypeID;
	                PropertyInfo showHiddenProp = a_2.i(soapReq, captureFilterTypeIdProp);
	                showHiddenProp.namespace = targetNamespace;
	                showHiddenProp.name = "ShowHidden";
	                showHiddenProp.type = PropertyInfo.INTEGER_CLASS;
	                showHiddenProp.l = ShowHidden;
	                PropertyInfo additionalInfoProp = a_2.i(soapReq, showHiddenProp);
	                additionalInfoProp.namespace = targetNamespace;
	                additionalInfoProp.name = "AdditionalInfo";
	                additionalInfoProp.type = PropertyInfo.STRING_CLASS;
	                additionalInfoProp.l = AdditionalInfo == null ? m_2.l : AdditionalInfo;
	                soapReq.addProperty(additionalInfoProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (GetVideoPIRDeviceEventsResults)getResult(GetVideoPIRDeviceEventsResults.class, result, "GetVideoPIRDeviceEventsResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetVideoPIRDeviceEvents", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<GetVideoPIRDeviceEventsResults>> GetVideoPIRDeviceEventsAsync(final String SessionID, final Long DeviceID, final Long EventID, final Long DateStamp, final Integer CaptureFilterTypeID, final Integer ShowHidden, final String AdditionalInfo)
	    {
	        Functions.IFunc<GetVideoPIRDeviceEventsResults> function = new Functions.IFunc<GetVideoPIRDeviceEventsResults>() {
				
	        	public GetVideoPIRDeviceEventsResults Func() throws Exception {
	        		return GetVideoPIRDeviceEvents(SessionID, DeviceID, EventID, DateStamp, CaptureFilterTypeID, ShowHidden, AdditionalInfo);
				}
			};
	        return executeAsync(function, "GetVideoPIRDeviceEvents");
	    }
	    
	    /**
	     * This operation names its parameters "SessionId" and "EventRecordId" rather than the
	     * "…ID" casing used by the operations above. The element names must keep this exact
	     * casing.
	     */
	    public GetVideoPIREventRecordResults GetVideoPIREventRecord(final String SessionId, final Long EventRecordId, final String AdditionalInfo) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        GetVideoPIREventRecordResults result;
	        result = (GetVideoPIREventRecordResults)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetVideoPIREventRecord";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionId";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionId == null ? m_2.l : SessionId;
	                PropertyInfo eventRecordIdProp = a_2.i(soapReq, sessionIdProp);
	                eventRecordIdProp.namespace = targetNamespace;
	                eventRecordIdProp.name = "EventRecordId";
	                eventRecordIdProp.type = PropertyInfo.LONG_CLASS;
	                eventRecordIdProp.l = EventRecordId;
	                PropertyInfo additionalInfoProp = a_2.i(soapReq, eventRecordIdProp);
	                additionalInfoProp.namespace = targetNamespace;
	                additionalInfoProp.name = "AdditionalInfo";
	                additionalInfoProp.type = PropertyInfo.STRING_CLASS;
	                additionalInfoProp.l = AdditionalInfo == null ? m_2.l : AdditionalInfo;
	                soapReq.addProperty(additionalInfoProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (GetVideoPIREventRecordResults)getResult(GetVideoPIREventRecordResults.class, result, "GetVideoPIREventRecordResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetVideoPIREventRecord", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<GetVideoPIREventRecordResults>> GetVideoPIREventRecordAsync(final String SessionId, final Long EventRecordId, final String AdditionalInfo)
	    {
	    	Functions.IFunc<GetVideoPIREventRecordResults> function = new Functions.IFunc<GetVideoPIREventRecordResults>() {
				
	        	public GetVideoPIREventRecordResults Func() throws Exception {
	        		return GetVideoPIREventRecord(SessionId, EventRecordId, AdditionalInfo);
				}
			};
	        return executeAsync(function, "GetVideoPIREventRecord");
	    }
	    
	    /**
	     * The method name, "GetVideoPIRLocationDeviceList", is not derived from the result type's
	     * name. Its result element is "GetVideoPIRLocationDeviceListResult", not one built from
	     * VideoPIRListResults.
	     */
	    public VideoPIRListResults GetVideoPIRLocationDeviceList(final String SessionID, final Long LocationID, final String AdditionalInfo) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        VideoPIRListResults result;
	        result = (VideoPIRListResults)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetVideoPIRLocationDeviceList";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionID";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionID == null ? m_2.l : SessionID;
	                PropertyInfo locationIdProp = a_2.i(soapReq, sessionIdProp);
	                locationIdProp.namespace = targetNamespace;
	                locationIdProp.name = "LocationID";
	                locationIdProp.type = PropertyInfo.LONG_CLASS;
	                locationIdProp.l = LocationID;
	                PropertyInfo additionalInfoProp = a_2.i(soapReq, locationIdProp);
	                additionalInfoProp.namespace = targetNamespace;
	                additionalInfoProp.name = "AdditionalInfo";
	                additionalInfoProp.type = PropertyInfo.STRING_CLASS;
	                additionalInfoProp.l = AdditionalInfo == null ? m_2.l : AdditionalInfo;
	                soapReq.addProperty(additionalInfoProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (VideoPIRListResults)getResult(VideoPIRListResults.class, result, "GetVideoPIRLocationDeviceListResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetVideoPIRLocationDeviceList", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<VideoPIRListResults>> GetVideoPIRLocationDeviceListAsync(final String SessionID, final Long LocationID, final String AdditionalInfo)
	    {
	        Functions.IFunc<VideoPIRListResults> function = new Functions.IFunc<VideoPIRListResults>() {
				
	        	public VideoPIRListResults Func() throws Exception {
	        		return GetVideoPIRLocationDeviceList(SessionID, LocationID, AdditionalInfo);
				}
			};
	        return executeAsync(function, "GetVideoPIRLocationDeviceList");
	    }

	    /**
	     * This operation takes no AdditionalInfo. MAC is therefore the last parameter and the one
	     * added directly.
	     */
	    public WAPClientsListResults GetWAPClientsInfo(final String SessionID, final String MAC) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        WAPClientsListResults result;
	        result = (WAPClientsListResults)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetWAPClientsInfo";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionID";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionID == null ? m_2.l : SessionID;
	                PropertyInfo macProp = a_2.i(soapReq, sessionIdProp);
	                macProp.namespace = targetNamespace;
	                macProp.name = "MAC";
	                macProp.type = PropertyInfo.STRING_CLASS;
	                // MAC gets the same null substitution as SessionID.
	                macProp.l = MAC == null ? m_2.l : MAC;
	                soapReq.addProperty(macProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (WAPClientsListResults)getResult(WAPClientsListResults.class, result, "GetWAPClientsInfoResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetWAPClientsInfo", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<WAPClientsListResults>> GetWAPClientsInfoAsync(final String SessionID, final String MAC)
	    {
	        Functions.IFunc<WAPClientsListResults> function = new Functions.IFunc<WAPClientsListResults>() {
				
	        	public WAPClientsListResults Func() throws Exception {
	        		return GetWAPClientsInfo(SessionID, MAC);
				}
			};
	        return executeAsync(function, "GetWAPClientsInfo");
	    }

	    /**
	     * This operation and its Ex variant share ElleFenInfoResult. Only the method name,
	     * action and result element tell them apart.
	     */
	    public ElleFenInfoResult GetElleFenDeviceDetails(final String SessionId, final Long LocationId) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        ElleFenInfoResult result;
	        result = (ElleFenInfoResult)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetElleFenDeviceDetails";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionId";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionId == null ? m_2.l : SessionId;
	                PropertyInfo locationIdProp = a_2.i(soapReq, sessionIdProp);
	                locationIdProp.namespace = targetNamespace;
	                locationIdProp.name = "LocationId";
	                locationIdProp.type = PropertyInfo.LONG_CLASS;
	                locationIdProp.l = LocationId;
	                // LocationId is the last parameter here, so it is added directly. A null
	                // LocationId is passed through without substitution.
	                soapReq.addProperty(locationIdProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (ElleFenInfoResult)getResult(ElleFenInfoResult.class, result, "GetElleFenDeviceDetailsResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetElleFenDeviceDetails", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<ElleFenInfoResult>> GetElleFenDeviceDetailsAsync(final String SessionId, final Long LocationId)
	    {
	        Functions.IFunc<ElleFenInfoResult> function = new Functions.IFunc<ElleFenInfoResult>() {
				
	        	public ElleFenInfoResult Func() throws Exception {
	        		return GetElleFenDeviceDetails(SessionId, LocationId);
				}
			};
	        return executeAsync(function, "GetElleFenDeviceDetails");
	    }

	    /**
	     * The same request as GetElleFenDeviceDetails plus a trailing deviceID. Both the
	     * method name and the result element carry the "Ex" suffix, for example
	     * "GetElleFenDeviceDetailsExResult".
	     */
	    public ElleFenInfoResult GetElleFenDeviceDetailsEx(final String SessionId, final Long LocationId, final Long deviceID) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        ElleFenInfoResult result;
	        result = (ElleFenInfoResult)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetElleFenDeviceDetailsEx";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionId";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionId == null ? m_2.l : SessionId;
	                PropertyInfo locationIdProp = a_2.i(soapReq, sessionIdProp);
	                locationIdProp.namespace = targetNamespace;
	                locationIdProp.name = "LocationId";
	                locationIdProp.type = PropertyInfo.LONG_CLASS;
	                locationIdProp.l = LocationId;
	                PropertyInfo deviceIdProp = a_2.i(soapReq, locationIdProp);
	                deviceIdProp.namespace = targetNamespace;
	                // The element name is "deviceID" with a lowercase first letter, unlike the
	                // other ID parameters. It must stay this way.
	                deviceIdProp.name = "deviceID";
	                deviceIdProp.type = PropertyInfo.LONG_CLASS;
	                deviceIdProp.l = deviceID;
	                soapReq.addProperty(deviceIdProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (ElleFenInfoResult)getResult(ElleFenInfoResult.class, result, "GetElleFenDeviceDetailsExResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetElleFenDeviceDetailsEx", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<ElleFenInfoResult>> GetElleFenDeviceDetailsExAsync(final String SessionId, final Long LocationId, final Long deviceID)
	    {
	        Functions.IFunc<ElleFenInfoResult> function = new Functions.IFunc<ElleFenInfoResult>() {
				
	        	public ElleFenInfoResult Func() throws Exception {
	        		return GetElleFenDeviceDetailsEx(SessionId, LocationId, deviceID);
				}
			};
	        return executeAsync(function, "GetElleFenDeviceDetailsEx");
	    }

	    /**
	     * The result type name, GetElleFenDiagnosticsResult, differs from the operation name.
	     * The result element is still the operation name plus "Result".
	     */
	    public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetails(final String SessionId, final Long LocationId) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        GetElleFenDiagnosticsResult result;
	        result = (GetElleFenDiagnosticsResult)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetElleFenDeviceDiagnosticDetails";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionId";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionId == null ? m_2.l : SessionId;
	                PropertyInfo locationIdProp = a_2.i(soapReq, sessionIdProp);
	                locationIdProp.namespace = targetNamespace;
	                locationIdProp.name = "LocationId";
	                locationIdProp.type = PropertyInfo.LONG_CLASS;
	                locationIdProp.l = LocationId;
	                soapReq.addProperty(locationIdProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (GetElleFenDiagnosticsResult)getResult(GetElleFenDiagnosticsResult.class, result, "GetElleFenDeviceDiagnosticDetailsResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetElleFenDeviceDiagnosticDetails", callContext);
	        

	        return result;
	    }

	    public AsyncTask<Void, Void, OperationResult<GetElleFenDiagnosticsResult>> GetElleFenDeviceDiagnosticDetailsAsync(final String SessionId, final Long LocationId)
	    {
	        Functions.IFunc<GetElleFenDiagnosticsResult> function = new Functions.IFunc<GetElleFenDiagnosticsResult>() {
				
	        	public GetElleFenDiagnosticsResult Func() throws Exception {
	        		return GetElleFenDeviceDiagnosticDetails(SessionId, LocationId);
				}
			};
	        return executeAsync(function, "GetElleFenDeviceDiagnosticDetails");
	    }

	    /**
	     * The same request as GetElleFenDeviceDiagnosticDetails plus a trailing "deviceID".
	     * It shares that operation's result type but has its own method name, action and result
	     * element.
	     */
	    public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetailsEx(final String SessionId, final Long LocationId, final Long deviceID) throws Exception
	    {
	        final CallContext callContext = new CallContext();

	        GetElleFenDiagnosticsResult result;
	        result = (GetElleFenDiagnosticsResult)execute(new IWcfMethod()
	        {

	        	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

	                final String targetNamespace = "https://services.vendor.example/TC2/";
	                final String methodName = "GetElleFenDeviceDiagnosticDetailsEx";
	        		final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	                SoapObject soapReq;
	                soapReq = e_2.j(targetNamespace, methodName, envelope);
	                PropertyInfo sessionIdProp = new PropertyInfo();
	                sessionIdProp.namespace = targetNamespace;
	                sessionIdProp.name = "SessionId";
	                sessionIdProp.type = PropertyInfo.STRING_CLASS;
	                sessionIdProp.l = SessionId == null ? m_2.l : SessionId;
	                PropertyInfo locationIdProp = a_2.i(soapReq, sessionIdProp);
	                locationIdProp.namespace = targetNamespace;
	                locationIdProp.name = "LocationId";
	                locationIdProp.type = PropertyInfo.LONG_CLASS;
	                locationIdProp.l = LocationId;
	                PropertyInfo deviceIdProp = a_2.i(soapReq, locationIdProp);
	                deviceIdProp.namespace = targetNamespace;
	                deviceIdProp.name = "deviceID";
	                deviceIdProp.type = PropertyInfo.LONG_CLASS;
	                deviceIdProp.l = deviceID;
	                soapReq.addProperty(deviceIdProp);

	        		return envelope;
	        	}

				public Object ProcessResult(final ExtendedSoapSerializationEnvelope envelope,final Object result) {

					return (GetElleFenDiagnosticsResult)getResult(GetElleFenDiagnosticsResult.class, result, "GetElleFenDeviceDiagnosticDetailsExResult", envelope);
				}
	        	
	        }, "https://services.vendor.example/TC2/GetElleFenDeviceDiagnosticDetailsEx", callContext);
	        

	        return result;
	    }
	    
}
