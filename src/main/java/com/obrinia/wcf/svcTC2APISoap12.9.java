package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// Client for the TC2 SOAP 1.2 service. Holds the service calls for sensors, users, partners,
// Pelvovik devices and automation devices, each with an async variant.
public class svcTC2APISoap12 {

    /**
     * One operation of the service. Each public call builds an anonymous instance and passes it to
     * execute together with the SOAP action string.
     */
    public interface IWcfMethod {

        /**
         * Builds the complete request envelope for one call. Every implementation here starts from
         * createEnvelope and adds a request object named after the operation.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the raw response into the typed result. The element name passed to getResult must
         * match the operation name plus "Result", or the result will not be found.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Blocking call; exceptions from execute propagate to the caller. The SOAP action string
     * passed to execute is the namespace followed by the operation name, and the same name is used
     * for the request object.
     */
    public SensorEventResult GetAllSensorsMaskStatusEx (final String SessionID,final  Long LocationID,final  ArrayOfInt partitionID) throws Exception {
        // A fresh CallContext is made for every invocation, so nothing from it carries over
        // between calls.
        CallContext callContext = new CallContext();
        return (SensorEventResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // ArrayOfInt is a complex type, so it is registered with the envelope under the
                // same namespace and element name used for the argument below. Scalar and string
                // arguments need no mapping. Dropping this line leaves the envelope with no
                // mapping for this argument.
                envelope.addMapping("https://services.vendor.example/TC2/", "partitionID", ArrayOfInt.class);
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAllSensorsMaskStatusEx", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionID";
                prop.m = PropertyInfo.q;
                // A null string is never passed through; it is replaced by SoapPrimitive.l. Every
                // string argument in this class follows the same rule.
                prop.l = SessionID == null ? SoapPrimitive.l : SessionID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationID";
                prop.m = PropertyInfo.s;
                // Unlike the strings, a null Long is set as given, with no substitute.
                prop.l = LocationID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "partitionID";
                prop.m = PropertyInfo.u;
                // The complex argument gets the same null substitute as the strings.
                prop.l = partitionID == null ? SoapPrimitive.l : partitionID;
                // The last argument is finished with soapReq.d, while the earlier ones go through
                // a_2.i, whose return value is reused for the next argument.
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                // The cast matches the return type of the outer method, which casts the value
                // again after execute.
                return (SensorEventResult) getResult(SensorEventResult.class, resultData, "GetAllSensorsMaskStatusExResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAllSensorsMaskStatusEx", callContext);
    }

    /**
     * Runs the blocking call inside executeAsync, so the request and result handling are exactly
     * those of GetAllSensorsMaskStatusEx. The name string passed to executeAsync is the bare
     * operation name, without the namespace.
     */
    public AsyncTask<Void, Void, OperationResult<SensorEventResult>> GetAllSensorsMaskStatusExAsync(final String SessionID,final  Long LocationID,final  ArrayOfInt partitionID) {
        return executeAsync(new Functions.IFunc<SensorEventResult>() {
            @Override
            public SensorEventResult Func() throws Exception {
                return GetAllSensorsMaskStatusEx(SessionID, LocationID, partitionID);
            }
        }, "GetAllSensorsMaskStatusEx");
    }

    /**
     * Uses an Integer argument next to the Long one. Both are set as given, null included, while
     * the two strings get the null substitute.
     */
    public UserDetailsExResults GetAllUserDetailsEx (final String SessionID,final  Long ManageUserId,final  Integer UserTypeId,final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (UserDetailsExResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAllUserDetailsEx", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionID";
                prop.m = PropertyInfo.q;
                prop.l = SessionID == null ? SoapPrimitive.l : SessionID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "ManageUserId";
                prop.m = PropertyInfo.s;
                prop.l = ManageUserId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "UserTypeId";
                // UserTypeId uses PropertyInfo.r, whereas the Long arguments use PropertyInfo.s.
                // Keep the constant in step with the parameter type when changing it.
                prop.m = PropertyInfo.r;
                prop.l = UserTypeId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "AdditionalInput";
                prop.m = PropertyInfo.q;
                prop.l = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (UserDetailsExResults) getResult(UserDetailsExResults.class, resultData, "GetAllUserDetailsExResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAllUserDetailsEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetAllUserDetailsExAsync(final String SessionID,final  Long ManageUserId,final  Integer UserTypeId,final  String AdditionalInput) {
        return executeAsync(new Functions.IFunc<UserDetailsExResults>() {
            @Override
            public UserDetailsExResults Func() throws Exception {
                return GetAllUserDetailsEx(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetAllUserDetailsEx");
    }

    /**
     * Same arguments and result type as GetAllUserDetailsEx. Only the operation name, the SOAP
     * action and the result element name differ, so the two can only be told apart by those three
     * strings.
     */
    public UserDetailsExResults GetAllUserDetailsExV1 (final String SessionID,final  Long ManageUserId,final  Integer UserTypeId,final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (UserDetailsExResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAllUserDetailsExV1", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionID";
                prop.m = PropertyInfo.q;
                prop.l = SessionID == null ? SoapPrimitive.l : SessionID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "ManageUserId";
                prop.m = PropertyInfo.s;
                prop.l = ManageUserId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "UserTypeId";
                prop.m = PropertyInfo.r;
                prop.l = UserTypeId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "AdditionalInput";
                prop.m = PropertyInfo.q;
                prop.l = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                // The result element carries the V1 suffix; reusing the non-V1 name here would not
                // match the response.
                return (UserDetailsExResults) getResult(UserDetailsExResults.class, resultData, "GetAllUserDetailsExV1Result", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAllUserDetailsExV1", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetAllUserDetailsExV1Async(final String SessionID,final  Long ManageUserId,final  Integer UserTypeId,final  String AdditionalInput) {
        return executeAsync(new Functions.IFunc<UserDetailsExResults>() {
            @Override
            public UserDetailsExResults Func() throws Exception {
                return GetAllUserDetailsExV1(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetAllUserDetailsExV1");
    }

    /**
     * Two arguments only: the string session id with the null substitute and the Long location id
     * as given. Parameter names here use "Id" rather than "ID", and the element names follow that
     * spelling exactly.
     */
    public PartnerListResult GetAssociatedPartners (final String SessionId,final  Long LocationId) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAssociatedPartners", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionId";
                prop.m = PropertyInfo.q;
                prop.l = SessionId == null ? SoapPrimitive.l : SessionId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationId";
                prop.m = PropertyInfo.s;
                prop.l = LocationId;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (PartnerListResult) getResult(PartnerListResult.class, resultData, "GetAssociatedPartnersResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAssociatedPartners", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListResult>> GetAssociatedPartnersAsync(final String SessionId,final  Long LocationId) {
        return executeAsync(new Functions.IFunc<PartnerListResult>() {
            @Override
            public PartnerListResult Func() throws Exception {
                return GetAssociatedPartners(SessionId, LocationId);
            }
        }, "GetAssociatedPartners");
    }

    /**
     * Same request shape and result type as GetAssociatedPartners. Only the operation name, the
     * SOAP action and the result element name differ.
     */
    public PartnerListResult GetAssociatedPartnersEx (final String SessionId,final  Long LocationId) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAssociatedPartnersEx", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionId";
                prop.m = PropertyInfo.q;
                prop.l = SessionId == null ? SoapPrimitive.l : SessionId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationId";
                prop.m = PropertyInfo.s;
                prop.l = LocationId;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (PartnerListResult) getResult(PartnerListResult.class, resultData, "GetAssociatedPartnersExResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAssociatedPartnersEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListResult>> GetAssociatedPartnersExAsync(final String SessionId,final  Long LocationId) {
        return executeAsync(new Functions.IFunc<PartnerListResult>() {
            @Override
            public PartnerListResult Func() throws Exception {
                return GetAssociatedPartnersEx(SessionId, LocationId);
            }
        }, "GetAssociatedPartnersEx");
    }

    /**
     * Takes a list of locations instead of a single id and returns the multi-location result type.
     */
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocation (final String SessionId,final  LocationIDList LocationIdList) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListMultiLocationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // LocationIDList is registered under the element name "LocationIdList", the same
                // spelling used for the argument below. The class name and the element name differ
                // in case.
                envelope.addMapping("https://services.vendor.example/TC2/", "LocationIdList", LocationIDList.class);
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAssociatedPartnersMultiLocation", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionId";
                prop.m = PropertyInfo.q;
                prop.l = SessionId == null ? SoapPrimitive.l : SessionId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationIdList";
                // For this complex argument the class itself is set, where scalar arguments use a
                // PropertyInfo constant.
                prop.m = LocationIDList.class;
                prop.l = LocationIdList == null ? SoapPrimitive.l : LocationIdList;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (PartnerListMultiLocationResult) getResult(PartnerListMultiLocationResult.class, resultData, "GetAssociatedPartnersMultiLocationResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAssociatedPartnersMultiLocation", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListMultiLocationResult>> GetAssociatedPartnersMultiLocationAsync(final String SessionId,final  LocationIDList LocationIdList) {
        return executeAsync(new Functions.IFunc<PartnerListMultiLocationResult>() {
            @Override
            public PartnerListMultiLocationResult Func() throws Exception {
                return GetAssociatedPartnersMultiLocation(SessionId, LocationIdList);
            }
        }, "GetAssociatedPartnersMultiLocation");
    }

    /**
     * Same request shape and result type as GetAssociatedPartnersMultiLocation, differing only in
     * operation name, SOAP action and result element name.
     */
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocationEx (final String SessionId,final  LocationIDList LocationIdList) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListMultiLocationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("https://services.vendor.example/TC2/", "LocationIdList", LocationIDList.class);
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAssociatedPartnersMultiLocationEx", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionId";
                prop.m = PropertyInfo.q;
                prop.l = SessionId == null ? SoapPrimitive.l : SessionId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationIdList";
                prop.m = LocationIDList.class;
                prop.l = LocationIdList == null ? SoapPrimitive.l : LocationIdList;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (PartnerListMultiLocationResult) getResult(PartnerListMultiLocationResult.class, resultData, "GetAssociatedPartnersMultiLocationExResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAssociatedPartnersMultiLocationEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListMultiLocationResult>> GetAssociatedPartnersMultiLocationExAsync(final String SessionId,final  LocationIDList LocationIdList) {
        return executeAsync(new Functions.IFunc<PartnerListMultiLocationResult>() {
            @Override
            public PartnerListMultiLocationResult Func() throws Exception {
                return GetAssociatedPartnersMultiLocationEx(SessionId, LocationIdList);
            }
        }, "GetAssociatedPartnersMultiLocationEx");
    }

    /**
     * Adds a third, string argument after the location id; it gets the null substitute like the
     * session id. The result type and the result element name are the same string,
     * "GetAssociatedPelvovikDevicesResult".
     */
    public GetAssociatedPelvovikDevicesResult GetAssociatedPelvovikDevices (final String SessionId,final  Long LocationId,final String AccessToken) throws Exception {
        CallContext callContext = new CallContext();
        return (GetAssociatedPelvovikDevicesResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAssociatedPelvovikDevices", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionId";
                prop.m = PropertyInfo.q;
                prop.l = SessionId == null ? SoapPrimitive.l : SessionId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "LocationId";
                prop.m = PropertyInfo.s;
                prop.l = LocationId;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "AccessToken";
                prop.m = PropertyInfo.q;
                prop.l = AccessToken == null ? SoapPrimitive.l : AccessToken;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (GetAssociatedPelvovikDevicesResult) getResult(GetAssociatedPelvovikDevicesResult.class, resultData, "GetAssociatedPelvovikDevicesResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAssociatedPelvovikDevices", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<GetAssociatedPelvovikDevicesResult>> GetAssociatedPelvovikDevicesAsync(final String SessionId,final  Long LocationId,final  String AccessToken) {
        return executeAsync(new Functions.IFunc<GetAssociatedPelvovikDevicesResult>() {
            @Override
            public GetAssociatedPelvovikDevicesResult Func() throws Exception {
                return GetAssociatedPelvovikDevices(SessionId, LocationId, AccessToken);
            }
        }, "GetAssociatedPelvovikDevices");
    }

    /**
     * Keyed by a device id rather than a location id. AdditionalInput is a string and gets the
     * null substitute; DeviceID is set as given.
     */
    public AutomationDataResults GetAutomationDeviceStatus (final String SessionID,final  Long DeviceID,final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (AutomationDataResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq =e_2.j("https://services.vendor.example/TC2/", "GetAutomationDeviceStatus", envelope);
                PropertyInfo prop;
                prop = new PropertyInfo();
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "SessionID";
                prop.m = PropertyInfo.q;
                prop.l = SessionID == null ? SoapPrimitive.l : SessionID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "DeviceID";
                prop.m = PropertyInfo.s;
                prop.l = DeviceID;
                prop = a_2.i(soapReq,prop);
                prop.j = "https://services.vendor.example/TC2/";
                prop.i = "AdditionalInput";
                prop.m = PropertyInfo.q;
                prop.l = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                soapReq.d(prop);
                return  envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object resultData) {
                return (AutomationDataResults) getResult(AutomationDataResults.class, resultData, "GetAutomationDeviceStatusResult", envelope);
            }
        }, "https://services.vendor.example/TC2/GetAutomationDeviceStatus", callContext);
    }

    /**
     * Async wrapper; it has the same failure and null behaviour as GetAutomationDeviceStatus
     * because it only calls that method.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults>> GetAutomationDeviceStatusAsync(final String SessionID,final  Long DeviceID,final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<AutomationDataResults>() {
            @Override
            public AutomationDataResults Func() throws Exception {
                return GetAutomationDeviceStatus(SessionID, DeviceID, AdditionalInput);
            }
        }, "GetAutomationDeviceStatus");
    }
}
