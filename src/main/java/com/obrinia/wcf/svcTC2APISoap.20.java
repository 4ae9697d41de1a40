package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP service. Every operation comes in two forms. The blocking form builds
 * the request, runs it through execute and casts the result. The Async form returns an AsyncTask
 * from executeAsync that wraps the blocking call. The same namespace string is repeated in every
 * request, every property and every action URL, so changing it means changing each occurrence.
 */
public class svcTC2APISoap {

    /**
     * The two steps of one SOAP call. CreateSoapEnvelope builds a fresh envelope holding the
     * request body. ProcessResult turns the raw result into the typed result object. Each
     * operation below implements this as an anonymous class.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result);
    }

    /**
     * Sends SessionId, PartnerId, LocationId and partnerCameraSerialNumber in that order. A null
     * String is replaced by m_2.l, while a null Integer or Long is sent as given.
     */
    public PartnerCameraSettingResults GetPartnerCameraSettings(final String SessionId, final Integer PartnerId, final Long LocationId,
            final String partnerCameraSerialNumber) throws Exception {
        // A new CallContext is created for every call and is not kept after the method returns.
        CallContext callContext = new CallContext();
        // The action string passed to execute is the namespace followed by the operation name. The
        // operation name also appears in e_2.j and in the result element name. Renaming an
        // operation means changing all three together.
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetPartnerCameraSettings", __soapEnvelope);
                PropertyInfo __SessionId = new PropertyInfo();
                __SessionId.setNamespace("https://services.vendor.example/TC2/");
                // XML element names are case-sensitive. This operation spells it "SessionId",
                // while GetPartnerCameraStatus, GetRSICameraSettings and others use "SessionID".
                // When copying a block between operations, keep each operation's own spelling.
                __SessionId.setName("SessionId");
                __SessionId.setType(PropertyInfo.STRING_CLASS);
                // A null string is replaced by m_2.l before it is set. The Integer and Long
                // parameters below get no such replacement, so a null there reaches the property
                // unchanged.
                __SessionId.setValue(SessionId != null ? SessionId : m_2.l);
                PropertyInfo __PartnerId = a_2.i(request, __SessionId);
                __PartnerId.setNamespace("https://services.vendor.example/TC2/");
                __PartnerId.setName("PartnerId");
                __PartnerId.setType(PropertyInfo.INTEGER_CLASS);
                __PartnerId.setValue(PartnerId);
                PropertyInfo __LocationId = a_2.i(request, __PartnerId);
                __LocationId.setNamespace("https://services.vendor.example/TC2/");
                __LocationId.setName("LocationId");
                __LocationId.setType(PropertyInfo.LONG_CLASS);
                __LocationId.setValue(LocationId);
                PropertyInfo __partnerCameraSerialNumber = a_2.i(request, __LocationId);
                __partnerCameraSerialNumber.setNamespace("https://services.vendor.example/TC2/");
                __partnerCameraSerialNumber.setName("partnerCameraSerialNumber");
                __partnerCameraSerialNumber.setType(PropertyInfo.STRING_CLASS);
                __partnerCameraSerialNumber
                        .setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : m_2.l);
                // Only the last property is added through request.addProperty. Each earlier one is
                // passed to a_2.i together with request, and the return value becomes the next
                // property to fill. To add or remove a parameter, keep this chain intact and end
                // it with addProperty.
                request.addProperty(__partnerCameraSerialNumber);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                // The result element is the operation name plus "Result". For example,
                // "GetPartnerCameraSettings" reads "GetPartnerCameraSettingsResult".
                return (PartnerCameraSettingResults) getResult(PartnerCameraSettingResults.class, result,
                        "GetPartnerCameraSettingsResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetPartnerCameraSettings", callContext);
        // The cast assumes execute hands back an object of this type. Any other type fails here
        // with ClassCastException.
        return (PartnerCameraSettingResults) result;
    }

    public AsyncTask<Void, Void, OperationResult<PartnerCameraSettingResults>> GetPartnerCameraSettingsAsync(
            final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
        // The arguments are captured as final values when the task is built. The SOAP call itself
        // happens only when executeAsync runs Func, and any exception from it leaves Func. The
        // last argument is the bare operation name, not the action URL.
        return executeAsync(new Functions.IFunc<PartnerCameraSettingResults>() {
            @Override
            public PartnerCameraSettingResults Func() throws Exception {
                return GetPartnerCameraSettings(SessionId, PartnerId, LocationId, partnerCameraSerialNumber);
            }
        }, "GetPartnerCameraSettings");
    }

    /**
     * Sends SessionID, LocationID and the DeviceIDs list. This is the only operation here that
     * adds a type mapping to its envelope.
     */
    public CameraStatusResults GetPartnerCameraStatus(final String SessionID, final Long LocationID, final ArrayOfLong DeviceIDs)
            throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                // Registers ArrayOfLong under the DeviceIDs element name in the service namespace
                // on this call's envelope, so the envelope can map that element to the class. It
                // is added right after createEnvelope and before any property is set.
                __soapEnvelope.addMapping("https://services.vendor.example/TC2/", "DeviceIDs", ArrayOfLong.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetPartnerCameraStatus", __soapEnvelope);
                PropertyInfo __SessionID = new PropertyInfo();
                __SessionID.setNamespace("https://services.vendor.example/TC2/");
                __SessionID.setName("SessionID");
                __SessionID.setType(PropertyInfo.STRING_CLASS);
                __SessionID.setValue(SessionID != null ? SessionID : m_2.l);
                PropertyInfo __LocationID = a_2.i(request, __SessionID);
                __LocationID.setNamespace("https://services.vendor.example/TC2/");
                __LocationID.setName("LocationID");
                __LocationID.setType(PropertyInfo.LONG_CLASS);
                __LocationID.setValue(LocationID);
                PropertyInfo __DeviceIDs = a_2.i(request, __LocationID);
                __DeviceIDs.setNamespace("https://services.vendor.example/TC2/");
                __DeviceIDs.setName("DeviceIDs");
                // The type here is PropertyInfo.u, not one of the class constants used for the
                // scalar parameters.
                __DeviceIDs.setType(PropertyInfo.u);
                // A null DeviceIDs is replaced by m_2.l, the same substitute the string parameters
                // get. The Long LocationID above has no such fallback and is passed on as given,
                // null included.
                __DeviceIDs.setValue(DeviceIDs != null ? DeviceIDs : m_2.l);
                request.addProperty(__DeviceIDs);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (CameraStatusResults) getResult(CameraStatusResults.class, result, "GetPartnerCameraStatusResult",
                        __envelope);
            }
        }, "https://services.vendor.example/TC2/GetPartnerCameraStatus", callContext);
        return (CameraStatusResults) result;
    }

    /**
     * Same pattern as the other Async methods. The list passed in is captured at creation and read
     * when Func runs.
     */
    public AsyncTask<Void, Void, OperationResult<CameraStatusResults>> GetPartnerCameraStatusAsync(final String SessionID,
            final Long LocationID, final ArrayOfLong DeviceIDs) {
        return executeAsync(new Functions.IFunc<CameraStatusResults>() {
            @Override
            public CameraStatusResults Func() throws Exception {
                return GetPartnerCameraStatus(SessionID, LocationID, DeviceIDs);
            }
        }, "GetPartnerCameraStatus");
    }

    /**
     * Sends SessionId, locationId and deviceEventId. Both ids are Long and have no null fallback.
     */
    public GetPartnerVideoURLResult GetPartnerVideoURL(final String SessionId, final Long locationId, final Long deviceEventId)
            throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "GetPartnerVideoURL",
                        __soapEnvelope);
                PropertyInfo __SessionId = new PropertyInfo();
                __SessionId.setNamespace("https://services.vendor.example/TC2/");
                __SessionId.setName("SessionId");
                __SessionId.setType(PropertyInfo.STRING_CLASS);
                __SessionId.setValue(SessionId != null ? SessionId : m_2.l);
                PropertyInfo __locationId = a_2.i(request, __SessionId);
                __locationId.setNamespace("https://services.vendor.example/TC2/");
                // Lower-case "locationId" here and in GetRSIVideoURLInfo, against "LocationID" in
                // other operations. The name must stay exactly as written.
                __locationId.setName("locationId");
                __locationId.setType(PropertyInfo.LONG_CLASS);
                __locationId.setValue(locationId);
                PropertyInfo __deviceEventId = a_2.i(request, __locationId);
                __deviceEventId.setNamespace("https://services.vendor.example/TC2/");
                __deviceEventId.setName("deviceEventId");
                __deviceEventId.setType(PropertyInfo.LONG_CLASS);
                __deviceEventId.setValue(deviceEventId);
                request.addProperty(__deviceEventId);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (GetPartnerVideoURLResult) getResult(GetPartnerVideoURLResult.class, result, "GetPartnerVideoURLResult",
                        __envelope);
            }
        }, "https://services.vendor.example/TC2/GetPartnerVideoURL", callContext);
        return (GetPartnerVideoURLResult) result;
    }

    public AsyncTask<Void, Void, OperationResult<GetPartnerVideoURLResult>> GetPartnerVideoURLAsync(final String SessionId,
            final Long locationId, final Long deviceEventId) {
        return executeAsync(new Functions.IFunc<GetPartnerVideoURLResult>() {
            @Override
            public GetPartnerVideoURLResult Func() throws Exception {
                return GetPartnerVideoURL(SessionId, locationId, deviceEventId);
            }
        }, "GetPartnerVideoURL");
    }

    /**
     * Needs no session and no arguments. Reads the GetPreLoginEulaInfoResult element as
     * EULAResults.
     */
    public EULAResults GetPreLoginEulaInfo() throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                // This operation takes no parameters and no session ID. The request is set
                // directly as an empty SoapObject instead of going through e_2.j.
                __soapEnvelope
                        .setOutputSoapObject(new SoapObject("https://services.vendor.example/TC2/", "GetPreLoginEulaInfo"));
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (EULAResults) getResult(EULAResults.class, result, "GetPreLoginEulaInfoResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetPreLoginEulaInfo", callContext);
        return (EULAResults) result;
    }

    public AsyncTask<Void, Void, OperationResult<EULAResults>> GetPreLoginEulaInfoAsync() {
        return executeAsync(new Functions.IFunc<EULAResults>() {
            @Override
            public EULAResults Func() throws Exception {
                return GetPreLoginEulaInfo();
            }
        }, "GetPreLoginEulaInfo");
    }

    /**
     * Both ids are Long and are sent without a null fallback. This call takes no session ID.
     */
    public EULATextResults GetPreLoginEulaText(final Long EulaID, final Long LanguageID) throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetPreLoginEulaText", __soapEnvelope);
                PropertyInfo __EulaID = new PropertyInfo();
                __EulaID.setNamespace("https://services.vendor.example/TC2/");
                __EulaID.setName("EulaID");
                __EulaID.setType(PropertyInfo.LONG_CLASS);
                __EulaID.setValue(EulaID);
                PropertyInfo __LanguageID = a_2.i(request, __EulaID);
                __LanguageID.setNamespace("https://services.vendor.example/TC2/");
                __LanguageID.setName("LanguageID");
                __LanguageID.setType(PropertyInfo.LONG_CLASS);
                __LanguageID.setValue(LanguageID);
                request.addProperty(__LanguageID);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (EULATextResults) getResult(EULATextResults.class, result, "GetPreLoginEulaTextResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetPreLoginEulaText", callContext);
        return (EULATextResults) result;
    }

    public AsyncTask<Void, Void, OperationResult<EULATextResults>> GetPreLoginEulaTextAsync(final Long EulaID,
            final Long LanguageID) {
        return executeAsync(new Functions.IFunc<EULATextResults>() {
            @Override
            public EULATextResults Func() throws Exception {
                return GetPreLoginEulaText(EulaID, LanguageID);
            }
        }, "GetPreLoginEulaText");
    }

    /**
     * Sends SessionID, LocationID, RSIModuleSerialNo and CameraIndex in that order. CameraIndex is
     * an Integer with no null fallback.
     */
    public GetRSICameraSettingsResult GetRSICameraSettings(final String SessionID, final Long LocationID,
            final String RSIModuleSerialNo, final Integer CameraIndex) throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetRSICameraSettings", __soapEnvelope);
                PropertyInfo __SessionID = new PropertyInfo();
                __SessionID.setNamespace("https://services.vendor.example/TC2/");
                __SessionID.setName("SessionID");
                __SessionID.setType(PropertyInfo.STRING_CLASS);
                __SessionID.setValue(SessionID != null ? SessionID : m_2.l);
                PropertyInfo __LocationID = a_2.i(request, __SessionID);
                __LocationID.setNamespace("https://services.vendor.example/TC2/");
                __LocationID.setName("LocationID");
                __LocationID.setType(PropertyInfo.LONG_CLASS);
                __LocationID.setValue(LocationID);
                PropertyInfo __RSIModuleSerialNo = a_2.i(request, __LocationID);
                __RSIModuleSerialNo.setNamespace("https://services.vendor.example/TC2/");
                __RSIModuleSerialNo.setName("RSIModuleSerialNo");
                __RSIModuleSerialNo.setType(PropertyInfo.STRING_CLASS);
                __RSIModuleSerialNo.setValue(RSIModuleSerialNo != null ? RSIModuleSerialNo : m_2.l);
                PropertyInfo __CameraIndex = a_2.i(request, __RSIModuleSerialNo);
                __CameraIndex.setNamespace("https://services.vendor.example/TC2/");
                __CameraIndex.setName("CameraIndex");
                __CameraIndex.setType(PropertyInfo.INTEGER_CLASS);
                __CameraIndex.setValue(CameraIndex);
                request.addProperty(__CameraIndex);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (GetRSICameraSettingsResult) getResult(GetRSICameraSettingsResult.class, result,
                        "GetRSICameraSettingsResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetRSICameraSettings", callContext);
        return (GetRSICameraSettingsResult) result;
    }

    public AsyncTask<Void, Void, OperationResult<GetRSICameraSettingsResult>> GetRSICameraSettingsAsync(final String SessionID,
            final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex) {
        return executeAsync(new Functions.IFunc<GetRSICameraSettingsResult>() {
            @Override
            public GetRSICameraSettingsResult Func() throws Exception {
                return GetRSICameraSettings(SessionID, LocationID, RSIModuleSerialNo, CameraIndex);
            }
        }, "GetRSICameraSettings");
    }

    /**
     * Builds the same three parameters as GetPartnerVideoURL with the same spellings, but under
     * its own operation name and result element.
     */
    public GetRSIVideoURLInfoResult GetRSIVideoURLInfo(final String SessionId, final Long locationId,
            final Long deviceEventId) throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetRSIVideoURLInfo", __soapEnvelope);
                PropertyInfo __SessionId = new PropertyInfo();
                __SessionId.setNamespace("https://services.vendor.example/TC2/");
                __SessionId.setName("SessionId");
                __SessionId.setType(PropertyInfo.STRING_CLASS);
                __SessionId.setValue(SessionId != null ? SessionId : m_2.l);
                PropertyInfo __locationId = a_2.i(request, __SessionId);
                __locationId.setNamespace("https://services.vendor.example/TC2/");
                __locationId.setName("locationId");
                __locationId.setType(PropertyInfo.LONG_CLASS);
                __locationId.setValue(locationId);
                PropertyInfo __deviceEventId = a_2.i(request, __locationId);
                __deviceEventId.setNamespace("https://services.vendor.example/TC2/");
                __deviceEventId.setName("deviceEventId");
                __deviceEventId.setType(PropertyInfo.LONG_CLASS);
                __deviceEventId.setValue(deviceEventId);
                request.addProperty(__deviceEventId);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (GetRSIVideoURLInfoResult) getResult(GetRSIVideoURLInfoResult.class, result,
                        "GetRSIVideoURLInfoResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetRSIVideoURLInfo", callContext);
        return (GetRSIVideoURLInfoResult) result;
    }

    public AsyncTask<Void, Void, OperationResult<GetRSIVideoURLInfoResult>> GetRSIVideoURLInfoAsync(final String SessionId,
            final Long locationId, final Long deviceEventId) {
        return executeAsync(new Functions.IFunc<GetRSIVideoURLInfoResult>() {
            @Override
            public GetRSIVideoURLInfoResult Func() throws Exception {
                return GetRSIVideoURLInfo(SessionId, locationId, deviceEventId);
            }
        }, "GetRSIVideoURLInfo");
    }

    /**
     * Both parameters are strings, so a null in either is replaced by m_2.l.
     */
    public SMSEmailCarrierResults GetSMSEmailCarriers(final String SessionID, final String AdditionalInput)
            throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetSMSEmailCarriers", __soapEnvelope);
                PropertyInfo __SessionID = new PropertyInfo();
                __SessionID.setNamespace("https://services.vendor.example/TC2/");
                __SessionID.setName("SessionID");
                __SessionID.setType(PropertyInfo.STRING_CLASS);
                __SessionID.setValue(SessionID != null ? SessionID : m_2.l);
                PropertyInfo __AdditionalInput = a_2.i(request, __SessionID);
                __AdditionalInput.setNamespace("https://services.vendor.example/TC2/");
                __AdditionalInput.setName("AdditionalInput");
                __AdditionalInput.setType(PropertyInfo.STRING_CLASS);
                __AdditionalInput.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);
                request.addProperty(__AdditionalInput);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (SMSEmailCarrierResults) getResult(SMSEmailCarrierResults.class, result,
                        "GetSMSEmailCarriersResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetSMSEmailCarriers", callContext);
        return (SMSEmailCarrierResults) result;
    }

    public AsyncTask<Void, Void, OperationResult<SMSEmailCarrierResults>> GetSMSEmailCarriersAsync(final String SessionID,
            final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SMSEmailCarrierResults>() {
            @Override
            public SMSEmailCarrierResults Func() throws Exception {
                return GetSMSEmailCarriers(SessionID, AdditionalInput);
            }
        }, "GetSMSEmailCarriers");
    }

    /**
     * DeviceID is a Long and is sent without a null fallback.
     */
    public SceneListInfo GetSceneList(final String SessionID, final Long DeviceID) throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "GetSceneList",
                        __soapEnvelope);
                PropertyInfo __SessionID = new PropertyInfo();
                __SessionID.setNamespace("https://services.vendor.example/TC2/");
                __SessionID.setName("SessionID");
                __SessionID.setType(PropertyInfo.STRING_CLASS);
                __SessionID.setValue(SessionID != null ? SessionID : m_2.l);
                PropertyInfo __DeviceID = a_2.i(request, __SessionID);
                __DeviceID.setNamespace("https://services.vendor.example/TC2/");
                __DeviceID.setName("DeviceID");
                __DeviceID.setType(PropertyInfo.LONG_CLASS);
                __DeviceID.setValue(DeviceID);
                request.addProperty(__DeviceID);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (SceneListInfo) getResult(SceneListInfo.class, result, "GetSceneListResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetSceneList", callContext);
        return (SceneListInfo) result;
    }

    public AsyncTask<Void, Void, OperationResult<SceneListInfo>> GetSceneListAsync(final String SessionID,
            final Long DeviceID) {
        return executeAsync(new Functions.IFunc<SceneListInfo>() {
            @Override
            public SceneListInfo Func() throws Exception {
                return GetSceneList(SessionID, DeviceID);
            }
        }, "GetSceneList");
    }

    /**
     * ApplicationID is an Integer sent as given. ApplicationVersion is a string and falls back to
     * m_2.l when null.
     */
    public SessionDetailResults GetSessionDetails(final String SessionID, final Integer ApplicationID,
            final String ApplicationVersion) throws Exception {
        CallContext callContext = new CallContext();
        Object result = execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __soapEnvelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/",
                        "GetSessionDetails", __soapEnvelope);
                PropertyInfo __SessionID = new PropertyInfo();
                __SessionID.setNamespace("https://services.vendor.example/TC2/");
                __SessionID.setName("SessionID");
                __SessionID.setType(PropertyInfo.STRING_CLASS);
                __SessionID.setValue(SessionID != null ? SessionID : m_2.l);
                PropertyInfo __ApplicationID = a_2.i(request, __SessionID);
                __ApplicationID.setNamespace("https://services.vendor.example/TC2/");
                __ApplicationID.setName("ApplicationID");
                __ApplicationID.setType(PropertyInfo.INTEGER_CLASS);
                __ApplicationID.setValue(ApplicationID);
                PropertyInfo __ApplicationVersion = a_2.i(request, __ApplicationID);
                __ApplicationVersion.setNamespace("https://services.vendor.example/TC2/");
                __ApplicationVersion.setName("ApplicationVersion");
                __ApplicationVersion.setType(PropertyInfo.STRING_CLASS);
                // Last property in the chain, so it is the one added directly with addProperty
                // below.
                __ApplicationVersion.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
                request.addProperty(__ApplicationVersion);
                return __soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (SessionDetailResults) getResult(SessionDetailResults.class, result, "GetSessionDetailsResult",
                        __envelope);
            }
        }, "https://services.vendor.example/TC2/GetSessionDetails", callContext);
        return (SessionDetailResults) result;
    }

    public AsyncTask<Void, Void, OperationResult<SessionDetailResults>> GetSessionDetailsAsync(final String SessionID,
            final Integer ApplicationID, final String ApplicationVersion) {
        return executeAsync(new Functions.IFunc<SessionDetailResults>() {
            @Override
            public SessionDetailResults Func() throws Exception {
                return GetSessionDetails(SessionID, ApplicationID, ApplicationVersion);
            }
        }, "GetSessionDetails");
    }
}
