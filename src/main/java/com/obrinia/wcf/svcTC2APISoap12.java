package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import http.HttpHeader;
import java.util.ArrayList;
import java.util.List;

import calls.CallContext;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the operations of the TC2 SOAP 1.2 service.
 */
public class svcTC2APISoap12 {

    /**
     * Builds the request envelope of one operation and reads its result.
     */
    public interface IWcfMethod {
        /**
         * Called to get a fresh envelope holding this operation's request. Class mappings for the
         * operation are registered on it here, so they are in place when the envelope is written.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope with the raw response object and returns the typed result. The
         * caller casts the returned value, so it must be of the operation's result type, or a
         * ClassCastException follows.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Stays null when the no-argument constructor is used.
     */
    IServiceEvents callback;

    /**
     * Default used unless the four-argument constructor is chosen. That constructor stores its
     * value as given, with no check for zero or negative numbers.
     */
    int timeOut = 60000;

    /**
     * Default endpoint. Only the three- and four-argument constructors replace it, and they store
     * whatever is passed, null included.
     */
    String url = "https://dev.services.example/TC3APIDevET/TC2.asmx";

    /**
     * Public and mutable, so headers can be added or removed after construction.
     */
    public List<HttpHeader> httpHeaders = new ArrayList<HttpHeader>();

    public boolean enableLogging;

    /**
     * Off by default. Only a direct assignment changes it.
     */
    public boolean createClassesForAny = false;

    /**
     * Keeps callback null and the default url and timeout.
     */
    public svcTC2APISoap12() {
        super();
    }

    public svcTC2APISoap12(IServiceEvents callback) {
        super();
        this.callback = callback;
    }

    public svcTC2APISoap12(IServiceEvents callback, String url) {
        super();
        this.callback = callback;
        this.url = url;
    }

    /**
     * All three values are stored as passed, with no validation.
     */
    public svcTC2APISoap12(IServiceEvents callback, String url, int timeOut) {
        super();
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * Sends AcceptRootedDeviceUsage. Every call makes its own CallContext, and none is shared
     * between calls.
     */
    public WebMethodResults AcceptRootedDeviceUsage(String SessionID) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AcceptRootedDeviceUsage", env);


                // A null string is never set as is; it is replaced by SoapPrimitive.l. Integer and
                // Long parameters in other operations get no such replacement and are set even
                // when null.
                PropertyInfo _SessionID = new PropertyInfo();
                // Each property uses the same namespace the request was created with.
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                // Properties are written in the order they are added, so this order fixes the
                // element order in the request body.
                request.addProperty(_SessionID);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                // The element name is the operation name plus "Result" and must match the response
                // exactly. The outer cast throws ClassCastException if getResult returns a
                // different type.
                return (WebMethodResults) getResult(WebMethodResults.class, result, "AcceptRootedDeviceUsageResult", env);
            }

        }, "https://services.example/TC2/AcceptRootedDeviceUsage", callContext);
    }

    /**
     * Wraps the synchronous call in Func. The parameter is final because the anonymous class
     * captures it. An exception from the call leaves Func, and what becomes of it is up to
     * executeAsync. The name passed equals the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AcceptRootedDeviceUsageAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return AcceptRootedDeviceUsage(SessionID);
            }
        }, "AcceptRootedDeviceUsage");
    }

    /**
     * Here locationID and lyricLocationID are Integer, while other operations send Long IDs. The
     * type set on each property follows the parameter type, so changing one means changing both.
     * Every parameter is read inside the anonymous class, so none may be reassigned in the method
     * body.
     */
    public WebMethodResults ActivateWiFiDevice(String SessionID, Integer locationID, String LyricUsername, String LyricPassword, Integer lyricLocationID, final ArrayOfLyricDevice lyricDevice) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // Ties the element name lyricDevice to ArrayOfLyricDevice on this envelope. The
                // name must equal the property name set below, or the mapping does not apply to
                // it.
                env.addMapping("https://services.example/TC2/", "lyricDevice", ArrayOfLyricDevice.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "ActivateWiFiDevice", env);


                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);

                PropertyInfo _locationID = new PropertyInfo();
                _locationID.setNamespace("https://services.example/TC2/");
                _locationID.setName("locationID");
                _locationID.setType(Integer.class);
                _locationID.setValue(locationID);
                request.addProperty(_locationID);

                PropertyInfo _LyricUsername = new PropertyInfo();
                _LyricUsername.setNamespace("https://services.example/TC2/");
                _LyricUsername.setName("LyricUsername");
                _LyricUsername.setType(String.class);
                _LyricUsername.setValue((LyricUsername == null) ? SoapPrimitive.l : LyricUsername);
                request.addProperty(_LyricUsername);

                PropertyInfo _LyricPassword = new PropertyInfo();
                _LyricPassword.setNamespace("https://services.example/TC2/");
                _LyricPassword.setName("LyricPassword");
                _LyricPassword.setType(String.class);
                _LyricPassword.setValue((LyricPassword == null) ? SoapPrimitive.l : LyricPassword);
                request.addProperty(_LyricPassword);

                PropertyInfo _lyricLocationID = new PropertyInfo();
                _lyricLocationID.setNamespace("https://services.example/TC2/");
                _lyricLocationID.setName("lyricLocationID");
                _lyricLocationID.setType(Integer.class);
                _lyricLocationID.setValue(lyricLocationID);
                request.addProperty(_lyricLocationID);

                PropertyInfo _lyricDevice = new PropertyInfo();
                _lyricDevice.setNamespace("https://services.example/TC2/");
                _lyricDevice.setName("lyricDevice");
                // List types are declared as PropertyInfo.VECTOR_CLASS rather than their own
                // class, so they are written as a sequence of items.
                _lyricDevice.setType(PropertyInfo.VECTOR_CLASS);
                // A null list becomes SoapPrimitive.l like a null string. An empty list is set as
                // given.
                _lyricDevice.setValue((lyricDevice == null) ? SoapPrimitive.l : lyricDevice);
                request.addProperty(_lyricDevice);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "ActivateWiFiDeviceResult", env);
            }

        }, "https://services.example/TC2/ActivateWiFiDevice", callContext);
    }

    /**
     * Same wrapping as the other async methods. The argument order must match the synchronous
     * signature, because several neighbouring parameters share a type and a swap would still
     * compile.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ActivateWiFiDeviceAsync(final String SessionID, final Integer locationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricDevice lyricDevice) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return ActivateWiFiDevice(SessionID, locationID, LyricUsername, LyricPassword, lyricLocationID, lyricDevice);
            }
        }, "ActivateWiFiDevice");
    }

    /**
     * LocationID is Long and TCCLocationID is Integer in this one operation. The property types
     * below follow that split.
     */
    public WebMethodResults AddDeleteWiFiThermostats(String SessionID, Long LocationID, Integer TCCLocationID, final ArrayOfTCCWiFiDeviceInfo TCCWiFiDeviceInfo) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The mapping name equals the parameter and property name TCCWiFiDeviceInfo.
                // Renaming one without the others breaks the link.
                env.addMapping("https://services.example/TC2/", "TCCWiFiDeviceInfo", ArrayOfTCCWiFiDeviceInfo.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AddDeleteWiFiThermostats", env);


                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);

                PropertyInfo _LocationID = new PropertyInfo();
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.setType(Long.class);
                _LocationID.setValue(LocationID);
                request.addProperty(_LocationID);

                PropertyInfo _TCCLocationID = new PropertyInfo();
                _TCCLocationID.setNamespace("https://services.example/TC2/");
                _TCCLocationID.setName("TCCLocationID");
                _TCCLocationID.setType(Integer.class);
                _TCCLocationID.setValue(TCCLocationID);
                request.addProperty(_TCCLocationID);

                PropertyInfo _TCCWiFiDeviceInfo = new PropertyInfo();
                _TCCWiFiDeviceInfo.setNamespace("https://services.example/TC2/");
                _TCCWiFiDeviceInfo.setName("TCCWiFiDeviceInfo");
                _TCCWiFiDeviceInfo.setType(PropertyInfo.VECTOR_CLASS);
                _TCCWiFiDeviceInfo.setValue((TCCWiFiDeviceInfo == null) ? SoapPrimitive.l : TCCWiFiDeviceInfo);
                request.addProperty(_TCCWiFiDeviceInfo);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "AddDeleteWiFiThermostatsResult", env);
            }

        }, "https://services.example/TC2/AddDeleteWiFiThermostats", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddDeleteWiFiThermostatsAsync(final String SessionID, final Long LocationID, final Integer TCCLocationID, final ArrayOfTCCWiFiDeviceInfo TCCWiFiDeviceInfo) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return AddDeleteWiFiThermostats(SessionID, LocationID, TCCLocationID, TCCWiFiDeviceInfo);
            }
        }, "AddDeleteWiFiThermostats");
    }

    /**
     * The element names here start in lower case (sessionID, locationID, lormeLor, userCode).
     * XML names are case-sensitive, so they must not be aligned with the SessionID spelling used
     * by other operations.
     */
    public WebMethodResults AddEditLormeLor(String sessionID, Long locationID, final LormeLor lormeLor, Integer userCode) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("https://services.example/TC2/", "lormeLor", LormeLor.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AddEditLormeLor", env);


                PropertyInfo _sessionID = new PropertyInfo();
                _sessionID.setNamespace("https://services.example/TC2/");
                _sessionID.setName("sessionID");
                _sessionID.setType(String.class);
                _sessionID.setValue((sessionID == null) ? SoapPrimitive.l : sessionID);
                request.addProperty(_sessionID);

                PropertyInfo _locationID = new PropertyInfo();
                _locationID.setNamespace("https://services.example/TC2/");
                _locationID.setName("locationID");
                _locationID.setType(Long.class);
                _locationID.setValue(locationID);
                request.addProperty(_locationID);

                PropertyInfo _lormeLor = new PropertyInfo();
                _lormeLor.setNamespace("https://services.example/TC2/");
                _lormeLor.setName("lormeLor");
                // A single complex object is declared with its own class, unlike the list
                // parameters declared as VECTOR_CLASS.
                _lormeLor.setType(LormeLor.class);
                _lormeLor.setValue((lormeLor == null) ? SoapPrimitive.l : lormeLor);
                request.addProperty(_lormeLor);

                PropertyInfo _userCode = new PropertyInfo();
                _userCode.setNamespace("https://services.example/TC2/");
                _userCode.setName("userCode");
                _userCode.setType(Integer.class);
                // An Integer is set directly, so a null userCode is set as null rather than
                // replaced.
                _userCode.setValue(userCode);
                request.addProperty(_userCode);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "AddEditLormeLorResult", env);
            }

        }, "https://services.example/TC2/AddEditLormeLor", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddEditLormeLorAsync(final String sessionID, final Long locationID, final LormeLor lormeLor, final Integer userCode) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return AddEditLormeLor(sessionID, locationID, lormeLor, userCode);
            }
        }, "AddEditLormeLor");
    }

    public WebMethodResults AddEditSmartScene(String SessionID, Long LocationID, final SmartScene smartScene) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The mapping uses the element name smartScene, matching the property added below,
                // not the class name SmartScene.
                env.addMapping("https://services.example/TC2/", "smartScene", SmartScene.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AddEditSmartScene", env);


                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);

                PropertyInfo _LocationID = new PropertyInfo();
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.setType(Long.class);
                _LocationID.setValue(LocationID);
                request.addProperty(_LocationID);

                PropertyInfo _smartScene = new PropertyInfo();
                _smartScene.setNamespace("https://services.example/TC2/");
                _smartScene.setName("smartScene");
                _smartScene.setType(SmartScene.class);
                _smartScene.setValue((smartScene == null) ? SoapPrimitive.l : smartScene);
                request.addProperty(_smartScene);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "AddEditSmartSceneResult", env);
            }

        }, "https://services.example/TC2/AddEditSmartScene", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddEditSmartSceneAsync(final String SessionID, final Long LocationID, final SmartScene smartScene) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return AddEditSmartScene(SessionID, LocationID, smartScene);
            }
        }, "AddEditSmartScene");
    }

    /**
     * Returns SaveUserResults rather than WebMethodResults. The type appears in the return type,
     * the getResult class argument and both casts, and all of them must agree.
     */
    public SaveUserResults AddEditUser(String SessionID, final UserDetailsEx UserDetails, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (SaveUserResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The element name UserDetails differs from its class UserDetailsEx. The mapping
                // is keyed by the element name, so only the name must match the property.
                env.addMapping("https://services.example/TC2/", "UserDetails", UserDetailsEx.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AddEditUser", env);


                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);

                PropertyInfo _UserDetails = new PropertyInfo();
                _UserDetails.setNamespace("https://services.example/TC2/");
                _UserDetails.setName("UserDetails");
                _UserDetails.setType(UserDetailsEx.class);
                _UserDetails.setValue((UserDetails == null) ? SoapPrimitive.l : UserDetails);
                request.addProperty(_UserDetails);

                PropertyInfo _AdditionalInput = new PropertyInfo();
                _AdditionalInput.setNamespace("https://services.example/TC2/");
                _AdditionalInput.setName("AdditionalInput");
                _AdditionalInput.setType(String.class);
                _AdditionalInput.setValue((AdditionalInput == null) ? SoapPrimitive.l : AdditionalInput);
                request.addProperty(_AdditionalInput);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (SaveUserResults) getResult(SaveUserResults.class, result, "AddEditUserResult", env);
            }

        }, "https://services.example/TC2/AddEditUser", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> AddEditUserAsync(final String SessionID, final UserDetailsEx UserDetails, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            public SaveUserResults Func() throws Exception {
                return AddEditUser(SessionID, UserDetails, AdditionalInput);
            }
        }, "AddEditUser");
    }

    /**
     * Uses LocationID with a capital L and Integer type, while ActivateWiFiDevice sends the same
     * kind of value as locationID. Names and types are kept per operation.
     */
    public WebMethodResults AddRemoveLyricThermostat(String SessionID, Integer LocationID, String LyricUsername, String LyricPassword, Integer lyricLocationID, final ArrayOfLyricThermostatDeviceInfo lyricThermostatDeviceInfo) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // Maps lyricThermostatDeviceInfo on this envelope only. Each operation builds its
                // own envelope, so mappings never carry over from another call.
                env.addMapping("https://services.example/TC2/", "lyricThermostatDeviceInfo", ArrayOfLyricThermostatDeviceInfo.class);

                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AddRemoveLyricThermostat", env);


                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);

                PropertyInfo _LocationID = new PropertyInfo();
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.setType(Integer.class);
                _LocationID.setValue(LocationID);
                request.addProperty(_LocationID);

                PropertyInfo _LyricUsername = new PropertyInfo();
                _LyricUsername.setNamespace("https://services.example/TC2/");
                _LyricUsername.setName("LyricUsername");
                _LyricUsername.setType(String.class);
                _LyricUsername.setValue((LyricUsername == null) ? SoapPrimitive.l : LyricUsername);
                request.addProperty(_LyricUsername);

                PropertyInfo _LyricPassword = new PropertyInfo();
                _LyricPassword.setNamespace("https://services.example/TC2/");
                _LyricPassword.setName("LyricPassword");
                _LyricPassword.setType(String.class);
                _LyricPassword.setValue((LyricPassword == null) ? SoapPrimitive.l : LyricPassword);
                request.addProperty(_LyricPassword);

                PropertyInfo _lyricLocationID = new PropertyInfo();
                _lyricLocationID.setNamespace("https://services.example/TC2/");
                _lyricLocationID.setName("lyricLocationID");
                _lyricLocationID.setType(Integer.class);
                _lyricLocationID.setValue(lyricLocationID);
                request.addProperty(_lyricLocationID);

                PropertyInfo _lyricThermostatDeviceInfo = new PropertyInfo();
                _lyricThermostatDeviceInfo.setNamespace("https://services.example/TC2/");
                _lyricThermostatDeviceInfo.setName("lyricThermostatDeviceInfo");
                _lyricThermostatDeviceInfo.setType(PropertyInfo.VECTOR_CLASS);
                _lyricThermostatDeviceInfo.setValue((lyricThermostatDeviceInfo == null) ? SoapPrimitive.l : lyricThermostatDeviceInfo);
                request.addProperty(_lyricThermostatDeviceInfo);
                return env;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "AddRemoveLyricThermostatResult", env);
            }

        }, "https://services.example/TC2/AddRemoveLyricThermostat", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddRemoveLyricThermostatAsync(final String SessionID, final Integer LocationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricThermostatDeviceInfo lyricThermostatDeviceInfo) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return AddRemoveLyricThermostat(SessionID, LocationID, LyricUsername, LyricPassword, lyricLocationID, lyricThermostatDeviceInfo);
            }
        }, "AddRemoveLyricThermostat");
    }

    /**
     * Returns AnythingChangedResults, while the response element read is AnythingChangedResult,
     * without the final s.
     */
    public AnythingChangedResults AnythingChanged(String SessionID, Long LocationID, final ArrayOfModule Modules) throws Exception {
        CallContext callContext = new CallContext();
        return (AnythingChangedResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The mapping key Modules must match the property name exactly, capital M
                // included.
                env.addMapping("https://services.example/TC2/", "Modules", ArrayOfModule.class);
        
                /// create request
                SoapObject request = e_2.j("https://services.example/TC2/", "AnythingChanged", env);
        
        
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.setType(String.class);
                _SessionID.setValue((SessionID == null) ? SoapPrimitive.l : SessionID);
                request.addProperty(_SessionID);
        
                PropertyInfo _LocationID = new PropertyInfo();
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.setType(Long.class);
                _LocationID.setValue(LocationID);
                request.addProperty(_LocationID);
        
                PropertyInfo _Modules = new PropertyInfo();
                _Modules.setNamespace("https://services.example/TC2/");
                _Modules.setName("Modules");
                _Modules.setType(PropertyInfo.VECTOR_CLASS);
                // A null Modules list is replaced like other null reference values. LocationID
                // above is set even when null.
                _Modules.setValue((Modules == null) ? SoapPrimitive.l : Modules);
                request.addProperty(_Modules);
                return env;
            }
        
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
                return (AnythingChangedResults) getResult(AnythingChangedResults.class, result, "AnythingChangedResult", env);
            }
        
        }, "https://services.example/TC2/AnythingChanged", callContext);
    }

    /**
     * The type argument of OperationResult must match the synchronous return type, because Func
     * returns that value unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<AnythingChangedResults>> AnythingChangedAsync(final String SessionID, final Long LocationID, final ArrayOfModule Modules) {
        return executeAsync(new Functions.IFunc<AnythingChangedResults>() {
            public AnythingChangedResults Func() throws Exception {
                return AnythingChanged(SessionID, LocationID, Modules);
            }
        }, "AnythingChanged");
    }

}
