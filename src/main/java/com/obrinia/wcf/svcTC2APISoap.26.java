package com.obrinia.wcf;


import android.os.AsyncTask;

import soapcall.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// SOAP call wrappers for the TC2 service, each with an async counterpart.
// Null arguments of reference type are sent as the serializer's null marker (SoapPrimitive.l).
public class svcTC2APISoap {

    /**
     * Handed to execute so that building the request and mapping the response for one operation
     * stay together in a single object.
     */
    public interface IWcfMethod {
        /**
         * Every implementation here ends with setOutputSoapObject before returning the envelope.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Implementations cast the getResult value to the operation's declared result class. The
         * caller casts the value returned by execute to that same class, so the two must agree.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    
      

      /**
       * Blocking call. It sends userName, password, ApplicationID, ApplicationVersion and
       * LocaleCode in that order and returns the LoginAndGetSessionDetailsEncryptExResult element
       * as SessionDetailResultsEx.
       */
      public SessionDetailResultsEx LoginAndGetSessionDetailsEncryptEx(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode  ) throws Exception {
      

        // A fresh context is made per invocation, so nothing held for one call is shared with the
        // next.
        CallContext callContext = new CallContext();
    
        return (SessionDetailResultsEx) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The namespace and operation name here must match the SOAPAction string passed to
                // execute.
                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "LoginAndGetSessionDetailsEncryptEx");

                // Parameters are appended in sequence and kSOAP writes them in that order. The
                // order must follow the operation's parameter order, not just carry the right
                // names.
                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "userName";
					prop.type = PropertyInfo.STRING_CLASS;
					// Only String arguments are replaced when null. The Integer, Long and Boolean
					// arguments below are assigned unchanged, so a null one reaches the request as
					// a plain null.
					prop.value = userName == null ? SoapPrimitive.l : userName;
					   // A new PropertyInfo is created after each add because the SoapObject keeps
					   // the reference it was given. Reusing one instance would overwrite the
					   // parameter already added.
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "password";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = password == null ? SoapPrimitive.l : password;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "ApplicationID";
					// The declared type must match the boxed argument: Integer parameters use
					// INTEGER_CLASS, Long ones LONG_CLASS, Boolean ones BOOLEAN_CLASS.
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = ApplicationID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "ApplicationVersion";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = ApplicationVersion == null ? SoapPrimitive.l : ApplicationVersion;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "LocaleCode";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = LocaleCode == null ? SoapPrimitive.l : LocaleCode;
					   rpc.addProperty(prop);
                    // Without this the envelope carries no operation element.
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            // The result element name is the operation name plus
                                            // "Result", e.g. "LoginAndGetSessionDetailsEncryptEx"
                                            // + "Result". Renaming the operation means renaming
                                            // this string too.
                                            return (SessionDetailResultsEx) getResult(SessionDetailResultsEx.class, result, "LoginAndGetSessionDetailsEncryptExResult", envelope);
                            }
        }, "https://soap-api.example/TC2/LoginAndGetSessionDetailsEncryptEx", callContext);
    
      } 
      
        /**
         * This only delegates to the blocking method with the same arguments, captured as finals.
         * The label given to executeAsync is the bare operation name, without the namespace.
         */
        public AsyncTask<Void, Void, OperationResult<SessionDetailResultsEx>> LoginAndGetSessionDetailsEncryptExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode ) {
      

        return executeAsync(new Functions.IFunc<SessionDetailResultsEx>() {
            @Override
            public SessionDetailResultsEx Func() throws Exception {
                return LoginAndGetSessionDetailsEncryptEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode );
            }
        }, "LoginAndGetSessionDetailsEncryptEx");
    
    }
    
      

      /**
       * Builds the same five parameters, in the same order, as LoginAndGetSessionDetailsEncryptEx.
       * Only the operation name, SOAPAction and result element differ, so a parameter change made
       * to one is not picked up by the other.
       */
      public SessionDetailResultsEx LoginAndGetSessionDetailsEx(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (SessionDetailResultsEx) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "LoginAndGetSessionDetailsEx");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "userName";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = userName == null ? SoapPrimitive.l : userName;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "password";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = password == null ? SoapPrimitive.l : password;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "ApplicationID";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = ApplicationID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "ApplicationVersion";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = ApplicationVersion == null ? SoapPrimitive.l : ApplicationVersion;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "LocaleCode";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = LocaleCode == null ? SoapPrimitive.l : LocaleCode;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (SessionDetailResultsEx) getResult(SessionDetailResultsEx.class, result, "LoginAndGetSessionDetailsExResult", envelope);
                            }
        }, "https://soap-api.example/TC2/LoginAndGetSessionDetailsEx", callContext);
    
      } 
      
        /**
         * Any change to the blocking method's parameters has to be repeated here, since the
         * arguments are forwarded one by one.
         */
        public AsyncTask<Void, Void, OperationResult<SessionDetailResultsEx>> LoginAndGetSessionDetailsExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode ) {
      

        return executeAsync(new Functions.IFunc<SessionDetailResultsEx>() {
            @Override
            public SessionDetailResultsEx Func() throws Exception {
                return LoginAndGetSessionDetailsEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode );
            }
        }, "LoginAndGetSessionDetailsEx");
    
    }
    
      

      /**
       * A null SessionID is not rejected here; it is sent like any other null String.
       */
      public WebMethodResults Logout(final String SessionID      ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "Logout");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (WebMethodResults) getResult(WebMethodResults.class, result, "LogoutResult", envelope);
                            }
        }, "https://soap-api.example/TC2/Logout", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<WebMethodResults>> LogoutAsync(final String SessionID ) {
      

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return Logout(SessionID );
            }
        }, "Logout");
    
    }
    
      

      /**
       * Parameters go out as MAC, SessionID, Direction, Degrees, PanSpeed, TiltSpeed. No range is
       * checked on the four Integer values, so whatever is passed is sent.
       */
      public WebMethodResults MoveCamera(final String MAC, final String SessionID, final Integer Direction, final Integer Degrees, final Integer PanSpeed, final Integer TiltSpeed  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "MoveCamera");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "MAC";
					prop.type = PropertyInfo.STRING_CLASS;
					// MAC precedes SessionID in this request. Both are String, so swapping the two
					// arguments at a call site still compiles but sends them under the wrong
					// names.
					prop.value = MAC == null ? SoapPrimitive.l : MAC;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "Direction";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = Direction;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "Degrees";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = Degrees;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "PanSpeed";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = PanSpeed;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "TiltSpeed";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = TiltSpeed;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (WebMethodResults) getResult(WebMethodResults.class, result, "MoveCameraResult", envelope);
                            }
        }, "https://soap-api.example/TC2/MoveCamera", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<WebMethodResults>> MoveCameraAsync(final String MAC, final String SessionID, final Integer Direction, final Integer Degrees, final Integer PanSpeed, final Integer TiltSpeed ) {
      

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return MoveCamera(MAC, SessionID, Direction, Degrees, PanSpeed, TiltSpeed );
            }
        }, "MoveCamera");
    
    }
    
      

      /**
       * mode and delay are sent exactly as given, with no range check. Only SessionID and
       * AdditionalInput get the null replacement.
       */
      public NotificationPauseResult NotificationPause(final String SessionID, final Integer mode, final Integer delay, final String AdditionalInput  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (NotificationPauseResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "NotificationPause");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "mode";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = mode;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "delay";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = delay;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "AdditionalInput";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            // Here the result element string and the result class
                                            // share the name NotificationPauseResult. The class
                                            // argument and the element string are still
                                            // independent, and only the string selects the
                                            // response element.
                                            return (NotificationPauseResult) getResult(NotificationPauseResult.class, result, "NotificationPauseResult", envelope);
                            }
        }, "https://soap-api.example/TC2/NotificationPause", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<NotificationPauseResult>> NotificationPauseAsync(final String SessionID, final Integer mode, final Integer delay, final String AdditionalInput ) {
      

        return executeAsync(new Functions.IFunc<NotificationPauseResult>() {
            @Override
            public NotificationPauseResult Func() throws Exception {
                return NotificationPause(SessionID, mode, delay, AdditionalInput );
            }
        }, "NotificationPause");
    
    }
    
      

      /**
       * MAC comes before SessionID here, as in MoveCamera, while most other calls take SessionID
       * first.
       */
      public WebMethodResults Output_Control(final String MAC, final String SessionID, final Integer OutputNumber, final Integer NewState  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "Output_Control");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "MAC";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = MAC == null ? SoapPrimitive.l : MAC;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "OutputNumber";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = OutputNumber;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "NewState";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = NewState;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (WebMethodResults) getResult(WebMethodResults.class, result, "Output_ControlResult", envelope);
                            }
        }, "https://soap-api.example/TC2/Output_Control", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<WebMethodResults>> Output_ControlAsync(final String MAC, final String SessionID, final Integer OutputNumber, final Integer NewState ) {
      

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return Output_Control(MAC, SessionID, OutputNumber, NewState );
            }
        }, "Output_Control");
    
    }
    
      

      /**
       * LocationID and DeviceID are Long and declared LONG_CLASS. If either parameter's Java type
       * changes, its declared type must change with it.
       */
      public WebMethodResults OverrideSecurityPanelSession(final String SessionID, final Long LocationID, final Long DeviceID  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "OverrideSecurityPanelSession");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "LocationID";
					prop.type = PropertyInfo.LONG_CLASS;
					prop.value = LocationID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "DeviceID";
					prop.type = PropertyInfo.LONG_CLASS;
					prop.value = DeviceID;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (WebMethodResults) getResult(WebMethodResults.class, result, "OverrideSecurityPanelSessionResult", envelope);
                            }
        }, "https://soap-api.example/TC2/OverrideSecurityPanelSession", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<WebMethodResults>> OverrideSecurityPanelSessionAsync(final String SessionID, final Long LocationID, final Long DeviceID ) {
      

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return OverrideSecurityPanelSession(SessionID, LocationID, DeviceID );
            }
        }, "OverrideSecurityPanelSession");
    
    }
    
      

      /**
       * Pause is a Boolean and may be null. Like the numeric parameters, it is assigned without
       * replacement.
       */
      public NotificationStatusResult PauseAllNotifications(final String SessionID, final Boolean Pause, final Integer Mode  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (NotificationStatusResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "PauseAllNotifications");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "Pause";
					prop.type = PropertyInfo.BOOLEAN_CLASS;
					prop.value = Pause;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "Mode";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = Mode;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            return (NotificationStatusResult) getResult(NotificationStatusResult.class, result, "PauseAllNotificationsResult", envelope);
                            }
        }, "https://soap-api.example/TC2/PauseAllNotifications", callContext);
    
      } 
      
        public AsyncTask<Void, Void, OperationResult<NotificationStatusResult>> PauseAllNotificationsAsync(final String SessionID, final Boolean Pause, final Integer Mode ) {
      

        return executeAsync(new Functions.IFunc<NotificationStatusResult>() {
            @Override
            public NotificationStatusResult Func() throws Exception {
                return PauseAllNotifications(SessionID, Pause, Mode );
            }
        }, "PauseAllNotifications");
    
    }
    
      

      /**
       * Argument types alternate String, Long, String, Integer. Each declared PropertyInfo type
       * must match its own position, not its neighbour's.
       */
      public RSICamLookinResults RSICameraLookin(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex  ) throws Exception {
      

        CallContext callContext = new CallContext();
    
        return (RSICamLookinResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject rpc = new SoapObject("https://soap-api.example/TC2/", "RSICameraLookin");

                PropertyInfo prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "SessionID";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = SessionID == null ? SoapPrimitive.l : SessionID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "LocationID";
					prop.type = PropertyInfo.LONG_CLASS;
					prop.value = LocationID;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "RSIModuleSerialNo";
					prop.type = PropertyInfo.STRING_CLASS;
					prop.value = RSIModuleSerialNo == null ? SoapPrimitive.l : RSIModuleSerialNo;
					   rpc.addProperty(prop);                prop = new PropertyInfo();
					prop.namespace = "https://soap-api.example/TC2/";
					prop.name = "CameraIndex";
					prop.type = PropertyInfo.INTEGER_CLASS;
					prop.value = CameraIndex;
					   rpc.addProperty(prop);
                    envelope.setOutputSoapObject(rpc);
                    return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                            // The result element is "RSICameraLookinResult" while
                                            // the class is RSICamLookinResults. The element string
                                            // follows the operation name, not the class name.
                                            return (RSICamLookinResults) getResult(RSICamLookinResults.class, result, "RSICameraLookinResult", envelope);
                            }
        }, "https://soap-api.example/TC2/RSICameraLookin", callContext);
    
      } 
      
     }
