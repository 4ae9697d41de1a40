package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class implements methods to consume web service functions
 */
public class svcTC2APISoap {

    /**
     * Wraps AuthenticateUserLoginEx in the AsyncTask returned by executeAsync. The parameters are
     * final so the anonymous IFunc can capture them. The second argument is the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateUserLoginExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) {
        return (executeAsync(new Functions.IFunc<AuthenticateLoginResults>() {
            public AuthenticateLoginResults Func() throws Exception {
                return AuthenticateUserLoginEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode);
            }
        }, "AuthenticateUserLoginEx"));
    }

    /**
     * Calls the Bypass operation synchronously and returns the typed result of execute; any
     * exception from execute propagates to the caller. All five arguments are sent as request
     * elements.
     */
    public ZoneBypassResults Bypass(String SessionID, Long LocationID, Long DeviceID, Integer Zone, Integer UserCode) throws Exception {
        // Each call gets its own CallContext, and it goes to execute together with the SOAP
        // action. For this method the action is the namespace followed by "Bypass".
        final CallContext context = new CallContext();

        return (ZoneBypassResults) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "Bypass", envelope);
                // Properties are added in the same order as the method parameters. ksoap2 writes
                // them in the order they were added, so keep that order when adding or moving a
                // field.
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                // A null session ID is replaced by SoapPrimitive.l instead of being set as null.
                // The Long and Integer parameters below get no such substitution and are set
                // exactly as passed, null included.
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                // The next property is filled in on the object this call returns. Every field set
                // below belongs to that returned object, not to the one just configured.
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "Zone";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(Zone);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "UserCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(UserCode);
                // UserCode is the last parameter, so it is added with addProperty directly and not
                // passed through a_2.i.
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response is read from the element named after the operation plus "Result",
                // here "BypassResult", and cast to ZoneBypassResults.
                return (ZoneBypassResults) (getResult(ZoneBypassResults.class, result, "BypassResult", envelope));
            }
        }, "https://services.vendor.example/TC2/Bypass", context);
    }

    /**
     * Same request shape as Bypass, except that a list of zones is sent in place of a single zone
     * number. The result is read from "BypassAllResult" as a ZoneBypassResultEx.
     */
    public ZoneBypassResultEx BypassAll(String SessionID, Long LocationID, Long DeviceID, ArrayOfInt ZoneIDs, Integer UserCode) throws Exception {

        final CallContext context = new CallContext();

        return (ZoneBypassResultEx) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ArrayOfInt under the name "ZoneIDs" before the request is built. This
                // name must stay identical to the info.name given to the array property below.
                envelope.addMapping("https://services.vendor.example/TC2/", "ZoneIDs", ArrayOfInt.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "BypassAll", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "ZoneIDs";
                info.type = PropertyInfo.VECTOR_CLASS;
                // A null zone list is replaced by SoapPrimitive.l, the same way a null session ID
                // is.
                info.setValue(ZoneIDs == null ? SoapPrimitive.l : ZoneIDs);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "UserCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(UserCode);
                // UserCode is the last property, so it is added directly instead of through a_2.i.
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ZoneBypassResultEx) (getResult(ZoneBypassResultEx.class, result, "BypassAllResult", envelope));
            }
        }, "https://services.vendor.example/TC2/BypassAll", context);
    }

    /**
     * Async wrapper around BypassAll. The string passed to executeAsync is the operation name,
     * "BypassAll".
     */
    public AsyncTask<Void, Void, OperationResult<ZoneBypassResultEx>> BypassAllAsync(final String SessionID, final Long LocationID, final Long DeviceID, final ArrayOfInt ZoneIDs, final Integer UserCode) {
        return (executeAsync(new Functions.IFunc<ZoneBypassResultEx>() {
            public ZoneBypassResultEx Func() throws Exception {
                return BypassAll(SessionID, LocationID, DeviceID, ZoneIDs, UserCode);
            }
        }, "BypassAll"));

    }

    /**
     * Async wrapper around Bypass. Arguments are captured unchanged and forwarded in the same
     * order.
     */
    public AsyncTask<Void, Void, OperationResult<ZoneBypassResults>> BypassAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer Zone, final Integer UserCode) {
        return (executeAsync(new Functions.IFunc<ZoneBypassResults>() {
            public ZoneBypassResults Func() throws Exception {
                return Bypass(SessionID, LocationID, DeviceID, Zone, UserCode);
            }
        }, "Bypass"));
    }

    /**
     * Async wrapper around CheckSecurityPanelLastCommandState. The result type matches the
     * synchronous method's return type.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode) {
        return (executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return CheckSecurityPanelLastCommandState(SessionID, LocationID, DeviceID, CommandCode);
            }
        }, "CheckSecurityPanelLastCommandState"));

    }

    /**
     * Sends session, location, device and command code. A null SessionID is substituted; the three
     * numeric values are sent as passed.
     */
    public WebMethodResults CheckSecurityPanelLastCommandState(String SessionID, Long LocationID, Long DeviceID, Integer CommandCode) throws Exception {
        final CallContext context = new CallContext();

        return (WebMethodResults) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "CheckSecurityPanelLastCommandState", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "CommandCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(CommandCode);
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element is "CheckSecurityPanelLastCommandStateResult", read as
                // WebMethodResults.
                return (WebMethodResults) (getResult(WebMethodResults.class, result, "CheckSecurityPanelLastCommandStateResult", envelope));
            }
        }, "https://services.vendor.example/TC2/CheckSecurityPanelLastCommandState", context);
    }

    /**
     * Async wrapper around CheckSecurityPanelLastCommandStateEx.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateExAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode) {
        return (executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return CheckSecurityPanelLastCommandStateEx(SessionID, LocationID, DeviceID, CommandCode);
            }
        }, "CheckSecurityPanelLastCommandStateEx"));

    }

    /**
     * Sends the same four fields, in the same order, as CheckSecurityPanelLastCommandState. Only
     * the operation name, the SOAP action and the result element name differ.
     */
    public WebMethodResults CheckSecurityPanelLastCommandStateEx(String SessionID, Long LocationID, Long DeviceID, Integer CommandCode) throws Exception {
        final CallContext context = new CallContext();

        return (WebMethodResults) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "CheckSecurityPanelLastCommandStateEx", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "CommandCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(CommandCode);
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element name carries the "Ex" suffix:
                // "CheckSecurityPanelLastCommandStateExResult".
                return (WebMethodResults) (getResult(WebMethodResults.class, result, "CheckSecurityPanelLastCommandStateExResult", envelope));
            }
        }, "https://services.vendor.example/TC2/CheckSecurityPanelLastCommandStateEx", context);
    }

    /**
     * Async wrapper around CheckSecurityPanelLastCommandStateExV1, which also forwards the
     * partition list.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateExV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions) {
        return (executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return CheckSecurityPanelLastCommandStateExV1(SessionID, LocationID, DeviceID, CommandCode, Partitions);
            }
        }, "CheckSecurityPanelLastCommandStateExV1"));

    }

    /**
     * Like the Ex variant, with a fifth Partitions array sent after CommandCode.
     */
    public WebMethodResults CheckSecurityPanelLastCommandStateExV1(String SessionID, Long LocationID, Long DeviceID, Integer CommandCode, ArrayOfInt Partitions) throws Exception {
        final CallContext context = new CallContext();

        return (WebMethodResults) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ArrayOfInt under "Partitions". It must match the info.name of the
                // array property set below.
                envelope.addMapping("https://services.vendor.example/TC2/", "Partitions", ArrayOfInt.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "CheckSecurityPanelLastCommandStateExV1", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "CommandCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(CommandCode);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "Partitions";
                info.type = PropertyInfo.VECTOR_CLASS;
                // A null partition list is replaced by SoapPrimitive.l. Partitions is last, so it
                // is added directly with addProperty.
                info.setValue(Partitions == null ? SoapPrimitive.l : Partitions);
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) (getResult(WebMethodResults.class, result, "CheckSecurityPanelLastCommandStateExV1Result", envelope));
            }
        }, "https://services.vendor.example/TC2/CheckSecurityPanelLastCommandStateExV1", context);
    }

    /**
     * Async wrapper around CheckSecurityPanelLastCommandStateExV2. It is typed with
     * SecurityCommentStateResult rather than WebMethodResults.
     */
    public AsyncTask<Void, Void, OperationResult<SecurityCommentStateResult>> CheckSecurityPanelLastCommandStateExV2Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions) {
        return (executeAsync(new Functions.IFunc<SecurityCommentStateResult>() {
            public SecurityCommentStateResult Func() throws Exception {
                return CheckSecurityPanelLastCommandStateExV2(SessionID, LocationID, DeviceID, CommandCode, Partitions);
            }
        }, "CheckSecurityPanelLastCommandStateExV2"));

    }

    /**
     * Sends the same five fields as the V1 variant. Only the operation name, the action and the
     * result type differ.
     */
    public SecurityCommentStateResult CheckSecurityPanelLastCommandStateExV2(String SessionID, Long LocationID, Long DeviceID, Integer CommandCode, ArrayOfInt Partitions) throws Exception {
        final CallContext context = new CallContext();

        return (SecurityCommentStateResult) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("https://services.vendor.example/TC2/", "Partitions", ArrayOfInt.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "CheckSecurityPanelLastCommandStateExV2", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "LocationID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(LocationID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "DeviceID";
                info.type = PropertyInfo.LONG_CLASS;
                info.setValue(DeviceID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "CommandCode";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(CommandCode);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "Partitions";
                info.type = PropertyInfo.VECTOR_CLASS;
                info.setValue(Partitions == null ? SoapPrimitive.l : Partitions);
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "CheckSecurityPanelLastCommandStateExV2Result" as
                // SecurityCommentStateResult, not as WebMethodResults.
                return (SecurityCommentStateResult) (getResult(SecurityCommentStateResult.class, result, "CheckSecurityPanelLastCommandStateExV2Result", envelope));
            }
        }, "https://services.vendor.example/TC2/CheckSecurityPanelLastCommandStateExV2", context);
    }

    /**
     * Async wrapper around ConfigStreamMode. All eight arguments are forwarded in declaration
     * order.
     */
    public AsyncTask<Void, Void, OperationResult<ConfigStreamModeResult>> ConfigStreamModeAsync(final String MAC, final String SessionID, final Integer ModeSelector, final Integer Size, final Integer FramesPerSecond, final Integer QualityType, final Integer Quality, final Integer BitRate) {
        return (executeAsync(new Functions.IFunc<ConfigStreamModeResult>() {
            public ConfigStreamModeResult Func() throws Exception {
                return ConfigStreamMode(MAC, SessionID, ModeSelector, Size, FramesPerSecond, QualityType, Quality, BitRate);
            }
        }, "ConfigStreamMode"));

    }

    /**
     * Sends two strings, MAC and SessionID, followed by six Integer settings. Only the two strings
     * get null substitution.
     */
    public ConfigStreamModeResult ConfigStreamMode(String MAC, String SessionID, Integer ModeSelector, Integer Size, Integer FramesPerSecond, Integer QualityType, Integer Quality, Integer BitRate) throws Exception {
        final CallContext context = new CallContext();

        return (ConfigStreamModeResult) this.execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "ConfigStreamMode", envelope);
                PropertyInfo info = new PropertyInfo();
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "MAC";
                info.type = PropertyInfo.STRING_CLASS;
                // MAC comes before SessionID in this request, unlike the other operations, where
                // SessionID is first.
                info.setValue(MAC == null ? SoapPrimitive.l : MAC);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "SessionID";
                info.type = PropertyInfo.STRING_CLASS;
                info.setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "ModeSelector";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(ModeSelector);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "Size";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(Size);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "FramesPerSecond";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(FramesPerSecond);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "QualityType";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(QualityType);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "Quality";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(Quality);
                info = a_2.i(request, info);
                info.namespace = "https://services.vendor.example/TC2/";
                info.name = "BitRate";
                info.type = PropertyInfo.INTEGER_CLASS;
                info.setValue(BitRate);
                // BitRate is the last property, so it is added directly instead of through a_2.i.
                request.addProperty(info);
                return (envelope);
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Here the result element name "ConfigStreamModeResult" happens to equal the
                // result class name; it is still the operation name plus "Result".
                return (ConfigStreamModeResult) (getResult(ConfigStreamModeResult.class, result, "ConfigStreamModeResult", envelope));
            }
        }, "https://services.vendor.example/TC2/ConfigStreamMode", context);
    }

    /**
     * Each operation supplies one implementation. CreateSoapEnvelope builds the request envelope,
     * and ProcessResult turns the raw result into the operation's typed result.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the same envelope type that CreateSoapEnvelope produces, so an implementation
         * can resolve the result against it.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
