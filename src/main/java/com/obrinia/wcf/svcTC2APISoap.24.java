package com.obrinia.wcf;

import android.os.AsyncTask;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

// WCF calls and their asynchronous wrappers for WiFi door bell, WiFi lock, WiFi thermostat,
// wireless status and zone list operations.
public class svcTC2APISoap  {
    
    
    /**
     * This is the contract between each operation and execute. CreateSoapEnvelope builds the
     * request envelope, and ProcessResult turns the raw response into the typed result. Every
     * operation below implements it inline as an anonymous class.
     */
    public interface IWcfMethod
    {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * The env argument is the envelope the response arrived in; result is the raw value to be
         * mapped.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result);        
    }
    


    
        
    /**
     * Asynchronous form of GetElleFenDeviceDiagnosticDetailsEx. The task's value is an
     * OperationResult wrapping GetElleFenDiagnosticsResult. Arguments are final so the
     * anonymous IFunc can capture them.
     */
    public AsyncTask<Void, Void, OperationResult<GetElleFenDiagnosticsResult>> GetElleFenDeviceDiagnosticDetailsExAsync(
        final String SessionId, final Long LocationId, final Long deviceID)
    {
        // The trailing string passed to executeAsync is the operation name. It matches the
        // synchronous method this task runs.
        return executeAsync(new Functions.IFunc<GetElleFenDiagnosticsResult>(){

            // Func declares throws Exception, so whatever the synchronous call throws is left to
            // executeAsync.
            @Override
            public GetElleFenDiagnosticsResult Func() throws Exception {
            
                return GetElleFenDeviceDiagnosticDetailsEx(SessionId, LocationId, deviceID);
            }
            
        },"GetElleFenDeviceDiagnosticDetailsEx");
    }
    
       

    
    /**
     * Calls GetElleFenSettings with a session id, a Long location id and a partner device id,
     * and returns the mapped GetDoorBellSettingsResult.
     */
    public GetDoorBellSettingsResult GetElleFenSettings(
        final String SessionId, final Long LocationId, final String PartnerDeviceID) throws Exception
    {
        // A new call context is created for every call and handed to execute. It is never shared
        // between calls or between operations.
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                // Each call to CreateSoapEnvelope starts from a new envelope, so no properties
                // carry over from an earlier request.
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetElleFenSettings");
                // The request object is attached to the envelope before any property is added.
                // This works because the envelope holds the same SoapObject, so the later
                // addProperty calls still end up in the sent body.
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmLocationId=new PropertyInfo();
                unmLocationId.namespace="https://services.api.example/TC2/";
                // Element names are case-sensitive XML and their spelling differs by operation.
                // This one sends "SessionId", most others send "SessionID", and
                // GetWiFiLockLocations sends "sessionId". A property block copied between
                // operations must keep the target operation's own spelling.
                unmLocationId.name="SessionId";
                unmLocationId.type=PropertyInfo.STRING_CLASS;
                // Although the variable is named unmLocationId, it carries the SessionId argument
                // under the element name "SessionId". The LocationId value goes in the next
                // property block.
                unmLocationId.setValue((SessionId!=null)?SessionId:m_2.l);
                // Properties are serialized in the order they are added. The request body
                // therefore lists SessionId, LocationId, PartnerDeviceID in that order, and
                // reordering these blocks reorders the XML.
                __soapReq.addProperty(unmLocationId);
                
                
                PropertyInfo unmLocId=new PropertyInfo();
                unmLocId.namespace="https://services.api.example/TC2/";
                unmLocId.name="LocationId";
                unmLocId.type=PropertyInfo.LONG_CLASS;
                // LocationId is added as a Long with no null check, unlike the string arguments
                // above and below it.
                unmLocId.setValue(LocationId);
                __soapReq.addProperty(unmLocId);
                
                
                PropertyInfo unmPartnerDeviceID=new PropertyInfo();
                unmPartnerDeviceID.namespace="https://services.api.example/TC2/";
                unmPartnerDeviceID.name="PartnerDeviceID";
                unmPartnerDeviceID.type=PropertyInfo.STRING_CLASS;
                // A null string argument is replaced with m_2.l, so no string property is ever set
                // to null. The numeric arguments get no such substitute and are passed as given,
                // null included.
                unmPartnerDeviceID.setValue((PartnerDeviceID!=null)?PartnerDeviceID:m_2.l);
                __soapReq.addProperty(unmPartnerDeviceID);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                // The response value is read from the element named after the operation plus
                // "Result", and mapped onto GetDoorBellSettingsResult. The cast only restates the
                // class already passed to getResult.
                return  (GetDoorBellSettingsResult) getResult(GetDoorBellSettingsResult.class,result,"GetElleFenSettingsResult", __envelope);
            }
        
        };
        
        // The SOAP action is the service namespace followed by the operation name. It names the
        // same operation as the SoapObject built above, and the two strings change together.
        return (GetDoorBellSettingsResult) execute(method,"https://services.api.example/TC2/GetElleFenSettings", __cc);

    }
        
    /**
     * Asynchronous form of GetElleFenSettings. It takes the same arguments and passes them
     * through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<GetDoorBellSettingsResult>> GetElleFenSettingsAsync(
        final String SessionId, final Long LocationId, final String PartnerDeviceID)
    {
        return executeAsync(new Functions.IFunc<GetDoorBellSettingsResult>(){

            @Override
            public GetDoorBellSettingsResult Func() throws Exception {
            
                return GetElleFenSettings(SessionId, LocationId, PartnerDeviceID);
            }
            
        },"GetElleFenSettings");
    }
    
       

    
    /**
     * Calls GetWiFiLocations with a session id plus LyricUsername and LyricPassword. All three are
     * strings, so each null is replaced before sending.
     */
    public WiFiLocationsResults GetWiFiLocations(
        final String SessionID, final String LyricUsername, final String LyricPassword) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetWiFiLocations");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmLyricUsername=new PropertyInfo();
                unmLyricUsername.namespace="https://services.api.example/TC2/";
                unmLyricUsername.name="LyricUsername";
                unmLyricUsername.type=PropertyInfo.STRING_CLASS;
                unmLyricUsername.setValue((LyricUsername!=null)?LyricUsername:m_2.l);
                __soapReq.addProperty(unmLyricUsername);
                
                
                PropertyInfo unmLyricPassword=new PropertyInfo();
                unmLyricPassword.namespace="https://services.api.example/TC2/";
                unmLyricPassword.name="LyricPassword";
                unmLyricPassword.type=PropertyInfo.STRING_CLASS;
                unmLyricPassword.setValue((LyricPassword!=null)?LyricPassword:m_2.l);
                __soapReq.addProperty(unmLyricPassword);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                // The response element is "GetWiFiLocationsResult", mapped onto
                // WiFiLocationsResults.
                return  (WiFiLocationsResults) getResult(WiFiLocationsResults.class,result,"GetWiFiLocationsResult", __envelope);
            }
        
        };
        
        return (WiFiLocationsResults) execute(method,"https://services.api.example/TC2/GetWiFiLocations", __cc);

    }
        
    /**
     * Asynchronous form of GetWiFiLocations, labelled with the same operation name.
     */
    public AsyncTask<Void, Void, OperationResult<WiFiLocationsResults>> GetWiFiLocationsAsync(
        final String SessionID, final String LyricUsername, final String LyricPassword)
    {
        return executeAsync(new Functions.IFunc<WiFiLocationsResults>(){

            @Override
            public WiFiLocationsResults Func() throws Exception {
            
                return GetWiFiLocations(SessionID, LyricUsername, LyricPassword);
            }
            
        },"GetWiFiLocations");
    }
    
       

    
    /**
     * Calls GetWiFiLockLocations. This operation alone uses lower-case leading element names:
     * sessionId, locationId, accessToken.
     */
    public WiFiLockLocationsResults GetWiFiLockLocations(
        final String sessionId, final Long locationId, final String accessToken) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetWiFiLockLocations");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmsessionId=new PropertyInfo();
                unmsessionId.namespace="https://services.api.example/TC2/";
                unmsessionId.name="sessionId";
                unmsessionId.type=PropertyInfo.STRING_CLASS;
                unmsessionId.setValue((sessionId!=null)?sessionId:m_2.l);
                __soapReq.addProperty(unmsessionId);
                
                
                PropertyInfo unmlocationId=new PropertyInfo();
                unmlocationId.namespace="https://services.api.example/TC2/";
                unmlocationId.name="locationId";
                unmlocationId.type=PropertyInfo.LONG_CLASS;
                // locationId is sent as a Long without a null substitute.
                unmlocationId.setValue(locationId);
                __soapReq.addProperty(unmlocationId);
                
                
                PropertyInfo unmaccessToken=new PropertyInfo();
                unmaccessToken.namespace="https://services.api.example/TC2/";
                unmaccessToken.name="accessToken";
                unmaccessToken.type=PropertyInfo.STRING_CLASS;
                unmaccessToken.setValue((accessToken!=null)?accessToken:m_2.l);
                __soapReq.addProperty(unmaccessToken);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                return  (WiFiLockLocationsResults) getResult(WiFiLockLocationsResults.class,result,"GetWiFiLockLocationsResult", __envelope);
            }
        
        };
        
        return (WiFiLockLocationsResults) execute(method,"https://services.api.example/TC2/GetWiFiLockLocations", __cc);

    }
        
    /**
     * Asynchronous form of GetWiFiLockLocations. It returns a task yielding an OperationResult of
     * WiFiLockLocationsResults.
     */
    public AsyncTask<Void, Void, OperationResult<WiFiLockLocationsResults>> GetWiFiLockLocationsAsync(
        final String sessionId, final Long locationId, final String accessToken)
    {
        return executeAsync(new Functions.IFunc<WiFiLockLocationsResults>(){

            @Override
            public WiFiLockLocationsResults Func() throws Exception {
            
                return GetWiFiLockLocations(sessionId, locationId, accessToken);
            }
            
        },"GetWiFiLockLocations");
    }
    
       

    
    /**
     * Calls GetWiFiThermostatLocations with four elements in this order: SessionID, LocationID,
     * TCCUsername, TCCPassword. The result is mapped onto TCCWiFiLocationsResults.
     */
    public TCCWiFiLocationsResults GetWiFiThermostatLocations(
        final String SessionID, final Long LocationID, final String TCCUsername, final String TCCPassword) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetWiFiThermostatLocations");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmLocationID=new PropertyInfo();
                unmLocationID.namespace="https://services.api.example/TC2/";
                unmLocationID.name="LocationID";
                unmLocationID.type=PropertyInfo.LONG_CLASS;
                // LocationID is sent as a Long; the two credential strings that follow get the
                // null substitute.
                unmLocationID.setValue(LocationID);
                __soapReq.addProperty(unmLocationID);
                
                
                PropertyInfo unmTCCUsername=new PropertyInfo();
                unmTCCUsername.namespace="https://services.api.example/TC2/";
                unmTCCUsername.name="TCCUsername";
                unmTCCUsername.type=PropertyInfo.STRING_CLASS;
                unmTCCUsername.setValue((TCCUsername!=null)?TCCUsername:m_2.l);
                __soapReq.addProperty(unmTCCUsername);
                
                
                PropertyInfo unmTCCPassword=new PropertyInfo();
                unmTCCPassword.namespace="https://services.api.example/TC2/";
                unmTCCPassword.name="TCCPassword";
                unmTCCPassword.type=PropertyInfo.STRING_CLASS;
                unmTCCPassword.setValue((TCCPassword!=null)?TCCPassword:m_2.l);
                __soapReq.addProperty(unmTCCPassword);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                return  (TCCWiFiLocationsResults) getResult(TCCWiFiLocationsResults.class,result,"GetWiFiThermostatLocationsResult", __envelope);
            }
        
        };
        
        return (TCCWiFiLocationsResults) execute(method,"https://services.api.example/TC2/GetWiFiThermostatLocations", __cc);

    }
        
    /**
     * Asynchronous form of GetWiFiThermostatLocations. It passes all four arguments in the same
     * order.
     */
    public AsyncTask<Void, Void, OperationResult<TCCWiFiLocationsResults>> GetWiFiThermostatLocationsAsync(
        final String SessionID, final Long LocationID, final String TCCUsername, final String TCCPassword)
    {
        return executeAsync(new Functions.IFunc<TCCWiFiLocationsResults>(){

            @Override
            public TCCWiFiLocationsResults Func() throws Exception {
            
                return GetWiFiThermostatLocations(SessionID, LocationID, TCCUsername, TCCPassword);
            }
            
        },"GetWiFiThermostatLocations");
    }
    
       

    
    /**
     * Calls GetWifiThermostatSchedule. Note the lower-case "Wifi" in the operation, action and
     * result names; all three must keep that spelling. Both ids are Longs sent as given.
     */
    public WifiThermostatScheduleResults GetWifiThermostatSchedule(
        final String SessionID, final Long DeviceID, final Long ThermostatID) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetWifiThermostatSchedule");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmDeviceID=new PropertyInfo();
                unmDeviceID.namespace="https://services.api.example/TC2/";
                unmDeviceID.name="DeviceID";
                unmDeviceID.type=PropertyInfo.LONG_CLASS;
                unmDeviceID.setValue(DeviceID);
                __soapReq.addProperty(unmDeviceID);
                
                
                PropertyInfo unmThermostatID=new PropertyInfo();
                unmThermostatID.namespace="https://services.api.example/TC2/";
                unmThermostatID.name="ThermostatID";
                unmThermostatID.type=PropertyInfo.LONG_CLASS;
                // ThermostatID is the last element, after DeviceID.
                unmThermostatID.setValue(ThermostatID);
                __soapReq.addProperty(unmThermostatID);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                return  (WifiThermostatScheduleResults) getResult(WifiThermostatScheduleResults.class,result,"GetWifiThermostatScheduleResult", __envelope);
            }
        
        };
        
        return (WifiThermostatScheduleResults) execute(method,"https://services.api.example/TC2/GetWifiThermostatSchedule", __cc);

    }
        
    /**
     * Asynchronous form of GetWifiThermostatSchedule.
     */
    public AsyncTask<Void, Void, OperationResult<WifiThermostatScheduleResults>> GetWifiThermostatScheduleAsync(
        final String SessionID, final Long DeviceID, final Long ThermostatID)
    {
        return executeAsync(new Functions.IFunc<WifiThermostatScheduleResults>(){

            @Override
            public WifiThermostatScheduleResults Func() throws Exception {
            
                return GetWifiThermostatSchedule(SessionID, DeviceID, ThermostatID);
            }
            
        },"GetWifiThermostatSchedule");
    }
    
       

    
    /**
     * Calls GetWirelessStatus and maps the "GetWirelessStatusResult" element onto
     * CameraSignalStrengthResults. SearchType is sent as an Integer, with null passed through.
     */
    public CameraSignalStrengthResults GetWirelessStatus(
        final String SessionID, final String MAC, final Integer SearchType) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetWirelessStatus");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmMAC=new PropertyInfo();
                unmMAC.namespace="https://services.api.example/TC2/";
                unmMAC.name="MAC";
                unmMAC.type=PropertyInfo.STRING_CLASS;
                // MAC is a string and gets the same null substitute as the session id.
                unmMAC.setValue((MAC!=null)?MAC:m_2.l);
                __soapReq.addProperty(unmMAC);
                
                
                PropertyInfo unmSearchType=new PropertyInfo();
                unmSearchType.namespace="https://services.api.example/TC2/";
                unmSearchType.name="SearchType";
                unmSearchType.type=PropertyInfo.INTEGER_CLASS;
                unmSearchType.setValue(SearchType);
                __soapReq.addProperty(unmSearchType);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                return  (CameraSignalStrengthResults) getResult(CameraSignalStrengthResults.class,result,"GetWirelessStatusResult", __envelope);
            }
        
        };
        
        return (CameraSignalStrengthResults) execute(method,"https://services.api.example/TC2/GetWirelessStatus", __cc);

    }
        
    /**
     * Asynchronous form of GetWirelessStatus. The task yields an OperationResult of
     * CameraSignalStrengthResults.
     */
    public AsyncTask<Void, Void, OperationResult<CameraSignalStrengthResults>> GetWirelessStatusAsync(
        final String SessionID, final String MAC, final Integer SearchType)
    {
        return executeAsync(new Functions.IFunc<CameraSignalStrengthResults>(){

            @Override
            public CameraSignalStrengthResults Func() throws Exception {
            
                return GetWirelessStatus(SessionID, MAC, SearchType);
            }
            
        },"GetWirelessStatus");
    }
    
       

    
    /**
     * Calls GetZonesListInState with SessionID, a Long LocationID and two Integer ids, PartitionID
     * and ListIdentifierID. None of the three numeric values has a null substitute.
     */
    public GetZonesListInStateResult GetZonesListInState(
        final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetZonesListInState");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmLocationID=new PropertyInfo();
                unmLocationID.namespace="https://services.api.example/TC2/";
                unmLocationID.name="LocationID";
                unmLocationID.type=PropertyInfo.LONG_CLASS;
                unmLocationID.setValue(LocationID);
                __soapReq.addProperty(unmLocationID);
                
                
                PropertyInfo unmPartitionID=new PropertyInfo();
                unmPartitionID.namespace="https://services.api.example/TC2/";
                unmPartitionID.name="PartitionID";
                unmPartitionID.type=PropertyInfo.INTEGER_CLASS;
                unmPartitionID.setValue(PartitionID);
                __soapReq.addProperty(unmPartitionID);
                
                
                PropertyInfo unmListIdentifierID=new PropertyInfo();
                unmListIdentifierID.namespace="https://services.api.example/TC2/";
                unmListIdentifierID.name="ListIdentifierID";
                unmListIdentifierID.type=PropertyInfo.INTEGER_CLASS;
                unmListIdentifierID.setValue(ListIdentifierID);
                __soapReq.addProperty(unmListIdentifierID);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                // The response element is "GetZonesListInStateResult", the same text as the result
                // class name.
                return  (GetZonesListInStateResult) getResult(GetZonesListInStateResult.class,result,"GetZonesListInStateResult", __envelope);
            }
        
        };
        
        return (GetZonesListInStateResult) execute(method,"https://services.api.example/TC2/GetZonesListInState", __cc);

    }
        
    /**
     * Asynchronous form of GetZonesListInState.
     */
    public AsyncTask<Void, Void, OperationResult<GetZonesListInStateResult>> GetZonesListInStateAsync(
        final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID)
    {
        return executeAsync(new Functions.IFunc<GetZonesListInStateResult>(){

            @Override
            public GetZonesListInStateResult Func() throws Exception {
            
                return GetZonesListInState(SessionID, LocationID, PartitionID, ListIdentifierID);
            }
            
        },"GetZonesListInState");
    }
    
       

    
    /**
     * Builds the same four-element request as GetZonesListInState. Only the operation name, the
     * SOAP action, the result element and the result class differ, so the request blocks of the
     * two methods change together.
     */
    public GetZonesListInStateExResult GetZonesListInStateEx(
        final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID) throws Exception
    {
        soapcall.CallContext __cc=new soapcall.CallContext();
        IWcfMethod method=new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq= new SoapObject("https://services.api.example/TC2/", "GetZonesListInStateEx");
                __envelope.setOutputSoapObject(__soapReq);
                
                PropertyInfo unmSessionID=new PropertyInfo();
                unmSessionID.namespace="https://services.api.example/TC2/";
                unmSessionID.name="SessionID";
                unmSessionID.type=PropertyInfo.STRING_CLASS;
                unmSessionID.setValue((SessionID!=null)?SessionID:m_2.l);
                __soapReq.addProperty(unmSessionID);
                
                
                PropertyInfo unmLocationID=new PropertyInfo();
                unmLocationID.namespace="https://services.api.example/TC2/";
                unmLocationID.name="LocationID";
                unmLocationID.type=PropertyInfo.LONG_CLASS;
                unmLocationID.setValue(LocationID);
                __soapReq.addProperty(unmLocationID);
                
                
                PropertyInfo unmPartitionID=new PropertyInfo();
                unmPartitionID.namespace="https://services.api.example/TC2/";
                unmPartitionID.name="PartitionID";
                unmPartitionID.type=PropertyInfo.INTEGER_CLASS;
                unmPartitionID.setValue(PartitionID);
                __soapReq.addProperty(unmPartitionID);
                
                
                PropertyInfo unmListIdentifierID=new PropertyInfo();
                unmListIdentifierID.namespace="https://services.api.example/TC2/";
                unmListIdentifierID.name="ListIdentifierID";
                unmListIdentifierID.type=PropertyInfo.INTEGER_CLASS;
                unmListIdentifierID.setValue(ListIdentifierID);
                __soapReq.addProperty(unmListIdentifierID);
                
                
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result){
                // The response element is "GetZonesListInStateExResult", mapped onto
                // GetZonesListInStateExResult.
                return  (GetZonesListInStateExResult) getResult(GetZonesListInStateExResult.class,result,"GetZonesListInStateExResult", __envelope);
            }
        
        };
        
        return (GetZonesListInStateExResult) execute(method,"https://services.api.example/TC2/GetZonesListInStateEx", __cc);

    }
        
    /**
     * Asynchronous form of GetZonesListInStateEx, labelled with the Ex operation name.
     */
    public AsyncTask<Void, Void, OperationResult<GetZonesListInStateExResult>> GetZonesListInStateExAsync(
        final String SessionID, final Long LocationID, final Integer PartitionID, final Integer ListIdentifierID)
    {
        return executeAsync(new Functions.IFunc<GetZonesListInStateExResult>(){

            @Override
            public GetZonesListInStateExResult Func() throws Exception {
            
                return GetZonesListInStateEx(SessionID, LocationID, PartitionID, ListIdentifierID);
            }
            
        },"GetZonesListInStateEx");
    }
    
       

    
}
