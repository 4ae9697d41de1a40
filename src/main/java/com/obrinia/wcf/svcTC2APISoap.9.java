package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

public class svcTC2APISoap {

    // Builds the SOAP request for one service call and converts its raw response.
    public interface IWcfMethod {
        /**
         * Builds the envelope for one call. Parameters appear in the request in the order they are
         * written here, so reordering the blocks changes the order on the wire.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the raw response into the operation's result type. The element name passed to
         * getResult must be the operation name plus "Result", e.g. "GetAllUserDetailsExV1" gives
         * "GetAllUserDetailsExV1Result".
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret);
    }

    /**
     * Sends SessionID, LocationID and partitionID in that order, and decodes the
     * GetAllSensorsMaskStatusExResult element as a SensorEventResult.
     */
    public SensorEventResult GetAllSensorsMaskStatusEx(String SessionID, Long LocationID, ArrayOfInt partitionID) throws Exception {
        // A new CallContext is made for every call, so no call shares one with another.
        CallContext callContext = new CallContext();
        return (SensorEventResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope;

                {
                    envelope = createEnvelope();
                    // Registers ArrayOfInt under the element name "partitionID". The name must
                    // match the parameter name set below, or the mapping does not apply to it.
                    envelope.addMapping("https://services.caldeto.com/TC2/", "partitionID", ArrayOfInt.class);

                    // The operation name here, the SOAP action passed to execute, and the result
                    // element name in ProcessResult must all refer to the same operation. Change
                    // all three together.
                    SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAllSensorsMaskStatusEx", envelope);
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("SessionID");
                    pi.setType(PropertyInfo.STRING_CLASS);
                    // missing values are sent as the serializer's null placeholder
                    pi.setValue(SessionID != null ? SessionID : m_2.l);
                    // The PropertyInfo returned here is the one filled in for the next parameter.
                    // Do not keep using the previous instance.
                    pi = a_2.i(request, pi);
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("LocationID");
                    pi.setType(PropertyInfo.LONG_CLASS);
                    // A Long is sent as given, null included. Only strings and complex values get
                    // the placeholder substitution.
                    pi.setValue(LocationID);
                    pi = a_2.i(request, pi);
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("partitionID");
                    // Typed as VECTOR_CLASS although ArrayOfInt is mapped above.
                    // GetAssociatedPartnersMultiLocation types its list by its own class instead.
                    pi.setType(PropertyInfo.VECTOR_CLASS);
                    pi.setValue(partitionID != null ? partitionID : m_2.l);

                    // The last parameter is added to the request directly. Without this line it
                    // would be missing from the request.
                    request.addProperty(pi);
                }
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                // The cast throws ClassCastException if getResult yields anything other than a
                // SensorEventResult.
                return (SensorEventResult) getResult(SensorEventResult.class, ret, "GetAllSensorsMaskStatusExResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAllSensorsMaskStatusEx", callContext);
    }

    /**
     * Parameters are final because the anonymous IFunc captures them. The string argument is the
     * bare operation name, not the SOAP action.
     */
    public AsyncTask<Void, Void, OperationResult<SensorEventResult>> GetAllSensorsMaskStatusExAsync(final String SessionID, final Long LocationID, final ArrayOfInt partitionID) {
        return this.executeAsync(new Functions.IFunc<SensorEventResult>() {
            @Override
            public SensorEventResult Func() throws Exception {
                // Delegates to the blocking call, so the request is built exactly as in the
                // synchronous form.
                return svcTC2APISoap.this.GetAllSensorsMaskStatusEx(SessionID, LocationID, partitionID);
            }
        }, "GetAllSensorsMaskStatusEx");
    }

    /**
     * Sends SessionID, ManageUserId, UserTypeId and AdditionalInput in that order. The reply is
     * decoded as UserDetailsExResults.
     */
    public UserDetailsExResults GetAllUserDetailsEx(String SessionID, Long ManageUserId, Integer UserTypeId, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (UserDetailsExResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAllUserDetailsEx", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionID != null ? SessionID : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("ManageUserId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(ManageUserId);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("UserTypeId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // A null Integer is passed through unchanged, with no placeholder substitution.
                pi.setValue(UserTypeId);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("AdditionalInput");
                pi.setType(PropertyInfo.STRING_CLASS);
                // AdditionalInput is the last parameter. It is added below by request.addProperty
                // rather than through a_2.i.
                pi.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (UserDetailsExResults) getResult(UserDetailsExResults.class, ret, "GetAllUserDetailsExResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAllUserDetailsEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetAllUserDetailsExAsync(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) {
        return this.executeAsync(new Functions.IFunc<UserDetailsExResults>() {
            @Override
            public UserDetailsExResults Func() throws Exception {
                return svcTC2APISoap.this.GetAllUserDetailsEx(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetAllUserDetailsEx");
    }

    /**
     * Same parameters and result type as GetAllUserDetailsEx. Only the operation name, the SOAP
     * action and the result element name ("GetAllUserDetailsExV1Result") differ.
     */
    public UserDetailsExResults GetAllUserDetailsExV1(String SessionID, Long ManageUserId, Integer UserTypeId, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (UserDetailsExResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAllUserDetailsExV1", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionID != null ? SessionID : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("ManageUserId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(ManageUserId);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("UserTypeId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(UserTypeId);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("AdditionalInput");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (UserDetailsExResults) getResult(UserDetailsExResults.class, ret, "GetAllUserDetailsExV1Result", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAllUserDetailsExV1", callContext);
    }

    /**
     * Async form of GetAllUserDetailsExV1. The name passed must stay "GetAllUserDetailsExV1" and
     * not the non-V1 name.
     */
    public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetAllUserDetailsExV1Async(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) {
        return this.executeAsync(new Functions.IFunc<UserDetailsExResults>() {
            @Override
            public UserDetailsExResults Func() throws Exception {
                return svcTC2APISoap.this.GetAllUserDetailsExV1(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetAllUserDetailsExV1");
    }

    /**
     * Parameter names here use "Id" casing ("SessionId", "LocationId"), not "ID". Element names
     * must match the service exactly, so keep the casing as written.
     */
    public PartnerListResult GetAssociatedPartners(String SessionId, Long LocationId) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAssociatedPartners", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionId != null ? SessionId : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("LocationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationId);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (PartnerListResult) getResult(PartnerListResult.class, ret, "GetAssociatedPartnersResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAssociatedPartners", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListResult>> GetAssociatedPartnersAsync(final String SessionId, final Long LocationId) {
        return this.executeAsync(new Functions.IFunc<PartnerListResult>() {
            @Override
            public PartnerListResult Func() throws Exception {
                return svcTC2APISoap.this.GetAssociatedPartners(SessionId, LocationId);
            }
        }, "GetAssociatedPartners");
    }

    /**
     * Same request shape as GetAssociatedPartners. It targets the Ex operation and reads
     * "GetAssociatedPartnersExResult".
     */
    public PartnerListResult GetAssociatedPartnersEx(String SessionId, Long LocationId) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAssociatedPartnersEx", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionId != null ? SessionId : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("LocationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                // LocationId is the last parameter, so a null Long is added as is by the
                // addProperty call below.
                pi.setValue(LocationId);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (PartnerListResult) getResult(PartnerListResult.class, ret, "GetAssociatedPartnersExResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAssociatedPartnersEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListResult>> GetAssociatedPartnersExAsync(final String SessionId, final Long LocationId) {
        return this.executeAsync(new Functions.IFunc<PartnerListResult>() {
            @Override
            public PartnerListResult Func() throws Exception {
                return svcTC2APISoap.this.GetAssociatedPartnersEx(SessionId, LocationId);
            }
        }, "GetAssociatedPartnersEx");
    }

    /**
     * Sends a single LocationIDList instead of one location ID. The reply is decoded as
     * PartnerListMultiLocationResult.
     */
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocation(String SessionId, LocationIDList LocationIdList) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListMultiLocationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope;

                {
                    envelope = createEnvelope();
                    // The mapping name "LocationIdList" must match the parameter name set below,
                    // so the list is serialized as LocationIDList.
                    envelope.addMapping("https://services.caldeto.com/TC2/", "LocationIdList", LocationIDList.class);

                    SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAssociatedPartnersMultiLocation", envelope);
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("SessionId");
                    pi.setType(PropertyInfo.STRING_CLASS);
                    pi.setValue(SessionId != null ? SessionId : m_2.l);
                    pi = a_2.i(request, pi);
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("LocationIdList");
                    // The type is the mapped class itself, unlike ArrayOfInt in
                    // GetAllSensorsMaskStatusEx, which is sent as VECTOR_CLASS.
                    pi.setType(LocationIDList.class);
                    pi.setValue(LocationIdList != null ? LocationIdList : m_2.l);

                    request.addProperty(pi);
                }
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (PartnerListMultiLocationResult) getResult(PartnerListMultiLocationResult.class, ret, "GetAssociatedPartnersMultiLocationResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAssociatedPartnersMultiLocation", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListMultiLocationResult>> GetAssociatedPartnersMultiLocationAsync(final String SessionId, final LocationIDList LocationIdList) {
        return this.executeAsync(new Functions.IFunc<PartnerListMultiLocationResult>() {
            @Override
            public PartnerListMultiLocationResult Func() throws Exception {
                return svcTC2APISoap.this.GetAssociatedPartnersMultiLocation(SessionId, LocationIdList);
            }
        }, "GetAssociatedPartnersMultiLocation");
    }

    /**
     * Same request shape and mapping as GetAssociatedPartnersMultiLocation. Only the operation
     * name, the SOAP action and the result element differ.
     */
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocationEx(String SessionId, LocationIDList LocationIdList) throws Exception {
        CallContext callContext = new CallContext();
        return (PartnerListMultiLocationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope;

                {
                    envelope = createEnvelope();
                    // Each envelope gets its own mapping. Nothing registered for the non-Ex
                    // operation carries over to this one.
                    envelope.addMapping("https://services.caldeto.com/TC2/", "LocationIdList", LocationIDList.class);

                    SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAssociatedPartnersMultiLocationEx", envelope);
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("SessionId");
                    pi.setType(PropertyInfo.STRING_CLASS);
                    pi.setValue(SessionId != null ? SessionId : m_2.l);
                    pi = a_2.i(request, pi);
                    pi.setNamespace("https://services.caldeto.com/TC2/");
                    pi.setName("LocationIdList");
                    pi.setType(LocationIDList.class);
                    pi.setValue(LocationIdList != null ? LocationIdList : m_2.l);

                    request.addProperty(pi);
                }
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (PartnerListMultiLocationResult) getResult(PartnerListMultiLocationResult.class, ret, "GetAssociatedPartnersMultiLocationExResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAssociatedPartnersMultiLocationEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PartnerListMultiLocationResult>> GetAssociatedPartnersMultiLocationExAsync(final String SessionId, final LocationIDList LocationIdList) {
        return this.executeAsync(new Functions.IFunc<PartnerListMultiLocationResult>() {
            @Override
            public PartnerListMultiLocationResult Func() throws Exception {
                return svcTC2APISoap.this.GetAssociatedPartnersMultiLocationEx(SessionId, LocationIdList);
            }
        }, "GetAssociatedPartnersMultiLocationEx");
    }

    /**
     * Sends SessionId, LocationId and AccessToken in that order. A null AccessToken gets the same
     * placeholder substitution as SessionId.
     */
    public GetAssociatedPelvovikDevicesResult GetAssociatedPelvovikDevices(String SessionId, Long LocationId, String AccessToken) throws Exception {
        CallContext callContext = new CallContext();
        return (GetAssociatedPelvovikDevicesResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAssociatedPelvovikDevices", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionId");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionId != null ? SessionId : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("LocationId");
                pi.setType(PropertyInfo.LONG_CLASS);
                pi.setValue(LocationId);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("AccessToken");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(AccessToken != null ? AccessToken : m_2.l);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                // Here the result element name and the result class name are the same string. Both
                // still follow the rule of operation name plus "Result".
                return (GetAssociatedPelvovikDevicesResult) getResult(GetAssociatedPelvovikDevicesResult.class, ret, "GetAssociatedPelvovikDevicesResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAssociatedPelvovikDevices", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<GetAssociatedPelvovikDevicesResult>> GetAssociatedPelvovikDevicesAsync(final String SessionId, final Long LocationId, final String AccessToken) {
        return this.executeAsync(new Functions.IFunc<GetAssociatedPelvovikDevicesResult>() {
            @Override
            public GetAssociatedPelvovikDevicesResult Func() throws Exception {
                return svcTC2APISoap.this.GetAssociatedPelvovikDevices(SessionId, LocationId, AccessToken);
            }
        }, "GetAssociatedPelvovikDevices");
    }

    /**
     * Sends SessionID, DeviceID and AdditionalInput. The reply is decoded as AutomationDataResults
     * from "GetAutomationDeviceStatusResult".
     */
    public AutomationDataResults GetAutomationDeviceStatus(String SessionID, Long DeviceID, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (AutomationDataResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetAutomationDeviceStatus", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("SessionID");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(SessionID != null ? SessionID : m_2.l);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("DeviceID");
                pi.setType(PropertyInfo.LONG_CLASS);
                // A null DeviceID is sent as null, without the string placeholder substitution.
                pi.setValue(DeviceID);
                pi = a_2.i(request, pi);
                pi.setNamespace("https://services.caldeto.com/TC2/");
                pi.setName("AdditionalInput");
                pi.setType(PropertyInfo.STRING_CLASS);
                pi.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);

                request.addProperty(pi);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret) {
                return (AutomationDataResults) getResult(AutomationDataResults.class, ret, "GetAutomationDeviceStatusResult", envelope);
            }
        }, "https://services.caldeto.com/TC2/GetAutomationDeviceStatus", callContext);
    }

    /**
     * Runs GetAutomationDeviceStatus through executeAsync under the name
     * "GetAutomationDeviceStatus". The parameters are captured as final values.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults>> GetAutomationDeviceStatusAsync(final String SessionID, final Long DeviceID, final String AdditionalInput) {
        return this.executeAsync(new Functions.IFunc<AutomationDataResults>() {
            @Override
            public AutomationDataResults Func() throws Exception {
                return svcTC2APISoap.this.GetAutomationDeviceStatus(SessionID, DeviceID, AdditionalInput);
            }
        }, "GetAutomationDeviceStatus");
    }
}
