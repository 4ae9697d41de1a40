package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

public class svcTC2APISoap12 {

    /**
     * Each operation below supplies an anonymous implementation of this pair. CreateSoapEnvelope
     * builds the request and ProcessResult extracts the typed result from the response, and both
     * are handed to execute with the action string.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The implementations here pass the value from getResult through a cast to the operation's
         * result type. If getResult returns another type, that cast throws ClassCastException.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result);
    }

    /**
     * Gets the state information of a camera.
     */
    public CameraStateResult GetCameraState(final String MAC, final String SessionID) throws Exception {
        // A fresh CallContext is made on every call and is never stored on the instance. Nothing
        // set on it during one call is seen by another.
        CallContext callContext = new CallContext();

        return (CameraStateResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // The namespace literal is repeated in this call, in every PropertyInfo namespace
                // and as the prefix of the action string passed to execute. When the namespace
                // changes, all of them must change together in every operation.
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCameraState", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "MAC";
                __info.type = PropertyInfo.STRING_CLASS;
                // A null MAC is never set as the value. It is replaced by m_2.l, the same
                // substitution every String parameter in this class gets.
                __info.value = MAC == null ? m_2.l : MAC;
                // From here __info is the object returned by a_2.i, and the original reference is
                // gone. So the MAC property must be fully set before this call. The SessionID
                // fields below are written to the returned object.
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                // In every operation, each parameter except the last goes through a_2.i and the
                // last goes through __soapReq.d. To add a parameter after SessionID, change this
                // call to a_2.i and call d after the new one.
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                // The element name is the operation name plus "Result", so "GetCameraState" reads
                // "GetCameraStateResult". The outer cast in GetCameraState repeats this one.
                return (CameraStateResult) getResult(CameraStateResult.class, results, "GetCameraStateResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCameraState", callContext);
    }

    /**
     * The async form runs the synchronous GetCameraState inside Func, so it builds the same
     * request with its own new CallContext. The name passed to executeAsync is the operation name,
     * as in every other async wrapper here.
     */
    public AsyncTask<Void, Void, OperationResult<CameraStateResult>> GetCameraStateAsync(final String MAC, final String SessionID) {
        return executeAsync(new Functions.IFunc<CameraStateResult>() {
            @Override
            public CameraStateResult Func() throws Exception {
                return GetCameraState(MAC, SessionID);
            }
        }, "GetCameraState");
    }

    /**
     * Gets the current status of the cameras at a location.
     */
    public CameraStatusResults GetCameraStatus(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();

        return (CameraStatusResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Same layout as GetCameraState: SessionID is the String with null substitution
                // and LocationID is the Long set directly, in that order.
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCameraStatus", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                // LocationID is a boxed Long and has no null substitution, unlike the String
                // parameters. A null LocationID is set as the value as is. LONG_CLASS is paired
                // with this Long value and STRING_CLASS with String values.
                __info.value = LocationID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CameraStatusResults) getResult(CameraStatusResults.class, results, "GetCameraStatusResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCameraStatus", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CameraStatusResults>> GetCameraStatusAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<CameraStatusResults>() {
            @Override
            public CameraStatusResults Func() throws Exception {
                return GetCameraStatus(SessionID, LocationID);
            }
        }, "GetCameraStatus");
    }

    /**
     * Gets the configured events for a location.
     */
    public ConfiguredEventResult GetConfiguredEvents(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();

        return (ConfiguredEventResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetConfiguredEvents", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                // Three parameters, so the first two go through a_2.i and only AdditionalInput,
                // the last, goes through d.
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "AdditionalInput";
                __info.type = PropertyInfo.STRING_CLASS;
                // AdditionalInput gets the same null substitution as SessionID, so passing null
                // for it does not leave the value null.
                __info.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (ConfiguredEventResult) getResult(ConfiguredEventResult.class, results, "GetConfiguredEventsResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetConfiguredEvents", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ConfiguredEventResult>> GetConfiguredEventsAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<ConfiguredEventResult>() {
            @Override
            public ConfiguredEventResult Func() throws Exception {
                return GetConfiguredEvents(SessionID, LocationID, AdditionalInput);
            }
        }, "GetConfiguredEvents");
    }

    /**
     * Gets the configured event notifications for a location.
     */
    public ConfiguredEventNotificationResult GetConfiguredEventsEx(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();

        return (ConfiguredEventNotificationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetConfiguredEventsEx", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "AdditionalInput";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                // GetConfiguredEventsEx takes the same three parameters as GetConfiguredEvents. It
                // reads a different result element and casts to ConfiguredEventNotificationResult,
                // so the two cannot share a ProcessResult.
                return (ConfiguredEventNotificationResult) getResult(ConfiguredEventNotificationResult.class, results, "GetConfiguredEventsExResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetConfiguredEventsEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ConfiguredEventNotificationResult>> GetConfiguredEventsExAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<ConfiguredEventNotificationResult>() {
            @Override
            public ConfiguredEventNotificationResult Func() throws Exception {
                return GetConfiguredEventsEx(SessionID, LocationID, AdditionalInput);
            }
        }, "GetConfiguredEventsEx");
    }

    /**
     * Gets the content configuration for a location.
     */
    public ContentConfigurationResult GetContentConfiguration(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();

        return (ContentConfigurationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetContentConfiguration", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (ContentConfigurationResult) getResult(ContentConfigurationResult.class, results, "GetContentConfigurationResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetContentConfiguration", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ContentConfigurationResult>> GetContentConfigurationAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<ContentConfigurationResult>() {
            @Override
            public ContentConfigurationResult Func() throws Exception {
                return GetContentConfiguration(SessionID, LocationID);
            }
        }, "GetContentConfiguration");
    }

    /**
     * Gets the list of countries.
     */
    public CountryListResult GetCountryList(final String SessionID) throws Exception {
        CallContext callContext = new CallContext();

        return (CountryListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCountryList", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                // GetCountryList has a single parameter, so it goes straight to d with no a_2.i
                // step.
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CountryListResult) getResult(CountryListResult.class, results, "GetCountryListResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCountryList", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CountryListResult>> GetCountryListAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<CountryListResult>() {
            @Override
            public CountryListResult Func() throws Exception {
                return GetCountryList(SessionID);
            }
        }, "GetCountryList");
    }

    /**
     * Gets the list of states within a given CountryID.
     */
    public CountryStateListResult GetCountryStateList(final String SessionID, final Long CountryID) throws Exception {
        CallContext callContext = new CallContext();

        return (CountryStateListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCountryStateList", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "CountryID";
                __info.type = PropertyInfo.LONG_CLASS;
                // CountryID is a Long set without null substitution, like LocationID in the other
                // operations.
                __info.value = CountryID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CountryStateListResult) getResult(CountryStateListResult.class, results, "GetCountryStateListResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCountryStateList", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CountryStateListResult>> GetCountryStateListAsync(final String SessionID, final Long CountryID) {
        return executeAsync(new Functions.IFunc<CountryStateListResult>() {
            @Override
            public CountryStateListResult Func() throws Exception {
                return GetCountryStateList(SessionID, CountryID);
            }
        }, "GetCountryStateList");
    }

    /**
     * Gets the current weather for a specified location.
     */
    public CurrentWeatherResult GetCurrentWeather(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();

        return (CurrentWeatherResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCurrentWeather", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CurrentWeatherResult) getResult(CurrentWeatherResult.class, results, "GetCurrentWeatherResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCurrentWeather", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CurrentWeatherResult>> GetCurrentWeatherAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<CurrentWeatherResult>() {
            @Override
            public CurrentWeatherResult Func() throws Exception {
                return GetCurrentWeather(SessionID, LocationID);
            }
        }, "GetCurrentWeather");
    }

    /**
     * Gets the current weather together with a URL for a specific location.
     */
    public CurrentWeatherURLResult GetCurrentWeatherWithURL(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();

        return (CurrentWeatherURLResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCurrentWeatherWithURL", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CurrentWeatherURLResult) getResult(CurrentWeatherURLResult.class, results, "GetCurrentWeatherWithURLResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCurrentWeatherWithURL", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CurrentWeatherURLResult>> GetCurrentWeatherWithURLAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<CurrentWeatherURLResult>() {
            @Override
            public CurrentWeatherURLResult Func() throws Exception {
                return GetCurrentWeatherWithURL(SessionID, LocationID);
            }
        }, "GetCurrentWeatherWithURL");
    }

    /**
     * Gets the Custom Arm settings for a specified device in the Location LocationID
     */
    public CustomArmSettingsResult GetCustomArmSettings(final String SessionID, final Long LocationID, final Long DeviceID) throws Exception {
        CallContext callContext = new CallContext();

        return (CustomArmSettingsResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetCustomArmSettings", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID == null ? m_2.l : SessionID;
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                // DeviceID is the third parameter, so LocationID now goes through a_2.i and
                // DeviceID is the one passed to d.
                __info = android.support.v4.media.a_2.i(__soapReq, __info);
                __info.namespace = "https://services.tc2-api.example/TC2/";
                __info.name = "DeviceID";
                __info.type = PropertyInfo.LONG_CLASS;
                // DeviceID is a Long and is set directly, so a null DeviceID stays null.
                __info.value = DeviceID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (CustomArmSettingsResult) getResult(CustomArmSettingsResult.class, results, "GetCustomArmSettingsResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetCustomArmSettings", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CustomArmSettingsResult>> GetCustomArmSettingsAsync(final String SessionID, final Long LocationID, final Long DeviceID) {
        return executeAsync(new Functions.IFunc<CustomArmSettingsResult>() {
            @Override
            public CustomArmSettingsResult Func() throws Exception {
                return GetCustomArmSettings(SessionID, LocationID, DeviceID);
            }
        }, "GetCustomArmSettings");
    }

    /**
     * Gets the current Dealer information.
     */
    public DealerInfoResult GetDealerInfo(final String sessionId) throws Exception {
        CallContext callContext = new CallContext();

        return (DealerInfoResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.tc2-api.example/TC2/", "GetDealerInfo", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.namespace = "https://services.tc2-api.example/TC2/";
                // This operation names its parameter "sessionId", while every other operation uses
                // "SessionID". The name string is the element name ksoap2 writes, so keep the case
                // exactly as written for each operation.
                __info.name = "sessionId";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = sessionId == null ? m_2.l : sessionId;
                // Single parameter, so it goes straight to d with no a_2.i step, as in
                // GetCountryList.
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object results) {
                return (DealerInfoResult) getResult(DealerInfoResult.class, results, "GetDealerInfoResult", __envelope);
            }
        }, "https://services.tc2-api.example/TC2/GetDealerInfo", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<DealerInfoResult>> GetDealerInfoAsync(final String sessionId) {
        return executeAsync(new Functions.IFunc<DealerInfoResult>() {
            @Override
            public DealerInfoResult Func() throws Exception {
                return GetDealerInfo(sessionId);
            }
        }, "GetDealerInfo");
    }
}
