package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each TC2 operation appears twice: a blocking method that throws on failure, and an Async twin
 * that returns an AsyncTask of OperationResult. Every blocking method follows one pattern, so a
 * new operation should copy it exactly, because the element names, the namespace and the order are
 * what go on the wire.
 */
public class svcTC2APISoap12 {

    /**
     * This is the per-call contract handed to execute. One method fills the outgoing envelope and
     * the other turns the raw reply into the typed result.
     */
    public interface IWcfMethod {
        /**
         * Implementations return the envelope they filled. The request object they build is not
         * returned, so it can only reach the call through this envelope.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The envelope is passed in beside the result because getResult takes both.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * This wraps the synchronous call. The string names the operation for executeAsync and matches
     * the method it wraps.
     */
    public AsyncTask<Void, Void, OperationResult<GeofenceListResult>> GetEnteredGPSGeofencesAsync(final String SessionId, final Long DeviceID) {
        return executeAsync(new Functions.IFunc<GeofenceListResult>() {
            @Override
            public GeofenceListResult Func() throws Exception {
                return GetEnteredGPSGeofences(SessionId, DeviceID);
            }
        },
        "GetEnteredGPSGeofences");
    }

    /**
     * SessionID and IsPostLoginEula are sent in that order as children of GetEulaInfo in the TC2
     * namespace. The reply is read from the element GetEulaInfoResult.
     */
    public EULAResults GetEulaInfo(final String SessionID, final Boolean IsPostLoginEula) throws Exception {
    
        // Each call builds its own context, so no context is shared between calls.
        CallContext callContext = new CallContext();
        return (EULAResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // builds the request body bound to this envelope
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEulaInfo", envelope);
                {
                    // A SoapObject keeps its properties in the order they are added. This block
                    // must stay first so SessionID is serialized ahead of IsPostLoginEula.
                    PropertyInfo propertyInfo = new PropertyInfo();
                    // This must equal the namespace the request was created with, so the parameter
                    // and its operation share one namespace.
                    propertyInfo.namespace = "https://services.example/TC2/";
                    // XML element names are case-sensitive. This operation uses "SessionID", while
                    // GetEventNotes and GetEventTypeFilter use "SessionId", so copy the exact
                    // spelling for each operation.
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    // a null string is sent as the SOAP null marker
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "IsPostLoginEula";
                    propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                    // Unlike the String parameters, a null Boolean is assigned as is, with no
                    // substitution.
                    propertyInfo.value = IsPostLoginEula;
                    request.addProperty(propertyInfo);
                } 
                // The envelope is returned rather than the request. The request is referenced
                // nowhere else.
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element name is the operation name plus "Result". The cast and the
                // class passed to getResult must name the same type, or the cast fails at run
                // time.
                return (EULAResults)getResult(EULAResults.class, result, "GetEulaInfoResult", envelope);
            }
        },
        "https://services.example/TC2/GetEulaInfo",
        callContext);
    }

    /**
     * Arguments are captured as finals, and the request is built only when Func runs inside the
     * task.
     */
    public AsyncTask<Void, Void, OperationResult<EULAResults>> GetEulaInfoAsync(final String SessionID, final Boolean IsPostLoginEula) {
        return executeAsync(new Functions.IFunc<EULAResults>() {
            @Override
            public EULAResults Func() throws Exception {
                return GetEulaInfo(SessionID, IsPostLoginEula);
            }
        },
        "GetEulaInfo");
    }

    /**
     * Parameters go out as EulaID, LanguageID, SessionID. Here SessionID comes last, unlike most
     * operations in this class, so moving the blocks changes the request.
     */
    public EULATextResults GetEulaText(final Long EulaID, final Long LanguageID, final String SessionID) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EULATextResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEulaText", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "EulaID";
                    // The type constant matches the boxed argument, Long here. A null EulaID is
                    // passed through unchanged.
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = EulaID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LanguageID";
                    // LanguageID is sent as a Long. A null value gets no substitution, just like
                    // EulaID.
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LanguageID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EULATextResults)getResult(EULATextResults.class, result, "GetEulaTextResult", envelope);
            }
        },
        "https://services.example/TC2/GetEulaText",
        callContext);
    }

    /**
     * This is a thin wrapper. Its argument order must mirror GetEulaText, because all three
     * parameters are positional and two of them are Long.
     */
    public AsyncTask<Void, Void, OperationResult<EULATextResults>> GetEulaTextAsync(final Long EulaID, final Long LanguageID, final String SessionID) {
        return executeAsync(new Functions.IFunc<EULATextResults>() {
            @Override
            public EULATextResults Func() throws Exception {
                return GetEulaText(EulaID, LanguageID, SessionID);
            }
        },
        "GetEulaText");
    }

    /**
     * Sends SessionID, then LocationID. This is the two-parameter form; the Ex variants add
     * AdditionalInput as a third element.
     */
    public EventMetaDataResults GetEventMetaData(final String SessionID, final Long LocationID) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EventMetaDataResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaData", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                } 
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EventMetaDataResults)getResult(EventMetaDataResults.class, result, "GetEventMetaDataResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventMetaData",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventMetaDataResults>> GetEventMetaDataAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<EventMetaDataResults>() {
            @Override
            public EventMetaDataResults Func() throws Exception {
                return GetEventMetaData(SessionID, LocationID);
            }
        },
        "GetEventMetaData");
    }

    /**
     * GetEventMetaDataEx, V1 and V2 take identical arguments and all return EventMetaDataExResult.
     * They differ only in the operation name, the SOAP action and the result element.
     */
    public EventMetaDataExResult GetEventMetaDataEx(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EventMetaDataExResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataEx", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "AdditionalInput";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    // AdditionalInput gets the same null substitution as SessionID, so either
                    // String may be null here.
                    propertyInfo.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EventMetaDataExResult)getResult(EventMetaDataExResult.class, result, "GetEventMetaDataExResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventMetaDataEx",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<EventMetaDataExResult>() {
            @Override
            public EventMetaDataExResult Func() throws Exception {
                return GetEventMetaDataEx(SessionID, LocationID, AdditionalInput);
            }
        },
        "GetEventMetaDataEx");
    }

    /**
     * This shares the parameter list and result class of GetEventMetaDataEx. Only the "V1" suffix
     * on the operation, the action and the result element sets it apart.
     */
    public EventMetaDataExResult GetEventMetaDataExV1(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EventMetaDataExResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataExV1", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "AdditionalInput";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element carries the V1 suffix. Reusing "GetEventMetaDataExResult"
                // here would look up an element name this operation's reply is not read by
                // anywhere else in this method.
                return (EventMetaDataExResult)getResult(EventMetaDataExResult.class, result, "GetEventMetaDataExV1Result", envelope);
            }
        },
        "https://services.example/TC2/GetEventMetaDataExV1",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExV1Async(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<EventMetaDataExResult>() {
            @Override
            public EventMetaDataExResult Func() throws Exception {
                return GetEventMetaDataExV1(SessionID, LocationID, AdditionalInput);
            }
        },
        "GetEventMetaDataExV1");
    }

    /**
     * This is the same as V1 except that "V2" is used in the operation name, the action and the
     * result element.
     */
    public EventMetaDataExResult GetEventMetaDataExV2(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EventMetaDataExResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataExV2", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "AdditionalInput";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Like V1, the lookup uses the suffixed name, here "GetEventMetaDataExV2Result".
                return (EventMetaDataExResult)getResult(EventMetaDataExResult.class, result, "GetEventMetaDataExV2Result", envelope);
            }
        },
        "https://services.example/TC2/GetEventMetaDataExV2",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExV2Async(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<EventMetaDataExResult>() {
            @Override
            public EventMetaDataExResult Func() throws Exception {
                return GetEventMetaDataExV2(SessionID, LocationID, AdditionalInput);
            }
        },
        "GetEventMetaDataExV2");
    }

    /**
     * The session element is spelled "SessionId". FilterClass is sent as an Integer and comes
     * before EventRecordId.
     */
    public NotesResult GetEventNotes(final String SessionId, final Integer FilterClass, final Long EventRecordId) throws Exception {
    
        CallContext callContext = new CallContext();
        return (NotesResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventNotes", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionId";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionId == null ? SoapPrimitive.l : SessionId;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "FilterClass";
                    // INTEGER_CLASS pairs with the Integer argument. Switching FilterClass to Long
                    // would also require LONG_CLASS here.
                    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                    propertyInfo.value = FilterClass;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "EventRecordId";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    // A null EventRecordId is passed through without substitution, like the other
                    // numeric parameters.
                    propertyInfo.value = EventRecordId;
                    request.addProperty(propertyInfo);
                } 
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (NotesResult)getResult(NotesResult.class, result, "GetEventNotesResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventNotes",
        callContext);
    }

    /**
     * The argument order mirrors GetEventNotes: SessionId, FilterClass, EventRecordId.
     */
    public AsyncTask<Void, Void, OperationResult<NotesResult>> GetEventNotesAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId) {
        return executeAsync(new Functions.IFunc<NotesResult>() {
            @Override
            public NotesResult Func() throws Exception {
                return GetEventNotes(SessionId, FilterClass, EventRecordId);
            }
        },
        "GetEventNotes");
    }

    /**
     * GetEventSummary and GetEventSummaryXML send the same three parameters. They differ in the
     * operation name and the result class, SummaryConfiguredEventString versus
     * SummaryConfiguredEventXML.
     */
    public SummaryConfiguredEventString GetEventSummary(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
    
        CallContext callContext = new CallContext();
        return (SummaryConfiguredEventString) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventSummary", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "AdditionalInput";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // This reads "GetEventSummaryResult", not the XML variant's element, so the two
                // methods cannot share a result name.
                return (SummaryConfiguredEventString)getResult(SummaryConfiguredEventString.class, result, "GetEventSummaryResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventSummary",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<SummaryConfiguredEventString>> GetEventSummaryAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SummaryConfiguredEventString>() {
            @Override
            public SummaryConfiguredEventString Func() throws Exception {
                return GetEventSummary(SessionID, LocationID, AdditionalInput);
            }
        },
        "GetEventSummary");
    }

    /**
     * Same request shape as GetEventSummary. Only the operation and the typed result differ.
     */
    public SummaryConfiguredEventXML GetEventSummaryXML(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
    
        CallContext callContext = new CallContext();
        return (SummaryConfiguredEventXML) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventSummaryXML", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionID";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "LocationID";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationID;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "AdditionalInput";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = AdditionalInput == null ? SoapPrimitive.l : AdditionalInput;
                    request.addProperty(propertyInfo);
                }
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (SummaryConfiguredEventXML)getResult(SummaryConfiguredEventXML.class, result, "GetEventSummaryXMLResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventSummaryXML",
        callContext);
    }

    public AsyncTask<Void, Void, OperationResult<SummaryConfiguredEventXML>> GetEventSummaryXMLAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SummaryConfiguredEventXML>() {
            @Override
            public SummaryConfiguredEventXML Func() throws Exception {
                return GetEventSummaryXML(SessionID, LocationID, AdditionalInput);
            }
        },
        "GetEventSummaryXML");
    }

    /**
     * Like GetEventNotes, this uses "SessionId" and an Integer FilterClass. The third element is
     * "LocationId", spelled with a lowercase d, unlike "LocationID" in the metadata and summary
     * calls.
     */
    public EventTypeFilterResult GetEventTypeFilter(final String SessionId, final Integer FilterClass, final Long LocationId) throws Exception {
    
        CallContext callContext = new CallContext();
        return (EventTypeFilterResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.example/TC2/", "GetEventTypeFilter", envelope);
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "SessionId";
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.value = SessionId == null ? SoapPrimitive.l : SessionId;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    propertyInfo.name = "FilterClass";
                    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                    propertyInfo.value = FilterClass;
                    request.addProperty(propertyInfo);
                }
                {
                    PropertyInfo propertyInfo = new PropertyInfo();
                    propertyInfo.namespace = "https://services.example/TC2/";
                    // XML matching is case-sensitive, so this spelling must not be changed to
                    // match "LocationID" elsewhere in the class.
                    propertyInfo.name = "LocationId";
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.value = LocationId;
                    request.addProperty(propertyInfo);
                } 
                return  envelope;
            }   
    
                                    @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EventTypeFilterResult)getResult(EventTypeFilterResult.class, result, "GetEventTypeFilterResult", envelope);
            }
        },
        "https://services.example/TC2/GetEventTypeFilter",
        callContext);
    }

    /**
     * The argument order mirrors GetEventTypeFilter. LocationId is the Long, and FilterClass is
     * the Integer.
     */
    public AsyncTask<Void, Void, OperationResult<EventTypeFilterResult>> GetEventTypeFilterAsync(final String SessionId, final Integer FilterClass, final Long LocationId) {
        return executeAsync(new Functions.IFunc<EventTypeFilterResult>() {
            @Override
            public EventTypeFilterResult Func() throws Exception {
                return GetEventTypeFilter(SessionId, FilterClass, LocationId);
            }
        },
        "GetEventTypeFilter");
    }

}
