package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import wcfcall.CallContext;

/**
 * Each remote operation appears twice here. The blocking method builds the request and reads the
 * result; the matching Async method only wraps it. The namespace, operation name, action and
 * result element name are repeated as literals in every method, so they must be kept in step by
 * hand.
 */
public class svcTC2APISoap {

    /**
     * Callback pair handed to execute for one operation: one side builds the outgoing envelope,
     * the other turns the raw result into the typed object for that operation.
     */
    public interface IWcfMethod {
        /**
         * Builds a fresh envelope on each call. Nothing is cached between calls, so each
         * invocation gets its own request object.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * Both the envelope and the raw result are passed in, so an implementation can read either
         * one when building the typed value.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    public CameraStateResult GetCameraState(final String MAC, final String SessionID) throws Exception {
        // A new CallContext is created for every call, so no context object is shared between
        // calls, including calls made through the Async wrappers.
        CallContext context = new CallContext();
        // The cast is checked only at run time. If execute returns any object that is not a
        // CameraStateResult, this line throws ClassCastException, not the checked Exception
        // declared on the method.
        return (CameraStateResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCameraState", envelope);

                // Each parameter gets its own PropertyInfo instance and its own add call. The
                // calls follow the order of the method's parameters.
                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "MAC";
                pi.m = PropertyInfo.q;
                // A null String is never stored as-is: it is swapped for SoapPrimitive.l before
                // the add call. Every String parameter in this class follows the same rule, so
                // keep the ternary when adding a new String parameter.
                pi.l = MAC == null ? SoapPrimitive.l : MAC;
                request.d(pi);

                // pi is reassigned to a new object rather than reused, so the instance passed to
                // the first add call is not changed afterwards.
                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name passed here is the operation name with "Result" appended, for
                // example GetCameraState becomes GetCameraStateResult. It must be renamed together
                // with the operation.
                return (CameraStateResult)getResult(CameraStateResult.class, result, "GetCameraStateResult",
                        envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCameraState", context);
    }


    /**
     * Returns the task without running the call. The parameters are final because the anonymous
     * IFunc captures them and reads them later, when Func runs.
     */
    public AsyncTask<Void, Void, OperationResult<CameraStateResult>> GetCameraStateAsync(final String MAC, final String SessionID)
    {
        return executeAsync(new Functions.IFunc<CameraStateResult>()
        {
            public CameraStateResult Func() throws Exception
            {
                // Delegates to the blocking method, so the async path uses exactly the same
                // request building, null handling and result mapping.
                return GetCameraState(MAC, SessionID);
            }
        }, "GetCameraState");
    }

    /**
     * The LocationID passed here is a boxed Long and may be null; see the null rule at the Long
     * parameter below.
     */
    public CameraStatusResults GetCameraStatus(final String SessionID, final Long LocationID)   throws Exception {
        CallContext context = new CallContext();
        return (CameraStatusResults)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCameraStatus", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                // Unlike the String parameters, a Long is stored unchanged, so a null LocationID
                // reaches the request as a plain null rather than as SoapPrimitive.l. This is the
                // same for every Long parameter in the class.
                pi.l = LocationID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CameraStatusResults)getResult(CameraStatusResults.class, result, "GetCameraStatusResult",
                        envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCameraStatus", context);
    }


    public AsyncTask<Void, Void, OperationResult<CameraStatusResults>> GetCameraStatusAsync(final String SessionID, final Long LocationID)
    {
        return executeAsync(new Functions.IFunc<CameraStatusResults>()
        {
            public CameraStatusResults Func() throws Exception
            {
                return GetCameraStatus(SessionID, LocationID);
            }
        }, "GetCameraStatus");
    }

    /**
     * AdditionalInput is a String, so a null value is replaced like SessionID. The null Long rule
     * still applies to LocationID.
     */
    public ConfiguredEventResult GetConfiguredEvents(final String SessionID, final Long LocationID, final String AdditionalInput)
            throws Exception
    {
        CallContext context = new CallContext();
        return (ConfiguredEventResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetConfiguredEvents", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "AdditionalInput";
                pi.m = PropertyInfo.q;
                pi.l = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ConfiguredEventResult)getResult(ConfiguredEventResult.class, result,
                        "GetConfiguredEventsResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetConfiguredEvents", context);
    }


    public AsyncTask<Void, Void, OperationResult<ConfiguredEventResult>> GetConfiguredEventsAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
    {
        return executeAsync(new Functions.IFunc<ConfiguredEventResult>()
        {
            public ConfiguredEventResult Func() throws Exception
            {
                return GetConfiguredEvents(SessionID, LocationID, AdditionalInput);
            }
        }, "GetConfiguredEvents");
    }

    /**
     * Takes the same three parameters, in the same order, as GetConfiguredEvents, but uses its own
     * operation name, action and result element, and returns a different result type.
     */
    public ConfiguredEventNotificationResult GetConfiguredEventsEx(final String SessionID, final Long LocationID, final String AdditionalInput)
            throws Exception
    {
        CallContext context = new CallContext();
        return (ConfiguredEventNotificationResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetConfiguredEventsEx", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "AdditionalInput";
                pi.m = PropertyInfo.q;
                pi.l = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ConfiguredEventNotificationResult)getResult(ConfiguredEventNotificationResult.class, result,
                        "GetConfiguredEventsExResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetConfiguredEventsEx", context);
    }

    public AsyncTask<Void, Void, OperationResult<ConfiguredEventNotificationResult>> GetConfiguredEventsExAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
    {
        return executeAsync(new Functions.IFunc<ConfiguredEventNotificationResult>()
        {
            public ConfiguredEventNotificationResult Func() throws Exception
            {
                return GetConfiguredEventsEx(SessionID, LocationID, AdditionalInput);
            }
        }, "GetConfiguredEventsEx");
    }

    public ContentConfigurationResult GetContentConfiguration(final String SessionID, final Long LocationID)
            throws Exception
    {
        CallContext context = new CallContext();
        return (ContentConfigurationResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetContentConfiguration", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ContentConfigurationResult)getResult(ContentConfigurationResult.class, result,
                        "GetContentConfigurationResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetContentConfiguration", context);
    }


    public AsyncTask<Void, Void, OperationResult<ContentConfigurationResult>> GetContentConfigurationAsync(final String SessionID, final Long LocationID)
    {
        return executeAsync(new Functions.IFunc<ContentConfigurationResult>()
        {
            public ContentConfigurationResult Func() throws Exception
            {
                return GetContentConfiguration(SessionID, LocationID);
            }
        }, "GetContentConfiguration");
    }

    /**
     * This call takes only the session string, with no Long parameters, so the null-passthrough
     * case does not arise.
     */
    public CountryListResult GetCountryList(final String SessionID)
            throws Exception
    {
        CallContext context = new CallContext();
        return (CountryListResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCountryList", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CountryListResult)getResult(CountryListResult.class, result, "GetCountryListResult",
                        envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCountryList", context);
    }


    public AsyncTask<Void, Void, OperationResult<CountryListResult>> GetCountryListAsync(final String SessionID)
    {
        return executeAsync(new Functions.IFunc<CountryListResult>()
        {
            public CountryListResult Func() throws Exception
            {
                return GetCountryList(SessionID);
            }
        }, "GetCountryList");
    }

    /**
     * CountryID is a Long and follows the same null passthrough rule as LocationID.
     */
    public CountryStateListResult GetCountryStateList(final String SessionID, final Long CountryID)   throws Exception {
        CallContext context = new CallContext();
        return (CountryStateListResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCountryStateList", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "CountryID";
                pi.m = PropertyInfo.s;
                pi.l = CountryID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CountryStateListResult)getResult(CountryStateListResult.class, result,
                        "GetCountryStateListResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCountryStateList", context);
    }


    public AsyncTask<Void, Void, OperationResult<CountryStateListResult>> GetCountryStateListAsync(final String SessionID, final Long CountryID)
    {
        return executeAsync(new Functions.IFunc<CountryStateListResult>()
        {
            public CountryStateListResult Func() throws Exception
            {
                return GetCountryStateList(SessionID, CountryID);
            }
        }, "GetCountryStateList");
    }

    public CurrentWeatherResult GetCurrentWeather(final String SessionID, final Long LocationID)  throws Exception {
        CallContext context = new CallContext();
        return (CurrentWeatherResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCurrentWeather", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CurrentWeatherResult)getResult(CurrentWeatherResult.class, result,
                        "GetCurrentWeatherResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCurrentWeather", context);
    }


    public AsyncTask<Void, Void, OperationResult<CurrentWeatherResult>> GetCurrentWeatherAsync(final String SessionID, final Long LocationID)
    {
        return executeAsync(new Functions.IFunc<CurrentWeatherResult>()
        {
            public CurrentWeatherResult Func() throws Exception
            {
                return GetCurrentWeather(SessionID, LocationID);
            }
        }, "GetCurrentWeather");
    }

    public CurrentWeatherURLResult GetCurrentWeatherWithURL(final String SessionID, final Long LocationID)
            throws Exception
    {
        CallContext context = new CallContext();
        return (CurrentWeatherURLResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCurrentWeatherWithURL", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CurrentWeatherURLResult)getResult(CurrentWeatherURLResult.class, result,
                        "GetCurrentWeatherWithURLResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCurrentWeatherWithURL", context);
    }


    public AsyncTask<Void, Void, OperationResult<CurrentWeatherURLResult>> GetCurrentWeatherWithURLAsync(final String SessionID, final Long LocationID)
    {
        return executeAsync(new Functions.IFunc<CurrentWeatherURLResult>()
        {
            public CurrentWeatherURLResult Func() throws Exception
            {
                return GetCurrentWeatherWithURL(SessionID, LocationID);
            }
        }, "GetCurrentWeatherWithURL");
    }

    /**
     * Both LocationID and DeviceID are Longs, so a null in either is passed through unchanged.
     */
    public CustomArmSettingsResult GetCustomArmSettings(final String SessionID, final Long LocationID, final Long DeviceID)
            throws Exception
    {
        CallContext context = new CallContext();
        return (CustomArmSettingsResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetCustomArmSettings", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "SessionID";
                pi.m = PropertyInfo.q;
                pi.l = SessionID == null ? SoapPrimitive.l : SessionID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "LocationID";
                pi.m = PropertyInfo.s;
                pi.l = LocationID;
                request.d(pi);

                pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                pi.i = "DeviceID";
                pi.m = PropertyInfo.s;
                // Same Long rule as LocationID: a null DeviceID is not replaced.
                pi.l = DeviceID;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CustomArmSettingsResult)getResult(CustomArmSettingsResult.class, result,
                        "GetCustomArmSettingsResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetCustomArmSettings", context);
    }

    public AsyncTask<Void, Void, OperationResult<CustomArmSettingsResult>> GetCustomArmSettingsAsync(final String SessionID, final Long LocationID, final Long DeviceID)
    {
        return executeAsync(new Functions.IFunc<CustomArmSettingsResult>()
        {
            public CustomArmSettingsResult Func() throws Exception
            {
                return GetCustomArmSettings(SessionID, LocationID, DeviceID);
            }
        }, "GetCustomArmSettings");
    }

    /**
     * This call has a single String parameter, so a null sessionId is replaced in the same way as
     * SessionID elsewhere.
     */
    public DealerInfoResult GetDealerInfo(final String sessionId)
            throws Exception
    {
        CallContext context = new CallContext();
        return (DealerInfoResult)execute(new IWcfMethod()
        {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.vendor.example/TC2/", "GetDealerInfo", envelope);

                PropertyInfo pi = new PropertyInfo();
                pi.j = "https://soap.vendor.example/TC2/";
                // This element name is spelled sessionId, while every other call uses SessionID.
                // The two are different strings, so copying a parameter block between this method
                // and the others changes the name that is sent.
                pi.i = "sessionId";
                pi.m = PropertyInfo.q;
                pi.l = sessionId == null ? SoapPrimitive.l : sessionId;
                request.d(pi);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (DealerInfoResult)getResult(DealerInfoResult.class, result, "GetDealerInfoResult",
                        envelope);
            }
        }, "https://soap.vendor.example/TC2/GetDealerInfo", context);
    }


    /**
     * The captured parameter name matches the blocking method's own lowercase sessionId.
     */
    public AsyncTask<Void, Void, OperationResult<DealerInfoResult>> GetDealerInfoAsync(final String sessionId)
    {
        return executeAsync(new Functions.IFunc<DealerInfoResult>()
        {
            public DealerInfoResult Func() throws Exception
            {
                return GetDealerInfo(sessionId);
            }
        }, "GetDealerInfo");
    }

}
