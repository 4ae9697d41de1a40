package com.obrinia.wcf;

import android.os.AsyncTask;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import request.CallContext;

/**
 * Client for the TC2 panel status operations. Each operation comes as a blocking method that
 * passes an IWcfMethod and its action string to execute, plus an Async twin that calls the
 * blocking method. All operations share one namespace.
 */
public class svcTC2APISoap12
{

    /**
     * Two callbacks per operation: one builds the outgoing request, the other turns the raw reply
     * into the typed object the public method returns.
     */
    public interface IWcfMethod
    {

        /**
         * Every implementation here creates a fresh envelope on each call and sets its output
         * object before adding parameters. No envelope is reused between calls.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives an envelope and the raw reply and returns an Object. The public method casts
         * it, so the type returned here must match that cast.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result);
    }

    public PanelStatusResults GetPanelFullStatusByDeviceID(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        // Each call gets its own CallContext, so nothing from one request is carried into the
        // next.
        CallContext callContext = new CallContext();

        // The action string passed to execute is NAMESPACE followed by METHOD_NAME, e.g.
        // ".../TC2/" + "GetPanelFullStatusByDeviceID". The namespace, the method name and the
        // action must change together in every method of this class.
        return (PanelStatusResults)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelFullStatusByDeviceID";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // The root element carries the operation name in the service namespace, and every
                // parameter below repeats that namespace.
                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                // SoapPrimitive.NullSkip is the ksoap2 marker for leaving an element out of the
                // request. A null session therefore sends no SessionID element at all, rather than
                // an empty one. The numeric parameters below have no such guard and pass their
                // boxed value, null included, straight to setValue.
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                // The order of the addProperty calls sets the order of the child elements in the
                // request body. A new parameter has to be added at the position the service
                // declares, not simply appended.
                pi.setValue(DeviceID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // LastSequenceNumber and LastUpdatedTimestampTicks are sent exactly as given; this
                // code neither checks nor adjusts them.
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                // The reply element name is METHOD_NAME followed by "Result". Renaming the
                // operation means renaming this string in step.
                return (PanelStatusResults)getResult(PanelStatusResults.class, result, "GetPanelFullStatusByDeviceIDResult", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelFullStatusByDeviceID", callContext);
    }

    /**
     * The arguments are captured as final and forwarded unchanged to the blocking call inside
     * Func. Exceptions from that call leave Func through its throws clause. The label string
     * matches METHOD_NAME.
     */
    public AsyncTask<Void, Void, OperationResult<PanelStatusResults>> GetPanelFullStatusByDeviceIDAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
    {
        return executeAsync(new Functions.IFunc<PanelStatusResults>()
        {

            @Override
            public PanelStatusResults Func() throws Exception
            {
                return GetPanelFullStatusByDeviceID(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelFullStatusByDeviceID");
    }

    /**
     * Takes the same five parameters in the same order as GetPanelFullStatusByDeviceID. Only the
     * operation name, the result element and the result class PanelStatusResultsEx differ.
     */
    public PanelStatusResultsEx GetPanelFullStatusByDeviceIDEx(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelStatusResultsEx)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelFullStatusByDeviceIDEx";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(DeviceID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                return (PanelStatusResultsEx)getResult(PanelStatusResultsEx.class, result, "GetPanelFullStatusByDeviceIDExResult", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelFullStatusByDeviceIDEx", callContext);
    }

    /**
     * Async twin of GetPanelFullStatusByDeviceIDEx. Arguments pass through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx>> GetPanelFullStatusByDeviceIDExAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
    {
        return executeAsync(new Functions.IFunc<PanelStatusResultsEx>()
        {

            @Override
            public PanelStatusResultsEx Func() throws Exception
            {
                return GetPanelFullStatusByDeviceIDEx(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelFullStatusByDeviceIDEx");
    }

    /**
     * Identifies the panel by LocationID rather than DeviceID. Otherwise the request has the same
     * five elements in the same order as the DeviceID variants.
     */
    public PanelStatusResultsEx GetPanelFullStatusEx(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelStatusResultsEx)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelFullStatusEx";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                return (PanelStatusResultsEx)getResult(PanelStatusResultsEx.class, result, "GetPanelFullStatusExResult", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelFullStatusEx", callContext);
    }

    /**
     * Async twin of GetPanelFullStatusEx. Arguments pass through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx>> GetPanelFullStatusExAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
    {
        return executeAsync(new Functions.IFunc<PanelStatusResultsEx>()
        {

            @Override
            public PanelStatusResultsEx Func() throws Exception
            {
                return GetPanelFullStatusEx(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelFullStatusEx");
    }

    /**
     * Same request as GetPanelFullStatusEx; only the operation name and the result class
     * PanelStatusResultsEx_V1 differ.
     */
    public PanelStatusResultsEx_V1 GetPanelFullStatusEx_V1(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelStatusResultsEx_V1)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelFullStatusEx_V1";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                return (PanelStatusResultsEx_V1)getResult(PanelStatusResultsEx_V1.class, result, "GetPanelFullStatusEx_V1Result", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelFullStatusEx_V1", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PanelStatusResultsEx_V1>> GetPanelFullStatusEx_V1Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
    {
        return executeAsync(new Functions.IFunc<PanelStatusResultsEx_V1>()
        {

            @Override
            public PanelStatusResultsEx_V1 Func() throws Exception
            {
                return GetPanelFullStatusEx_V1(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelFullStatusEx_V1");
    }

    /**
     * Returns PanelStatusResultsExV1, which is a different class from the PanelStatusResultsEx_V1
     * used by GetPanelFullStatusEx_V1. The outer cast, the cast in ProcessResult and the class
     * passed to getResult must all name the same type, or the call fails at runtime with a
     * ClassCastException.
     */
    public PanelStatusResultsExV1 GetPanelFullStatusEx_V2(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionIDs) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelStatusResultsExV1)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                // The request matches GetPanelFullStatusEx_V1 except for its last element, which
                // is PartitionIDs instead of PartitionID.
                final String METHOD_NAME = "GetPanelFullStatusEx_V2";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The mapping is keyed by the same namespace and element name as the PartitionIDs
                // property below, so the envelope can serialize ArrayOfInt for that element.
                // Renaming one without the other breaks the link.
                env.addMapping(NAMESPACE, "PartitionIDs", ArrayOfInt.class);

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionIDs";
                // This is the only call here that sends partitions as a vector-typed list rather
                // than a single Integer, so several partitions go in one request. A null list is
                // turned into NullSkip, the same way a null session is.
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue(PartitionIDs == null ? SoapPrimitive.NullSkip : PartitionIDs);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                // The reply element keeps the _V2 operation name even though the class read from
                // it is PanelStatusResultsExV1.
                return (PanelStatusResultsExV1)getResult(PanelStatusResultsExV1.class, result, "GetPanelFullStatusEx_V2Result", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelFullStatusEx_V2", callContext);
    }

    /**
     * Async twin of GetPanelFullStatusEx_V2. The PartitionIDs list is forwarded as is, so a null
     * list still reaches the NullSkip check.
     */
    public AsyncTask<Void, Void, OperationResult<PanelStatusResultsExV1>> GetPanelFullStatusEx_V2Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionIDs)
    {
        return executeAsync(new Functions.IFunc<PanelStatusResultsExV1>()
        {

            @Override
            public PanelStatusResultsExV1 Func() throws Exception
            {
                return GetPanelFullStatusEx_V2(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionIDs);
            }
        }, "GetPanelFullStatusEx_V2");
    }

    /**
     * Same request as GetPanelFullStatusEx, but the reply is read as
     * PanelMetadataAndStatusResults.
     */
    public PanelMetadataAndStatusResults GetPanelMetaDataAndFullStatus(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelMetadataAndStatusResults)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelMetaDataAndFullStatus";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                return (PanelMetadataAndStatusResults)getResult(PanelMetadataAndStatusResults.class, result, "GetPanelMetaDataAndFullStatusResult", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelMetaDataAndFullStatus", callContext);
    }

    /**
     * Async twin of GetPanelMetaDataAndFullStatus. Arguments pass through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResults>> GetPanelMetaDataAndFullStatusAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID)
    {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResults>()
        {

            @Override
            public PanelMetadataAndStatusResults Func() throws Exception
            {
                return GetPanelMetaDataAndFullStatus(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatus");
    }

    /**
     * DeviceID counterpart of GetPanelMetaDataAndFullStatus. Both read their reply into the same
     * PanelMetadataAndStatusResults class, each from its own result element.
     */
    public PanelMetadataAndStatusResults GetPanelMetaDataAndFullStatusByDeviceID(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception
    {
        CallContext callContext = new CallContext();

        return (PanelMetadataAndStatusResults)execute(new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                final String METHOD_NAME = "GetPanelMetaDataAndFullStatusByDeviceID";
                final String NAMESPACE = "https://services.caldeto.com/TC2/";

                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                env.setOutputSoapObject(rpc);

                PropertyInfo pi;

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue(SessionID == null ? SoapPrimitive.NullSkip : SessionID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(DeviceID);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastSequenceNumber";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(LastSequenceNumber);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "LastUpdatedTimestampTicks";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastUpdatedTimestampTicks);
                rpc.addProperty(pi);

                pi = new PropertyInfo();
                pi.namespace = NAMESPACE;
                pi.name = "PartitionID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(PartitionID);
                rpc.addProperty(pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result)
            {
                return (PanelMetadataAndStatusResults)getResult(PanelMetadataAndStatusResults.class, result, "GetPanelMetaDataAndFullStatusByDeviceIDResult", env);
            }
        }, "https://services.caldeto.com/TC2/GetPanelMetaDataAndFullStatusByDeviceID", callContext);
    }

}
