package com.obrinia.wcf;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// SOAP client for the TC2 service. Each operation builds its request envelope, runs it and returns
// the typed result; each *Async variant runs the same operation as an AsyncTask.
// While a request is filled in, a_2.i takes each finished property together with the request and
// hands back the next PropertyInfo to fill; the last one goes to the request directly.
public class svcTC2APISoap {

    /**
     * This is the per-operation callback used by execute. CreateSoapEnvelope builds a new envelope
     * on every call, and ProcessResult turns the raw response into the operation's result type.
     */
    public interface IWcfMethod {

        /**
         * This builds the complete request envelope for one call, with the method element and all
         * parameters in place.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();


	/**
	 * This receives the envelope after the call and the raw result, and returns the typed value
	 * that execute hands back to the caller.
	 */
	Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);

    }


    /**
     * This sends SessionID, LocationID, PartitionID and ListIdentifierID in that order. The result
     * is read from the GetZonesListInStateEx_V1Result element. Any exception from execute
     * propagates to the caller.
     */
    public GetZonesListInStateEx_V1Result GetZonesListInStateEx_V1(final String SessionID, final Long LocationID, final ArrayOfInt PartitionID, final Integer ListIdentifierID) throws java.lang.Exception{


	// A new CallContext is created for each invocation, so no call state is shared between
	// operations.
	CallContext callContext = new CallContext();
	// The SOAP action passed to execute is the namespace followed by the operation name. For
	// example, the namespace plus "GetZonesListInStateEx_V1" gives the action for this call.
	GetZonesListInStateEx_V1Result iExecuteResult = (GetZonesListInStateEx_V1Result)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    // The mapping is registered before the request is built, so the ArrayOfInt value given
	    // under PartitionID is written with that type rather than left unknown to the serializer.
	    envelope.addMapping( "https://soap.panel.example/TC2/", "PartitionID", ArrayOfInt.class);
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "GetZonesListInStateEx_V1", envelope);
	    PropertyInfo info = new PropertyInfo();
	    // Properties are written in the order they are added here. Moving a block changes the
	    // element order in the request body.
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    // A null String or object argument is replaced by SoapPrimitive.l before it is set. Long
	    // and Integer arguments such as LocationID are set as given, including null.
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("LocationID");
	    info.setType(PropertyInfo.LONG_CLASS);
	    info.setValue(LocationID);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartitionID");
	    info.setType(PropertyInfo.u);
	    info.setValue(PartitionID != null ? PartitionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("ListIdentifierID");
	    info.setType(PropertyInfo.INTEGER_CLASS);
	    info.setValue(ListIdentifierID);
	    // The final property is added with request.d instead of a_2.i, so no further PropertyInfo
	    // is handed back once the last field is filled. Any new trailing parameter must take over
	    // this call, and the field before it must then go through a_2.i.
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    // The element name passed to getResult must match the response element, which is the
	    // operation name plus "Result".
	    return (GetZonesListInStateEx_V1Result) getResult( GetZonesListInStateEx_V1Result.class, result, "GetZonesListInStateEx_V1Result", envelope);
    	}

	}, "https://soap.panel.example/TC2/GetZonesListInStateEx_V1", callContext);


    return iExecuteResult;


    }

    /**
     * The arguments are captured as finals and are only read when the task runs the synchronous
     * call. The string names the operation for executeAsync.
     */
    public android.os.AsyncTask<Void, Void, OperationResult<GetZonesListInStateEx_V1Result>> GetZonesListInStateEx_V1Async(final String SessionID, final Long LocationID, final ArrayOfInt PartitionID, final Integer ListIdentifierID)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<GetZonesListInStateEx_V1Result>() {
		@Override
		public GetZonesListInStateEx_V1Result Func() throws Exception {
		    return svcTC2APISoap.this.GetZonesListInStateEx_V1( SessionID, LocationID, PartitionID, ListIdentifierID);
		}
	}, "GetZonesListInStateEx_V1");
    }


    /**
     * This sends MAC, SessionID and PresetSlot. A null PresetSlot is sent as null, not replaced.
     */
    public WebMethodResults GotoPreset(final String MAC, final String SessionID, final Integer PresetSlot) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	WebMethodResults iExecuteResult = (WebMethodResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "GotoPreset", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("MAC");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(MAC != null ? MAC : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PresetSlot");
	    info.setType(PropertyInfo.INTEGER_CLASS);
	    info.setValue(PresetSlot);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (WebMethodResults) getResult( WebMethodResults.class, result, "GotoPresetResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/GotoPreset", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>> GotoPresetAsync(final String MAC, final String SessionID, final Integer PresetSlot)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<WebMethodResults>() {
		@Override
		public WebMethodResults Func() throws Exception {
		    return svcTC2APISoap.this.GotoPreset( MAC, SessionID, PresetSlot);
		}
	}, "GotoPreset");
    }


    /**
     * This sends eight parameters in a fixed order. The strings are null-substituted, while the
     * Integer and Long ids are passed through unchanged.
     */
    public WebMethodResults InsertUpdatePartnerCamera(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final Long LockId, final Integer PartitionId, final String PartnerCameraType) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	WebMethodResults iExecuteResult = (WebMethodResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "InsertUpdatePartnerCamera", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    // The element name is written in lower camel case here, unlike SessionID in most other
	    // operations. XML element names are case-sensitive, so keep each name as the operation
	    // spells it.
	    info.setName("sessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartnerId");
	    info.setType(PropertyInfo.INTEGER_CLASS);
	    info.setValue(PartnerId);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("LocationId");
	    info.setType(PropertyInfo.LONG_CLASS);
	    info.setValue(LocationId);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartnerCameraSerialNumber");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(PartnerCameraSerialNumber != null ? PartnerCameraSerialNumber : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartnerCameraName");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(PartnerCameraName != null ? PartnerCameraName : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("LockId");
	    info.setType(PropertyInfo.LONG_CLASS);
	    info.setValue(LockId);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartitionId");
	    info.setType(PropertyInfo.INTEGER_CLASS);
	    info.setValue(PartitionId);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("PartnerCameraType");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(PartnerCameraType != null ? PartnerCameraType : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (WebMethodResults) getResult( WebMethodResults.class, result, "InsertUpdatePartnerCameraResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/InsertUpdatePartnerCamera", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>> InsertUpdatePartnerCameraAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final Long LockId, final Integer PartitionId, final String PartnerCameraType)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<WebMethodResults>() {
		@Override
		public WebMethodResults Func() throws Exception {
		    return svcTC2APISoap.this.InsertUpdatePartnerCamera( sessionID, PartnerId, LocationId, PartnerCameraSerialNumber, PartnerCameraName, LockId, PartitionId, PartnerCameraType);
		}
	}, "InsertUpdatePartnerCamera");
    }


    /**
     * This sends SessionID, UserID, ClientSoftwareTypeID and MobileDeviceID. Both Long ids may be
     * null and are sent as given.
     */
    public InsertMobileDeviceTokenResult InsertUserMobileDeviceToken(final String SessionID, final Long UserID, final Long ClientSoftwareTypeID, final String MobileDeviceID) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	InsertMobileDeviceTokenResult iExecuteResult = (InsertMobileDeviceTokenResult)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "InsertUserMobileDeviceToken", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("UserID");
	    info.setType(PropertyInfo.LONG_CLASS);
	    info.setValue(UserID);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("ClientSoftwareTypeID");
	    info.setType(PropertyInfo.LONG_CLASS);
	    info.setValue(ClientSoftwareTypeID);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("MobileDeviceID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(MobileDeviceID != null ? MobileDeviceID : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    // The result element name is InsertUserMobileDeviceTokenResult even though the class is
	    // InsertMobileDeviceTokenResult. The string must follow the operation name, not the class.
	    return (InsertMobileDeviceTokenResult) getResult( InsertMobileDeviceTokenResult.class, result, "InsertUserMobileDeviceTokenResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/InsertUserMobileDeviceToken", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<InsertMobileDeviceTokenResult>> InsertUserMobileDeviceTokenAsync(final String SessionID, final Long UserID, final Long ClientSoftwareTypeID, final String MobileDeviceID)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<InsertMobileDeviceTokenResult>() {
		@Override
		public InsertMobileDeviceTokenResult Func() throws Exception {
		    return svcTC2APISoap.this.InsertUserMobileDeviceToken( SessionID, UserID, ClientSoftwareTypeID, MobileDeviceID);
		}
	}, "InsertUserMobileDeviceToken");
    }


    /**
     * There are only two string parameters, so a single a_2.i step sits between them.
     */
    public WebMethodResults IsCameraAvailable(final String MAC, final String SessionID) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	WebMethodResults iExecuteResult = (WebMethodResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "IsCameraAvailable", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("MAC");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(MAC != null ? MAC : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (WebMethodResults) getResult( WebMethodResults.class, result, "IsCameraAvailableResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/IsCameraAvailable", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>> IsCameraAvailableAsync(final String MAC, final String SessionID)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<WebMethodResults>() {
		@Override
		public WebMethodResults Func() throws Exception {
		    return svcTC2APISoap.this.IsCameraAvailable( MAC, SessionID);
		}
	}, "IsCameraAvailable");
    }


    public IsUserNameValidResults IsUserNameValid(final String SessionID, final UserNameInfo UserNameInfo) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	IsUserNameValidResults iExecuteResult = (IsUserNameValidResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    envelope.addMapping( "https://soap.panel.example/TC2/", "UserNameInfo", UserNameInfo.class);
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "IsUserNameValid", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("UserNameInfo");
	    info.setType(UserNameInfo.class);
	    // A null UserNameInfo is replaced by SoapPrimitive.l, even though the declared type stays
	    // UserNameInfo.class.
	    info.setValue(UserNameInfo != null ? UserNameInfo : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (IsUserNameValidResults) getResult( IsUserNameValidResults.class, result, "IsUserNameValidResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/IsUserNameValid", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<IsUserNameValidResults>> IsUserNameValidAsync(final String SessionID, final UserNameInfo UserNameInfo)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<IsUserNameValidResults>() {
		@Override
		public IsUserNameValidResults Func() throws Exception {
		    return svcTC2APISoap.this.IsUserNameValid( SessionID, UserNameInfo);
		}
	}, "IsUserNameValid");
    }


    /**
     * There is a single parameter, so it is added to the request directly with no a_2.i step.
     */
    public WebMethodResults KeepAlive(final String SessionID) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	WebMethodResults iExecuteResult = (WebMethodResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "KeepAlive", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("SessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
	    // With only one property, request.d is the only call that attaches a value.
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (WebMethodResults) getResult( WebMethodResults.class, result, "KeepAliveResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/KeepAlive", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>> KeepAliveAsync(final String SessionID)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<WebMethodResults>() {
		@Override
		public WebMethodResults Func() throws Exception {
		    return svcTC2APISoap.this.KeepAlive( SessionID);
		}
	}, "KeepAlive");
    }


    public WebMethodResults LogActivity(final String sessionID, final String MessageBody) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	WebMethodResults iExecuteResult = (WebMethodResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "LogActivity", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    // The element name is sessionID in lower camel case, the same as in
	    // InsertUpdatePartnerCamera. Keep it as written rather than aligning it with the other
	    // operations.
	    info.setName("sessionID");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("MessageBody");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(MessageBody != null ? MessageBody : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    return (WebMethodResults) getResult( WebMethodResults.class, result, "LogActivityResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/LogActivity", callContext);


    return iExecuteResult;


    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>> LogActivityAsync(final String sessionID, final String MessageBody)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<WebMethodResults>() {
		@Override
		public WebMethodResults Func() throws Exception {
		    return svcTC2APISoap.this.LogActivity( sessionID, MessageBody);
		}
	}, "LogActivity");
    }


    /**
     * The user name and password travel as plain string properties in the request body. As with
     * every other string, a null credential is replaced by SoapPrimitive.l rather than omitted.
     */
    public SessionDetailResults LoginAndGetSessionDetails(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) throws java.lang.Exception{


	CallContext callContext = new CallContext();
	SessionDetailResults iExecuteResult = (SessionDetailResults)this.execute(new IWcfMethod() {

	@Override
	public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	    ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
	    SoapObject request = e_2.j("https://soap.panel.example/TC2/",
	        "LoginAndGetSessionDetails", envelope);
	    PropertyInfo info = new PropertyInfo();
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("userName");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(userName != null ? userName : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("password");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(password != null ? password : SoapPrimitive.l);
	    // The password follows userName. Keep both before ApplicationID to preserve the element
	    // order.
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("ApplicationID");
	    info.setType(PropertyInfo.INTEGER_CLASS);
	    info.setValue(ApplicationID);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("ApplicationVersion");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(ApplicationVersion != null ? ApplicationVersion : SoapPrimitive.l);
	    info = a_2.i(request, info);
	    info.setNamespace("https://soap.panel.example/TC2/");
	    info.setName("LocaleCode");
	    info.setType(PropertyInfo.STRING_CLASS);
	    info.setValue(LocaleCode != null ? LocaleCode : SoapPrimitive.l);
	    request.d(info);
	    return envelope;
    	}


        @Override
        @SuppressWarnings("unchecked")
	public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
	    // The typed session details come from the LoginAndGetSessionDetailsResult element.
	    return (SessionDetailResults) getResult( SessionDetailResults.class, result, "LoginAndGetSessionDetailsResult", envelope);
    	}

	}, "https://soap.panel.example/TC2/LoginAndGetSessionDetails", callContext);


    return iExecuteResult;


    }

    /**
     * This runs LoginAndGetSessionDetails inside the task with the same five arguments, captured
     * when this method is called.
     */
    public android.os.AsyncTask<Void, Void, OperationResult<SessionDetailResults>> LoginAndGetSessionDetailsAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode)
    {
	return this.executeAsync(new com.obrinia.wcf.Functions.IFunc<SessionDetailResults>() {
		@Override
		public SessionDetailResults Func() throws Exception {
		    return svcTC2APISoap.this.LoginAndGetSessionDetails( userName, password, ApplicationID, ApplicationVersion, LocaleCode);
		}
	}, "LoginAndGetSessionDetails");
    }

}
