package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for one SOAP 1.2 endpoint. Each operation is a blocking method that builds its own
 * envelope and result mapping, plus an Async twin that runs that same blocking method later.
 */
public class svcTC2APISoap12
{
	/**
	 * The per-operation hooks handed to execute. CreateSoapEnvelope builds the outgoing request
	 * and ProcessResult turns the raw reply into the operation's typed result.
	 */
	public interface IWcfMethod
	{
	    ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

	    /**
	     * Implementations here always cast to one result class, so execute must pass back whatever
	     * this returns unchanged for the caller's cast to hold.
	     */
	    Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}
	
	/**
	 * Every operation follows one pattern. It builds a request element named after the operation,
	 * fills parameters in a fixed order and reads back the element named operation + "Result". For
	 * example, "DeleteUser" reads "DeleteUserResult". The SOAP action passed to execute is the
	 * namespace followed by the same operation name.
	 */
	public DeleteUserResults DeleteUser(final String SessionID, final Long UserId, final Integer UserTypeID, final String AdditionalInput) throws Exception
	{        
		// A new context is made for each call, so nothing in it is shared between two calls on
		// this client.
		calls.CallContext callContext = new calls.CallContext();
	    return (DeleteUserResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DeleteUser", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            // Every parameter repeats the operation's namespace. An element outside that
	            // namespace would not match the name the service expects.
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            // A null String is never sent as null. It is replaced by m_2.l. Non-string
	            // parameters such as UserId below get no such substitution and go out exactly as
	            // given, null included.
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo userIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            userIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            userIdInfo.name = "UserId";
	            userIdInfo.type = PropertyInfo.LONG_CLASS;
	            userIdInfo.setValue(UserId);
	            PropertyInfo userTypeIdInfo = android.support.v4.media.a_2.i(request, userIdInfo);
	            userTypeIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            // Element names are matched exactly, case included. This operation spells it
	            // "UserTypeID", while DisableEnableUserEx spells it "UserTypeId", so a name cannot
	            // be copied from one operation to the other.
	            userTypeIdInfo.name = "UserTypeID";
	            userTypeIdInfo.type = PropertyInfo.INTEGER_CLASS;
	            userTypeIdInfo.setValue(UserTypeID);
	            PropertyInfo additionalInputInfo = android.support.v4.media.a_2.i(request, userTypeIdInfo);
	            additionalInputInfo.namespace = "https://services.caldeto.com/TC2/";
	            additionalInputInfo.name = "AdditionalInput";
	            additionalInputInfo.type = PropertyInfo.STRING_CLASS;
	            additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
	            request.d(additionalInputInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            // The string must be the reply element's name as the service writes it. A mismatch
	            // leaves getResult reading a different element from the one the service returned.
	            return (DeleteUserResults) getResult(DeleteUserResults.class, result, "DeleteUserResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DeleteUser", callContext);
	}

	/**
	 * The arguments are captured as finals, so the deferred call sends the values given here. Any
	 * exception from the blocking call is thrown inside Func and is left to executeAsync. The
	 * label passed is the bare operation name, not the SOAP action.
	 */
	public AsyncTask<Void, Void, OperationResult<DeleteUserResults>> DeleteUserAsync(final String SessionID, final Long UserId, final Integer UserTypeID, final String AdditionalInput)
	{
	    return this.executeAsync(new Functions.IFunc<DeleteUserResults>() {
	        @Override
	        public DeleteUserResults Func() throws Exception {
	            return DeleteUser(SessionID, UserId, UserTypeID, AdditionalInput);
	        }
	    }, "DeleteUser");
	}

	/**
	 * Takes only the session and user id. Unlike DeleteUser, it has no user type or additional
	 * input.
	 */
	public DeleteUserInfoResults DeleteUserInfo(final String SessionID, final Long UserId) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DeleteUserInfoResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DeleteUserInfo", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo userIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            userIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            userIdInfo.name = "UserId";
	            userIdInfo.type = PropertyInfo.LONG_CLASS;
	            userIdInfo.setValue(UserId);
	            request.d(userIdInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (DeleteUserInfoResults) getResult(DeleteUserInfoResults.class, result, "DeleteUserInfoResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DeleteUserInfo", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DeleteUserInfoResults>> DeleteUserInfoAsync(final String SessionID, final Long UserId)
	{
	    return this.executeAsync(new Functions.IFunc<DeleteUserInfoResults>() {
	        @Override
	        public DeleteUserInfoResults Func() throws Exception {
	            return DeleteUserInfo(SessionID, UserId);
	        }
	    }, "DeleteUserInfo");
	}

	/**
	 * MAC is a String and falls back to m_2.l when null. X and Y are Integers and are passed on
	 * with no range check or null substitution.
	 */
	public WebMethodResults DirectPanTilt(final String MAC, final String SessionID, final Integer X, final Integer Y) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (WebMethodResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DirectPanTilt", envelope);
	            PropertyInfo macInfo = new PropertyInfo();
	            macInfo.namespace = "https://services.caldeto.com/TC2/";
	            macInfo.name = "MAC";
	            macInfo.type = PropertyInfo.STRING_CLASS;
	            macInfo.setValue(MAC == null ? m_2.l : MAC);
	            PropertyInfo sessionIdInfo = android.support.v4.media.a_2.i(request, macInfo);
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo xInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            xInfo.namespace = "https://services.caldeto.com/TC2/";
	            xInfo.name = "X";
	            xInfo.type = PropertyInfo.INTEGER_CLASS;
	            xInfo.setValue(X);
	            PropertyInfo yInfo = android.support.v4.media.a_2.i(request, xInfo);
	            yInfo.namespace = "https://services.caldeto.com/TC2/";
	            yInfo.name = "Y";
	            yInfo.type = PropertyInfo.INTEGER_CLASS;
	            yInfo.setValue(Y);
	            request.d(yInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (WebMethodResults) getResult(WebMethodResults.class, result, "DirectPanTiltResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DirectPanTilt", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DirectPanTiltAsync(final String MAC, final String SessionID, final Integer X, final Integer Y)
	{
	    return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
	        @Override
	        public WebMethodResults Func() throws Exception {
	            return DirectPanTilt(MAC, SessionID, X, Y);
	        }
	    }, "DirectPanTilt");
	}

	/**
	 * The three-parameter form. StateToSet is sent as a Boolean, and a null Boolean is not
	 * replaced.
	 */
	public DisableEnableUserResults DisableEnableUser(final String SessionID, final Long UserId, final Boolean StateToSet) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DisableEnableUserResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DisableEnableUser", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo userIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            userIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            userIdInfo.name = "UserId";
	            userIdInfo.type = PropertyInfo.LONG_CLASS;
	            userIdInfo.setValue(UserId);
	            PropertyInfo stateToSetInfo = android.support.v4.media.a_2.i(request, userIdInfo);
	            stateToSetInfo.namespace = "https://services.caldeto.com/TC2/";
	            stateToSetInfo.name = "StateToSet";
	            stateToSetInfo.type = PropertyInfo.BOOLEAN_CLASS;
	            stateToSetInfo.setValue(StateToSet);
	            request.d(stateToSetInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (DisableEnableUserResults) getResult(DisableEnableUserResults.class, result, "DisableEnableUserResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DisableEnableUser", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DisableEnableUserResults>> DisableEnableUserAsync(final String SessionID, final Long UserId, final Boolean StateToSet)
	{
	    return this.executeAsync(new Functions.IFunc<DisableEnableUserResults>() {
	        @Override
	        public DisableEnableUserResults Func() throws Exception {
	            return DisableEnableUser(SessionID, UserId, StateToSet);
	        }
	    }, "DisableEnableUser");
	}

	/**
	 * Returns the same DisableEnableUserResults class as DisableEnableUser, but it reads the
	 * element "DisableEnableUserExResult". Only the element name differs between the two mappings.
	 */
	public DisableEnableUserResults DisableEnableUserEx(final String SessionID, final Long UserId, final Integer UserTypeId, final Boolean StateToSet, final String AdditionalInput) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DisableEnableUserResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DisableEnableUserEx", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo userIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            userIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            userIdInfo.name = "UserId";
	            userIdInfo.type = PropertyInfo.LONG_CLASS;
	            userIdInfo.setValue(UserId);
	            PropertyInfo userTypeIdInfo = android.support.v4.media.a_2.i(request, userIdInfo);
	            userTypeIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            // Spelled "UserTypeId" here, unlike "UserTypeID" in DeleteUser. Keep each spelling
	            // as it is.
	            userTypeIdInfo.name = "UserTypeId";
	            userTypeIdInfo.type = PropertyInfo.INTEGER_CLASS;
	            userTypeIdInfo.setValue(UserTypeId);
	            PropertyInfo stateToSetInfo = android.support.v4.media.a_2.i(request, userTypeIdInfo);
	            stateToSetInfo.namespace = "https://services.caldeto.com/TC2/";
	            stateToSetInfo.name = "StateToSet";
	            stateToSetInfo.type = PropertyInfo.BOOLEAN_CLASS;
	            stateToSetInfo.setValue(StateToSet);
	            PropertyInfo additionalInputInfo = android.support.v4.media.a_2.i(request, stateToSetInfo);
	            additionalInputInfo.namespace = "https://services.caldeto.com/TC2/";
	            additionalInputInfo.name = "AdditionalInput";
	            additionalInputInfo.type = PropertyInfo.STRING_CLASS;
	            additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
	            request.d(additionalInputInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (DisableEnableUserResults) getResult(DisableEnableUserResults.class, result, "DisableEnableUserExResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DisableEnableUserEx", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DisableEnableUserResults>> DisableEnableUserExAsync(final String SessionID, final Long UserId, final Integer UserTypeId, final Boolean StateToSet, final String AdditionalInput)
	{
	    return this.executeAsync(new Functions.IFunc<DisableEnableUserResults>() {
	        @Override
	        public DisableEnableUserResults Func() throws Exception {
	            return DisableEnableUserEx(SessionID, UserId, UserTypeId, StateToSet, AdditionalInput);
	        }
	    }, "DisableEnableUserEx");
	}

	/**
	 * Disarms by location and device using a numeric user code. All three ids are boxed, so a null
	 * goes into the request as given.
	 */
	public DisarmSecuritySystemResults DisarmSecuritySystem(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DisarmSecuritySystemResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DisarmSecuritySystem", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo locationIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            locationIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            locationIdInfo.name = "LocationID";
	            locationIdInfo.type = PropertyInfo.LONG_CLASS;
	            locationIdInfo.setValue(LocationID);
	            PropertyInfo deviceIdInfo = android.support.v4.media.a_2.i(request, locationIdInfo);
	            deviceIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            deviceIdInfo.name = "DeviceID";
	            deviceIdInfo.type = PropertyInfo.LONG_CLASS;
	            deviceIdInfo.setValue(DeviceID);
	            PropertyInfo userCodeInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
	            userCodeInfo.namespace = "https://services.caldeto.com/TC2/";
	            // An Integer holds no leading zeros. Codes 0123 and 123 are therefore the same
	            // value by the time they are set here.
	            userCodeInfo.name = "UserCode";
	            userCodeInfo.type = PropertyInfo.INTEGER_CLASS;
	            userCodeInfo.setValue(UserCode);
	            request.d(userCodeInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (DisarmSecuritySystemResults) getResult(DisarmSecuritySystemResults.class, result, "DisarmSecuritySystemResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DisarmSecuritySystem", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemResults>> DisarmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode)
	{
	    return this.executeAsync(new Functions.IFunc<DisarmSecuritySystemResults>() {
	        @Override
	        public DisarmSecuritySystemResults Func() throws Exception {
	            return DisarmSecuritySystem(SessionID, LocationID, DeviceID, UserCode);
	        }
	    }, "DisarmSecuritySystem");
	}

	/**
	 * Same result class as DisarmSecuritySystem, with an extra Partitions list. Only the reply
	 * element name "DisarmSecuritySystemPartitionsResult" separates the two mappings.
	 */
	public DisarmSecuritySystemResults DisarmSecuritySystemPartitions(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DisarmSecuritySystemResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            // ArrayOfInt is registered under the element name "Partitions" on this envelope
	            // before the request is created. The mapping is made inside this method, so it
	            // covers only calls that go through here.
	            envelope.addMapping("https://services.caldeto.com/TC2/", "Partitions", ArrayOfInt.class);
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DisarmSecuritySystemPartitions", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo locationIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            locationIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            locationIdInfo.name = "LocationID";
	            locationIdInfo.type = PropertyInfo.LONG_CLASS;
	            locationIdInfo.setValue(LocationID);
	            PropertyInfo deviceIdInfo = android.support.v4.media.a_2.i(request, locationIdInfo);
	            deviceIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            deviceIdInfo.name = "DeviceID";
	            deviceIdInfo.type = PropertyInfo.LONG_CLASS;
	            deviceIdInfo.setValue(DeviceID);
	            PropertyInfo userCodeInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
	            userCodeInfo.namespace = "https://services.caldeto.com/TC2/";
	            userCodeInfo.name = "UserCode";
	            userCodeInfo.type = PropertyInfo.INTEGER_CLASS;
	            userCodeInfo.setValue(UserCode);
	            PropertyInfo partitionsInfo = android.support.v4.media.a_2.i(request, userCodeInfo);
	            partitionsInfo.namespace = "https://services.caldeto.com/TC2/";
	            partitionsInfo.name = "Partitions";
	            // Sent with the vector type rather than a scalar one. A null list is replaced by
	            // m_2.l, in the same way as null strings.
	            partitionsInfo.type = PropertyInfo.VECTOR_CLASS;
	            partitionsInfo.setValue(Partitions == null ? m_2.l : Partitions);
	            request.d(partitionsInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            return (DisarmSecuritySystemResults) getResult(DisarmSecuritySystemResults.class, result, "DisarmSecuritySystemPartitionsResult", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DisarmSecuritySystemPartitions", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemResults>> DisarmSecuritySystemPartitionsAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions)
	{
	    return this.executeAsync(new Functions.IFunc<DisarmSecuritySystemResults>() {
	        @Override
	        public DisarmSecuritySystemResults Func() throws Exception {
	            return DisarmSecuritySystemPartitions(SessionID, LocationID, DeviceID, UserCode, Partitions);
	        }
	    }, "DisarmSecuritySystemPartitions");
	}

	/**
	 * Same parameters as DisarmSecuritySystemPartitions but a different operation name and reply
	 * type. It returns DisarmSecuritySystemPartitionResults and reads
	 * "DisarmSecuritySystemPartitionsV1Result".
	 */
	public DisarmSecuritySystemPartitionResults DisarmSecuritySystemPartitionsV1(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions) throws Exception
	{        
		calls.CallContext callContext = new calls.CallContext();
	    return (DisarmSecuritySystemPartitionResults) this.execute(new IWcfMethod() {
	        @Override
	        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
	            final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
	            // Registers the same mapping as the non-V1 form, because each operation builds and
	            // configures its own envelope.
	            envelope.addMapping("https://services.caldeto.com/TC2/", "Partitions", ArrayOfInt.class);
	            final SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "DisarmSecuritySystemPartitionsV1", envelope);
	            PropertyInfo sessionIdInfo = new PropertyInfo();
	            sessionIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            sessionIdInfo.name = "SessionID";
	            sessionIdInfo.type = PropertyInfo.STRING_CLASS;
	            sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
	            PropertyInfo locationIdInfo = android.support.v4.media.a_2.i(request, sessionIdInfo);
	            locationIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            locationIdInfo.name = "LocationID";
	            locationIdInfo.type = PropertyInfo.LONG_CLASS;
	            locationIdInfo.setValue(LocationID);
	            PropertyInfo deviceIdInfo = android.support.v4.media.a_2.i(request, locationIdInfo);
	            deviceIdInfo.namespace = "https://services.caldeto.com/TC2/";
	            deviceIdInfo.name = "DeviceID";
	            deviceIdInfo.type = PropertyInfo.LONG_CLASS;
	            deviceIdInfo.setValue(DeviceID);
	            PropertyInfo userCodeInfo = android.support.v4.media.a_2.i(request, deviceIdInfo);
	            userCodeInfo.namespace = "https://services.caldeto.com/TC2/";
	            userCodeInfo.name = "UserCode";
	            userCodeInfo.type = PropertyInfo.INTEGER_CLASS;
	            userCodeInfo.setValue(UserCode);
	            PropertyInfo partitionsInfo = android.support.v4.media.a_2.i(request, userCodeInfo);
	            partitionsInfo.namespace = "https://services.caldeto.com/TC2/";
	            partitionsInfo.name = "Partitions";
	            partitionsInfo.type = PropertyInfo.VECTOR_CLASS;
	            partitionsInfo.setValue(Partitions == null ? m_2.l : Partitions);
	            request.d(partitionsInfo);
	            return envelope;
	        }

	        @Override
	        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, final Object result) {
	            // The cast must match the class given to getResult. Changing one without the other
	            // fails when the caller casts the result.
	            return (DisarmSecuritySystemPartitionResults) getResult(DisarmSecuritySystemPartitionResults.class, result, "DisarmSecuritySystemPartitionsV1Result", envelope);
	        }
	    }, "https://services.caldeto.com/TC2/DisarmSecuritySystemPartitionsV1", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemPartitionResults>> DisarmSecuritySystemPartitionsV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions)
	{
	    return this.executeAsync(new Functions.IFunc<DisarmSecuritySystemPartitionResults>() {
	        @Override
	        public DisarmSecuritySystemPartitionResults Func() throws Exception {
	            return DisarmSecuritySystemPartitionsV1(SessionID, LocationID, DeviceID, UserCode, Partitions);
	        }
	    }, "DisarmSecuritySystemPartitionsV1");
	}
}
