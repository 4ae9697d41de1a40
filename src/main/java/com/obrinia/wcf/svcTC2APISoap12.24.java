package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// WiFi doorbell, location, lock, thermostat, schedule, wireless status and zone list operations,
// each with its synchronous call, its envelope builder and its async wrapper.
// These members are declared elsewhere in this class:
//   public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetailsEx(String SessionId, Long LocationId, Long deviceID) throws Exception
//   public ExtendedSoapSerializationEnvelope createEnvelope()
//   public Object execute(IWcfMethod method, String methodName, CallContext context) throws Exception
//   public <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(Functions.IFunc<T> func, String methodName)
//   public Object getResult(Class c, Object o, String s, ExtendedSoapSerializationEnvelope envelope)
public class svcTC2APISoap12
{

    /**
     * These are per-operation hooks handed to execute. One builds the request envelope, and the
     * other converts the response into the operation's own result type. Each synchronous operation
     * below supplies an anonymous implementation.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Wraps the synchronous call in executeAsync with the same arguments. The name passed along is
     * the bare operation name, without the namespace that the SOAP action carries.
     */
    public AsyncTask<Void, Void, OperationResult<GetElleFenDiagnosticsResult>> GetElleFenDeviceDiagnosticDetailsExAsync(final String SessionId, final Long LocationId, final Long deviceID) {
        return executeAsync(new Functions.IFunc<GetElleFenDiagnosticsResult>() {
            @Override
            public GetElleFenDiagnosticsResult Func() throws Exception {
                return GetElleFenDeviceDiagnosticDetailsEx(SessionId, LocationId, deviceID);
            }
        }, "GetElleFenDeviceDiagnosticDetailsEx");
    }

    public GetDoorBellSettingsResult GetElleFenSettings(final String SessionId, final Long LocationId, final String PartnerDeviceID) throws Exception {
        // Each call builds its own CallContext; none is kept on the instance or reused across
        // operations.
        CallContext callCtx = new CallContext();
        return (GetDoorBellSettingsResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Three names must stay in step for each operation. For "GetElleFenSettings"
                // the operation name is the name itself, the SOAP action given to execute is the
                // namespace plus the name, and the result element read in ProcessResult is the
                // name plus "Result".
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetElleFenSettings", envelope);
                PropertyInfo _SessionId = new PropertyInfo();
                _SessionId.setNamespace("https://services.example/TC2/");
                _SessionId.setName("SessionId");
                // The type assigned here is kept in objectClass and reused for PartnerDeviceID
                // below. Changing this parameter's type therefore changes that one's too.
                Class<?> objectClass = (Class<?>) (_SessionId.type = PropertyInfo.STRING_CLASS);
                // A null String is replaced by SoapPrimitive.l rather than set directly. The Long
                // LocationId below gets no such substitution and is set as given, null included.
                _SessionId.setValue(SessionId == null ? SoapPrimitive.l : SessionId);
                // Every parameter but the last is passed with soapReq to a_2.i, which returns the
                // PropertyInfo for the next parameter. The chain decides which parameter follows
                // which, so a new one has to be spliced in at its place.
                PropertyInfo _LocationId = a_2.i(soapReq, _SessionId);
                _LocationId.setNamespace("https://services.example/TC2/");
                _LocationId.setName("LocationId");
                _LocationId.type = PropertyInfo.LONG_CLASS;
                _LocationId.setValue(LocationId);
                PropertyInfo _PartnerDeviceID = a_2.i(soapReq, _LocationId);
                _PartnerDeviceID.setNamespace("https://services.example/TC2/");
                _PartnerDeviceID.setName("PartnerDeviceID");
                _PartnerDeviceID.type = objectClass;
                _PartnerDeviceID.setValue(PartnerDeviceID == null ? SoapPrimitive.l : PartnerDeviceID);
                // Only the final parameter is added here with addProperty. The earlier ones each
                // went through a_2.i when the next one was created.
                soapReq.addProperty(_PartnerDeviceID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The class passed to getResult has to match this cast and the cast in the outer
                // method. If they differ, the call fails with a ClassCastException instead of
                // returning a result.
                return (GetDoorBellSettingsResult) getResult(GetDoorBellSettingsResult.class, result, "GetElleFenSettingsResult", envelope);
            }
        }, "https://services.example/TC2/GetElleFenSettings", callCtx);
    }

    /**
     * Same wrapper pattern as the others. The parameters are final so the anonymous function can
     * capture them.
     */
    public AsyncTask<Void, Void, OperationResult<GetDoorBellSettingsResult>> GetElleFenSettingsAsync(final String SessionId, final Long LocationId, final String PartnerDeviceID) {
        return executeAsync(new Functions.IFunc<GetDoorBellSettingsResult>() {
            @Override
            public GetDoorBellSettingsResult Func() throws Exception {
                return GetElleFenSettings(SessionId, LocationId, PartnerDeviceID);
            }
        }, "GetElleFenSettings");
    }

    /**
     * Sends the session together with LyricUsername and LyricPassword, each of which becomes
     * SoapPrimitive.l when null.
     */
    public WiFiLocationsResults GetWiFiLocations(final String SessionID, final String LyricUsername, final String LyricPassword) throws Exception {
        CallContext callCtx = new CallContext();
        return (WiFiLocationsResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetWiFiLocations", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                // One STRING_CLASS reference serves all three parameters of this call, which are
                // all strings.
                Class<?> objectClass = PropertyInfo.STRING_CLASS;
                _SessionID.type = objectClass;
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _LyricUsername = a_2.i(soapReq, _SessionID);
                _LyricUsername.setNamespace("https://services.example/TC2/");
                _LyricUsername.setName("LyricUsername");
                _LyricUsername.type = objectClass;
                _LyricUsername.setValue(LyricUsername == null ? SoapPrimitive.l : LyricUsername);
                PropertyInfo _LyricPassword = a_2.i(soapReq, _LyricUsername);
                _LyricPassword.setNamespace("https://services.example/TC2/");
                _LyricPassword.setName("LyricPassword");
                _LyricPassword.type = objectClass;
                _LyricPassword.setValue(LyricPassword == null ? SoapPrimitive.l : LyricPassword);
                soapReq.addProperty(_LyricPassword);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response is read from the "GetWiFiLocationsResult" element and returned as
                // WiFiLocationsResults.
                return (WiFiLocationsResults) getResult(WiFiLocationsResults.class, result, "GetWiFiLocationsResult", envelope);
            }
        }, "https://services.example/TC2/GetWiFiLocations", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<WiFiLocationsResults>> GetWiFiLocationsAsync(final String SessionID, final String LyricUsername, final String LyricPassword) {
        return executeAsync(new Functions.IFunc<WiFiLocationsResults>() {
            @Override
            public WiFiLocationsResults Func() throws Exception {
                return GetWiFiLocations(SessionID, LyricUsername, LyricPassword);
            }
        }, "GetWiFiLocations");
    }

    /**
     * Parameter names here start in lower case ("sessionId", "locationId", "accessToken"). They
     * are sent exactly as written, unlike the capitalised names of the other operations.
     */
    public WiFiLockLocationsResults GetWiFiLockLocations(final String sessionId, final Long locationId, final String accessToken) throws Exception {
        CallContext callCtx = new CallContext();
        return (WiFiLockLocationsResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetWiFiLockLocations", envelope);
                PropertyInfo _sessionId = new PropertyInfo();
                _sessionId.setNamespace("https://services.example/TC2/");
                _sessionId.setName("sessionId");
                // objectClass captures STRING_CLASS from sessionId and is reused for accessToken.
                // locationId gets LONG_CLASS separately.
                Class<?> objectClass = (Class<?>) (_sessionId.type = PropertyInfo.STRING_CLASS);
                _sessionId.setValue(sessionId == null ? SoapPrimitive.l : sessionId);
                PropertyInfo _locationId = a_2.i(soapReq, _sessionId);
                _locationId.setNamespace("https://services.example/TC2/");
                _locationId.setName("locationId");
                _locationId.type = PropertyInfo.LONG_CLASS;
                _locationId.setValue(locationId);
                PropertyInfo _accessToken = a_2.i(soapReq, _locationId);
                _accessToken.setNamespace("https://services.example/TC2/");
                _accessToken.setName("accessToken");
                _accessToken.type = objectClass;
                _accessToken.setValue(accessToken == null ? SoapPrimitive.l : accessToken);
                soapReq.addProperty(_accessToken);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WiFiLockLocationsResults) getResult(WiFiLockLocationsResults.class, result, "GetWiFiLockLocationsResult", envelope);
            }
        }, "https://services.example/TC2/GetWiFiLockLocations", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<WiFiLockLocationsResults>> GetWiFiLockLocationsAsync(final String sessionId, final Long locationId, final String accessToken) {
        return executeAsync(new Functions.IFunc<WiFiLockLocationsResults>() {
            @Override
            public WiFiLockLocationsResults Func() throws Exception {
                return GetWiFiLockLocations(sessionId, locationId, accessToken);
            }
        }, "GetWiFiLockLocations");
    }

    /**
     * Sends four parameters in this order: SessionID, LocationID, TCCUsername and TCCPassword. The
     * result comes back as TCCWiFiLocationsResults.
     */
    public TCCWiFiLocationsResults GetWiFiThermostatLocations(final String SessionID, final Long LocationID, final String TCCUsername, final String TCCPassword) throws Exception {
        CallContext callCtx = new CallContext();
        return (TCCWiFiLocationsResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetWiFiThermostatLocations", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                // The STRING_CLASS reference is reused for TCCUsername and TCCPassword. LocationID
                // is typed separately as LONG_CLASS.
                Class<?> objectClass = PropertyInfo.STRING_CLASS;
                _SessionID.type = objectClass;
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _LocationID = a_2.i(soapReq, _SessionID);
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.type = PropertyInfo.LONG_CLASS;
                _LocationID.setValue(LocationID);
                PropertyInfo _TCCUsername = a_2.i(soapReq, _LocationID);
                _TCCUsername.setNamespace("https://services.example/TC2/");
                _TCCUsername.setName("TCCUsername");
                _TCCUsername.type = objectClass;
                _TCCUsername.setValue(TCCUsername == null ? SoapPrimitive.l : TCCUsername);
                PropertyInfo _TCCPassword = a_2.i(soapReq, _TCCUsername);
                _TCCPassword.setNamespace("https://services.example/TC2/");
                _TCCPassword.setName("TCCPassword");
                _TCCPassword.type = objectClass;
                _TCCPassword.setValue(TCCPassword == null ? SoapPrimitive.l : TCCPassword);
                soapReq.addProperty(_TCCPassword);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (TCCWiFiLocationsResults) getResult(TCCWiFiLocationsResults.class, result, "GetWiFiThermostatLocationsResult", envelope);
            }
        }, "https://services.example/TC2/GetWiFiThermostatLocations", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<TCCWiFiLocationsResults>> GetWiFiThermostatLocationsAsync(final String SessionID, final Long LocationID, final String TCCUsername, final String TCCPassword) {
        return executeAsync(new Functions.IFunc<TCCWiFiLocationsResults>() {
            @Override
            public TCCWiFiLocationsResults Func() throws Exception {
                return GetWiFiThermostatLocations(SessionID, LocationID, TCCUsername, TCCPassword);
            }
        }, "GetWiFiThermostatLocations");
    }

    /**
     * Both IDs are Long and share one type reference. A thermostat ID with a different type would
     * need its own assignment instead of objectClass.
     */
    public WifiThermostatScheduleResults GetWifiThermostatSchedule(final String SessionID, final Long DeviceID, final Long ThermostatID) throws Exception {
        CallContext callCtx = new CallContext();
        return (WifiThermostatScheduleResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetWifiThermostatSchedule", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _DeviceID = a_2.i(soapReq, _SessionID);
                _DeviceID.setNamespace("https://services.example/TC2/");
                _DeviceID.setName("DeviceID");
                // objectClass captures LONG_CLASS from DeviceID and is reused for ThermostatID, so
                // both IDs are always sent with the same type.
                Class<?> objectClass = (Class<?>) (_DeviceID.type = PropertyInfo.LONG_CLASS);
                // DeviceID and ThermostatID are set as given, even when null. Only SessionID gets
                // the SoapPrimitive.l substitution.
                _DeviceID.setValue(DeviceID);
                PropertyInfo _ThermostatID = a_2.i(soapReq, _DeviceID);
                _ThermostatID.setNamespace("https://services.example/TC2/");
                _ThermostatID.setName("ThermostatID");
                _ThermostatID.type = objectClass;
                _ThermostatID.setValue(ThermostatID);
                soapReq.addProperty(_ThermostatID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WifiThermostatScheduleResults) getResult(WifiThermostatScheduleResults.class, result, "GetWifiThermostatScheduleResult", envelope);
            }
        }, "https://services.example/TC2/GetWifiThermostatSchedule", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<WifiThermostatScheduleResults>> GetWifiThermostatScheduleAsync(final String SessionID, final Long DeviceID, final Long ThermostatID) {
        return executeAsync(new Functions.IFunc<WifiThermostatScheduleResults>() {
            @Override
            public WifiThermostatScheduleResults Func() throws Exception {
                return GetWifiThermostatSchedule(SessionID, DeviceID, ThermostatID);
            }
        }, "GetWifiThermostatSchedule");
    }

    /**
     * The response element is "GetWirelessStatusResult", but it is mapped to
     * CameraSignalStrengthResults. Both the cast and the class argument to getResult must keep
     * naming that class.
     */
    public CameraSignalStrengthResults GetWirelessStatus(final String SessionID, final String MAC, final Integer SearchType) throws Exception {
        CallContext callCtx = new CallContext();
        return (CameraSignalStrengthResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetWirelessStatus", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                // objectClass captures STRING_CLASS from SessionID and is reused for MAC.
                // SearchType is typed on its own as INTEGER_CLASS.
                Class<?> objectClass = (Class<?>) (_SessionID.type = PropertyInfo.STRING_CLASS);
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _MAC = a_2.i(soapReq, _SessionID);
                _MAC.setNamespace("https://services.example/TC2/");
                _MAC.setName("MAC");
                _MAC.type = objectClass;
                _MAC.setValue(MAC == null ? SoapPrimitive.l : MAC);
                PropertyInfo _SearchType = a_2.i(soapReq, _MAC);
                _SearchType.setNamespace("https://services.example/TC2/");
                _SearchType.setName("SearchType");
                _SearchType.type = PropertyInfo.INTEGER_CLASS;
                // SearchType is set as given even when null. Only the String parameters above are
                // replaced by SoapPrimitive.l on null.
                _SearchType.setValue(SearchType);
                soapReq.addProperty(_SearchType);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CameraSignalStrengthResults) getResult(CameraSignalStrengthResults.class, result, "GetWirelessStatusResult", envelope);
            }
        }, "https://services.example/TC2/GetWirelessStatus", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<CameraSignalStrengthResults>> GetWirelessStatusAsync(final String SessionID, final String MAC, final Integer SearchType) {
        return executeAsync(new Functions.IFunc<CameraSignalStrengthResults>() {
            @Override
            public CameraSignalStrengthResults Func() throws Exception {
                return GetWirelessStatus(SessionID, MAC, SearchType);
            }
        }, "GetWirelessStatus");
    }

    /**
     * GetZonesListInStateEx below builds the same four fields in the same order. The two differ
     * only in operation name, SOAP action, result element and result class.
     */
    public GetZonesListInStateResult GetZonesListInState(final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) throws Exception {
        CallContext callCtx = new CallContext();
        return (GetZonesListInStateResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetZonesListInState", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _LocationID = a_2.i(soapReq, _SessionID);
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.type = PropertyInfo.LONG_CLASS;
                // LocationID, PartitionID and ListIdentifierID are boxed and set unchanged, so a
                // null reaches the request as null.
                _LocationID.setValue(LocationID);
                PropertyInfo _PartitionID = a_2.i(soapReq, _LocationID);
                _PartitionID.setNamespace("https://services.example/TC2/");
                _PartitionID.setName("PartitionID");
                // objectClass captures INTEGER_CLASS from PartitionID and is reused for
                // ListIdentifierID, so the two always share a type.
                Class<?> objectClass = (Class<?>) (_PartitionID.type = PropertyInfo.INTEGER_CLASS);
                _PartitionID.setValue(PartitionID);
                PropertyInfo _ListIdentifierID = a_2.i(soapReq, _PartitionID);
                _ListIdentifierID.setNamespace("https://services.example/TC2/");
                _ListIdentifierID.setName("ListIdentifierID");
                _ListIdentifierID.type = objectClass;
                _ListIdentifierID.setValue(ListIdentifierID);
                soapReq.addProperty(_ListIdentifierID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (GetZonesListInStateResult) getResult(GetZonesListInStateResult.class, result, "GetZonesListInStateResult", envelope);
            }
        }, "https://services.example/TC2/GetZonesListInState", callCtx);
    }

    public AsyncTask<Void, Void, OperationResult<GetZonesListInStateResult>> GetZonesListInStateAsync(final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) {
        return executeAsync(new Functions.IFunc<GetZonesListInStateResult>() {
            @Override
            public GetZonesListInStateResult Func() throws Exception {
                return GetZonesListInState(SessionID, LocationID, PartitionID, ListIdentifierID);
            }
        }, "GetZonesListInState");
    }

    /**
     * Takes the same arguments as GetZonesListInState but reads "GetZonesListInStateExResult" into
     * GetZonesListInStateExResult.
     */
    public GetZonesListInStateExResult GetZonesListInStateEx(final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) throws Exception {
        CallContext callCtx = new CallContext();
        return (GetZonesListInStateExResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetZonesListInStateEx", envelope);
                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.setNamespace("https://services.example/TC2/");
                _SessionID.setName("SessionID");
                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _LocationID = a_2.i(soapReq, _SessionID);
                _LocationID.setNamespace("https://services.example/TC2/");
                _LocationID.setName("LocationID");
                _LocationID.type = PropertyInfo.LONG_CLASS;
                _LocationID.setValue(LocationID);
                PropertyInfo _PartitionID = a_2.i(soapReq, _LocationID);
                _PartitionID.setNamespace("https://services.example/TC2/");
                _PartitionID.setName("PartitionID");
                // As in GetZonesListInState, PartitionID's INTEGER_CLASS is reused for
                // ListIdentifierID through objectClass.
                Class<?> objectClass = (Class<?>) (_PartitionID.type = PropertyInfo.INTEGER_CLASS);
                _PartitionID.setValue(PartitionID);
                PropertyInfo _ListIdentifierID = a_2.i(soapReq, _PartitionID);
                _ListIdentifierID.setNamespace("https://services.example/TC2/");
                _ListIdentifierID.setName("ListIdentifierID");
                _ListIdentifierID.type = objectClass;
                _ListIdentifierID.setValue(ListIdentifierID);
                soapReq.addProperty(_ListIdentifierID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (GetZonesListInStateExResult) getResult(GetZonesListInStateExResult.class, result, "GetZonesListInStateExResult", envelope);
            }
        }, "https://services.example/TC2/GetZonesListInStateEx", callCtx);
    }

    /**
     * Async form of GetZonesListInStateEx. It reports under the name "GetZonesListInStateEx", not
     * under the non-Ex operation.
     */
    public AsyncTask<Void, Void, OperationResult<GetZonesListInStateExResult>> GetZonesListInStateExAsync(final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) {
        return executeAsync(new Functions.IFunc<GetZonesListInStateExResult>() {
            @Override
            public GetZonesListInStateExResult Func() throws Exception {
                return GetZonesListInStateEx(SessionID, LocationID, PartitionID, ListIdentifierID);
            }
        }, "GetZonesListInStateEx");
    }
}
