package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class svcTC2APISoap  {
    /**
     * These are the two steps each operation hands to execute. The first builds the request
     * envelope and the second turns the raw result into the typed response object.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    public VideoPIRConfigurationResults GetVideoPIRConfiguration(String SessionID, Long DeviceID
        , String AdditionalInfo)			throws Exception {
        // A fresh CallContext is made per call, so nothing passes from one request to the next
        // through it.
        CallContext callContext = new CallContext();


        // The result of execute has to be cast, so this depends on ProcessResult returning a
        // VideoPIRConfigurationResults. The SOAP action given after the anonymous class is
        // namespace plus operation name and must name the same operation as the request built
        // below.
        return (VideoPIRConfigurationResults)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetVideoPIRConfiguration", envelope);

                    // Parameters are added in the order the operation declares them. ksoap2 writes
                    // properties in insertion order, so reordering these blocks changes the
                    // element order in the request body.
                    PropertyInfo pi=new PropertyInfo();
                    // Every property repeats the request's namespace. A property left without it
                    // would be written in a different namespace from its siblings.
                    pi.namespace="https://services.example/TC2/";
                    // The name becomes the XML element name and is matched case-sensitively. It
                    // must stay "SessionID" here, even though other operations in this class spell
                    // it "SessionId".
                    pi.name="SessionID";
                    pi.type=PropertyInfo.STRING_CLASS;
                    // A null string is replaced with SoapPrimitive.l rather than passed as null.
                    // The Long DeviceID below gets no such substitute and goes to setValue as
                    // given, null included.
                    pi.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(pi);

                    // Each parameter gets a new PropertyInfo because the request keeps the
                    // instance it was handed. Editing the previous one would change a property
                    // that was already added.
                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="DeviceID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(DeviceID);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="AdditionalInfo";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(AdditionalInfo!=null?AdditionalInfo:SoapPrimitive.l);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                // The element name passed to getResult is the operation name plus "Result", for
                // example "GetVideoPIRConfiguration" + "Result". It has to follow any rename of
                // the operation.
                return (VideoPIRConfigurationResults) getResult(VideoPIRConfigurationResults .class,result, "GetVideoPIRConfigurationResult",envelope);
            }

        }, "https://services.example/TC2/GetVideoPIRConfiguration", callContext);
    }

    /**
     * The parameters are final because the anonymous IFunc captures them. The blocking call runs
     * only when executeAsync invokes Func, not when this method returns.
     */
    public AsyncTask<Void, Void, OperationResult<VideoPIRConfigurationResults>> GetVideoPIRConfigurationAsync(final String SessionID, final Long DeviceID
        , final String AdditionalInfo){
        // Exceptions from the blocking call leave Func unchanged. How they reach the caller is
        // decided by executeAsync and OperationResult.
        return executeAsync(new Functions.IFunc<VideoPIRConfigurationResults>(){
            public VideoPIRConfigurationResults Func()throws Exception {
                return GetVideoPIRConfiguration(SessionID, DeviceID, AdditionalInfo);
            }
        }, "GetVideoPIRConfiguration");
    }


    /**
     * EventID, DateStamp, CaptureFilterTypeID and ShowHidden are boxed. Unlike the two strings, a
     * null in any of them goes to setValue as null.
     */
    public GetVideoPIRDeviceEventsResults GetVideoPIRDeviceEvents(String SessionID, Long DeviceID
        , Long EventID, Long DateStamp, Integer CaptureFilterTypeID, Integer ShowHidden
        , String AdditionalInfo)			throws Exception {
        CallContext callContext = new CallContext();


        return (GetVideoPIRDeviceEventsResults)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetVideoPIRDeviceEvents", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionID";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="DeviceID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(DeviceID);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="EventID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(EventID);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="DateStamp";
                    // DateStamp is sent as a plain Long with no conversion. Whatever unit the
                    // caller uses goes out unchanged.
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(DateStamp);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="CaptureFilterTypeID";
                    // CaptureFilterTypeID and ShowHidden are tagged INTEGER_CLASS to match their
                    // Integer arguments, unlike the Long ids above. Changing a parameter's Java
                    // type means changing this tag with it.
                    pi.type=PropertyInfo.INTEGER_CLASS;
                    pi.setValue(CaptureFilterTypeID);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="ShowHidden";
                    pi.type=PropertyInfo.INTEGER_CLASS;
                    pi.setValue(ShowHidden);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="AdditionalInfo";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(AdditionalInfo!=null?AdditionalInfo:SoapPrimitive.l);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (GetVideoPIRDeviceEventsResults) getResult(GetVideoPIRDeviceEventsResults .class,result, "GetVideoPIRDeviceEventsResult",envelope);
            }

        }, "https://services.example/TC2/GetVideoPIRDeviceEvents", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<GetVideoPIRDeviceEventsResults>> GetVideoPIRDeviceEventsAsync(final String SessionID, final Long DeviceID
        , final Long EventID, final Long DateStamp, final Integer CaptureFilterTypeID, final Integer ShowHidden
        , final String AdditionalInfo){
        // The name string given to executeAsync is the operation name. Keep it in step with the
        // blocking method it wraps.
        return executeAsync(new Functions.IFunc<GetVideoPIRDeviceEventsResults>(){
            public GetVideoPIRDeviceEventsResults Func()throws Exception {
                return GetVideoPIRDeviceEvents(SessionID, DeviceID, EventID, DateStamp, CaptureFilterTypeID, ShowHidden, AdditionalInfo);
            }
        }, "GetVideoPIRDeviceEvents");
    }


    /**
     * Apart from SessionId and AdditionalInfo, this operation's only key is the event record id.
     */
    public GetVideoPIREventRecordResults GetVideoPIREventRecord(String SessionId, Long EventRecordId
        , String AdditionalInfo)			throws Exception {
        CallContext callContext = new CallContext();


        return (GetVideoPIREventRecordResults)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetVideoPIREventRecord", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    // This operation spells its parameters "SessionId" and "EventRecordId". Keep
                    // that casing rather than aligning it with the "SessionID" used elsewhere.
                    pi.name="SessionId";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="EventRecordId";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(EventRecordId);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="AdditionalInfo";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(AdditionalInfo!=null?AdditionalInfo:SoapPrimitive.l);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (GetVideoPIREventRecordResults) getResult(GetVideoPIREventRecordResults .class,result, "GetVideoPIREventRecordResult",envelope);
            }

        }, "https://services.example/TC2/GetVideoPIREventRecord", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<GetVideoPIREventRecordResults>> GetVideoPIREventRecordAsync(final String SessionId, final Long EventRecordId
        , final String AdditionalInfo){
        return executeAsync(new Functions.IFunc<GetVideoPIREventRecordResults>(){
            public GetVideoPIREventRecordResults Func()throws Exception {
                return GetVideoPIREventRecord(SessionId, EventRecordId, AdditionalInfo);
            }
        }, "GetVideoPIREventRecord");
    }


    /**
     * This lists by LocationID, not DeviceID. The element name sent is "LocationID".
     */
    public VideoPIRListResults GetVideoPIRLocationDeviceList(String SessionID, Long LocationID
        , String AdditionalInfo)			throws Exception {
        CallContext callContext = new CallContext();


        return (VideoPIRListResults)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetVideoPIRLocationDeviceList", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionID";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="LocationID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(LocationID);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="AdditionalInfo";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(AdditionalInfo!=null?AdditionalInfo:SoapPrimitive.l);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (VideoPIRListResults) getResult(VideoPIRListResults .class,result, "GetVideoPIRLocationDeviceListResult",envelope);
            }

        }, "https://services.example/TC2/GetVideoPIRLocationDeviceList", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<VideoPIRListResults>> GetVideoPIRLocationDeviceListAsync(final String SessionID, final Long LocationID
        , final String AdditionalInfo){
        return executeAsync(new Functions.IFunc<VideoPIRListResults>(){
            public VideoPIRListResults Func()throws Exception {
                return GetVideoPIRLocationDeviceList(SessionID, LocationID, AdditionalInfo);
            }
        }, "GetVideoPIRLocationDeviceList");
    }


    /**
     * MAC is a string, so a null MAC gets the same SoapPrimitive.l substitute as SessionID.
     */
    public WAPClientsListResults GetWAPClientsInfo(String SessionID, String MAC)			throws Exception {
        CallContext callContext = new CallContext();


        return (WAPClientsListResults)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetWAPClientsInfo", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionID";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionID!=null?SessionID:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="MAC";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(MAC!=null?MAC:SoapPrimitive.l);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (WAPClientsListResults) getResult(WAPClientsListResults .class,result, "GetWAPClientsInfoResult",envelope);
            }

        }, "https://services.example/TC2/GetWAPClientsInfo", callContext);
    }

    /**
     * Same wrapper shape as the others, with only the two string parameters captured.
     */
    public AsyncTask<Void, Void, OperationResult<WAPClientsListResults>> GetWAPClientsInfoAsync(final String SessionID, final String MAC){
        return executeAsync(new Functions.IFunc<WAPClientsListResults>(){
            public WAPClientsListResults Func()throws Exception {
                return GetWAPClientsInfo(SessionID, MAC);
            }
        }, "GetWAPClientsInfo");
    }


    /**
     * This takes only a location, and the Ex variant below adds a deviceID. The two send different
     * operation names and read different result elements.
     */
    public ElleFenInfoResult GetElleFenDeviceDetails(String SessionId, Long LocationId)			throws Exception {
        CallContext callContext = new CallContext();


        return (ElleFenInfoResult)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetElleFenDeviceDetails", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionId";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="LocationId";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(LocationId);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (ElleFenInfoResult) getResult(ElleFenInfoResult .class,result, "GetElleFenDeviceDetailsResult",envelope);
            }

        }, "https://services.example/TC2/GetElleFenDeviceDetails", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ElleFenInfoResult>> GetElleFenDeviceDetailsAsync(final String SessionId, final Long LocationId){
        return executeAsync(new Functions.IFunc<ElleFenInfoResult>(){
            public ElleFenInfoResult Func()throws Exception {
                return GetElleFenDeviceDetails(SessionId, LocationId);
            }
        }, "GetElleFenDeviceDetails");
    }


    /**
     * deviceID is appended after LocationId. Keep it last so the element order matches the
     * operation.
     */
    public ElleFenInfoResult GetElleFenDeviceDetailsEx(String SessionId, Long LocationId
        , Long deviceID)			throws Exception {
        CallContext callContext = new CallContext();


        return (ElleFenInfoResult)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetElleFenDeviceDetailsEx", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionId";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="LocationId";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(LocationId);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    // Lower-case "deviceID" is the element name this operation sends. It is not
                    // interchangeable with "DeviceID" used by GetVideoPIRConfiguration.
                    pi.name="deviceID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(deviceID);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                // This shares its return type with GetElleFenDeviceDetails but reads a
                // different result element, "GetElleFenDeviceDetailsExResult". Copying the
                // non-Ex handler here would look for the wrong element.
                return (ElleFenInfoResult) getResult(ElleFenInfoResult .class,result, "GetElleFenDeviceDetailsExResult",envelope);
            }

        }, "https://services.example/TC2/GetElleFenDeviceDetailsEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ElleFenInfoResult>> GetElleFenDeviceDetailsExAsync(final String SessionId, final Long LocationId
        , final Long deviceID){
        return executeAsync(new Functions.IFunc<ElleFenInfoResult>(){
            public ElleFenInfoResult Func()throws Exception {
                return GetElleFenDeviceDetailsEx(SessionId, LocationId, deviceID);
            }
        }, "GetElleFenDeviceDetailsEx");
    }


    /**
     * This mirrors GetElleFenDeviceDetails: same parameters and order, different operation
     * and result type.
     */
    public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetails(String SessionId, Long LocationId)			throws Exception {
        CallContext callContext = new CallContext();


        return (GetElleFenDiagnosticsResult)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetElleFenDeviceDiagnosticDetails", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionId";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="LocationId";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(LocationId);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                return (GetElleFenDiagnosticsResult) getResult(GetElleFenDiagnosticsResult .class,result, "GetElleFenDeviceDiagnosticDetailsResult",envelope);
            }

        }, "https://services.example/TC2/GetElleFenDeviceDiagnosticDetails", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<GetElleFenDiagnosticsResult>> GetElleFenDeviceDiagnosticDetailsAsync(final String SessionId, final Long LocationId){
        return executeAsync(new Functions.IFunc<GetElleFenDiagnosticsResult>(){
            public GetElleFenDiagnosticsResult Func()throws Exception {
                return GetElleFenDeviceDiagnosticDetails(SessionId, LocationId);
            }
        }, "GetElleFenDeviceDiagnosticDetails");
    }


    /**
     * Unlike the other operations, this one has no Async wrapper in this class. Callers wanting a
     * background call must go through executeAsync themselves.
     */
    public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetailsEx(String SessionId, Long LocationId
        , Long deviceID)			throws Exception {
        CallContext callContext = new CallContext();


        return (GetElleFenDiagnosticsResult)execute( new IWcfMethod(){
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetElleFenDeviceDiagnosticDetailsEx", envelope);

                    PropertyInfo pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="SessionId";
                    pi.type=PropertyInfo.STRING_CLASS;
                    pi.setValue(SessionId!=null?SessionId:SoapPrimitive.l);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="LocationId";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(LocationId);
                    request.addProperty(pi);

                    pi=new PropertyInfo();
                    pi.namespace="https://services.example/TC2/";
                    pi.name="deviceID";
                    pi.type=PropertyInfo.LONG_CLASS;
                    pi.setValue(deviceID);
                    request.addProperty(pi);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){

                // Same pattern as the other Ex variant: the shared
                // GetElleFenDiagnosticsResult type, but the element name carries the "Ex"
                // suffix.
                return (GetElleFenDiagnosticsResult) getResult(GetElleFenDiagnosticsResult .class,result, "GetElleFenDeviceDiagnosticDetailsExResult",envelope);
            }

        }, "https://services.example/TC2/GetElleFenDeviceDiagnosticDetailsEx", callContext);
    }

}
