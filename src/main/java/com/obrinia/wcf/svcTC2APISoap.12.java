package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class svcTC2APISoap {

	// synchrous
	public GeofenceListResult GetEnteredGPSGeofences(final String SessionId, final Long DeviceID) throws Exception
	{
		CallContext context = new CallContext();
		// Each call makes its own CallContext and envelope, so nothing built here is shared
		// between two calls.
		return (GeofenceListResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				// This namespace string appears again in every property below and in the SOAP
				// action passed to execute. Keep all of them identical when editing.
				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetEnteredGPSGeofences",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				// A null String is sent as SoapPrimitive.NULL. The Long below gets no such
				// substitution, so a null DeviceID is passed to setValue as null.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionId=SessionId; _propInfo.setValue(objSessionId == null ? SoapPrimitive.NULL:objSessionId);
				// adds the property and returns a fresh one for the next parameter
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="DeviceID"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objDeviceID=DeviceID; _propInfo.setValue(objDeviceID);
				// The last parameter goes straight in with addProperty, so no further PropertyInfo
				// is taken after it. The elements appear in the request in the order these steps
				// run.
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				// The result element name is the operation name plus "Result". For example,
				// GetEnteredGPSGeofences is read from "GetEnteredGPSGeofencesResult".
				return (GeofenceListResult)getResult(GeofenceListResult.class, Result,"GetEnteredGPSGeofencesResult", _envelope);

			}
		},"https://services.example/TC2/GetEnteredGPSGeofences",context);

	}

	// synchrous
	public DeviceInviteTokenResults GetDeviceInviteToken(final String sessionId, final Long locationId, final String AdditionalInput) throws Exception
	{
		CallContext context = new CallContext();
		return (DeviceInviteTokenResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDeviceInviteToken",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				// The element name is sent exactly as written. Its casing differs between
				// operations (sessionId here, SessionId and SessionID elsewhere), so a block
				// copied from another method must take this operation's spelling.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="sessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objsessionId=sessionId; _propInfo.setValue(objsessionId == null ? SoapPrimitive.NULL:objsessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="locationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objlocationId=locationId; _propInfo.setValue(objlocationId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="AdditionalInput"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objAdditionalInput=AdditionalInput; _propInfo.setValue(objAdditionalInput == null ? SoapPrimitive.NULL:objAdditionalInput);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				return (DeviceInviteTokenResults)getResult(DeviceInviteTokenResults.class, Result,"GetDeviceInviteTokenResult", _envelope);

			}
		},"https://services.example/TC2/GetDeviceInviteToken",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<DeviceInviteTokenResults>> GetDeviceInviteTokenAsync(final String sessionId, final Long locationId, final String AdditionalInput)
	{
		// This only wraps the synchronous GetDeviceInviteToken. Any exception it throws leaves
		// through Func, and the string is the operation name, not the SOAP action.
		return executeAsync(new Functions.IFunc<DeviceInviteTokenResults>() {
			public DeviceInviteTokenResults Func () throws Exception { return GetDeviceInviteToken(sessionId,locationId,AdditionalInput);}
		},"GetDeviceInviteToken");
	}

	// synchrous
	public WebMethodResults GetDeviceProvisioningStatus(final String sessionId, final Long locationId, final String token) throws Exception
	{
		CallContext context = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDeviceProvisioningStatus",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="sessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objsessionId=sessionId; _propInfo.setValue(objsessionId == null ? SoapPrimitive.NULL:objsessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="locationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objlocationId=locationId; _propInfo.setValue(objlocationId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="token"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objtoken=token; _propInfo.setValue(objtoken == null ? SoapPrimitive.NULL:objtoken);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				// GetDeviceProvisioningStatus and GetDoorBellClientID both return
				// WebMethodResults, each read from its own "...Result" element.
				return (WebMethodResults)getResult(WebMethodResults.class, Result,"GetDeviceProvisioningStatusResult", _envelope);

			}
		},"https://services.example/TC2/GetDeviceProvisioningStatus",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> GetDeviceProvisioningStatusAsync(final String sessionId, final Long locationId, final String token)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func () throws Exception { return GetDeviceProvisioningStatus(sessionId,locationId,token);}
		},"GetDeviceProvisioningStatus");
	}

	// synchrous
	public GetMaxDeviceCountResults GetDeviceMaxCount(final String SessionId, final Long LocationId) throws Exception
	{
		CallContext context = new CallContext();
		return (GetMaxDeviceCountResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDeviceMaxCount",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionId=SessionId; _propInfo.setValue(objSessionId == null ? SoapPrimitive.NULL:objSessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LocationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLocationId=LocationId; _propInfo.setValue(objLocationId);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				// The return type is GetMaxDeviceCountResults while the operation is
				// GetDeviceMaxCount. The element name follows the operation:
				// "GetDeviceMaxCountResult".
				return (GetMaxDeviceCountResults)getResult(GetMaxDeviceCountResults.class, Result,"GetDeviceMaxCountResult", _envelope);

			}
		},"https://services.example/TC2/GetDeviceMaxCount",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<GetMaxDeviceCountResults>> GetDeviceMaxCountAsync(final String SessionId, final Long LocationId)
	{
		return executeAsync(new Functions.IFunc<GetMaxDeviceCountResults>() {
			public GetMaxDeviceCountResults Func () throws Exception { return GetDeviceMaxCount(SessionId,LocationId);}
		},"GetDeviceMaxCount");
	}

	// synchrous
	public GetDeviceStatusResult GetDeviceStatus(final String SessionId, final Long LocationId, final ArrayOfDeviceTypeAndID DeviceTypeandId) throws Exception
	{
		CallContext context = new CallContext();
		return (GetDeviceStatusResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				// The mapping is registered before the request is built, so the envelope knows
				// ArrayOfDeviceTypeAndID under the "DeviceTypeandId" name when the value below is
				// serialized.
				_envelope.addMapping("https://services.example/TC2/", "DeviceTypeandId", ArrayOfDeviceTypeAndID.class);

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDeviceStatus",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionId=SessionId; _propInfo.setValue(objSessionId == null ? SoapPrimitive.NULL:objSessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LocationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLocationId=LocationId; _propInfo.setValue(objLocationId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				// The array goes out as a VECTOR_CLASS property. A null array is sent as
				// SoapPrimitive.NULL, in the same way as the strings.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="DeviceTypeandId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.VECTOR_CLASS; Object objDeviceTypeandId=DeviceTypeandId; _propInfo.setValue(objDeviceTypeandId == null ? SoapPrimitive.NULL:objDeviceTypeandId);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				// Here the element name "GetDeviceStatusResult" matches the class name. That holds
				// because the operation is GetDeviceStatus, not because of the class.
				return (GetDeviceStatusResult)getResult(GetDeviceStatusResult.class, Result,"GetDeviceStatusResult", _envelope);

			}
		},"https://services.example/TC2/GetDeviceStatus",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<GetDeviceStatusResult>> GetDeviceStatusAsync(final String SessionId, final Long LocationId, final ArrayOfDeviceTypeAndID DeviceTypeandId)
	{
		return executeAsync(new Functions.IFunc<GetDeviceStatusResult>() {
			public GetDeviceStatusResult Func () throws Exception { return GetDeviceStatus(SessionId,LocationId,DeviceTypeandId);}
		},"GetDeviceStatus");
	}

	// synchrous
	public DoorbellEventsResult GetDoorbellEvents(final String SessionId, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) throws Exception
	{
		// Twelve parameters are sent in the order listed below. Six of them are Long or Integer,
		// so moving a step or swapping two arguments still compiles but puts values under the
		// wrong element.
		CallContext context = new CallContext();
		return (DoorbellEventsResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDoorbellEvents",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionId=SessionId; _propInfo.setValue(objSessionId == null ? SoapPrimitive.NULL:objSessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LocationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLocationId=LocationId; _propInfo.setValue(objLocationId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="DeviceId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objDeviceId=DeviceId; _propInfo.setValue(objDeviceId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				// The Integer, Long and Boolean values from here on are set as given, null
				// included. Only the StartDateTime and EndDateTime strings are mapped to
				// SoapPrimitive.NULL.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="MaxRecords"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objMaxRecords=MaxRecords; _propInfo.setValue(objMaxRecords);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="EventTypeFilter"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objEventTypeFilter=EventTypeFilter; _propInfo.setValue(objEventTypeFilter);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="ShowHidden"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS; Object objShowHidden=ShowHidden; _propInfo.setValue(objShowHidden);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="StartDateTime"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objStartDateTime=StartDateTime; _propInfo.setValue(objStartDateTime == null ? SoapPrimitive.NULL:objStartDateTime);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="EndDateTime"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objEndDateTime=EndDateTime; _propInfo.setValue(objEndDateTime == null ? SoapPrimitive.NULL:objEndDateTime);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="DateFormat"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objDateFormat=DateFormat; _propInfo.setValue(objDateFormat);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="TimeFormat"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objTimeFormat=TimeFormat; _propInfo.setValue(objTimeFormat);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SortOrder"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objSortOrder=SortOrder; _propInfo.setValue(objSortOrder);
				_propInfo=a_2.i(_soapReq,_propInfo);

				// LastEventIdReceived is the final element here. GetDoorbellLiveEvents sends it
				// third, so the two request layouts are not interchangeable.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LastEventIdReceived"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLastEventIdReceived=LastEventIdReceived; _propInfo.setValue(objLastEventIdReceived);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				return (DoorbellEventsResult)getResult(DoorbellEventsResult.class, Result,"GetDoorbellEventsResult", _envelope);

			}
		},"https://services.example/TC2/GetDoorbellEvents",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> GetDoorbellEventsAsync(final String SessionId, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived)
	{
		return executeAsync(new Functions.IFunc<DoorbellEventsResult>() {
			// Arguments are forwarded by position. DateFormat, TimeFormat and SortOrder are all
			// Integer, so a reordering here would not be caught by the compiler.
			public DoorbellEventsResult Func () throws Exception { return GetDoorbellEvents(SessionId,LocationId,DeviceId,MaxRecords,EventTypeFilter,ShowHidden,StartDateTime,EndDateTime,DateFormat,TimeFormat,SortOrder,LastEventIdReceived);}
		},"GetDoorbellEvents");
	}

	// synchrous
	public DealerMessageResult GetDealerMessages(final String SessionID, final Long LocationID) throws Exception
	{
		CallContext context = new CallContext();
		return (DealerMessageResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDealerMessages",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionID"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionID=SessionID; _propInfo.setValue(objSessionID == null ? SoapPrimitive.NULL:objSessionID);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LocationID"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLocationID=LocationID; _propInfo.setValue(objLocationID);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				return (DealerMessageResult)getResult(DealerMessageResult.class, Result,"GetDealerMessagesResult", _envelope);

			}
		},"https://services.example/TC2/GetDealerMessages",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<DealerMessageResult>> GetDealerMessagesAsync(final String SessionID, final Long LocationID)
	{
		return executeAsync(new Functions.IFunc<DealerMessageResult>() {
			public DealerMessageResult Func () throws Exception { return GetDealerMessages(SessionID,LocationID);}
		},"GetDealerMessages");
	}

	// synchrous
	public WebMethodResults GetDoorBellClientID(final String SessionID) throws Exception
	{
		// This is the only operation with a single parameter, so its one property is added
		// directly and nothing is chained.
		CallContext context = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDoorBellClientID",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionID"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionID=SessionID; _propInfo.setValue(objSessionID == null ? SoapPrimitive.NULL:objSessionID);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				return (WebMethodResults)getResult(WebMethodResults.class, Result,"GetDoorBellClientIDResult", _envelope);

			}
		},"https://services.example/TC2/GetDoorBellClientID",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> GetDoorBellClientIDAsync(final String SessionID)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func () throws Exception { return GetDoorBellClientID(SessionID);}
		},"GetDoorBellClientID");
	}

	// synchrous
	public DoorbellEventsResult GetDoorbellLiveEvents(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) throws Exception
	{
		// Six parameters are sent in this order: SessionId, LocationId, LastEventIdReceived,
		// MaxRecords, DateFormat, TimeFormat. There is no EventTypeFilter, ShowHidden, date range
		// or SortOrder, unlike GetDoorbellEvents.
		CallContext context = new CallContext();
		return (DoorbellEventsResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {


				ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

				SoapObject _soapReq = e_2.j("https://services.example/TC2/", "GetDoorbellLiveEvents",_envelope);

				org.ksoap2.serialization.PropertyInfo _propInfo;

				_propInfo=new org.ksoap2.serialization.PropertyInfo();
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="SessionId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.STRING_CLASS; Object objSessionId=SessionId; _propInfo.setValue(objSessionId == null ? SoapPrimitive.NULL:objSessionId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LocationId"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLocationId=LocationId; _propInfo.setValue(objLocationId);
				_propInfo=a_2.i(_soapReq,_propInfo);

				// Here LastEventIdReceived comes before MaxRecords, which is the reverse of its
				// place in GetDoorbellEvents.
				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="LastEventIdReceived"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.LONG_CLASS; Object objLastEventIdReceived=LastEventIdReceived; _propInfo.setValue(objLastEventIdReceived);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="MaxRecords"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objMaxRecords=MaxRecords; _propInfo.setValue(objMaxRecords);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="DateFormat"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objDateFormat=DateFormat; _propInfo.setValue(objDateFormat);
				_propInfo=a_2.i(_soapReq,_propInfo);

				_propInfo.namespace="https://services.example/TC2/"; _propInfo.name="TimeFormat"; _propInfo.type=org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS; Object objTimeFormat=TimeFormat; _propInfo.setValue(objTimeFormat);
				_soapReq.addProperty(_propInfo);


				return _envelope;

			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object Result) {

				// This returns the same DoorbellEventsResult type as GetDoorbellEvents but reads
				// it from the "GetDoorbellLiveEventsResult" element, so the element name must
				// follow the operation, not the type.
				return (DoorbellEventsResult)getResult(DoorbellEventsResult.class, Result,"GetDoorbellLiveEventsResult", _envelope);

			}
		},"https://services.example/TC2/GetDoorbellLiveEvents",context);

	}

	// asynchrous
	public AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> GetDoorbellLiveEventsAsync(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat)
	{
		return executeAsync(new Functions.IFunc<DoorbellEventsResult>() {
			// The forwarding order must match the GetDoorbellLiveEvents signature, in which
			// LastEventIdReceived is the third argument.
			public DoorbellEventsResult Func () throws Exception { return GetDoorbellLiveEvents(SessionId,LocationId,LastEventIdReceived,MaxRecords,DateFormat,TimeFormat);}
		},"GetDoorbellLiveEvents");
	}

	/**
	 * Contract between each operation and execute. CreateSoapEnvelope builds the request for one
	 * call, and ProcessResult turns the raw Result from that call into the operation's return
	 * type.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

}
