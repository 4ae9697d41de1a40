package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class svcTC2APISoap12 {

    /**
     * One operation's request building and response reading, passed to execute so the transport
     * code can be shared by every operation.
     */
    public interface IWcfMethod {

        /**
         * Builds a new envelope holding the operation's element and its parameters, in the same
         * order as the Java method's arguments.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the raw result into the operation's result type. The caller casts the returned
         * Object, so returning any other type throws ClassCastException.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);

    }

    
    /**
     * Blocking call; it throws whatever execute throws. Strings that are null are left to
     * SoapPrimitive.NullSkip, while the boxed Integer is sent as given.
     */
    public SessionDetailResultsEx LoginAndGetSessionDetailsEncryptEx(String userName, String password, Integer ApplicationID, String ApplicationVersion, String LocaleCode) throws Exception {
    // A new CallContext is made for each call, so nothing in it carries over between requests.
    final CallContext callContext = new CallContext();

        return (SessionDetailResultsEx) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                // The operation name here must match both the result element name used in
                // ProcessResult and the tail of the action string passed to execute.
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "LoginAndGetSessionDetailsEncryptEx", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("userName");
                property.type=(PropertyInfo.STRING_CLASS);                                
				// A null string is replaced by SoapPrimitive.NullSkip. The boxed numeric and
				// Boolean arguments below get no such swap and are passed on even when null, so
				// the two kinds of null may serialize differently.
				property.setValue(userName==null ? SoapPrimitive.NullSkip : userName);
                // The value returned here is reused as the next parameter's PropertyInfo, so each
                // following block only overwrites its namespace, name, type and value.
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("password");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(password==null ? SoapPrimitive.NullSkip : password);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("ApplicationID");
                // INTEGER_CLASS must stay in step with the Integer argument type; changing one
                // without the other makes the declared type disagree with the value.
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(ApplicationID);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("ApplicationVersion");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(ApplicationVersion==null ? SoapPrimitive.NullSkip : ApplicationVersion);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("LocaleCode");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(LocaleCode==null ? SoapPrimitive.NullSkip : LocaleCode);
                // The last parameter is added with rpc.addProperty directly, because no further
                // PropertyInfo is needed after it.
                rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name is the operation name plus "Result", e.g.
                // "LoginAndGetSessionDetailsEncryptEx" gives
                // "LoginAndGetSessionDetailsEncryptExResult". If it differs from the response,
                // getResult cannot find the value.
                return (SessionDetailResultsEx) getResult(SessionDetailResultsEx.class, result, "LoginAndGetSessionDetailsEncryptExResult", envelope);
            }
        }, "https://services.provider.example/TC2/LoginAndGetSessionDetailsEncryptEx", callContext);
    }

    /**
     * Wraps the blocking call for executeAsync. The arguments are final because the anonymous
     * IFunc captures them. Errors from the call are thrown out of Func for executeAsync to handle,
     * and the result arrives wrapped in OperationResult.
     */
    public android.os.AsyncTask<Void, Void, OperationResult<SessionDetailResultsEx>>  LoginAndGetSessionDetailsEncryptExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) {

        return executeAsync(new Functions.IFunc<SessionDetailResultsEx>() {
            @Override
            public SessionDetailResultsEx Func() throws Exception {
                return LoginAndGetSessionDetailsEncryptEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode);
            }
        }, "LoginAndGetSessionDetailsEncryptEx");
    }

    /**
     * Same parameters, order and null handling as LoginAndGetSessionDetailsEncryptEx. Only the
     * operation name, the result element and the action differ.
     */
    public SessionDetailResultsEx LoginAndGetSessionDetailsEx(String userName, String password, Integer ApplicationID, String ApplicationVersion, String LocaleCode) throws Exception {
    final CallContext callContext = new CallContext();

        return (SessionDetailResultsEx) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "LoginAndGetSessionDetailsEx", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("userName");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(userName==null ? SoapPrimitive.NullSkip : userName);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("password");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(password==null ? SoapPrimitive.NullSkip : password);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("ApplicationID");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(ApplicationID);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("ApplicationVersion");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(ApplicationVersion==null ? SoapPrimitive.NullSkip : ApplicationVersion);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("LocaleCode");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(LocaleCode==null ? SoapPrimitive.NullSkip : LocaleCode);
                rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Result element "LoginAndGetSessionDetailsExResult" must match the operation name
                // above.
                return (SessionDetailResultsEx) getResult(SessionDetailResultsEx.class, result, "LoginAndGetSessionDetailsExResult", envelope);
            }
        }, "https://services.provider.example/TC2/LoginAndGetSessionDetailsEx", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<SessionDetailResultsEx>>  LoginAndGetSessionDetailsExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) {

        return executeAsync(new Functions.IFunc<SessionDetailResultsEx>() {
            @Override
            public SessionDetailResultsEx Func() throws Exception {
                return LoginAndGetSessionDetailsEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode);
            }
        }, "LoginAndGetSessionDetailsEx");
    }

    /**
     * Sends one parameter, so it goes straight to rpc.addProperty with no chaining.
     */
    public WebMethodResults Logout(String SessionID) throws Exception {
    final CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "Logout", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element "LogoutResult" is the operation name plus "Result".
                return (WebMethodResults) getResult(WebMethodResults.class, result, "LogoutResult", envelope);
            }
        }, "https://services.provider.example/TC2/Logout", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>>  LogoutAsync(final String SessionID) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return Logout(SessionID);
            }
        }, "Logout");
    }

    /**
     * Two strings followed by four Integers. The Integers are sent unchanged, null included, while
     * a null MAC or SessionID becomes NullSkip.
     */
    public WebMethodResults MoveCamera(String MAC, String SessionID, Integer Direction, Integer Degrees, Integer PanSpeed, Integer TiltSpeed) throws Exception {
    final CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "MoveCamera", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("MAC");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(MAC==null ? SoapPrimitive.NullSkip : MAC);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("Direction");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(Direction);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("Degrees");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(Degrees);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("PanSpeed");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(PanSpeed);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("TiltSpeed");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(TiltSpeed);                
				// TiltSpeed is the last parameter, so it is added directly rather than through the
				// chaining call.
				rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "MoveCameraResult", envelope);
            }
        }, "https://services.provider.example/TC2/MoveCamera", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>>  MoveCameraAsync(final String MAC, final String SessionID, final Integer Direction, final Integer Degrees, final Integer PanSpeed, final Integer TiltSpeed) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return MoveCamera(MAC, SessionID, Direction, Degrees, PanSpeed, TiltSpeed);
            }
        }, "MoveCamera");
    }

    /**
     * The lower-case names "mode" and "delay" are sent exactly as written. Element names are
     * case-sensitive, so they must not be recased to match other operations.
     */
    public NotificationPauseResult NotificationPause(String SessionID, Integer mode, Integer delay, String AdditionalInput) throws Exception {
    final CallContext callContext = new CallContext();

        return (NotificationPauseResult) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "NotificationPause", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("mode");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(mode);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("delay");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(delay);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("AdditionalInput");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(AdditionalInput==null ? SoapPrimitive.NullSkip : AdditionalInput);
                rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Here the result type and the result element share the name
                // NotificationPauseResult; the string is the element, the class is the Java type.
                return (NotificationPauseResult) getResult(NotificationPauseResult.class, result, "NotificationPauseResult", envelope);
            }
        }, "https://services.provider.example/TC2/NotificationPause", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<NotificationPauseResult>>  NotificationPauseAsync(final String SessionID, final Integer mode, final Integer delay, final String AdditionalInput) {

        return executeAsync(new Functions.IFunc<NotificationPauseResult>() {
            @Override
            public NotificationPauseResult Func() throws Exception {
                return NotificationPause(SessionID, mode, delay, AdditionalInput);
            }
        }, "NotificationPause");
    }

    public WebMethodResults Output_Control(String MAC, String SessionID, Integer OutputNumber, Integer NewState) throws Exception {
    final CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "Output_Control", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("MAC");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(MAC==null ? SoapPrimitive.NullSkip : MAC);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("OutputNumber");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(OutputNumber);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("NewState");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(NewState);                
				rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "Output_ControlResult", envelope);
            }
        }, "https://services.provider.example/TC2/Output_Control", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>>  Output_ControlAsync(final String MAC, final String SessionID, final Integer OutputNumber, final Integer NewState) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return Output_Control(MAC, SessionID, OutputNumber, NewState);
            }
        }, "Output_Control");
    }

    /**
     * LocationID and DeviceID are Long and typed LONG_CLASS. Narrowing them to Integer would also
     * require INTEGER_CLASS.
     */
    public WebMethodResults OverrideSecurityPanelSession(String SessionID, Long LocationID, Long DeviceID) throws Exception {
    final CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "OverrideSecurityPanelSession", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("LocationID");
                // LONG_CLASS pairs with the Long argument; a null Long is passed on as null, not
                // as NullSkip.
                property.type=(PropertyInfo.LONG_CLASS);                
				property.setValue(LocationID);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("DeviceID");
                property.type=(PropertyInfo.LONG_CLASS);                
				property.setValue(DeviceID);                
				rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "OverrideSecurityPanelSessionResult", envelope);
            }
        }, "https://services.provider.example/TC2/OverrideSecurityPanelSession", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<WebMethodResults>>  OverrideSecurityPanelSessionAsync(final String SessionID, final Long LocationID, final Long DeviceID) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return OverrideSecurityPanelSession(SessionID, LocationID, DeviceID);
            }
        }, "OverrideSecurityPanelSession");
    }

    /**
     * Pause is a Boolean passed through as given, so null is sent as null rather than being
     * treated as false.
     */
    public NotificationStatusResult PauseAllNotifications(String SessionID, Boolean Pause, Integer Mode) throws Exception {
    final CallContext callContext = new CallContext();

        return (NotificationStatusResult) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "PauseAllNotifications", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("Pause");
                // BOOLEAN_CLASS must match the Boolean argument type.
                property.type=(PropertyInfo.BOOLEAN_CLASS);                
				property.setValue(Pause);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				// "Mode" here is capitalised, unlike "mode" in NotificationPause. Each must match
				// its own operation's element name.
				property.name=("Mode");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(Mode);                
				rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (NotificationStatusResult) getResult(NotificationStatusResult.class, result, "PauseAllNotificationsResult", envelope);
            }
        }, "https://services.provider.example/TC2/PauseAllNotifications", callContext);
    }

    public android.os.AsyncTask<Void, Void, OperationResult<NotificationStatusResult>>  PauseAllNotificationsAsync(final String SessionID, final Boolean Pause, final Integer Mode) {

        return executeAsync(new Functions.IFunc<NotificationStatusResult>() {
            @Override
            public NotificationStatusResult Func() throws Exception {
                return PauseAllNotifications(SessionID, Pause, Mode);
            }
        }, "PauseAllNotifications");
    }

    /**
     * The result class RSICamLookinResults and the element "RSICameraLookinResult" use different
     * spellings, and each must be kept as written.
     */
    public RSICamLookinResults RSICameraLookin(String SessionID, Long LocationID, String RSIModuleSerialNo, Integer CameraIndex) throws Exception {
    final CallContext callContext = new CallContext();

        return (RSICamLookinResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();                
				PropertyInfo property;
										
                SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "RSICameraLookin", envelope);
                
                property = new PropertyInfo();
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("SessionID");
                property.type=(PropertyInfo.STRING_CLASS);                                
				property.setValue(SessionID==null ? SoapPrimitive.NullSkip : SessionID);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("LocationID");
                property.type=(PropertyInfo.LONG_CLASS);                
				property.setValue(LocationID);                
				property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("RSIModuleSerialNo");
                property.type=(PropertyInfo.STRING_CLASS);                                
				// A null serial number becomes NullSkip, while a null CameraIndex below is sent as
				// null.
				property.setValue(RSIModuleSerialNo==null ? SoapPrimitive.NullSkip : RSIModuleSerialNo);
                property = android.support.v4.media.a_2.i(rpc, property);    
				                
				property.namespace=("https://services.provider.example/TC2/");
				property.name=("CameraIndex");
                property.type=(PropertyInfo.INTEGER_CLASS);                
				property.setValue(CameraIndex);                
				rpc.addProperty(property);    

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (RSICamLookinResults) getResult(RSICamLookinResults.class, result, "RSICameraLookinResult", envelope);
            }
        }, "https://services.provider.example/TC2/RSICameraLookin", callContext);
    }


}
