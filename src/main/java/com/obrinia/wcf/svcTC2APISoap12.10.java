package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP 1.2 operations. Each blocking method builds its request inside an
 * IWcfMethod and passes it to execute, together with a fresh CallContext and the SOAP action. The
 * SOAP action is the service namespace followed by the operation name. Each ...Async method only
 * wraps its blocking counterpart, so request building lives in one place per operation.
 */
public class svcTC2APISoap12 {

    /**
     * Builds the request envelope of one call and reads its result.
     */
    public interface IWcfMethod {
        /**
         * Produces the full envelope for one call. Every parameter element has to be in the
         * request by the time this returns.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the raw result into the typed value. The blocking method casts that value, so the
         * class read here must match the class cast there.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Gets the automation device status.
     * @throws Exception
     */
    public AutomationDataResults_Transitional GetAutomationDeviceStatusEx(final String SessionID, final Long DeviceID, final String AdditionalInput) throws Exception {

        // A new CallContext is made for every call and none is kept on the instance, so separate
        // calls never share one.
        CallContext context = new CallContext();
        // The result of execute is cast to the declared return type. If ProcessResult read a
        // different class, this cast would throw ClassCastException at runtime.
        return ((AutomationDataResults_Transitional)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetAutomationDeviceStatusEx", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                // A null string is replaced by m_2.l rather than set as null. The Long and Integer
                // parameters in this class get no such substitution.
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                final PropertyInfo deviceIdInfo;
                // adds the previous property to the request and returns a new one
                deviceIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                deviceIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                deviceIdInfo.name = "DeviceID";
                deviceIdInfo.type = PropertyInfo.LONG_CLASS;
                // DeviceID is set exactly as passed, including null.
                deviceIdInfo.setValue(DeviceID);
                final PropertyInfo additionalInputInfo;
                additionalInputInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
                additionalInputInfo.namespace = "https://soap.tc2service.example/TC2/";
                additionalInputInfo.name = "AdditionalInput";
                additionalInputInfo.type = PropertyInfo.STRING_CLASS;
                additionalInputInfo.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);
                // The chained call only adds the property handed to it, so the last property must
                // be added explicitly here. Without this line the request would lack
                // AdditionalInput.
                request.addProperty(additionalInputInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element name is the operation name with "Result" appended. For
                // example, "GetAutomationDeviceStatusEx" gives
                // "GetAutomationDeviceStatusExResult".
                Object value = (AutomationDataResults_Transitional) svcTC2APISoap12.this.getResult(AutomationDataResults_Transitional.class, result, "GetAutomationDeviceStatusExResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetAutomationDeviceStatusEx", context));
    }

    /**
     * Gets the automation device status.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAutomationDeviceStatusExAsync(final String SessionID, final Long DeviceID, final String AdditionalInput) {
        // The function captures the final parameters and calls the blocking method, so the sync
        // and async variants send identical requests.
        Functions.IFunc<AutomationDataResults_Transitional> func = new Functions.IFunc<AutomationDataResults_Transitional>() {
            @Override
            public AutomationDataResults_Transitional Func() throws Exception {
               AutomationDataResults_Transitional  result = svcTC2APISoap12.this.GetAutomationDeviceStatusEx(SessionID, DeviceID, AdditionalInput);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> task = this.executeAsync(func, "GetAutomationDeviceStatusEx");
        return task;
    }

    /**
     * Gets the automation device status.
     * @throws Exception
     */
    public AutomationDataResults_Transitional GetAutomationDeviceStatusExV1(final String SessionID, final Long DeviceID, final String AdditionalInput) throws Exception {

        CallContext context = new CallContext();
        // Same request shape as GetAutomationDeviceStatusEx. Only the operation name, the SOAP
        // action and the result element name differ, and those three change together.
        return ((AutomationDataResults_Transitional)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetAutomationDeviceStatusExV1", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                final PropertyInfo deviceIdInfo;
                // adds the previous property to the request and returns a new one
                deviceIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                deviceIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                deviceIdInfo.name = "DeviceID";
                deviceIdInfo.type = PropertyInfo.LONG_CLASS;
                deviceIdInfo.setValue(DeviceID);
                final PropertyInfo additionalInputInfo;
                additionalInputInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
                additionalInputInfo.namespace = "https://soap.tc2service.example/TC2/";
                additionalInputInfo.name = "AdditionalInput";
                additionalInputInfo.type = PropertyInfo.STRING_CLASS;
                additionalInputInfo.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);
                // Adds the final property, as in the non-V1 variant; dropping it would omit
                // AdditionalInput.
                request.addProperty(additionalInputInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetAutomationDeviceStatusExV1Result", not the non-V1 name.
                Object value = (AutomationDataResults_Transitional) svcTC2APISoap12.this.getResult(AutomationDataResults_Transitional.class, result, "GetAutomationDeviceStatusExV1Result", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetAutomationDeviceStatusExV1", context));
    }

    /**
     * Gets the automation device status.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAutomationDeviceStatusExV1Async(final String SessionID, final Long DeviceID, final String AdditionalInput) {
        Functions.IFunc<AutomationDataResults_Transitional> func = new Functions.IFunc<AutomationDataResults_Transitional>() {
            @Override
            public AutomationDataResults_Transitional Func() throws Exception {
               AutomationDataResults_Transitional  result = svcTC2APISoap12.this.GetAutomationDeviceStatusExV1(SessionID, DeviceID, AdditionalInput);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> task = this.executeAsync(func, "GetAutomationDeviceStatusExV1");
        return task;
    }

    /**
     * Used to get a list and status of a specified lock(s).
     * @throws Exception
     */
    public AutomationLockDataResult GetAutomationLocks(final String SessionId, final Long DeviceId, final Long LockID, final String AdditionalInput) throws Exception {

        CallContext context = new CallContext();
        return ((AutomationLockDataResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetAutomationLocks", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                // XML element names are case-sensitive. This operation spells "SessionId" and
                // "DeviceId" while others in this class use "SessionID" and "DeviceID", so copying
                // names between methods changes the request.
                sessionIdInfo.name = "SessionId";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionId != null ? SessionId : m_2.l);
                final PropertyInfo deviceIdInfo;
                // adds the previous property to the request and returns a new one
                deviceIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                deviceIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                deviceIdInfo.name = "DeviceId";
                deviceIdInfo.type = PropertyInfo.LONG_CLASS;
                // DeviceId is set exactly as passed, including null.
                deviceIdInfo.setValue(DeviceId);
                final PropertyInfo lockIdInfo;
                lockIdInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
                lockIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                lockIdInfo.name = "LockID";
                lockIdInfo.type = PropertyInfo.LONG_CLASS;
                // LockID is set exactly as passed, including null.
                lockIdInfo.setValue(LockID);
                final PropertyInfo additionalInputInfo;
                // Elements appear in the order they are added: SessionId, DeviceId, LockID,
                // AdditionalInput.
                additionalInputInfo = android.support.v4.media.a_2.i(request, lockIdInfo);
                additionalInputInfo.namespace = "https://soap.tc2service.example/TC2/";
                additionalInputInfo.name = "AdditionalInput";
                additionalInputInfo.type = PropertyInfo.STRING_CLASS;
                additionalInputInfo.setValue(AdditionalInput != null ? AdditionalInput : m_2.l);
                // The chained call only adds the property handed to it, so the last one is added
                // here.
                request.addProperty(additionalInputInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetAutomationLocksResult" as AutomationLockDataResult, the same type
                // execute's result is cast to.
                Object value = (AutomationLockDataResult) svcTC2APISoap12.this.getResult(AutomationLockDataResult.class, result, "GetAutomationLocksResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetAutomationLocks", context));
    }

    /**
     * Used to get a list and status of a specified lock(s).
     */
    public AsyncTask<Void, Void, OperationResult<AutomationLockDataResult>> GetAutomationLocksAsync(final String SessionId, final Long DeviceId, final Long LockID, final String AdditionalInput) {
        Functions.IFunc<AutomationLockDataResult> func = new Functions.IFunc<AutomationLockDataResult>() {
            @Override
            public AutomationLockDataResult Func() throws Exception {
               AutomationLockDataResult  result = svcTC2APISoap12.this.GetAutomationLocks(SessionId, DeviceId, LockID, AdditionalInput);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<AutomationLockDataResult>> task = this.executeAsync(func, "GetAutomationLocks");
        return task;
    }

    /**
     * Gets the battery status information for the given camera.
     * @throws Exception
     */
    public CameraBatteryStatusResult GetBatteryStatus(final String SessionID, final String MAC, final Integer Type) throws Exception {

        CallContext context = new CallContext();
        return ((CameraBatteryStatusResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetBatteryStatus", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                final PropertyInfo macInfo;
                // adds the previous property to the request and returns a new one
                macInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                // A null MAC is replaced by m_2.l, like the session string.
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo typeInfo;
                typeInfo = android.support.v4.media.a_2.i(request, macInfo);
                typeInfo.namespace = "https://soap.tc2service.example/TC2/";
                typeInfo.name = "Type";
                typeInfo.type = PropertyInfo.INTEGER_CLASS;
                // Type is set exactly as passed, including null.
                typeInfo.setValue(Type);
                // Type is the last property, so it is added explicitly; the chained calls only
                // added SessionID and MAC.
                request.addProperty(typeInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object value = (CameraBatteryStatusResult) svcTC2APISoap12.this.getResult(CameraBatteryStatusResult.class, result, "GetBatteryStatusResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetBatteryStatus", context));
    }

    /**
     * Gets the battery status information for the given camera.
     */
    public AsyncTask<Void, Void, OperationResult<CameraBatteryStatusResult>> GetBatteryStatusAsync(final String SessionID, final String MAC, final Integer Type) {
        Functions.IFunc<CameraBatteryStatusResult> func = new Functions.IFunc<CameraBatteryStatusResult>() {
            @Override
            public CameraBatteryStatusResult Func() throws Exception {
               CameraBatteryStatusResult  result = svcTC2APISoap12.this.GetBatteryStatus(SessionID, MAC, Type);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraBatteryStatusResult>> task = this.executeAsync(func, "GetBatteryStatus");
        return task;
    }

    /**
     * This function retrieves camera activation status.
     * @throws Exception
     */
    public CameraActivationStatusResult GetCameraActivationStatus(final String SessionId, final Long LocationId, final String PartnerCameraSerialNumber) throws Exception {

        CallContext context = new CallContext();
        return ((CameraActivationStatusResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraActivationStatus", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                // Spelled "SessionId" with a lowercase d for this operation, as is "LocationId";
                // element names are case-sensitive.
                sessionIdInfo.name = "SessionId";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionId != null ? SessionId : m_2.l);
                final PropertyInfo locationIdInfo;
                // adds the previous property to the request and returns a new one
                locationIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                locationIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                locationIdInfo.name = "LocationId";
                locationIdInfo.type = PropertyInfo.LONG_CLASS;
                // LocationId is set exactly as passed, including null.
                locationIdInfo.setValue(LocationId);
                final PropertyInfo serialNumberInfo;
                serialNumberInfo = android.support.v4.media.a_2.i(request, locationIdInfo);
                serialNumberInfo.namespace = "https://soap.tc2service.example/TC2/";
                serialNumberInfo.name = "PartnerCameraSerialNumber";
                serialNumberInfo.type = PropertyInfo.STRING_CLASS;
                // A null serial number is replaced by m_2.l rather than set as null.
                serialNumberInfo.setValue(PartnerCameraSerialNumber != null ? PartnerCameraSerialNumber : m_2.l);
                // The serial number is the last property, so it is added explicitly.
                request.addProperty(serialNumberInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object value = (CameraActivationStatusResult) svcTC2APISoap12.this.getResult(CameraActivationStatusResult.class, result, "GetCameraActivationStatusResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraActivationStatus", context));
    }

    /**
     * This function retrieves camera activation status.
     */
    public AsyncTask<Void, Void, OperationResult<CameraActivationStatusResult>> GetCameraActivationStatusAsync(final String SessionId, final Long LocationId, final String PartnerCameraSerialNumber) {
        Functions.IFunc<CameraActivationStatusResult> func = new Functions.IFunc<CameraActivationStatusResult>() {
            @Override
            public CameraActivationStatusResult Func() throws Exception {
               CameraActivationStatusResult  result = svcTC2APISoap12.this.GetCameraActivationStatus(SessionId, LocationId, PartnerCameraSerialNumber);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraActivationStatusResult>> task = this.executeAsync(func, "GetCameraActivationStatus");
        return task;
    }

    /**
     * This function retrieves camera configuration for the given mac address.
     * @throws Exception
     */
    public CameraConfigurationResults GetCameraConfiguration(final String MAC, final String SessionID) throws Exception {
        // 获取相机配置 ，Get camera configuration

        CallContext context = new CallContext();
        return ((CameraConfigurationResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraConfiguration", envelope);
                final PropertyInfo macInfo;
                macInfo = new PropertyInfo();
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                // MAC comes before SessionID here, the reverse of GetBatteryStatus and
                // GetCameraInformation. Element order follows the order of the calls, which
                // mirrors the method signature.
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo sessionIdInfo;
                // adds the previous property to the request and returns a new one
                sessionIdInfo = android.support.v4.media.a_2.i(request, macInfo);
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                // The chained call added only MAC, so SessionID is added here.
                request.addProperty(sessionIdInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetCameraConfigurationResult" as CameraConfigurationResults.
                Object value = (CameraConfigurationResults) svcTC2APISoap12.this.getResult(CameraConfigurationResults.class, result, "GetCameraConfigurationResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraConfiguration", context));
    }

    /**
     * This function retrieves camera configuration for the given mac address.
     * @throws Exception
     */
    public CameraConfigurationResults2 GetCameraConfiguration2(final String MAC, final String SessionID) throws Exception {

        CallContext context = new CallContext();
        // Same request shape as GetCameraConfiguration. The operation name, SOAP action, result
        // element and result type (CameraConfigurationResults2) differ, and the cast here follows
        // that type.
        return ((CameraConfigurationResults2)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraConfiguration2", envelope);
                final PropertyInfo macInfo;
                macInfo = new PropertyInfo();
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo sessionIdInfo;
                // adds the previous property to the request and returns a new one
                sessionIdInfo = android.support.v4.media.a_2.i(request, macInfo);
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                // The chained call added only MAC, so SessionID is added here.
                request.addProperty(sessionIdInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetCameraConfiguration2Result"; the type must match the
                // CameraConfigurationResults2 cast in execute's caller.
                Object value = (CameraConfigurationResults2) svcTC2APISoap12.this.getResult(CameraConfigurationResults2.class, result, "GetCameraConfiguration2Result", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraConfiguration2", context));
    }

    /**
     * This function retrieves camera configuration for the given mac address.
     */
    public AsyncTask<Void, Void, OperationResult<CameraConfigurationResults2>> GetCameraConfiguration2Async(final String MAC, final String SessionID) {
        Functions.IFunc<CameraConfigurationResults2> func = new Functions.IFunc<CameraConfigurationResults2>() {
            @Override
            public CameraConfigurationResults2 Func() throws Exception {
               CameraConfigurationResults2  result = svcTC2APISoap12.this.GetCameraConfiguration2(MAC, SessionID);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraConfigurationResults2>> task = this.executeAsync(func, "GetCameraConfiguration2");
        return task;
    }

    /**
     * This function retrieves camera configuration for the given mac address.
     */
    public AsyncTask<Void, Void, OperationResult<CameraConfigurationResults>> GetCameraConfigurationAsync(final String MAC, final String SessionID) {
        Functions.IFunc<CameraConfigurationResults> func = new Functions.IFunc<CameraConfigurationResults>() {
            @Override
            public CameraConfigurationResults Func() throws Exception {
               CameraConfigurationResults  result = svcTC2APISoap12.this.GetCameraConfiguration(MAC, SessionID);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraConfigurationResults>> task = this.executeAsync(func, "GetCameraConfiguration");
        return task;
    }

    /**
     * Gets the IO state of the given camera.
     * @throws Exception
     */
    public CameraIOStateResult GetCameraIOState(final String MAC, final String SessionID) throws Exception {
        // 获取相机IO状态 ，Get camera IO status

        CallContext context = new CallContext();
        return ((CameraIOStateResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraIOState", envelope);
                final PropertyInfo macInfo;
                macInfo = new PropertyInfo();
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                // MAC goes first for this operation, then SessionID.
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo sessionIdInfo;
                // adds the previous property to the request and returns a new one
                sessionIdInfo = android.support.v4.media.a_2.i(request, macInfo);
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                // The chained call added only MAC, so SessionID is added here.
                request.addProperty(sessionIdInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetCameraIOStateResult" as CameraIOStateResult.
                Object value = (CameraIOStateResult) svcTC2APISoap12.this.getResult(CameraIOStateResult.class, result, "GetCameraIOStateResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraIOState", context));
    }

    /**
     * Gets the IO state of the given camera.
     */
    public AsyncTask<Void, Void, OperationResult<CameraIOStateResult>> GetCameraIOStateAsync(final String MAC, final String SessionID) {
        Functions.IFunc<CameraIOStateResult> func = new Functions.IFunc<CameraIOStateResult>() {
            @Override
            public CameraIOStateResult Func() throws Exception {
               CameraIOStateResult  result = svcTC2APISoap12.this.GetCameraIOState(MAC, SessionID);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraIOStateResult>> task = this.executeAsync(func, "GetCameraIOState");
        return task;
    }

    /**
     * This function retrieves camera information for the given mac address.
     * @throws Exception
     */
    public CameraInformationResults GetCameraInformation(final String SessionID, final String MAC, final Integer SearchType) throws Exception {
        // 获取相机信息 ，Get camera information

        CallContext context = new CallContext();
        return ((CameraInformationResults)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraInformation", envelope);
                final PropertyInfo sessionIdInfo;
                sessionIdInfo = new PropertyInfo();
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                final PropertyInfo macInfo;
                // adds the previous property to the request and returns a new one
                macInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo searchTypeInfo;
                // Elements appear in the order added: SessionID, MAC, SearchType.
                searchTypeInfo = android.support.v4.media.a_2.i(request, macInfo);
                searchTypeInfo.namespace = "https://soap.tc2service.example/TC2/";
                searchTypeInfo.name = "SearchType";
                searchTypeInfo.type = PropertyInfo.INTEGER_CLASS;
                // SearchType is set exactly as passed, including null.
                searchTypeInfo.setValue(SearchType);
                // SearchType is the last property, so it is added explicitly.
                request.addProperty(searchTypeInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetCameraInformationResult" as CameraInformationResults.
                Object value = (CameraInformationResults) svcTC2APISoap12.this.getResult(CameraInformationResults.class, result, "GetCameraInformationResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraInformation", context));
    }

    /**
     * This function retrieves camera information for the given mac address.
     */
    public AsyncTask<Void, Void, OperationResult<CameraInformationResults>> GetCameraInformationAsync(final String SessionID, final String MAC, final Integer SearchType) {
        Functions.IFunc<CameraInformationResults> func = new Functions.IFunc<CameraInformationResults>() {
            @Override
            public CameraInformationResults Func() throws Exception {
               CameraInformationResults  result = svcTC2APISoap12.this.GetCameraInformation(SessionID, MAC, SearchType);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraInformationResults>> task = this.executeAsync(func, "GetCameraInformation");
        return task;
    }

    /**
     * This function retrieves the position for the requested camera mac address.
     * @throws Exception
     */
    public CameraPositionResult GetCameraPosition(final String MAC, final String SessionID) throws Exception {
        // 获取摄像头位置 ，Get the camera position

        CallContext context = new CallContext();
        return ((CameraPositionResult)this.execute(new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j("https://soap.tc2service.example/TC2/",  "GetCameraPosition", envelope);
                final PropertyInfo macInfo;
                macInfo = new PropertyInfo();
                macInfo.namespace = "https://soap.tc2service.example/TC2/";
                // MAC goes first for this operation, then SessionID.
                macInfo.name = "MAC";
                macInfo.type = PropertyInfo.STRING_CLASS;
                macInfo.setValue(MAC != null ? MAC : m_2.l);
                final PropertyInfo sessionIdInfo;
                // adds the previous property to the request and returns a new one
                sessionIdInfo = android.support.v4.media.a_2.i(request, macInfo);
                sessionIdInfo.namespace = "https://soap.tc2service.example/TC2/";
                sessionIdInfo.name = "SessionID";
                sessionIdInfo.type = PropertyInfo.STRING_CLASS;
                sessionIdInfo.setValue(SessionID != null ? SessionID : m_2.l);
                // The chained call added only MAC, so SessionID is added here.
                request.addProperty(sessionIdInfo);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetCameraPositionResult" as CameraPositionResult.
                Object value = (CameraPositionResult) svcTC2APISoap12.this.getResult(CameraPositionResult.class, result, "GetCameraPositionResult", envelope);
                return value;
            }
        }, "https://soap.tc2service.example/TC2/GetCameraPosition", context));
    }

    /**
     * This function retrieves the position for the requested camera mac address.
     */
    public AsyncTask<Void, Void, OperationResult<CameraPositionResult>> GetCameraPositionAsync(final String MAC, final String SessionID) {
        Functions.IFunc<CameraPositionResult> func = new Functions.IFunc<CameraPositionResult>() {
            @Override
            public CameraPositionResult Func() throws Exception {
               CameraPositionResult  result = svcTC2APISoap12.this.GetCameraPosition(MAC, SessionID);
                return result;
            }
        };
        // The name passed here is the operation name of the wrapped call.
        final AsyncTask<Void, Void, OperationResult<CameraPositionResult>> task = this.executeAsync(func, "GetCameraPosition");
        return task;
    }
}
