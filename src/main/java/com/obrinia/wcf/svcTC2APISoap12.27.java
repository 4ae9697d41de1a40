package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class svcTC2APISoap12 {
  /**
   * Each operation hands one of these to execute. CreateSoapEnvelope builds the request envelope,
   * and ProcessResult turns the raw result into the operation's return type.
   */
  public interface IWcfMethod
  {
      ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
      Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
  }

	/**
	 * Asynchronous form of RSICameraLookin. The final parameters are captured by the IFunc, and
	 * the blocking call runs when executeAsync invokes Func. The label is the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<RSICamLookinResults>> RSICameraLookinAsync(final String SessionID, final Long LocationID,
			final String RSIModuleSerialNo, final Integer CameraIndex) {
		return executeAsync(new Functions.IFunc<RSICamLookinResults>()  {
			@Override
			public RSICamLookinResults Func() throws Exception {
				return RSICameraLookin(SessionID, LocationID, RSIModuleSerialNo, CameraIndex);
			}
		}, "RSICameraLookin");
	}

  /**
   * Blocks until execute returns and throws whatever it throws. ReadConsoleDisplayAsync wraps this
   * same call.
   */
  public ReadConsoleDisplayResults ReadConsoleDisplay(final String SessionID, final Long LocationID, final Long DeviceID)
			throws Exception {
        // Every call creates its own CallContext and passes it to execute along with the SOAP
        // action.
        CallContext callContext = new CallContext();
        return (ReadConsoleDisplayResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The namespace string appears here, in every PropertyInfo and at the start of the
                // SOAP action. Each operation repeats it literally, so all copies have to be
                // changed together.
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "ReadConsoleDisplay", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                // A null SessionID is replaced with SoapPrimitive.l. Only string fields get this
                // substitution; the Long fields below are set as given, null included.
                pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);

                // The PropertyInfo returned by a_2.i is reused for the next field, so each block
                // sets namespace, name, type and value again.
                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("LocationID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationID);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("DeviceID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(DeviceID);

                // The last field is attached here with addProperty, not through a_2.i like the
                // earlier fields. Removing this line drops DeviceID from the request.
                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The result is read from the element named after the operation plus "Result". The
                // cast throws ClassCastException if getResult returns any other type.
                return (ReadConsoleDisplayResults) getResult(ReadConsoleDisplayResults.class, result, "ReadConsoleDisplayResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/ReadConsoleDisplay", callContext);
    }

	/**
	 * Asynchronous form of ReadConsoleDisplay. The result is delivered as an OperationResult from
	 * the AsyncTask.
	 */
	public AsyncTask<Void, Void, OperationResult<ReadConsoleDisplayResults>> ReadConsoleDisplayAsync(final String SessionID,
			final Long LocationID, final Long DeviceID) {
		return executeAsync(new Functions.IFunc<ReadConsoleDisplayResults>()  {
			@Override
			public ReadConsoleDisplayResults Func() throws Exception {
				return ReadConsoleDisplay(SessionID, LocationID, DeviceID);
			}
		}, "ReadConsoleDisplay");
	}

  /**
   * Sends session, partner, location and camera serial. Both string fields get the SoapPrimitive.l
   * substitution when null.
   */
  public RecordVideoResponseResult RecordPartnerCameraVideo(final String sessionID, final Integer PartnerId, final Long LocationId,
			final String partnerCameraSerialNumber) throws Exception {
        CallContext callContext = new CallContext();
        return (RecordVideoResponseResult) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RecordPartnerCameraVideo", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                // Element names keep the casing of each operation: "sessionID" here, "SessionID"
                // or "sessionId" in other operations. They are written literally, so renaming a
                // Java parameter does not change the request, but editing this string does.
                pi.setName("sessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(sessionID != null ? sessionID : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("PartnerId");
                // PartnerId is declared INTEGER_CLASS to match its Integer parameter, while
                // LocationId below uses LONG_CLASS for its Long.
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(PartnerId);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("LocationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationId);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("partnerCameraSerialNumber");
                pi.setType(PropertyInfo.STRING_CLASS);
                // A null serial number is substituted just like the session ID, so neither string
                // field is sent as null.
                pi.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (RecordVideoResponseResult) getResult(RecordVideoResponseResult.class, result, "RecordPartnerCameraVideoResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RecordPartnerCameraVideo", callContext);
    }

	/**
	 * Asynchronous form of RecordPartnerCameraVideo. Parameters are captured unchanged and passed
	 * to the blocking call.
	 */
	public AsyncTask<Void, Void, OperationResult<RecordVideoResponseResult>> RecordPartnerCameraVideoAsync(final String sessionID,
			final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
		return executeAsync(new Functions.IFunc<RecordVideoResponseResult>()  {
			@Override
			public RecordVideoResponseResult Func() throws Exception {
				return RecordPartnerCameraVideo(sessionID, PartnerId, LocationId, partnerCameraSerialNumber);
			}
		}, "RecordPartnerCameraVideo");
	}

  /**
   * Sends only the session and location, and the response is read as WebMethodResults.
   */
  public WebMethodResults RefreshSecrurityPanelStatus(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation name, the SOAP action and the result element all spell it
                // "RefreshSecrurityPanelStatus". Changing one of them without the others makes
                // them disagree.
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RefreshSecrurityPanelStatus", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("LocationID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationID);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RefreshSecrurityPanelStatusResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RefreshSecrurityPanelStatus", callContext);
    }

	/**
	 * Asynchronous form of RefreshSecrurityPanelStatus. The label keeps the same spelling as the
	 * operation.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RefreshSecrurityPanelStatusAsync(final String SessionID,
			final Long LocationID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>()  {
			@Override
			public WebMethodResults Func() throws Exception {
				return RefreshSecrurityPanelStatus(SessionID, LocationID);
			}
		}, "RefreshSecrurityPanelStatus");
	}

  /**
   * Sign-in call. Unlike the other operations it takes no session ID and sends user name, password
   * and application ID instead.
   */
  public RemoteAuthenticateLoginResults RemoteAuthenticateUserLogin(final String userName, final String password,
			final Integer RemoteApplicationID) throws Exception {
        CallContext callContext = new CallContext();
        return (RemoteAuthenticateLoginResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemoteAuthenticateUserLogin", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("userName");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(userName != null ? userName : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("password");
                pi.setType(PropertyInfo.STRING_CLASS);
                // The password goes into the request as an ordinary string field, and a null
                // password becomes SoapPrimitive.l.
                pi.setValue(password != null ? password : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("RemoteApplicationID");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(RemoteApplicationID);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (RemoteAuthenticateLoginResults) getResult(RemoteAuthenticateLoginResults.class, result, "RemoteAuthenticateUserLoginResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemoteAuthenticateUserLogin", callContext);
    }

	/**
	 * Asynchronous form of RemoteAuthenticateUserLogin. The captured credentials stay in the IFunc
	 * until Func runs.
	 */
	public AsyncTask<Void, Void, OperationResult<RemoteAuthenticateLoginResults>> RemoteAuthenticateUserLoginAsync(final String userName,
			final String password, final Integer RemoteApplicationID) {
		return executeAsync(new Functions.IFunc<RemoteAuthenticateLoginResults>()  {
			@Override
			public RemoteAuthenticateLoginResults Func() throws Exception {
				return RemoteAuthenticateUserLogin(userName, password, RemoteApplicationID);
			}
		}, "RemoteAuthenticateUserLogin");
	}

  /**
   * Identifies the doorbell by session and location only. RemoveDoorbellDeviceEx adds a device ID.
   */
  public WebMethodResults RemoveDoorbellDevice(final String sessionId, final Long locationId) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemoveDoorbellDevice", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("sessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(sessionId != null ? sessionId : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("locationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(locationId);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RemoveDoorbellDeviceResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemoveDoorbellDevice", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveDoorbellDeviceAsync(final String sessionId,
			final Long locationId) {
		return executeAsync(new Functions.IFunc<WebMethodResults>()  {
			@Override
			public WebMethodResults Func() throws Exception {
				return RemoveDoorbellDevice(sessionId, locationId);
			}
		}, "RemoveDoorbellDevice");
	}
  
    /**
     * Same request as RemoveDoorbellDevice plus a deviceID field, sent under its own operation
     * name, SOAP action and result element.
     */
    public WebMethodResults RemoveDoorbellDeviceEx(final String sessionId, final Long locationId, final Long deviceID) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemoveDoorbellDeviceEx", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("sessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(sessionId != null ? sessionId : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("locationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(locationId);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("deviceID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(deviceID);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RemoveDoorbellDeviceExResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemoveDoorbellDeviceEx", callContext);
    }

    /**
     * Asynchronous form of RemoveDoorbellDeviceEx. Its label differs from
     * RemoveDoorbellDeviceAsync.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveDoorbellDeviceExAsync(final String sessionId,
            final Long locationId, final Long deviceID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>()  {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemoveDoorbellDeviceEx(sessionId, locationId, deviceID);
            }
        }, "RemoveDoorbellDeviceEx");
    }

    /**
     * Uses the same four fields as RecordPartnerCameraVideo, but the session element is named
     * "SessionId" rather than "sessionID".
     */
    public WebMethodResults RemovePartnerCamera(final String SessionId, final Integer PartnerId, final Long LocationId,
			final String partnerCameraSerialNumber) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemovePartnerCamera", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("SessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionId != null ? SessionId : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("PartnerId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(PartnerId);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("LocationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationId);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("partnerCameraSerialNumber");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RemovePartnerCameraResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemovePartnerCamera", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemovePartnerCameraAsync(final String SessionId,
			final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
		return executeAsync(new Functions.IFunc<WebMethodResults>()  {
			@Override
			public WebMethodResults Func() throws Exception {
				return RemovePartnerCamera(SessionId, PartnerId, LocationId, partnerCameraSerialNumber);
			}
		}, "RemovePartnerCamera");
	}

  /**
   * UserID is sent as a Long and the token as a string. A null token becomes SoapPrimitive.l.
   */
  public WebMethodResults RemoveUserMobileDeviceToken(final String SessionID, final Long UserID,
			final String MobileDeviceTokenID) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemoveUserMobileDeviceToken", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("UserID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(UserID);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("MobileDeviceTokenID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(MobileDeviceTokenID != null ? MobileDeviceTokenID : SoapPrimitive.l);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RemoveUserMobileDeviceTokenResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemoveUserMobileDeviceToken", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveUserMobileDeviceTokenAsync(final String SessionID,
			final Long UserID, final String MobileDeviceTokenID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>()  {
			@Override
			public WebMethodResults Func() throws Exception {
				return RemoveUserMobileDeviceToken(SessionID, UserID, MobileDeviceTokenID);
			}
		}, "RemoveUserMobileDeviceToken");
	}
	
  /**
   * Unlike the other removals it sends no location field. The request holds sessionID, deviceID
   * and thermostatID in that order.
   */
  public WebMethodResults RemoveWiFiDevice(final String sessionID, final Long deviceID, final Long thermostatID)
			throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "RemoveWiFiDevice", envelope);
                PropertyInfo pi = new PropertyInfo();

                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("sessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(sessionID != null ? sessionID : SoapPrimitive.l);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("deviceID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(deviceID);

                pi = a_2.i(request, pi);
                pi.setNamespace("https://soap.vendor.example/TC2/");
                pi.setName("thermostatID");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(thermostatID);

                request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "RemoveWiFiDeviceResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/RemoveWiFiDevice", callContext);
    }

	/**
	 * Asynchronous form of RemoveWiFiDevice. Arguments are passed in the same order as the
	 * synchronous method.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveWiFiDeviceAsync(final String sessionID,
			final Long deviceID, final Long thermostatID) {
		return executeAsync(new Functions.IFunc<WebMethodResults>()  {
			@Override
			public WebMethodResults Func() throws Exception {
				return RemoveWiFiDevice(sessionID, deviceID, thermostatID);
			}
		}, "RemoveWiFiDevice");
	}

}
