package com.obrinia.wcf;

import android.os.AsyncTask;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP client for the TC2 operations. Every operation follows one pattern: a synchronous method
 * builds the request in CreateSoapEnvelope, reads the reply in ProcessResult and passes both to
 * execute. An Async twin calls that synchronous method, so the two never differ in request or
 * result handling.
 */
public class svcTC2APISoap {

    /**
     * ServiceVersion web operation
     *
     */
    public WebMethodResults ServiceVersion() throws Exception
    {
        // Each call gets its own CallContext, so no call state is shared between operations or
        // between concurrent calls through this client.
        CallContext callContext = new CallContext();
        // The cast throws ClassCastException if execute returns anything other than a
        // WebMethodResults or null.
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 // Builds the request body. ServiceVersion takes no
                                                 // arguments, so the body is a single empty element
                                                 // named after the operation.
                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     // The element's namespace and name must match the
                                                     // service contract exactly. XML names are case
                                                     // sensitive, so "serviceVersion" would be a
                                                     // different, unknown operation.
                                                     envelope.setOutputSoapObject(new SoapObject("https://services.caldeto.com/TC2/", "ServiceVersion"));
                                                     return envelope;
                                                 }

                                                 // Maps the raw reply to the typed result. The
                                                 // element name is the operation name plus "Result",
                                                 // e.g. "ServiceVersion" gives
                                                 // "ServiceVersionResult".
                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The class, the result element name and the
                                                     // envelope go to getResult together. Renaming the
                                                     // operation means changing this string and the SOAP
                                                     // action below in step.
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "ServiceVersionResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/ServiceVersion", callContext);
    }

    /**
     * ServiceVersion web operation async
     *
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ServiceVersionAsync()
    {
        // The arguments are captured when the task is created, and the work is delegated to
        // ServiceVersion. The string is the operation name, reused as a label for the task.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.ServiceVersion(); } }, "ServiceVersion");
    }

    /**
     * SetDefaultCamera web operation
     *
     * @param SessionID
     * @param MAC
     * @param LocationID
     */
    public WebMethodResults SetDefaultCamera(final String SessionID, final String MAC, final Long LocationID) throws Exception
    {
        // A fresh context per call, as in every operation here.
        CallContext callContext = new CallContext();
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     // The namespace and operation name form the body
                                                     // element. They must stay equal to the last segment
                                                     // of the SOAP action passed to execute.
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SetDefaultCamera");
                                                     // The method object is attached before its
                                                     // properties are added. This works because the
                                                     // envelope holds this same object, not a copy, so
                                                     // later addProperty calls still reach the request.
                                                     envelope.setOutputSoapObject(method);
                                                     // A new PropertyInfo is created for every parameter.
                                                     // addProperty keeps the instance it is given, so
                                                     // reusing one object would make all entries share
                                                     // the last name and value.
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "SessionID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     // A null string is replaced by ksoap2's NullSkip
                                                     // marker, which keeps the element out of the request
                                                     // instead of sending an empty or nil value.
                                                     pi.value = SessionID == null ? SoapPrimitive.NullSkip : SessionID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "MAC";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = MAC == null ? SoapPrimitive.NullSkip : MAC;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "LocationID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     // Numeric wrappers are not mapped to NullSkip. A
                                                     // null LocationID is handed to the serializer as
                                                     // null, unlike a null string above.
                                                     pi.value = LocationID;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The reply element is "SetDefaultCameraResult", the
                                                     // operation name plus "Result".
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SetDefaultCameraResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SetDefaultCamera", callContext);
    }

    /**
     * SetDefaultCamera web operation async
     *
     * @param SessionID
     * @param MAC
     * @param LocationID
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SetDefaultCameraAsync(final String SessionID,final String MAC,final Long LocationID)
    {
        // SessionID, MAC and LocationID are passed through in the same order as the synchronous
        // signature. A swap between the two String arguments would not be caught by the compiler.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.SetDefaultCamera(SessionID,MAC,LocationID); } }, "SetDefaultCamera");
    }

    /**
     * SetRSICameraSettings web operation
     *
     * @param SessionID
     * @param LocationID
     * @param RSIModuleSerialNo
     * @param CameraIndex
     * @param Sensitivity
     */
    public SetRSICameraSettingsResult SetRSICameraSettings(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex, final Integer Sensitivity) throws Exception
    {
        // New context for this call only.
        CallContext callContext = new CallContext();
        // This operation returns its own result type rather than WebMethodResults, so the cast and
        // the getResult class must both be SetRSICameraSettingsResult.
        return (SetRSICameraSettingsResult)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     // Element order in the body follows the order of the
                                                     // addProperty calls below. Keep it as the service
                                                     // expects when editing: SessionID, LocationID,
                                                     // RSIModuleSerialNo, CameraIndex, Sensitivity.
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SetRSICameraSettings");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "SessionID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = SessionID == null ? SoapPrimitive.NullSkip : SessionID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "LocationID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = LocationID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "RSIModuleSerialNo";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     // A null serial number drops the element through
                                                     // NullSkip. The Integer fields below get no such
                                                     // mapping.
                                                     pi.value = RSIModuleSerialNo == null ? SoapPrimitive.NullSkip : RSIModuleSerialNo;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "CameraIndex";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     // CameraIndex and Sensitivity are sent as given. No
                                                     // range is checked here, so any int, including
                                                     // negatives, reaches the service.
                                                     pi.value = CameraIndex;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "Sensitivity";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     pi.value = Sensitivity;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The result element name matches the result class
                                                     // name, "SetRSICameraSettingsResult".
                                                     return (SetRSICameraSettingsResult) svcTC2APISoap.this.getResult(SetRSICameraSettingsResult.class, result, "SetRSICameraSettingsResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SetRSICameraSettings", callContext);
    }

    /**
     * SetRSICameraSettings web operation async
     *
     * @param SessionID
     * @param LocationID
     * @param RSIModuleSerialNo
     * @param CameraIndex
     * @param Sensitivity
     */
    public AsyncTask<Void, Void, OperationResult<SetRSICameraSettingsResult>> SetRSICameraSettingsAsync(final String SessionID,final Long LocationID,final String RSIModuleSerialNo,final Integer CameraIndex,final Integer Sensitivity)
    {
        // The five arguments pass through unchanged; three are numeric wrappers, so their order is
        // only partly checked by type.
        return executeAsync(new Functions.IFunc<SetRSICameraSettingsResult>(){public SetRSICameraSettingsResult Func() throws Exception { return svcTC2APISoap.this.SetRSICameraSettings(SessionID,LocationID,RSIModuleSerialNo,CameraIndex,Sensitivity); } }, "SetRSICameraSettings");
    }

    /**
     * SetLormeLorState web operation
     *
     * @param sessionID
     * @param locationID
     * @param lormeLorID
     * @param state
     * @param userCode
     */
    public WebMethodResults SetLormeLorState(final String sessionID, final Long locationID, final Long lormeLorID, final Integer state, final Integer userCode) throws Exception
    {
        // Per-call context, as in the other operations.
        CallContext callContext = new CallContext();
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SetLormeLorState");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     // This operation uses lower-camel element names
                                                     // ("sessionID", "locationID"), unlike
                                                     // SetDefaultCamera's "SessionID". Each operation's
                                                     // exact spelling must be kept because XML names are
                                                     // case sensitive.
                                                     pi.name = "sessionID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     // A null sessionID is omitted via NullSkip rather
                                                     // than sent empty.
                                                     pi.value = sessionID == null ? SoapPrimitive.NullSkip : sessionID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "locationID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = locationID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "lormeLorID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = lormeLorID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "state";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     pi.value = state;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "userCode";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     // userCode is an Integer sent as-is. A null here is
                                                     // not turned into NullSkip.
                                                     pi.value = userCode;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The reply is read from
                                                     // "SetLormeLorStateResult".
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SetLormeLorStateResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SetLormeLorState", callContext);
    }

    /**
     * SetLormeLorState web operation async
     *
     * @param sessionID
     * @param locationID
     * @param lormeLorID
     * @param state
     * @param userCode
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SetLormeLorStateAsync(final String sessionID,final Long locationID,final Long lormeLorID,final Integer state,final Integer userCode)
    {
        // Two Long and two Integer arguments sit next to each other. A swap between locationID and
        // lormeLorID, or between state and userCode, still compiles.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.SetLormeLorState(sessionID,locationID,lormeLorID,state,userCode); } }, "SetLormeLorState");
    }

    /**
     * SetThermostatSchedule web operation
     *
     * @param sessionID
     * @param deviceID
     * @param locationID
     * @param thermostatID
     * @param scheduleStatus
     */
    public ThermostatControlDataResults SetThermostatSchedule(final String sessionID, final Long deviceID, final Long locationID, final Long thermostatID, final Integer scheduleStatus) throws Exception
    {
        // Fresh context for this call.
        CallContext callContext = new CallContext();
        // This operation returns ThermostatControlDataResults. The outer cast and the class passed
        // to getResult must agree.
        return (ThermostatControlDataResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SetThermostatSchedule");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "sessionID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = sessionID == null ? SoapPrimitive.NullSkip : sessionID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     // deviceID, locationID and thermostatID are all Long
                                                     // and are added in that order. The element names,
                                                     // not the types, tell the service which is which.
                                                     pi.name = "deviceID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = deviceID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "locationID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = locationID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "thermostatID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = thermostatID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "scheduleStatus";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     // scheduleStatus is sent unchanged; no values are
                                                     // checked here.
                                                     pi.value = scheduleStatus;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The reply is read from
                                                     // "SetThermostatScheduleResult" as
                                                     // ThermostatControlDataResults.
                                                     return (ThermostatControlDataResults) svcTC2APISoap.this.getResult(ThermostatControlDataResults.class, result, "SetThermostatScheduleResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SetThermostatSchedule", callContext);
    }

    /**
     * SetThermostatSchedule web operation async
     *
     * @param sessionID
     * @param deviceID
     * @param locationID
     * @param thermostatID
     * @param scheduleStatus
     */
    public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> SetThermostatScheduleAsync(final String sessionID,final Long deviceID,final Long locationID,final Long thermostatID,final Integer scheduleStatus)
    {
        // The arguments are forwarded in signature order: sessionID, deviceID, locationID,
        // thermostatID, scheduleStatus.
        return executeAsync(new Functions.IFunc<ThermostatControlDataResults>(){public ThermostatControlDataResults Func() throws Exception { return svcTC2APISoap.this.SetThermostatSchedule(sessionID,deviceID,locationID,thermostatID,scheduleStatus); } }, "SetThermostatSchedule");
    }

    /**
     * StorePreset web operation
     *
     * @param MAC
     * @param SessionID
     * @param PresetSlot
     */
    public WebMethodResults StorePreset(final String MAC, final String SessionID, final Integer PresetSlot) throws Exception
    {
        // Per-call context.
        CallContext callContext = new CallContext();
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "StorePreset");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     // In StorePreset, MAC comes before SessionID, the
                                                     // reverse of SetDefaultCamera. The body order
                                                     // follows these addProperty calls, not the order of
                                                     // other operations.
                                                     pi.name = "MAC";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = MAC == null ? SoapPrimitive.NullSkip : MAC;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "SessionID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = SessionID == null ? SoapPrimitive.NullSkip : SessionID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "PresetSlot";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     // PresetSlot is sent as given, with no range check
                                                     // and no NullSkip mapping.
                                                     pi.value = PresetSlot;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The reply element is "StorePresetResult".
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "StorePresetResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/StorePreset", callContext);
    }

    /**
     * StorePreset web operation async
     *
     * @param MAC
     * @param SessionID
     * @param PresetSlot
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> StorePresetAsync(final String MAC,final String SessionID,final Integer PresetSlot)
    {
        // MAC and SessionID are both Strings, so a swapped call compiles silently. The order here
        // matches the synchronous signature.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.StorePreset(MAC,SessionID,PresetSlot); } }, "StorePreset");
    }

    /**
     * SubmitUserFeedback web operation
     *
     * @param UserName
     * @param AppID
     * @param AppVersion
     * @param ClientName
     * @param ClientOS
     * @param UserMessage
     */
    public WebMethodResults SubmitUserFeedback(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage) throws Exception
    {
        // Per-call context.
        CallContext callContext = new CallContext();
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SubmitUserFeedback");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "UserName";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     // All five string fields of this operation go
                                                     // through NullSkip, so any of them can be left out
                                                     // of the request by passing null.
                                                     pi.value = UserName == null ? SoapPrimitive.NullSkip : UserName;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "AppID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     // AppID is the only numeric field and is sent even
                                                     // when null.
                                                     pi.value = AppID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "AppVersion";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = AppVersion == null ? SoapPrimitive.NullSkip : AppVersion;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "ClientName";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = ClientName == null ? SoapPrimitive.NullSkip : ClientName;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "ClientOS";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = ClientOS == null ? SoapPrimitive.NullSkip : ClientOS;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "UserMessage";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = UserMessage == null ? SoapPrimitive.NullSkip : UserMessage;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The reply is read from "SubmitUserFeedbackResult".
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SubmitUserFeedbackResult", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SubmitUserFeedback", callContext);
    }

    /**
     * SubmitUserFeedback web operation async
     *
     * @param UserName
     * @param AppID
     * @param AppVersion
     * @param ClientName
     * @param ClientOS
     * @param UserMessage
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubmitUserFeedbackAsync(final String UserName,final Long AppID,final String AppVersion,final String ClientName,final String ClientOS,final String UserMessage)
    {
        // Six arguments are forwarded in signature order. Five are Strings, so their order is not
        // checked by the compiler.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.SubmitUserFeedback(UserName,AppID,AppVersion,ClientName,ClientOS,UserMessage); } }, "SubmitUserFeedback");
    }

    /**
     * SubmitUserFeedback_V1 web operation
     *
     * @param UserName
     * @param AppID
     * @param AppVersion
     * @param ClientName
     * @param ClientOS
     * @param UserMessage
     * @param EmailID
     * @param Rating
     * @param Category
     */
    public WebMethodResults SubmitUserFeedback_V1(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage, final String EmailID, final Integer Rating, final String Category) throws Exception
    {
        // Per-call context.
        CallContext callContext = new CallContext();
        return (WebMethodResults)this.execute(new IWcfMethod() {

                                                 public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                     ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                                                     // SubmitUserFeedback_V1 sends the same first six
                                                     // elements, in the same order, as
                                                     // SubmitUserFeedback, then adds EmailID, Rating and
                                                     // Category. Its own operation name and SOAP action
                                                     // keep the two apart.
                                                     SoapObject method = new SoapObject("https://services.caldeto.com/TC2/", "SubmitUserFeedback_V1");
                                                     envelope.setOutputSoapObject(method);
                                                     PropertyInfo pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "UserName";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = UserName == null ? SoapPrimitive.NullSkip : UserName;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "AppID";
                                                     pi.type = PropertyInfo.LONG_CLASS;
                                                     pi.value = AppID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "AppVersion";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = AppVersion == null ? SoapPrimitive.NullSkip : AppVersion;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "ClientName";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = ClientName == null ? SoapPrimitive.NullSkip : ClientName;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "ClientOS";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = ClientOS == null ? SoapPrimitive.NullSkip : ClientOS;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "UserMessage";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = UserMessage == null ? SoapPrimitive.NullSkip : UserMessage;
                                                     method.addProperty(pi);
                                                     // From here on the fields exist only in the _V1
                                                     // request.
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "EmailID";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = EmailID == null ? SoapPrimitive.NullSkip : EmailID;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "Rating";
                                                     pi.type = PropertyInfo.INTEGER_CLASS;
                                                     // Rating is sent as given; no range is enforced
                                                     // here.
                                                     pi.value = Rating;
                                                     method.addProperty(pi);
                                                     pi = new PropertyInfo();
                                                     pi.namespace = "https://services.caldeto.com/TC2/";
                                                     pi.name = "Category";
                                                     pi.type = PropertyInfo.STRING_CLASS;
                                                     pi.value = Category == null ? SoapPrimitive.NullSkip : Category;
                                                     method.addProperty(pi);
                                                     return envelope;
                                                 }

                                                 public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
                                                 {
                                                     // The result element keeps the "_V1" suffix:
                                                     // "SubmitUserFeedback_V1Result".
                                                     return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SubmitUserFeedback_V1Result", envelope);
                                                 }
                                             },
                "https://services.caldeto.com/TC2/SubmitUserFeedback_V1", callContext);
    }

    /**
     * SubmitUserFeedback_V1 web operation async
     *
     * @param UserName
     * @param AppID
     * @param AppVersion
     * @param ClientName
     * @param ClientOS
     * @param UserMessage
     * @param EmailID
     * @param Rating
     * @param Category
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubmitUserFeedback_V1Async(final String UserName,final Long AppID,final String AppVersion,final String ClientName,final String ClientOS,final String UserMessage,final String EmailID,final Integer Rating,final String Category)
    {
        // Nine arguments are forwarded in signature order. Seven are Strings, so a reordering here
        // would compile and send values under the wrong element names.
        return executeAsync(new Functions.IFunc<WebMethodResults>(){public WebMethodResults Func() throws Exception { return svcTC2APISoap.this.SubmitUserFeedback_V1(UserName,AppID,AppVersion,ClientName,ClientOS,UserMessage,EmailID,Rating,Category); } }, "SubmitUserFeedback_V1");
    }

    /**
     * The two callbacks each operation hands to execute: one builds the outgoing envelope, the
     * other turns the raw reply into the operation's result type.
     */
    public interface IWcfMethod
    {
        /**
         * Must return an envelope whose output object is already set, with every parameter added
         * in the order the service expects.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * Receives the same envelope together with the raw result. The value returned here is what
         * the synchronous operation casts to its declared type.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

}
