package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import call.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class for Soap servcie
 */
public class svcTC2APISoap12 {

    /**
     * Interface for WCF operation
     */
    public interface IWcfMethod {
        /**
         * Builds the request envelope for one operation. Every implementation in this class
         * creates a new envelope on each call, so no envelope is reused between calls.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the raw result of the call into the operation's typed result by reading the
         * element named after the operation plus "Result".
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Runs the blocking GetPanelMetaDataAndFullStatusByDeviceID on an AsyncTask. The arguments are
     * captured as finals and forwarded unchanged, and the string passed to executeAsync is the
     * operation name.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResults>> GetPanelMetaDataAndFullStatusByDeviceIDAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResults>() {
            @Override
            public PanelMetadataAndStatusResults Func() throws Exception {
                return GetPanelMetaDataAndFullStatusByDeviceID(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusByDeviceID");
    }

    /**
     * Blocking call to GetPanelMetaDataAndFullStatusByDeviceIDEx. It sends SessionID, DeviceID,
     * LastSequenceNumber, LastUpdatedTimestampTicks and PartitionID in that order and returns
     * PanelMetadataAndStatusResultsEx.
     */
    public PanelMetadataAndStatusResultsEx GetPanelMetaDataAndFullStatusByDeviceIDEx(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception {
        // A new CallContext is created for each invocation, so calls made at the same time never
        // share one.
        final CallContext callContext = new CallContext();
        return (PanelMetadataAndStatusResultsEx) execute(new IWcfMethod() {
                                                             @Override
                                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                                 {
                                                                     // A fresh envelope for each request, so mappings or
                                                                     // properties added to it do not carry over to the
                                                                     // next call.
                                                                     ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                                     // The operation name here must stay in step with the
                                                                     // SOAP action passed to execute and with the
                                                                     // "...Result" name read in ProcessResult. All three
                                                                     // are built from the same operation name.
                                                                     SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelMetaDataAndFullStatusByDeviceIDEx", envelope);
                                                                     PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                                     // Every property uses the same namespace string as
                                                                     // the request and the SOAP action. If one copy is
                                                                     // edited and the others are not, the element ends up
                                                                     // in a different namespace from the rest of the
                                                                     // message.
                                                                     propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoSessionID.name = "SessionID";
                                                                     // The declared type must agree with the Java type of
                                                                     // the value set below. Here that means a String for
                                                                     // STRING_CLASS, a Long for LONG_CLASS and an Integer
                                                                     // for INTEGER_CLASS.
                                                                     propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                                     // Null handling differs by parameter type. Only
                                                                     // string and array parameters have null replaced by
                                                                     // SoapPrimitive.NullSkip. The Long and Integer
                                                                     // values below are set exactly as given, so a null
                                                                     // number reaches the serializer as null.
                                                                     propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                                     // a_2.i adds the given property to the request and hands back the next PropertyInfo
                                                                     PropertyInfo propertyInfoDeviceID = a_2.i(request, propertyInfoSessionID);
                                                                     propertyInfoDeviceID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoDeviceID.name = "DeviceID";
                                                                     propertyInfoDeviceID.type = PropertyInfo.LONG_CLASS;
                                                                     propertyInfoDeviceID.setValue(DeviceID);
                                                                     // Properties join the request in call order, so this
                                                                     // chain fixes the element order: SessionID,
                                                                     // DeviceID, LastSequenceNumber,
                                                                     // LastUpdatedTimestampTicks, PartitionID. Moving a
                                                                     // block changes where its element appears in the
                                                                     // request.
                                                                     PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoDeviceID);
                                                                     propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                                     propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                                     propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                                     PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                                     propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                                     propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                                     propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                                     PropertyInfo propertyInfoPartitionID = a_2.i(request, propertyInfoLastUpdatedTimestampTicks);
                                                                     propertyInfoPartitionID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoPartitionID.name = "PartitionID";
                                                                     propertyInfoPartitionID.type = PropertyInfo.INTEGER_CLASS;
                                                                     propertyInfoPartitionID.setValue(PartitionID);
                                                                     // Each a_2.i call adds only the property passed to
                                                                     // it, so nothing in the chain adds the last one.
                                                                     // This explicit addProperty is the only thing that
                                                                     // puts PartitionID into the request. Without it the
                                                                     // element would be left out of the request.
                                                                     request.addProperty(propertyInfoPartitionID);
                                                                     return envelope;
                                                                 }
                                                             }

                                                             @Override
                                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                                 // The response element name is the operation name
                                                                 // with "Result" appended, for example
                                                                 // "GetPanelMetaDataAndFullStatusByDeviceIDExResult".
                                                                 // The cast must name the same class that is passed
                                                                 // to getResult.
                                                                 return (PanelMetadataAndStatusResultsEx) getResult(PanelMetadataAndStatusResultsEx.class, result, "GetPanelMetaDataAndFullStatusByDeviceIDExResult", envelope);
                                                             }
                                                         }
                , "https://services.panel-api.example/TC2/GetPanelMetaDataAndFullStatusByDeviceIDEx", callContext);
    }

    /**
     * Runs GetPanelMetaDataAndFullStatusByDeviceIDEx on an AsyncTask. Any exception thrown by the
     * blocking call leaves Func unchanged, and executeAsync decides how it reaches the
     * OperationResult.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx>> GetPanelMetaDataAndFullStatusByDeviceIDExAsync(final String SessionID, final Long DeviceID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx>() {
            @Override
            public PanelMetadataAndStatusResultsEx Func() throws Exception {
                return GetPanelMetaDataAndFullStatusByDeviceIDEx(SessionID, DeviceID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusByDeviceIDEx");
    }

    /**
     * Same request shape and result type as the DeviceID variant above. The second element is
     * LocationID instead of DeviceID, and the operation name is GetPanelMetaDataAndFullStatusEx.
     */
    public PanelMetadataAndStatusResultsEx GetPanelMetaDataAndFullStatusEx(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception {
        final CallContext callContext = new CallContext();
        return (PanelMetadataAndStatusResultsEx) execute(new IWcfMethod() {
                                                             @Override
                                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                                 {
                                                                     ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                                     SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelMetaDataAndFullStatusEx", envelope);
                                                                     PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                                     propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoSessionID.name = "SessionID";
                                                                     propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                                     propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                                     // The second element here is LocationID, not
                                                                     // DeviceID. The order is SessionID, LocationID,
                                                                     // LastSequenceNumber, LastUpdatedTimestampTicks,
                                                                     // PartitionID.
                                                                     PropertyInfo propertyInfoLocationID = a_2.i(request, propertyInfoSessionID);
                                                                     propertyInfoLocationID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoLocationID.name = "LocationID";
                                                                     propertyInfoLocationID.type = PropertyInfo.LONG_CLASS;
                                                                     propertyInfoLocationID.setValue(LocationID);
                                                                     PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoLocationID);
                                                                     propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                                     propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                                     propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                                     PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                                     propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                                     propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                                     propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                                     PropertyInfo propertyInfoPartitionID = a_2.i(request, propertyInfoLastUpdatedTimestampTicks);
                                                                     propertyInfoPartitionID.namespace = "https://services.panel-api.example/TC2/";
                                                                     propertyInfoPartitionID.name = "PartitionID";
                                                                     propertyInfoPartitionID.type = PropertyInfo.INTEGER_CLASS;
                                                                     propertyInfoPartitionID.setValue(PartitionID);
                                                                     // The final property is added directly, because
                                                                     // a_2.i only adds the property it is given.
                                                                     request.addProperty(propertyInfoPartitionID);
                                                                     return envelope;
                                                                 }
                                                             }

                                                             @Override
                                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                                 // Reads "GetPanelMetaDataAndFullStatusExResult",
                                                                 // which is this operation's name plus "Result".
                                                                 return (PanelMetadataAndStatusResultsEx) getResult(PanelMetadataAndStatusResultsEx.class, result, "GetPanelMetaDataAndFullStatusExResult", envelope);
                                                             }
                                                         }
                , "https://services.panel-api.example/TC2/GetPanelMetaDataAndFullStatusEx", callContext);
    }

    /**
     * Asynchronous form of GetPanelMetaDataAndFullStatusEx. The arguments are forwarded unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx>> GetPanelMetaDataAndFullStatusExAsync(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx>() {
            @Override
            public PanelMetadataAndStatusResultsEx Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx");
    }

    /**
     * Sends the same five elements as GetPanelMetaDataAndFullStatusEx. It differs only in the
     * operation name, the SOAP action and the result type, PanelMetadataAndStatusResultsEx_V1.
     */
    public PanelMetadataAndStatusResultsEx_V1 GetPanelMetaDataAndFullStatusEx_V1(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) throws Exception {
        final CallContext callContext = new CallContext();
        return (PanelMetadataAndStatusResultsEx_V1) execute(new IWcfMethod() {
                                                                @Override
                                                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                                    {
                                                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                                        SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelMetaDataAndFullStatusEx_V1", envelope);
                                                                        PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                                        propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoSessionID.name = "SessionID";
                                                                        propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                                        propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                                        PropertyInfo propertyInfoLocationID = a_2.i(request, propertyInfoSessionID);
                                                                        propertyInfoLocationID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLocationID.name = "LocationID";
                                                                        propertyInfoLocationID.type = PropertyInfo.LONG_CLASS;
                                                                        propertyInfoLocationID.setValue(LocationID);
                                                                        PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoLocationID);
                                                                        propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                                        propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                                        propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                                        PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                                        propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                                        propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                                        propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                                        PropertyInfo propertyInfoPartitionID = a_2.i(request, propertyInfoLastUpdatedTimestampTicks);
                                                                        propertyInfoPartitionID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoPartitionID.name = "PartitionID";
                                                                        propertyInfoPartitionID.type = PropertyInfo.INTEGER_CLASS;
                                                                        propertyInfoPartitionID.setValue(PartitionID);
                                                                        // PartitionID is the last element, and it is added
                                                                        // here directly rather than through a_2.i.
                                                                        request.addProperty(propertyInfoPartitionID);
                                                                        return envelope;
                                                                    }
                                                                }

                                                                @Override
                                                                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                                    // The result element name carries the "_V1" suffix
                                                                    // before "Result". It must match the operation name
                                                                    // exactly.
                                                                    return (PanelMetadataAndStatusResultsEx_V1) getResult(PanelMetadataAndStatusResultsEx_V1.class, result, "GetPanelMetaDataAndFullStatusEx_V1Result", envelope);
                                                                }
                                                            }
                , "https://services.panel-api.example/TC2/GetPanelMetaDataAndFullStatusEx_V1", callContext);
    }

    /**
     * Asynchronous form of GetPanelMetaDataAndFullStatusEx_V1.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx_V1>> GetPanelMetaDataAndFullStatusEx_V1Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final Integer PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx_V1>() {
            @Override
            public PanelMetadataAndStatusResultsEx_V1 Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx_V1(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx_V1");
    }

    /**
     * Like GetPanelMetaDataAndFullStatusEx_V1, but PartitionID is an ArrayOfInt. This lets one
     * request name several partitions, and the result is PanelMetadataAndStatusResultsEx_V2.
     */
    public PanelMetadataAndStatusResultsEx_V2 GetPanelMetaDataAndFullStatusEx_V2(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionID) throws Exception {
        final CallContext callContext = new CallContext();
        return (PanelMetadataAndStatusResultsEx_V2) execute(new IWcfMethod() {
                                                                @Override
                                                                public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                                    {
                                                                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                                        // Maps the PartitionID element in the TC2 namespace
                                                                        // to ArrayOfInt on this envelope. The mapping is
                                                                        // registered before the request is built. Each call
                                                                        // starts from a fresh envelope, so the mapping is
                                                                        // registered again on every call and never shared
                                                                        // between calls.
                                                                        envelope.addMapping("https://services.panel-api.example/TC2/", "PartitionID", ArrayOfInt.class);
                                                                        SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelMetaDataAndFullStatusEx_V2", envelope);
                                                                        PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                                        propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoSessionID.name = "SessionID";
                                                                        propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                                        propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                                        PropertyInfo propertyInfoLocationID = a_2.i(request, propertyInfoSessionID);
                                                                        propertyInfoLocationID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLocationID.name = "LocationID";
                                                                        propertyInfoLocationID.type = PropertyInfo.LONG_CLASS;
                                                                        propertyInfoLocationID.setValue(LocationID);
                                                                        PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoLocationID);
                                                                        propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                                        propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                                        propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                                        PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                                        propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                                        propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                                        propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                                        PropertyInfo propertyInfoPartitionID = a_2.i(request, propertyInfoLastUpdatedTimestampTicks);
                                                                        propertyInfoPartitionID.namespace = "https://services.panel-api.example/TC2/";
                                                                        propertyInfoPartitionID.name = "PartitionID";
                                                                        // In this variant PartitionID is an ArrayOfInt list,
                                                                        // not the single Integer the other
                                                                        // GetPanelMetaDataAndFullStatus variants take. It is
                                                                        // therefore typed VECTOR_CLASS, and a null list is
                                                                        // replaced by NullSkip just as a null string is.
                                                                        propertyInfoPartitionID.type = PropertyInfo.VECTOR_CLASS;
                                                                        propertyInfoPartitionID.setValue((PartitionID == null) ? SoapPrimitive.NullSkip : PartitionID);
                                                                        // Adds the PartitionID list. If the caller passed
                                                                        // null, the value added is NullSkip.
                                                                        request.addProperty(propertyInfoPartitionID);
                                                                        return envelope;
                                                                    }
                                                                }

                                                                @Override
                                                                public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                                    return (PanelMetadataAndStatusResultsEx_V2) getResult(PanelMetadataAndStatusResultsEx_V2.class, result, "GetPanelMetaDataAndFullStatusEx_V2Result", envelope);
                                                                }
                                                            }
                , "https://services.panel-api.example/TC2/GetPanelMetaDataAndFullStatusEx_V2", callContext);
    }

    /**
     * Asynchronous form of GetPanelMetaDataAndFullStatusEx_V2. The ArrayOfInt is passed by
     * reference, not copied, so changing it before the task runs changes what is sent.
     */
    public AsyncTask<Void, Void, OperationResult<PanelMetadataAndStatusResultsEx_V2>> GetPanelMetaDataAndFullStatusEx_V2Async(final String SessionID, final Long LocationID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfInt PartitionID) {
        return executeAsync(new Functions.IFunc<PanelMetadataAndStatusResultsEx_V2>() {
            @Override
            public PanelMetadataAndStatusResultsEx_V2 Func() throws Exception {
                return GetPanelMetaDataAndFullStatusEx_V2(SessionID, LocationID, LastSequenceNumber, LastUpdatedTimestampTicks, PartitionID);
            }
        }, "GetPanelMetaDataAndFullStatusEx_V2");
    }

    /**
     * Returns ArrayOfLocationBasicInfo for the locations listed in LocationIDs. There is no
     * single-location parameter, and the elements go in the order SessionID, LastSequenceNumber,
     * LastUpdatedTimestampTicks, LocationIDs.
     */
    public ArrayOfLocationBasicInfo GetPanelSecurityStatusByLocation(final String SessionID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfLong LocationIDs) throws Exception {
        final CallContext callContext = new CallContext();
        return (ArrayOfLocationBasicInfo) execute(new IWcfMethod() {
                                                      @Override
                                                      public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                          {
                                                              ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                              // Maps the LocationIDs element to ArrayOfLong on
                                                              // this envelope before the request is built, in the
                                                              // same way PartitionID is mapped in the V2 call.
                                                              envelope.addMapping("https://services.panel-api.example/TC2/", "LocationIDs", ArrayOfLong.class);
                                                              SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelSecurityStatusByLocation", envelope);
                                                              PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                              propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoSessionID.name = "SessionID";
                                                              propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                              propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                              PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoSessionID);
                                                              propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                              propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                              propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                              PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                              propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                              propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                              propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                              PropertyInfo propertyInfoLocationIDs = a_2.i(request, propertyInfoLastUpdatedTimestampTicks);
                                                              propertyInfoLocationIDs.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoLocationIDs.name = "LocationIDs";
                                                              propertyInfoLocationIDs.type = PropertyInfo.VECTOR_CLASS;
                                                              // A null LocationIDs list becomes NullSkip, while an
                                                              // empty list is passed as it is. The two may be
                                                              // treated differently when serialized.
                                                              propertyInfoLocationIDs.setValue((LocationIDs == null) ? SoapPrimitive.NullSkip : LocationIDs);
                                                              // LocationIDs is the last element, so it is added
                                                              // here directly.
                                                              request.addProperty(propertyInfoLocationIDs);
                                                              return envelope;
                                                          }
                                                      }

                                                      @Override
                                                      public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                          // Reads "GetPanelSecurityStatusByLocationResult" as
                                                          // ArrayOfLocationBasicInfo, the same result type
                                                          // GetPanelSecurityStatusforUser uses.
                                                          return (ArrayOfLocationBasicInfo) getResult(ArrayOfLocationBasicInfo.class, result, "GetPanelSecurityStatusByLocationResult", envelope);
                                                      }
                                                  }
                , "https://services.panel-api.example/TC2/GetPanelSecurityStatusByLocation", callContext);
    }

    /**
     * Asynchronous form of GetPanelSecurityStatusByLocation. The ArrayOfLong is passed by
     * reference, not copied.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfLocationBasicInfo>> GetPanelSecurityStatusByLocationAsync(final String SessionID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks, final ArrayOfLong LocationIDs) {
        return executeAsync(new Functions.IFunc<ArrayOfLocationBasicInfo>() {
            @Override
            public ArrayOfLocationBasicInfo Func() throws Exception {
                return GetPanelSecurityStatusByLocation(SessionID, LastSequenceNumber, LastUpdatedTimestampTicks, LocationIDs);
            }
        }, "GetPanelSecurityStatusByLocation");
    }

    /**
     * Takes no location or device filter. It sends only SessionID, LastSequenceNumber and
     * LastUpdatedTimestampTicks and returns ArrayOfLocationBasicInfo.
     */
    public ArrayOfLocationBasicInfo GetPanelSecurityStatusforUser(final String SessionID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks) throws Exception {
        final CallContext callContext = new CallContext();
        return (ArrayOfLocationBasicInfo) execute(new IWcfMethod() {
                                                      @Override
                                                      public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                          {
                                                              ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                              // The lower-case "for" in
                                                              // "GetPanelSecurityStatusforUser" appears in the
                                                              // request name, the SOAP action and the result
                                                              // element name. All three must keep exactly this
                                                              // spelling.
                                                              SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPanelSecurityStatusforUser", envelope);
                                                              PropertyInfo propertyInfoSessionID = new PropertyInfo();
                                                              propertyInfoSessionID.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoSessionID.name = "SessionID";
                                                              propertyInfoSessionID.type = PropertyInfo.STRING_CLASS;
                                                              propertyInfoSessionID.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
                                                              PropertyInfo propertyInfoLastSequenceNumber = a_2.i(request, propertyInfoSessionID);
                                                              propertyInfoLastSequenceNumber.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoLastSequenceNumber.name = "LastSequenceNumber";
                                                              propertyInfoLastSequenceNumber.type = PropertyInfo.INTEGER_CLASS;
                                                              propertyInfoLastSequenceNumber.setValue(LastSequenceNumber);
                                                              PropertyInfo propertyInfoLastUpdatedTimestampTicks = a_2.i(request, propertyInfoLastSequenceNumber);
                                                              propertyInfoLastUpdatedTimestampTicks.namespace = "https://services.panel-api.example/TC2/";
                                                              propertyInfoLastUpdatedTimestampTicks.name = "LastUpdatedTimestampTicks";
                                                              propertyInfoLastUpdatedTimestampTicks.type = PropertyInfo.LONG_CLASS;
                                                              propertyInfoLastUpdatedTimestampTicks.setValue(LastUpdatedTimestampTicks);
                                                              // LastUpdatedTimestampTicks is the last element
                                                              // here, so it is the one added directly.
                                                              request.addProperty(propertyInfoLastUpdatedTimestampTicks);
                                                              return envelope;
                                                          }
                                                      }

                                                      @Override
                                                      public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                          return (ArrayOfLocationBasicInfo) getResult(ArrayOfLocationBasicInfo.class, result, "GetPanelSecurityStatusforUserResult", envelope);
                                                      }
                                                  }
                , "https://services.panel-api.example/TC2/GetPanelSecurityStatusforUser", callContext);
    }

    /**
     * Asynchronous form of GetPanelSecurityStatusforUser.
     */
    public AsyncTask<Void, Void, OperationResult<ArrayOfLocationBasicInfo>> GetPanelSecurityStatusforUserAsync(final String SessionID, final Integer LastSequenceNumber, final Long LastUpdatedTimestampTicks) {
        return executeAsync(new Functions.IFunc<ArrayOfLocationBasicInfo>() {
            @Override
            public ArrayOfLocationBasicInfo Func() throws Exception {
                return GetPanelSecurityStatusforUser(SessionID, LastSequenceNumber, LastUpdatedTimestampTicks);
            }
        }, "GetPanelSecurityStatusforUser");
    }

    /**
     * Sends only a session and a user id and returns SecurityPartitionAuthorityLevelResults. Its
     * element names differ in case from the other operations.
     */
    public SecurityPartitionAuthorityLevelResults GetPartitionAuthorityLevel(final String sessionId, final Long userId) throws Exception {
        final CallContext callContext = new CallContext();
        return (SecurityPartitionAuthorityLevelResults) execute(new IWcfMethod() {
                                                                    @Override
                                                                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                                        {
                                                                            ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                                            SoapObject request = e_2.j("https://services.panel-api.example/TC2/", "GetPartitionAuthorityLevel", envelope);
                                                                            PropertyInfo propertyInfoSessionId = new PropertyInfo();
                                                                            propertyInfoSessionId.namespace = "https://services.panel-api.example/TC2/";
                                                                            // These element names are lower case, "sessionId"
                                                                            // and "userId", unlike the "SessionID" used by every
                                                                            // other operation in this class. They must match the
                                                                            // element names the service expects, so do not
                                                                            // change their case to match the others.
                                                                            propertyInfoSessionId.name = "sessionId";
                                                                            propertyInfoSessionId.type = PropertyInfo.STRING_CLASS;
                                                                            propertyInfoSessionId.setValue((sessionId == null) ? SoapPrimitive.NullSkip : sessionId);
                                                                            // userId is a Long and is set as given, so a null
                                                                            // value is not replaced by NullSkip.
                                                                            PropertyInfo propertyInfoUserId = a_2.i(request, propertyInfoSessionId);
                                                                            propertyInfoUserId.namespace = "https://services.panel-api.example/TC2/";
                                                                            propertyInfoUserId.name = "userId";
                                                                            propertyInfoUserId.type = PropertyInfo.LONG_CLASS;
                                                                            propertyInfoUserId.setValue(userId);
                                                                            // userId is the last element, so it is added
                                                                            // directly.
                                                                            request.addProperty(propertyInfoUserId);
                                                                            return envelope;
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                                                                        // Reads "GetPartitionAuthorityLevelResult". The
                                                                        // operation name keeps its usual capitalization even
                                                                        // though the parameter names are lower case.
                                                                        return (SecurityPartitionAuthorityLevelResults) getResult(SecurityPartitionAuthorityLevelResults.class, result, "GetPartitionAuthorityLevelResult", envelope);
                                                                    }
                                                                }
                , "https://services.panel-api.example/TC2/GetPartitionAuthorityLevel", callContext);
    }

    /**
     * Asynchronous form of GetPartitionAuthorityLevel. The lower-case parameter names are
     * forwarded as they are.
     */
    public AsyncTask<Void, Void, OperationResult<SecurityPartitionAuthorityLevelResults>> GetPartitionAuthorityLevelAsync(final String sessionId, final Long userId) {
        return executeAsync(new Functions.IFunc<SecurityPartitionAuthorityLevelResults>() {
            @Override
            public SecurityPartitionAuthorityLevelResults Func() throws Exception {
                return GetPartitionAuthorityLevel(sessionId, userId);
            }
        }, "GetPartitionAuthorityLevel");
    }

}
