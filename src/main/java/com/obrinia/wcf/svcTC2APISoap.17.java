package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Synchronous and AsyncTask-based calls to the TC2 SOAP operations. Each operation builds its
 * request in an IWcfMethod, sends it with execute and the SOAPAction string, and unpacks the reply
 * in ProcessResult.
 */
public class svcTC2APISoap {

    /**
     * Full panel status looked up by DeviceID. The request carries five parameters in a fixed
     * order. Only SessionID is replaced when null; the four numeric parameters are sent as given,
     * including null.
     */
    public PanelStatusResults GetPanelFullStatusByDeviceID(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
            // A new CallContext is created for every call, so no call shares context with another.
            final soap.CallContext ctx = new soap.CallContext();
            // The SOAPAction passed to execute is the namespace followed by the operation name. It
            // must name the same operation as the element built in CreateSoapEnvelope, or the
            // request goes to one operation with another's body.
            return (PanelStatusResults)execute(new IWcfMethod() {
                    // This builds a new envelope from the captured arguments each time it is
                    // called. It keeps no state between calls, so calling it twice gives two equal
                    // requests.
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                            ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                            // The operation name here is the request's root element. It has to
                            // match the service's operation name exactly, including case.
                            SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelFullStatusByDeviceID", envelope);
                            PropertyInfo pi = new PropertyInfo();
                            pi.namespace = "https://services.panelcloud.example/TC2/";
                            pi.name = "SessionID";
                            pi.type = PropertyInfo.STRING_CLASS;
                            // A null SessionID is replaced with m_2.l instead of being passed
                            // through. No other string parameter in this class gets this
                            // substitution.
                            pi.setValue(SessionID != null ? SessionID : m_2.l);
                            // pi is reassigned from the helper's return value before each next
                            // parameter. Every block below sets namespace, name and type again on
                            // the reassigned object.
                            pi = android.support.v4.media.a_2.i(rpc, pi);
                            pi.namespace = "https://services.panelcloud.example/TC2/";
                            pi.name = "DeviceID";
                            pi.type = PropertyInfo.LONG_CLASS;
                            // DeviceID is passed even when null; no substitute value is applied to
                            // numeric parameters.
                            pi.setValue(DeviceID);
                            pi = android.support.v4.media.a_2.i(rpc, pi);
                            pi.namespace = "https://services.panelcloud.example/TC2/";
                            pi.name = "LastSequenceNumber";
                            pi.type = PropertyInfo.INTEGER_CLASS;
                            pi.setValue(LastSequenceNumber);
                            pi = android.support.v4.media.a_2.i(rpc, pi);
                            pi.namespace = "https://services.panelcloud.example/TC2/";
                            pi.name = "LastUpdatedTimestampTicks";
                            pi.type = PropertyInfo.LONG_CLASS;
                            pi.setValue(LastUpdatedTimestampTicks);
                            pi = android.support.v4.media.a_2.i(rpc, pi);
                            pi.namespace = "https://services.panelcloud.example/TC2/";
                            pi.name = "PartitionID";
                            pi.type = PropertyInfo.INTEGER_CLASS;
                            pi.setValue(PartitionID);
                            // The last parameter is added with rpc.addProperty directly rather
                            // than through the helper. Parameters are written in the order they
                            // are added, so moving these blocks changes the element order of the
                            // request.
                            rpc.addProperty(pi);
                            return envelope;
                    }
                    // The "GetPanelFullStatusByDeviceIDResult" name follows the operation name
                    // plus "Result". It must change together with the operation name and
                    // SOAPAction.
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                            return (PanelStatusResults)getResult(PanelStatusResults.class, result, "GetPanelFullStatusByDeviceIDResult", envelope);
                    }
                    }, "https://services.panelcloud.example/TC2/GetPanelFullStatusByDeviceID", ctx);
    }

/**
 * Async form of GetPanelFullStatusByDeviceID. It runs the synchronous call inside executeAsync
 * under the operation name and returns an AsyncTask whose result is wrapped in OperationResult.
 * The arguments are read only when Func runs.
 */
public AsyncTask<Void, Void, OperationResult<PanelStatusResults>> GetPanelFullStatusByDeviceIDAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
{
    // The label passed to executeAsync is the operation name, matching the synchronous call it
    // wraps.
    return executeAsync(
            new Functions.IFunc<PanelStatusResults>() {
                public PanelStatusResults Func() throws Exception {
                    return GetPanelFullStatusByDeviceID(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
                }
            },
                    "GetPanelFullStatusByDeviceID");
}

/**
 * Same request as GetPanelFullStatusByDeviceID, but it is sent to the
 * GetPanelFullStatusByDeviceIDEx operation and read as PanelStatusResultsEx.
 */
public PanelStatusResultsEx GetPanelFullStatusByDeviceIDEx(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelStatusResultsEx)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelFullStatusByDeviceIDEx", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "DeviceID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(DeviceID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionID";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(PartitionID);
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelStatusResultsEx)getResult(PanelStatusResultsEx.class, result, "GetPanelFullStatusByDeviceIDExResult", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelFullStatusByDeviceIDEx", ctx);
}

/**
 * Async form of GetPanelFullStatusByDeviceIDEx; its arguments are handled as in the synchronous
 * call.
 */
public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx>> GetPanelFullStatusByDeviceIDExAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
{
    return executeAsync(
            new Functions.IFunc<PanelStatusResultsEx>() {
                public PanelStatusResultsEx Func() throws Exception {
                    return GetPanelFullStatusByDeviceIDEx(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
                }
            },
                    "GetPanelFullStatusByDeviceIDEx");
}

/**
 * Looked up by LocationID instead of DeviceID. The second parameter is sent under the element name
 * "LocationID", so it cannot be swapped with the ByDeviceID variants by renaming alone.
 */
public PanelStatusResultsEx GetPanelFullStatusEx(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelStatusResultsEx)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelFullStatusEx", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LocationID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LocationID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionID";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(PartitionID);
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelStatusResultsEx)getResult(PanelStatusResultsEx.class, result, "GetPanelFullStatusExResult", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelFullStatusEx", ctx);
}

/**
 * Async form of GetPanelFullStatusEx.
 */
public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx>> GetPanelFullStatusExAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
{
    return executeAsync(
            new Functions.IFunc<PanelStatusResultsEx>() {
                public PanelStatusResultsEx Func() throws Exception {
                    return GetPanelFullStatusEx(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
                }
            },
                    "GetPanelFullStatusEx");
}

/**
 * Same parameters as GetPanelFullStatusEx. The result class is PanelStatusResultsEx_V1, read from
 * "GetPanelFullStatusEx_V1Result".
 */
public PanelStatusResultsEx_V1 GetPanelFullStatusEx_V1(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelStatusResultsEx_V1)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelFullStatusEx_V1", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LocationID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LocationID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionID";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(PartitionID);
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelStatusResultsEx_V1)getResult(PanelStatusResultsEx_V1.class, result, "GetPanelFullStatusEx_V1Result", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelFullStatusEx_V1", ctx);
}

/**
 * Async form of GetPanelFullStatusEx_V1.
 */
public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx_V1>> GetPanelFullStatusEx_V1Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
{
    return executeAsync(
            new Functions.IFunc<PanelStatusResultsEx_V1>() {
                public PanelStatusResultsEx_V1 Func() throws Exception {
                    return GetPanelFullStatusEx_V1(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
                }
            },
                    "GetPanelFullStatusEx_V1");
}

/**
 * Takes a list of partitions (ArrayOfInt) instead of one PartitionID. It returns
 * PanelStatusResultsExV1, which is a different class from PanelStatusResultsEx_V1 returned by the
 * _V1 call.
 */
public PanelStatusResultsExV1 GetPanelFullStatusEx_V2(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionIDs) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelStatusResultsExV1)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // Registers ArrayOfInt under the service namespace and the name
                        // "PartitionIDs", so the envelope has a mapping for that class when it
                        // writes the list.
                        envelope.addMapping("https://services.panelcloud.example/TC2/", "PartitionIDs", ArrayOfInt.class);
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelFullStatusEx_V2", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LocationID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LocationID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionIDs";
                        // The list is sent as a vector type, unlike the single INTEGER_CLASS
                        // PartitionID in the other operations.
                        pi.type = PropertyInfo.VECTOR_CLASS;
                        // A null PartitionIDs is replaced with m_2.l, as is done for SessionID.
                        if (PartitionIDs != null){
                                pi.setValue(PartitionIDs);
                        }else{
                                pi.setValue(m_2.l);
                        }
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelStatusResultsExV1)getResult(PanelStatusResultsExV1.class, result, "GetPanelFullStatusEx_V2Result", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelFullStatusEx_V2", ctx);
}

/**
 * Async form of GetPanelFullStatusEx_V2. PartitionIDs is captured as a reference and is read only
 * when Func runs.
 */
public AsyncTask<Void, Void, OperationResult<PanelStatusResultsExV1>> GetPanelFullStatusEx_V2Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionIDs)
{
    return executeAsync(
            new Functions.IFunc<PanelStatusResultsExV1>() {
                public PanelStatusResultsExV1 Func() throws Exception {
                    return GetPanelFullStatusEx_V2(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionIDs);
                }
            },
                    "GetPanelFullStatusEx_V2");
}

/**
 * Metadata together with full status, looked up by LocationID. It uses the same five parameters
 * and order as GetPanelFullStatusEx, but reads a PanelMetadataAndStatusResults.
 */
public PanelMetadataAndStatusResults GetPanelMetaDataAndFullStatus(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelMetadataAndStatusResults)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelMetaDataAndFullStatus", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LocationID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LocationID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionID";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(PartitionID);
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelMetadataAndStatusResults)getResult(PanelMetadataAndStatusResults.class, result, "GetPanelMetaDataAndFullStatusResult", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelMetaDataAndFullStatus", ctx);
}

/**
 * Async form of GetPanelMetaDataAndFullStatus.
 */
public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResults>> GetPanelMetaDataAndFullStatusAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
{
    return executeAsync(
            new Functions.IFunc<PanelMetadataAndStatusResults>() {
                public PanelMetadataAndStatusResults Func() throws Exception {
                    return GetPanelMetaDataAndFullStatus(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
                }
            },
                    "GetPanelMetaDataAndFullStatus");
}

/**
 * Same as GetPanelMetaDataAndFullStatus but looked up by DeviceID. It shares the result class and
 * differs in the second element name and the operation name.
 */
public PanelMetadataAndStatusResults GetPanelMetaDataAndFullStatusByDeviceID(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
{
        final soap.CallContext ctx = new soap.CallContext();
        return (PanelMetadataAndStatusResults)execute(new IWcfMethod() {
                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.panelcloud.example/TC2/", "GetPanelMetaDataAndFullStatusByDeviceID", envelope);
                        PropertyInfo pi = new PropertyInfo();
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "SessionID";
                        pi.type = PropertyInfo.STRING_CLASS;
                        pi.setValue(SessionID != null ? SessionID : m_2.l);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "DeviceID";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(DeviceID);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastSequenceNumber";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(LastSequenceNumber);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "LastUpdatedTimestampTicks";
                        pi.type = PropertyInfo.LONG_CLASS;
                        pi.setValue(LastUpdatedTimestampTicks);
                        pi = android.support.v4.media.a_2.i(rpc, pi);
                        pi.namespace = "https://services.panelcloud.example/TC2/";
                        pi.name = "PartitionID";
                        pi.type = PropertyInfo.INTEGER_CLASS;
                        pi.setValue(PartitionID);
                        rpc.addProperty(pi);
                        return envelope;
                }
                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result){
                        return (PanelMetadataAndStatusResults)getResult(PanelMetadataAndStatusResults.class, result, "GetPanelMetaDataAndFullStatusByDeviceIDResult", envelope);
                }
                }, "https://services.panelcloud.example/TC2/GetPanelMetaDataAndFullStatusByDeviceID", ctx);
}

/**
 * One SOAP operation as seen by execute: how to build its request and how to turn the raw reply
 * into the typed result.
 */
public  interface IWcfMethod{
   /**
    * Must return a complete envelope with the request body already added.
    */
   public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
   /**
    * Receives the envelope that was sent and the raw result. It returns the typed object that the
    * outer method casts, so the class passed to getResult must match that cast.
    */
   public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
}

}
