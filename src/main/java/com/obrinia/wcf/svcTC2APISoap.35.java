package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class svcTC2APISoap {

    /**
     * This is the blocking call, and whatever execute or the envelope building throws comes out of
     * it. A null String argument is swapped for SoapPrimitive.l, while a null UserId or LocationID
     * is set as the value unchanged.
     */
    public WebMethodResults UpdateUserCode(final String SessionID, final String oldUsercode, final String newUsercode, final Integer UserId, final Long LocationID) throws Exception {

        // A fresh CallContext is made for every call and handed to execute along with the SOAP
        // action string.
        CallContext context = new CallContext();

        // The envelope is built inside CreateSoapEnvelope, not here, so the captured arguments are
        // read only when that method runs. The parameters are final because the anonymous class
        // captures them.
        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 // A new envelope is created each time
                                                 // CreateSoapEnvelope runs, so two calls never share
                                                 // one.
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateUserCode", envelope);



                                                 // Properties are built in parameter order. Each
                                                 // later PropertyInfo comes from a_2.i, called with
                                                 // rpc and the PropertyInfo before it, and only the
                                                 // last one is passed to rpc.addProperty. A new field
                                                 // therefore has to be threaded into this chain at
                                                 // its place, not just appended as another block.
                                                 PropertyInfo _SessionID= new PropertyInfo();
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 // A null String is replaced by SoapPrimitive.l
                                                 // rather than stored as null; every String field in
                                                 // this class follows the same rule.
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _oldUsercode= a_2.i(rpc, _SessionID);
                                                 _oldUsercode.setNamespace("https://api.service.example/TC2/");
                                                 _oldUsercode.setName("oldUsercode");
                                                 _oldUsercode.setType(PropertyInfo.STRING_CLASS);
                                                 _oldUsercode.setValue(oldUsercode != null ? oldUsercode : SoapPrimitive.l);


                                                 PropertyInfo _newUsercode= a_2.i(rpc, _oldUsercode);
                                                 _newUsercode.setNamespace("https://api.service.example/TC2/");
                                                 _newUsercode.setName("newUsercode");
                                                 _newUsercode.setType(PropertyInfo.STRING_CLASS);
                                                 _newUsercode.setValue(newUsercode != null ? newUsercode : SoapPrimitive.l);


                                                 PropertyInfo _UserId= a_2.i(rpc, _newUsercode);
                                                 _UserId.setNamespace("https://api.service.example/TC2/");
                                                 _UserId.setName("UserId");
                                                 _UserId.setType(PropertyInfo.INTEGER_CLASS);
                                                 // The boxed Integer gets no null substitution,
                                                 // unlike the String fields above, so a null UserId
                                                 // is stored as null.
                                                 _UserId.setValue(UserId);


                                                 PropertyInfo _LocationID= a_2.i(rpc, _UserId);
                                                 _LocationID.setNamespace("https://api.service.example/TC2/");
                                                 _LocationID.setName("LocationID");
                                                 _LocationID.setType(PropertyInfo.LONG_CLASS);
                                                 _LocationID.setValue(LocationID);
                                                 // This is the final property of the chain, and the
                                                 // only one handed to rpc.addProperty directly.
                                                 rpc.addProperty(_LocationID);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 // This reads the "UpdateUserCodeResult" element as
                                                 // WebMethodResults. The element name is the
                                                 // operation name plus "Result", so renaming the
                                                 // operation means changing this string as well.
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateUserCodeResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateUserCode", context);

    }

    /**
     * This captures the arguments and runs UpdateUserCode through executeAsync under the name
     * "UpdateUserCode". The returned AsyncTask yields an OperationResult of WebMethodResults. Func
     * declares throws Exception, so a failure of the blocking call leaves Func as an exception,
     * and executeAsync decides what becomes of it.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserCodeAsync(final String SessionID, final String oldUsercode, final String newUsercode, final Integer UserId, final Long LocationID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateUserCode(SessionID, oldUsercode, newUsercode, UserId, LocationID);
            }
        }, "UpdateUserCode");


    }

    /**
     * This follows the same pattern with three fields. LanguageID is the only non-String and the
     * last in the chain, and a null LanguageID is stored unchanged.
     */
    public WebMethodResults UpdateUserLanguage(final String SessionID, final String LocaleCode, final Long LanguageID) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateUserLanguage", envelope);



                                                 PropertyInfo _SessionID= new PropertyInfo();
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _LocaleCode= a_2.i(rpc, _SessionID);
                                                 _LocaleCode.setNamespace("https://api.service.example/TC2/");
                                                 _LocaleCode.setName("LocaleCode");
                                                 _LocaleCode.setType(PropertyInfo.STRING_CLASS);
                                                 _LocaleCode.setValue(LocaleCode != null ? LocaleCode : SoapPrimitive.l);


                                                 PropertyInfo _LanguageID= a_2.i(rpc, _LocaleCode);
                                                 _LanguageID.setNamespace("https://api.service.example/TC2/");
                                                 _LanguageID.setName("LanguageID");
                                                 _LanguageID.setType(PropertyInfo.LONG_CLASS);
                                                 // A null Long goes in as null; only String fields
                                                 // get the SoapPrimitive.l substitution.
                                                 _LanguageID.setValue(LanguageID);
                                                 rpc.addProperty(_LanguageID);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateUserLanguageResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateUserLanguage", context);

    }

    /**
     * This runs UpdateUserLanguage through executeAsync with the captured arguments under the name
     * "UpdateUserLanguage".
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserLanguageAsync(final String SessionID, final String LocaleCode, final Long LanguageID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateUserLanguage(SessionID, LocaleCode, LanguageID);
            }
        }, "UpdateUserLanguage");


    }

    /**
     * oldPassword and newPassword are sent as typed String fields in the request, each replaced by
     * SoapPrimitive.l when null. ApplicationID is a boxed Integer with no null substitution, and
     * ApplicationVersion closes the chain.
     */
    public WebMethodResults UpdateUserPassword(final String SessionID, final String oldPassword, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateUserPassword", envelope);



                                                 PropertyInfo _SessionID= new PropertyInfo();
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _oldPassword= a_2.i(rpc, _SessionID);
                                                 _oldPassword.setNamespace("https://api.service.example/TC2/");
                                                 _oldPassword.setName("oldPassword");
                                                 _oldPassword.setType(PropertyInfo.STRING_CLASS);
                                                 _oldPassword.setValue(oldPassword != null ? oldPassword : SoapPrimitive.l);


                                                 PropertyInfo _newPassword= a_2.i(rpc, _oldPassword);
                                                 _newPassword.setNamespace("https://api.service.example/TC2/");
                                                 _newPassword.setName("newPassword");
                                                 _newPassword.setType(PropertyInfo.STRING_CLASS);
                                                 _newPassword.setValue(newPassword != null ? newPassword : SoapPrimitive.l);


                                                 PropertyInfo _ApplicationID= a_2.i(rpc, _newPassword);
                                                 _ApplicationID.setNamespace("https://api.service.example/TC2/");
                                                 _ApplicationID.setName("ApplicationID");
                                                 _ApplicationID.setType(PropertyInfo.INTEGER_CLASS);
                                                 _ApplicationID.setValue(ApplicationID);


                                                 PropertyInfo _ApplicationVersion= a_2.i(rpc, _ApplicationID);
                                                 _ApplicationVersion.setNamespace("https://api.service.example/TC2/");
                                                 _ApplicationVersion.setName("ApplicationVersion");
                                                 _ApplicationVersion.setType(PropertyInfo.STRING_CLASS);
                                                 _ApplicationVersion.setValue(ApplicationVersion != null ? ApplicationVersion : SoapPrimitive.l);
                                                 rpc.addProperty(_ApplicationVersion);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateUserPasswordResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateUserPassword", context);

    }

    /**
     * This runs UpdateUserPassword through executeAsync with the captured arguments under the name
     * "UpdateUserPassword".
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserPasswordAsync(final String SessionID, final String oldPassword, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateUserPassword(SessionID, oldPassword, newPassword, ApplicationID, ApplicationVersion);
            }
        }, "UpdateUserPassword");


    }

    /**
     * This call carries eight fields, in signature order. DeviceID is the only non-String among
     * them, so it is the only one that can reach the request as a null value.
     */
    public WebMethodResults UpdateVideoPIRConfiguration(final String SessionID, final Long DeviceID, final String DeviceName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String EVENT_Data, final String AdditionalInfo) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateVideoPIRConfiguration", envelope);



                                                 PropertyInfo _SessionID= new PropertyInfo();
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _DeviceID= a_2.i(rpc, _SessionID);
                                                 _DeviceID.setNamespace("https://api.service.example/TC2/");
                                                 _DeviceID.setName("DeviceID");
                                                 _DeviceID.setType(PropertyInfo.LONG_CLASS);
                                                 _DeviceID.setValue(DeviceID);


                                                 PropertyInfo _DeviceName= a_2.i(rpc, _DeviceID);
                                                 _DeviceName.setNamespace("https://api.service.example/TC2/");
                                                 _DeviceName.setName("DeviceName");
                                                 _DeviceName.setType(PropertyInfo.STRING_CLASS);
                                                 _DeviceName.setValue(DeviceName != null ? DeviceName : SoapPrimitive.l);


                                                 PropertyInfo _SYSTEM_Data= a_2.i(rpc, _DeviceName);
                                                 _SYSTEM_Data.setNamespace("https://api.service.example/TC2/");
                                                 _SYSTEM_Data.setName("SYSTEM_Data");
                                                 _SYSTEM_Data.setType(PropertyInfo.STRING_CLASS);
                                                 _SYSTEM_Data.setValue(SYSTEM_Data != null ? SYSTEM_Data : SoapPrimitive.l);


                                                 PropertyInfo _VIDEO_Data= a_2.i(rpc, _SYSTEM_Data);
                                                 _VIDEO_Data.setNamespace("https://api.service.example/TC2/");
                                                 _VIDEO_Data.setName("VIDEO_Data");
                                                 _VIDEO_Data.setType(PropertyInfo.STRING_CLASS);
                                                 _VIDEO_Data.setValue(VIDEO_Data != null ? VIDEO_Data : SoapPrimitive.l);


                                                 PropertyInfo _MOTION_Data= a_2.i(rpc, _VIDEO_Data);
                                                 _MOTION_Data.setNamespace("https://api.service.example/TC2/");
                                                 _MOTION_Data.setName("MOTION_Data");
                                                 _MOTION_Data.setType(PropertyInfo.STRING_CLASS);
                                                 _MOTION_Data.setValue(MOTION_Data != null ? MOTION_Data : SoapPrimitive.l);


                                                 PropertyInfo _EVENT_Data= a_2.i(rpc, _MOTION_Data);
                                                 _EVENT_Data.setNamespace("https://api.service.example/TC2/");
                                                 _EVENT_Data.setName("EVENT_Data");
                                                 _EVENT_Data.setType(PropertyInfo.STRING_CLASS);
                                                 _EVENT_Data.setValue(EVENT_Data != null ? EVENT_Data : SoapPrimitive.l);


                                                 PropertyInfo _AdditionalInfo= a_2.i(rpc, _EVENT_Data);
                                                 _AdditionalInfo.setNamespace("https://api.service.example/TC2/");
                                                 _AdditionalInfo.setName("AdditionalInfo");
                                                 _AdditionalInfo.setType(PropertyInfo.STRING_CLASS);
                                                 _AdditionalInfo.setValue(AdditionalInfo != null ? AdditionalInfo : SoapPrimitive.l);
                                                 rpc.addProperty(_AdditionalInfo);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateVideoPIRConfigurationResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateVideoPIRConfiguration", context);

    }

    /**
     * This runs UpdateVideoPIRConfiguration through executeAsync; all eight arguments are captured
     * and passed on in the same order.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateVideoPIRConfigurationAsync(final String SessionID, final Long DeviceID, final String DeviceName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String EVENT_Data, final String AdditionalInfo) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateVideoPIRConfiguration(SessionID, DeviceID, DeviceName, SYSTEM_Data, VIDEO_Data, MOTION_Data, EVENT_Data, AdditionalInfo);
            }
        }, "UpdateVideoPIRConfiguration");


    }

    /**
     * The element names here are "SessionId" and "LocationId" with a lower-case "d", unlike the
     * "SessionID" the other methods send. XML names are case-sensitive, so these strings cannot be
     * made to match the others without changing what the request contains.
     */
    public WebMethodResults UpdateElleFenSettings(final String SessionId, final Long LocationId, final String PartnerDeviceID, final ElleFenSettings elleFenSettings) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 // This addMapping ties the element
                                                 // "elleFenSettings" in this namespace to
                                                 // ElleFenSettings, so ksoap2 can serialize the
                                                 // object. It sits at the top so it is in place
                                                 // before rpc and its properties are built.
                                                 envelope.addMapping("https://api.service.example/TC2/", "elleFenSettings", ElleFenSettings.class);
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateElleFenSettings", envelope);



                                                 PropertyInfo _SessionId= new PropertyInfo();
                                                 _SessionId.setNamespace("https://api.service.example/TC2/");
                                                 _SessionId.setName("SessionId");
                                                 _SessionId.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionId.setValue(SessionId != null ? SessionId : SoapPrimitive.l);


                                                 PropertyInfo _LocationId= a_2.i(rpc, _SessionId);
                                                 _LocationId.setNamespace("https://api.service.example/TC2/");
                                                 _LocationId.setName("LocationId");
                                                 _LocationId.setType(PropertyInfo.LONG_CLASS);
                                                 _LocationId.setValue(LocationId);


                                                 PropertyInfo _PartnerDeviceID= a_2.i(rpc, _LocationId);
                                                 _PartnerDeviceID.setNamespace("https://api.service.example/TC2/");
                                                 _PartnerDeviceID.setName("PartnerDeviceID");
                                                 _PartnerDeviceID.setType(PropertyInfo.STRING_CLASS);
                                                 _PartnerDeviceID.setValue(PartnerDeviceID != null ? PartnerDeviceID : SoapPrimitive.l);


                                                 // The settings object is captured by reference.
                                                 // Changes the caller makes to it before
                                                 // CreateSoapEnvelope runs show up in the request.
                                                 PropertyInfo _elleFenSettings= a_2.i(rpc, _PartnerDeviceID);
                                                 _elleFenSettings.setNamespace("https://api.service.example/TC2/");
                                                 _elleFenSettings.setName("elleFenSettings");
                                                 // The type is the ElleFenSettings class itself
                                                 // rather than one of the PropertyInfo constants, and
                                                 // it goes together with the mapping registered on
                                                 // the envelope.
                                                 _elleFenSettings.setType(ElleFenSettings.class);
                                                 _elleFenSettings.setValue(elleFenSettings != null ? elleFenSettings : SoapPrimitive.l);
                                                 rpc.addProperty(_elleFenSettings);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateElleFenSettingsResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateElleFenSettings", context);

    }

    /**
     * This runs UpdateElleFenSettings through executeAsync. The settings object passed in is
     * the same one captured for the later request.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateElleFenSettingsAsync(final String SessionId, final Long LocationId, final String PartnerDeviceID, final ElleFenSettings elleFenSettings) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateElleFenSettings(SessionId, LocationId, PartnerDeviceID, elleFenSettings);
            }
        }, "UpdateElleFenSettings");


    }

    /**
     * ThermostatID and DeviceID are both boxed Longs with no null substitution. SchedulePeriodInfo
     * is the only structured argument.
     */
    public WebMethodResults UpdateWifiThermostatSchedule(final String SessionID, final Long DeviceID, final Long ThermostatID, final ArrayOfSchedulePeriodInfo SchedulePeriodInfo) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 // This registers ArrayOfSchedulePeriodInfo under the
                                                 // element name "SchedulePeriodInfo", the same name
                                                 // the property is given below. Renaming one side
                                                 // alone breaks the link between them.
                                                 envelope.addMapping("https://api.service.example/TC2/", "SchedulePeriodInfo", ArrayOfSchedulePeriodInfo.class);
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpdateWifiThermostatSchedule", envelope);



                                                 PropertyInfo _SessionID= new PropertyInfo();
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _DeviceID= a_2.i(rpc, _SessionID);
                                                 _DeviceID.setNamespace("https://api.service.example/TC2/");
                                                 _DeviceID.setName("DeviceID");
                                                 _DeviceID.setType(PropertyInfo.LONG_CLASS);
                                                 _DeviceID.setValue(DeviceID);


                                                 PropertyInfo _ThermostatID= a_2.i(rpc, _DeviceID);
                                                 _ThermostatID.setNamespace("https://api.service.example/TC2/");
                                                 _ThermostatID.setName("ThermostatID");
                                                 _ThermostatID.setType(PropertyInfo.LONG_CLASS);
                                                 _ThermostatID.setValue(ThermostatID);


                                                 PropertyInfo _SchedulePeriodInfo= a_2.i(rpc, _ThermostatID);
                                                 _SchedulePeriodInfo.setNamespace("https://api.service.example/TC2/");
                                                 _SchedulePeriodInfo.setName("SchedulePeriodInfo");
                                                 // The value is an ArrayOfSchedulePeriodInfo while
                                                 // the declared type is PropertyInfo.VECTOR_CLASS.
                                                 // This type and the mapping at the top go together.
                                                 _SchedulePeriodInfo.setType(PropertyInfo.VECTOR_CLASS);
                                                 _SchedulePeriodInfo.setValue(SchedulePeriodInfo != null ? SchedulePeriodInfo : SoapPrimitive.l);
                                                 rpc.addProperty(_SchedulePeriodInfo);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpdateWifiThermostatScheduleResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpdateWifiThermostatSchedule", context);

    }

    /**
     * This runs UpdateWifiThermostatSchedule through executeAsync. The schedule object is captured
     * by reference, like the settings object above.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateWifiThermostatScheduleAsync(final String SessionID, final Long DeviceID, final Long ThermostatID, final ArrayOfSchedulePeriodInfo SchedulePeriodInfo) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpdateWifiThermostatSchedule(SessionID, DeviceID, ThermostatID, SchedulePeriodInfo);
            }
        }, "UpdateWifiThermostatSchedule");


    }

    /**
     * MAC comes first, before SessionID, unlike the other methods. The properties are built in
     * this order, so swapping the parameters would also swap the fields in the request.
     */
    public WebMethodResults UpgradeCameraFirmware(final String MAC, final String SessionID, final Integer FirmwareVersionNumber) throws Exception {

        CallContext context = new CallContext();

        return (WebMethodResults)execute(new IWcfMethod() {

                                             @Override
                                             public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                 ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                 SoapObject rpc = e_2.j("https://api.service.example/TC2/", "UpgradeCameraFirmware", envelope);



                                                 PropertyInfo _MAC= new PropertyInfo();
                                                 _MAC.setNamespace("https://api.service.example/TC2/");
                                                 _MAC.setName("MAC");
                                                 _MAC.setType(PropertyInfo.STRING_CLASS);
                                                 _MAC.setValue(MAC != null ? MAC : SoapPrimitive.l);


                                                 PropertyInfo _SessionID= a_2.i(rpc, _MAC);
                                                 _SessionID.setNamespace("https://api.service.example/TC2/");
                                                 _SessionID.setName("SessionID");
                                                 _SessionID.setType(PropertyInfo.STRING_CLASS);
                                                 _SessionID.setValue(SessionID != null ? SessionID : SoapPrimitive.l);


                                                 PropertyInfo _FirmwareVersionNumber= a_2.i(rpc, _SessionID);
                                                 _FirmwareVersionNumber.setNamespace("https://api.service.example/TC2/");
                                                 _FirmwareVersionNumber.setName("FirmwareVersionNumber");
                                                 _FirmwareVersionNumber.setType(PropertyInfo.INTEGER_CLASS);
                                                 // FirmwareVersionNumber is a boxed Integer, so a
                                                 // null value is stored unchanged.
                                                 _FirmwareVersionNumber.setValue(FirmwareVersionNumber);
                                                 rpc.addProperty(_FirmwareVersionNumber);


                                                 return envelope;
                                             }

                                             @Override
                                             public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                 return (WebMethodResults)getResult(WebMethodResults.class, __result, "UpgradeCameraFirmwareResult", __envelope);
                                             }
                                         },
                "https://api.service.example/TC2/UpgradeCameraFirmware", context);

    }

    /**
     * This runs UpgradeCameraFirmware through executeAsync with MAC still first.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpgradeCameraFirmwareAsync(final String MAC, final String SessionID, final Integer FirmwareVersionNumber) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return UpgradeCameraFirmware(MAC, SessionID, FirmwareVersionNumber);
            }
        }, "UpgradeCameraFirmware");


    }

    /**
     * This call returns EmailValidationResult rather than WebMethodResults and sends no session
     * field, only UserName and ValidationKey.
     */
    public EmailValidationResult ValidateEmailAddress(final String UserName, final String ValidationKey) throws Exception {

        CallContext context = new CallContext();

        // The cast here, the cast in ProcessResult and the class given to getResult must all name
        // the same type. If they don't, the call fails with a ClassCastException.
        return (EmailValidationResult)execute(new IWcfMethod() {

                                                   @Override
                                                   public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                                                       ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                                                       SoapObject rpc = e_2.j("https://api.service.example/TC2/", "ValidateEmailAddress", envelope);



                                                       PropertyInfo _UserName= new PropertyInfo();
                                                       _UserName.setNamespace("https://api.service.example/TC2/");
                                                       _UserName.setName("UserName");
                                                       _UserName.setType(PropertyInfo.STRING_CLASS);
                                                       _UserName.setValue(UserName != null ? UserName : SoapPrimitive.l);


                                                       PropertyInfo _ValidationKey= a_2.i(rpc, _UserName);
                                                       _ValidationKey.setNamespace("https://api.service.example/TC2/");
                                                       _ValidationKey.setName("ValidationKey");
                                                       _ValidationKey.setType(PropertyInfo.STRING_CLASS);
                                                       _ValidationKey.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.l);
                                                       rpc.addProperty(_ValidationKey);


                                                       return envelope;
                                                   }

                                                   @Override
                                                   public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __result) {
                                                       // This reads the "ValidateEmailAddressResult"
                                                       // element as EmailValidationResult. If getResult
                                                       // hands back any other type, the cast throws.
                                                       return (EmailValidationResult)getResult(EmailValidationResult.class, __result, "ValidateEmailAddressResult", __envelope);
                                                   }
                                               },
                "https://api.service.example/TC2/ValidateEmailAddress", context);

    }


    /**
     * This is what each web method hands to execute. CreateSoapEnvelope builds the request and
     * ProcessResult turns the raw result into the typed return value. Every method implements it
     * as an anonymous class that captures the method's final arguments.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
