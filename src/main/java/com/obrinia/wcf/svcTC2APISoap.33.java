package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import soapcall.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method and an Async twin. The
 * blocking method builds the request envelope, runs it through execute with the SOAP action, and
 * casts what comes back to the operation's result type.
 */
public class svcTC2APISoap {

	/**
	 * Contract handed to execute. CreateSoapEnvelope builds the outgoing request, and
	 * ProcessResult turns the raw response into the typed result.
	 */
	public interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		/**
		 * Receives the envelope used for the call together with the raw result. It returns the
		 * object that the calling method then casts.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Sends the notification schedules for a session. A null argument is replaced by
	 * SoapPrimitive.l rather than sent as a Java null.
	 */
	public WebMethodResults TransactNotificationSchedules(final String SessionID, final ArrayOfNotificationSchedule NotificationSchedules, final String AdditionalInput) throws Exception
	{
		// A new CallContext is made for every invocation, so no state is shared between calls.
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The mapping is keyed by the element name "NotificationSchedules" in the TC2
				// namespace. It must match the name given to the property below, or the array is
				// not tied to ArrayOfNotificationSchedule.
				envelope.addMapping("https://services.caldeto.com/TC2/", "NotificationSchedules", ArrayOfNotificationSchedule.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "TransactNotificationSchedules", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				// Only reference arguments get the SoapPrimitive.l substitution. The same pattern
				// repeats for every String and complex-type argument in this class.
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				// pi is replaced by the value this call returns, and every field is then set again
				// before the next parameter.
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("NotificationSchedules");
				pi.setType(PropertyInfo.u);
				pi.setValue(NotificationSchedules != null ? NotificationSchedules : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("AdditionalInput");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(AdditionalInput != null ? AdditionalInput : SoapPrimitive.l);
				// The last parameter goes straight to request.addProperty instead of the helper
				// used for the earlier ones. A parameter appended after it has to move it into
				// that helper pattern.
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				// The element name is the operation name plus "Result", here
				// "TransactNotificationSchedulesResult". It must match the response element
				// exactly.
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "TransactNotificationSchedulesResult", ers);
			}
		}, "https://services.caldeto.com/TC2/TransactNotificationSchedules", callContext);
		// The cast relies on ProcessResult having returned a WebMethodResults. A different type
		// here fails with ClassCastException.
		return (WebMethodResults)resultData;
	}

	/**
	 * Delegates to the blocking method, so any change to the request or result handling there
	 * applies here too. The string passed to executeAsync is the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TransactNotificationSchedulesAsync(final String SessionID, final ArrayOfNotificationSchedule NotificationSchedules, final String AdditionalInput) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return TransactNotificationSchedules(SessionID, NotificationSchedules, AdditionalInput);
			}
		}, "TransactNotificationSchedules");
	}

	/**
	 * Sends zone mask changes for one location.
	 */
	public WebMethodResults TransactSensorsMaskStatus(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Only the array argument needs a type mapping. String and Long values use the
				// PropertyInfo built-in class types.
				envelope.addMapping("https://services.caldeto.com/TC2/", "NewEvents", ArrayOfZoneMaskInfo.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "TransactSensorsMaskStatus", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("LocationID");
				pi.setType(PropertyInfo.LONG_CLASS);
				// Long arguments are passed without substitution, so a null LocationID is set as
				// null rather than SoapPrimitive.l.
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("NewEvents");
				pi.setType(PropertyInfo.u);
				pi.setValue(NewEvents != null ? NewEvents : SoapPrimitive.l);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "TransactSensorsMaskStatusResult", ers);
			}
		}, "https://services.caldeto.com/TC2/TransactSensorsMaskStatus", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TransactSensorsMaskStatusAsync(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return TransactSensorsMaskStatus(SessionID, LocationID, NewEvents);
			}
		}, "TransactSensorsMaskStatus");
	}

	/**
	 * Same as TransactSensorsMaskStatus, with an extra PartitionID array sent after NewEvents.
	 */
	public WebMethodResults TransactSensorsMaskStatusEx(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents, final ArrayOfInt PartitionID) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("https://services.caldeto.com/TC2/", "NewEvents", ArrayOfZoneMaskInfo.class);
				// Each array parameter needs its own mapping under its own element name. Here
				// there are two: "NewEvents" and "PartitionID".
				envelope.addMapping("https://services.caldeto.com/TC2/", "PartitionID", ArrayOfInt.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "TransactSensorsMaskStatusEx", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("LocationID");
				pi.setType(PropertyInfo.LONG_CLASS);
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("NewEvents");
				pi.setType(PropertyInfo.u);
				pi.setValue(NewEvents != null ? NewEvents : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("PartitionID");
				pi.setType(PropertyInfo.u);
				pi.setValue(PartitionID != null ? PartitionID : SoapPrimitive.l);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "TransactSensorsMaskStatusExResult", ers);
			}
		}, "https://services.caldeto.com/TC2/TransactSensorsMaskStatusEx", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TransactSensorsMaskStatusExAsync(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents, final ArrayOfInt PartitionID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return TransactSensorsMaskStatusEx(SessionID, LocationID, NewEvents, PartitionID);
			}
		}, "TransactSensorsMaskStatusEx");
	}

	/**
	 * MAC comes before SessionID here, in the same order as the method's arguments.
	 */
	public WebMethodResults TriggerVideoCapture(final String MAC, final String SessionID) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "TriggerVideoCapture", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("MAC");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(MAC != null ? MAC : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "TriggerVideoCaptureResult", ers);
			}
		}, "https://services.caldeto.com/TC2/TriggerVideoCapture", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TriggerVideoCaptureAsync(final String MAC, final String SessionID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return TriggerVideoCapture(MAC, SessionID);
			}
		}, "TriggerVideoCapture");
	}

	/**
	 * All nine values are strings and are sent in argument order, from MAC through PTZ_Data. A
	 * null in any of them becomes SoapPrimitive.l.
	 */
	public WebMethodResults UpdateCameraConfiguration(final String MAC, final String SessionID, final String CameraName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String IO_Data, final String EVENT_Data, final String PTZ_Data) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "UpdateCameraConfiguration", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("MAC");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(MAC != null ? MAC : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("CameraName");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(CameraName != null ? CameraName : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SYSTEM_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SYSTEM_Data != null ? SYSTEM_Data : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("VIDEO_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(VIDEO_Data != null ? VIDEO_Data : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("MOTION_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(MOTION_Data != null ? MOTION_Data : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("IO_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(IO_Data != null ? IO_Data : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("EVENT_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(EVENT_Data != null ? EVENT_Data : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("PTZ_Data");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(PTZ_Data != null ? PTZ_Data : SoapPrimitive.l);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "UpdateCameraConfigurationResult", ers);
			}
		}, "https://services.caldeto.com/TC2/UpdateCameraConfiguration", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateCameraConfigurationAsync(final String MAC, final String SessionID, final String CameraName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String IO_Data, final String EVENT_Data, final String PTZ_Data) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateCameraConfiguration(MAC, SessionID, CameraName, SYSTEM_Data, VIDEO_Data, MOTION_Data, IO_Data, EVENT_Data, PTZ_Data);
			}
		}, "UpdateCameraConfiguration");
	}

	/**
	 * Both LocationID and MessageID are Long and go out without null substitution.
	 */
	public WebMethodResults UpdateDealerMessageReadState(final String SessionID, final Long LocationID, final Long MessageID) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "UpdateDealerMessageReadState", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("LocationID");
				pi.setType(PropertyInfo.LONG_CLASS);
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("MessageID");
				pi.setType(PropertyInfo.LONG_CLASS);
				pi.setValue(MessageID);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "UpdateDealerMessageReadStateResult", ers);
			}
		}, "https://services.caldeto.com/TC2/UpdateDealerMessageReadState", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateDealerMessageReadStateAsync(final String SessionID, final Long LocationID, final Long MessageID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateDealerMessageReadState(SessionID, LocationID, MessageID);
			}
		}, "UpdateDealerMessageReadState");
	}

	/**
	 * Unlike the other operations, parameter names here start with a lower-case letter
	 * ("sessionId", "locationId"). The mappings and property names must keep that exact casing.
	 */
	public UpdateDoorbellDetailResult UpdateDoorBellDetail(final String sessionId, final Long locationId,
			final ElleFenInfo elleFenInfo, final ElleFenUserInfo elleFenUserInfo) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Maps the doorbell element names to their classes so those objects serialize as
				// ElleFenInfo and ElleFenUserInfo.
				envelope.addMapping("https://services.caldeto.com/TC2/", "elleFenInfo", ElleFenInfo.class);
				envelope.addMapping("https://services.caldeto.com/TC2/", "elleFenUserInfo", ElleFenUserInfo.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "UpdateDoorBellDetail", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("sessionId");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(sessionId != null ? sessionId : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("locationId");
				pi.setType(PropertyInfo.LONG_CLASS);
				pi.setValue(locationId);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("elleFenInfo");
				// These properties take the concrete class as their type instead of
				// PropertyInfo.u, which the array parameters use.
				pi.setType(ElleFenInfo.class);
				pi.setValue(elleFenInfo != null ? elleFenInfo : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("elleFenUserInfo");
				pi.setType(ElleFenUserInfo.class);
				pi.setValue(elleFenUserInfo != null ? elleFenUserInfo : SoapPrimitive.l);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				// The element name "UpdateDoorBellDetailResult" uses a capital B, while the Java
				// class UpdateDoorbellDetailResult does not. The string must follow the response
				// element, not the class name.
				return (UpdateDoorbellDetailResult)getResult(UpdateDoorbellDetailResult.class, resultData1, "UpdateDoorBellDetailResult", ers);
			}
		}, "https://services.caldeto.com/TC2/UpdateDoorBellDetail", callContext);
		return (UpdateDoorbellDetailResult)resultData;
	}

	/**
	 * Delegates to UpdateDoorBellDetail, and the result type is UpdateDoorbellDetailResult rather
	 * than WebMethodResults.
	 */
	public AsyncTask<Void, Void, OperationResult<UpdateDoorbellDetailResult>> UpdateDoorBellDetailAsync(final String sessionId, final Long locationId, final ElleFenInfo elleFenInfo, final ElleFenUserInfo elleFenUserInfo) {
		return executeAsync(new Functions.IFunc<UpdateDoorbellDetailResult>() {
			@Override
			public UpdateDoorbellDetailResult Func() throws Exception {
				return UpdateDoorBellDetail(sessionId, locationId, elleFenInfo, elleFenUserInfo);
			}
		}, "UpdateDoorBellDetail");
	}

	/**
	 * Eula is an Integer and UserId a Long. Both are sent with their built-in PropertyInfo class
	 * types and without null substitution.
	 */
	public WebMethodResults UpdateEula(final String SessionID, final Long UserId, final Integer Eula) throws Exception
	{
		CallContext callContext = new CallContext();
		Object resultData =  execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "UpdateEula", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("SessionID");
				pi.setType(PropertyInfo.STRING_CLASS);
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("UserId");
				pi.setType(PropertyInfo.LONG_CLASS);
				pi.setValue(UserId);
				pi = android.support.v4.media.a_2.i(request, pi);

				pi.setNamespace("https://services.caldeto.com/TC2/");
				pi.setName("Eula");
				pi.setType(PropertyInfo.INTEGER_CLASS);
				pi.setValue(Eula);
				request.addProperty(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope ers, Object resultData1) {
				return (WebMethodResults)getResult(WebMethodResults.class, resultData1, "UpdateEulaResult", ers);
			}
		}, "https://services.caldeto.com/TC2/UpdateEula", callContext);
		return (WebMethodResults)resultData;
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEulaAsync(final String SessionID, final Long UserId, final Integer Eula) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateEula(SessionID, UserId, Eula);
			}
		}, "UpdateEula");
	}
}
