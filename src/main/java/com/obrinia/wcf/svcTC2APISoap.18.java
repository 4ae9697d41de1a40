package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each service operation has a blocking method that builds the request and decodes the reply
 * through execute. There is also an ...Async companion that runs the blocking method through
 * executeAsync and wraps its result in OperationResult.
 */
public class svcTC2APISoap {

    /**
     * Interface for WCF Method implementation
     */
    public interface IWcfMethod {
        /**
         * Builds a complete request envelope for one operation, with all parameters already
         * attached.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Converts the raw reply into the operation's result type. The envelope that carried the
         * request is passed back in as well.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result);
    }

    /**
     * Async wrapper: the parameters are final so the anonymous IFunc can capture them. The string
     * passed to executeAsync is the bare operation name, not the SOAP action URL.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResults>> GetPanelMetaDataAndFullStatusByDeviceIDAsync(final java.lang.String SessionID, final java.lang.Long DeviceID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResults>() {
            @Override
            public PanelMetadataAndStatusResults Func() throws Exception {
                return GetPanelMetaDataAndFullStatusByDeviceID(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusByDeviceID");
    }

    /**
     * Sends GetPanelMetaDataAndFullStatusByDeviceIDEx on the calling thread and returns its
     * decoded result. Any failure is thrown as an Exception.
     */
    public PanelMetadataAndStatusResultsEx GetPanelMetaDataAndFullStatusByDeviceIDEx(final java.lang.String SessionID, final java.lang.Long DeviceID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) throws java.lang.Exception {
        // A new CallContext is created for every call and passed to execute, so no per-call state
        // is shared between concurrent requests.
        soapcall.CallContext context = new soapcall.CallContext();
        return (PanelMetadataAndStatusResultsEx)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                // The namespace and operation name given here, the SOAP action passed to execute,
                // and the result element name in ProcessResult must all agree. For example,
                // "GetPanelMetaDataAndFullStatusByDeviceIDEx" becomes the action
                // ".../TC2/GetPanelMetaDataAndFullStatusByDeviceIDEx" and the result
                // "GetPanelMetaDataAndFullStatusByDeviceIDExResult".
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelMetaDataAndFullStatusByDeviceIDEx", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                // A null SessionID is replaced with SoapPrimitive.l rather than passed through.
                // The boxed numeric parameters below get no such substitution, so a null Long or
                // Integer is handed on unchanged.
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "DeviceID";
                __info.type = PropertyInfo.LONG_CLASS;
                // This is the one overload keyed by DeviceID; the other panel-status calls send a
                // LocationID in this position. The element name, not the Java parameter name, is
                // what the service reads.
                __info.value = DeviceID;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "PartitionID";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = PartitionID;
                // The last parameter is handed to __soapReq.d, while every earlier one goes
                // through a_2.i. Parameters are added in the order the operation declares them:
                // SessionID, the ID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID.
                // Keep that order when adding or removing one.
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                // getResult returns Object, so the cast throws ClassCastException if the result
                // does not decode as this class. The outer cast in the enclosing method repeats it
                // on the value returned here.
                return (PanelMetadataAndStatusResultsEx)getResult(PanelMetadataAndStatusResultsEx.class, result, "GetPanelMetaDataAndFullStatusByDeviceIDExResult", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelMetaDataAndFullStatusByDeviceIDEx", context);
    }

    /**
     * Async companion of GetPanelMetaDataAndFullStatusByDeviceIDEx. Its arguments are forwarded
     * unchanged to the blocking method.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx>> GetPanelMetaDataAndFullStatusByDeviceIDExAsync(final java.lang.String SessionID, final java.lang.Long DeviceID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx>() {
            @Override
            public PanelMetadataAndStatusResultsEx Func() throws Exception {
                return GetPanelMetaDataAndFullStatusByDeviceIDEx(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusByDeviceIDEx");
    }

    /**
     * This call is identical in shape to the ByDeviceIDEx call but identifies the panel by
     * LocationID. It decodes into the same PanelMetadataAndStatusResultsEx type.
     */
    public PanelMetadataAndStatusResultsEx GetPanelMetaDataAndFullStatusEx(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) throws java.lang.Exception {
        soapcall.CallContext context = new soapcall.CallContext();
        return (PanelMetadataAndStatusResultsEx)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelMetaDataAndFullStatusEx", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "PartitionID";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = PartitionID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (PanelMetadataAndStatusResultsEx)getResult(PanelMetadataAndStatusResultsEx.class, result, "GetPanelMetaDataAndFullStatusExResult", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelMetaDataAndFullStatusEx", context);
    }

    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx>> GetPanelMetaDataAndFullStatusExAsync(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx>() {
            @Override
            public PanelMetadataAndStatusResultsEx Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx");
    }

    /**
     * The _V1 variant takes the same parameters as GetPanelMetaDataAndFullStatusEx. Only the
     * operation name and the result type, PanelMetadataAndStatusResultsEx_V1, differ.
     */
    public PanelMetadataAndStatusResultsEx_V1 GetPanelMetaDataAndFullStatusEx_V1(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) throws java.lang.Exception {
        soapcall.CallContext context = new soapcall.CallContext();
        return (PanelMetadataAndStatusResultsEx_V1)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelMetaDataAndFullStatusEx_V1", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "PartitionID";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = PartitionID;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (PanelMetadataAndStatusResultsEx_V1)getResult(PanelMetadataAndStatusResultsEx_V1.class, result, "GetPanelMetaDataAndFullStatusEx_V1Result", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelMetaDataAndFullStatusEx_V1", context);
    }

    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx_V1>> GetPanelMetaDataAndFullStatusEx_V1Async(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final java.lang.Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx_V1>() {
            @Override
            public PanelMetadataAndStatusResultsEx_V1 Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx_V1(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx_V1");
    }

    /**
     * Unlike the earlier variants, _V2 takes PartitionID as an ArrayOfInt list rather than a
     * single Integer. That is why its envelope needs a type mapping before the request is built.
     */
    public PanelMetadataAndStatusResultsEx_V2 GetPanelMetaDataAndFullStatusEx_V2(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionID) throws java.lang.Exception {
        soapcall.CallContext context = new soapcall.CallContext();
        return (PanelMetadataAndStatusResultsEx_V2)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                PropertyInfo __info;
                // The mapping tells the envelope that an element named PartitionID in the TC2
                // namespace is an ArrayOfInt. It is registered before the request object is built,
                // so the list can be written as its own type rather than as a plain value. Keep
                // the namespace and name identical to those used for the property below, or the
                // mapping will not match.
                __envelope.addMapping("https://services.monitoring.example/TC2/", "PartitionID", ArrayOfInt.class);
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelMetaDataAndFullStatusEx_V2", __envelope);

                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LocationID";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LocationID;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "PartitionID";
                // A list-typed property uses PropertyInfo.u rather than INTEGER_CLASS. Changing
                // PartitionID back to Integer would require both this type and the mapping above
                // to change.
                __info.type = PropertyInfo.u;
                // The list parameter gets the same null substitution as SessionID. It uses
                // PropertyInfo.u as its type instead of a primitive class constant, and its
                // element type comes from the mapping registered at the top of this envelope.
                __info.value = PartitionID != null ? PartitionID : SoapPrimitive.l;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (PanelMetadataAndStatusResultsEx_V2)getResult(PanelMetadataAndStatusResultsEx_V2.class, result, "GetPanelMetaDataAndFullStatusEx_V2Result", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelMetaDataAndFullStatusEx_V2", context);
    }

    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx_V2>> GetPanelMetaDataAndFullStatusEx_V2Async(final java.lang.String SessionID, final java.lang.Long LocationID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx_V2>() {
            @Override
            public PanelMetadataAndStatusResultsEx_V2 Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx_V2(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx_V2");
    }

    /**
     * This call takes a list of LocationIDs and returns one ArrayOfLocationBasicInfo covering
     * them. The list goes last in the request, after the sequence and timestamp values.
     */
    public ArrayOfLocationBasicInfo GetPanelSecurityStatusByLocation(final java.lang.String SessionID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final ArrayOfLong LocationIDs) throws java.lang.Exception {
        soapcall.CallContext context = new soapcall.CallContext();
        return (ArrayOfLocationBasicInfo)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                // The same mapping step is used for the LocationIDs list, here as ArrayOfLong. The
                // name must stay exactly "LocationIDs", including case, to match the property
                // added at the end of the request.
                __envelope.addMapping("https://services.monitoring.example/TC2/", "LocationIDs", ArrayOfLong.class);
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelSecurityStatusByLocation", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LocationIDs";
                __info.type = PropertyInfo.u;
                __info.value = LocationIDs != null ? LocationIDs : SoapPrimitive.l;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (ArrayOfLocationBasicInfo)getResult(ArrayOfLocationBasicInfo.class, result, "GetPanelSecurityStatusByLocationResult", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelSecurityStatusByLocation", context);
    }

    public AsyncTask<Void, Void, OperationResult<ArrayOfLocationBasicInfo>> GetPanelSecurityStatusByLocationAsync(final java.lang.String SessionID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks, final ArrayOfLong LocationIDs) {
        return executeAsync(new Functions.IFunc<ArrayOfLocationBasicInfo>() {
            @Override
            public ArrayOfLocationBasicInfo Func() throws Exception {
                return GetPanelSecurityStatusByLocation(SessionID, LastSequenceNumber, LastUpdatedTimestampTicks, LocationIDs);
            }
        }, "GetPanelSecurityStatusByLocation");
    }

    /**
     * Same result type as the by-location call but with no ID list. Only the session, sequence
     * number and timestamp are sent.
     */
    public ArrayOfLocationBasicInfo GetPanelSecurityStatusforUser(final java.lang.String SessionID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks) throws java.lang.Exception {
        soapcall.CallContext context = new soapcall.CallContext();
        return (ArrayOfLocationBasicInfo)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                // The operation name uses a lower-case "for". It must match the service spelling
                // exactly, here in the request name, the SOAP action and the result element.
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPanelSecurityStatusforUser", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "SessionID";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = SessionID != null ? SessionID : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastSequenceNumber";
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.value = LastSequenceNumber;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "LastUpdatedTimestampTicks";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = LastUpdatedTimestampTicks;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (ArrayOfLocationBasicInfo)getResult(ArrayOfLocationBasicInfo.class, result, "GetPanelSecurityStatusforUserResult", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPanelSecurityStatusforUser", context);
    }

    public AsyncTask<Void, Void, OperationResult<ArrayOfLocationBasicInfo>> GetPanelSecurityStatusforUserAsync(final java.lang.String SessionID, final java.lang.Integer LastSequenceNumber, final java.lang.Long LastUpdatedTimestampTicks) {
        return executeAsync(new Functions.IFunc<ArrayOfLocationBasicInfo>() {
            @Override
            public ArrayOfLocationBasicInfo Func() throws Exception {
                return GetPanelSecurityStatusforUser(SessionID, LastSequenceNumber, LastUpdatedTimestampTicks);
            }
        }, "GetPanelSecurityStatusforUser");
    }

    // Gets The Partition Authority and partition info
    public SecurityPartitionAuthorityLevelResults GetPartitionAuthorityLevel(final java.lang.String sessionId, final java.lang.Long userId) throws java.lang.Exception {
        // Only two parameters are sent, so the single a_2.i step is followed directly by
        // __soapReq.d.
        soapcall.CallContext context = new soapcall.CallContext();
        return (SecurityPartitionAuthorityLevelResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq;
                __soapReq = e_2.j("https://services.monitoring.example/TC2/", "GetPartitionAuthorityLevel", __envelope);
                PropertyInfo __info;
                __info = new PropertyInfo();
                __info.namespace = "https://services.monitoring.example/TC2/";
                // This operation spells its parameters sessionId and userId in lower camel case,
                // unlike the SessionID used elsewhere. XML element names are case sensitive, so
                // these must not be aligned with the other methods.
                __info.name = "sessionId";
                __info.type = PropertyInfo.STRING_CLASS;
                __info.value = sessionId != null ? sessionId : SoapPrimitive.l;
                __info = a_2.i(__soapReq, __info);
                __info.namespace = "https://services.monitoring.example/TC2/";
                __info.name = "userId";
                __info.type = PropertyInfo.LONG_CLASS;
                __info.value = userId;
                __soapReq.d(__info);
                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) {
                return (SecurityPartitionAuthorityLevelResults)getResult(SecurityPartitionAuthorityLevelResults.class, result, "GetPartitionAuthorityLevelResult", __envelope);
            }
        }, "https://services.monitoring.example/TC2/GetPartitionAuthorityLevel", context);
    }

    public AsyncTask<Void, Void, OperationResult<SecurityPartitionAuthorityLevelResults>> GetPartitionAuthorityLevelAsync(final java.lang.String sessionId, final java.lang.Long userId) {
        return executeAsync(new Functions.IFunc<SecurityPartitionAuthorityLevelResults>() {
            @Override
            public SecurityPartitionAuthorityLevelResults Func() throws Exception {
                return GetPartitionAuthorityLevel(sessionId, userId);
            }
        }, "GetPartitionAuthorityLevel");
    }
}
