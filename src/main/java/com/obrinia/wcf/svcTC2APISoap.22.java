package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.SoapObject;

/**
 * Each operation comes in pairs: a blocking method that builds its request in an IWcfMethod and
 * passes it to execute, and an Async wrapper that runs the blocking method. The SOAP action for
 * each call is the namespace string followed by the operation name, so both must change together.
 */
public class svcTC2APISoap
{	
	/**
	<para>Input Element Name: GetUserDetails</para>
	<para>Return Element Name: GetUserDetailsResult</para>
	@return UserDetailResults
	@throws Exception
	*/
	public UserDetailResults GetUserDetails(String SessionID, Long ManageUserId, Integer UserTypeId, String AdditionalInput) throws Exception
	{
		// Each call makes its own CallContext and passes it to execute. None is kept on the
		// instance between calls.
		CallContext callContext = new CallContext();
		
		UserDetailResults result =
			(UserDetailResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The operation name here must agree with the action string passed to execute and
				// with the element name read in ProcessResult. All three are spelled from
				// GetUserDetails.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUserDetails", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				// Properties are added in the same order as the method's parameters: SessionID,
				// ManageUserId, UserTypeId, AdditionalInput.
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				// In this class q is used for every String property, s for every Long and r for
				// every Integer. Changing a parameter's Java type means changing this constant
				// too.
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				// A null String is swapped for SoapPrimitive.l. The Long and Integer values below
				// get no such swap and are set as they are, null included.
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				// adds the property to the request and hands back a fresh one
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				// pi is now the object that a_2.i handed back, so all four fields are set again
				// here. No value carries over from the SessionID property.
				pi.j = "https://services.example/TC2/";
				pi.i = "ManageUserId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = ManageUserId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "UserTypeId";
				pi.m = org.ksoap2.serialization.PropertyInfo.r;
				pi.l = UserTypeId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "AdditionalInput";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = AdditionalInput != null ? AdditionalInput : org.ksoap2.serialization.SoapPrimitive.l;
				// Only the last property of a request is passed to soapReq.d instead of a_2.i. To
				// add a property after this one, route this one through a_2.i first so pi is
				// handed back fresh again.
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// The result is read from the element named GetUserDetailsResult. If getResult
				// returns anything other than a UserDetailResults, this cast throws
				// ClassCastException.
				UserDetailResults obj = (UserDetailResults)getResult(UserDetailResults.class, result, "GetUserDetailsResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUserDetails", callContext);
		
		return result;
	}

	/**
	Calls GetUserDetails through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserDetailResults>> GetUserDetailsAsync(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput)
	{
		// The parameters are final so that the anonymous IFunc can capture them. The string passed
		// with it names the operation and should stay equal to the method it wraps.
		return executeAsync(new Functions.IFunc<UserDetailResults>()
		{
			@Override
			public UserDetailResults Func() throws Exception
			{
				// Func only forwards to the blocking call with the same arguments. Any exception
				// from GetUserDetails leaves Func unchanged.
				return GetUserDetails(SessionID, ManageUserId, UserTypeId, AdditionalInput);
			}
		}, "GetUserDetails");
	}

	/**
	<para>Input Element Name: GetUserDetailsEx</para>
	<para>Return Element Name: GetUserDetailsExResult</para>
	@return UserDetailsExResults
	@throws Exception
	*/
	public UserDetailsExResults GetUserDetailsEx(String SessionID, Long ManageUserId, Integer UserTypeId, String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		
		UserDetailsExResults result =
			(UserDetailsExResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// GetUserDetailsEx sends the same four properties in the same order as
				// GetUserDetails. Only the operation name, action, result element and result type
				// differ.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUserDetailsEx", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "ManageUserId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = ManageUserId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "UserTypeId";
				pi.m = org.ksoap2.serialization.PropertyInfo.r;
				pi.l = UserTypeId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "AdditionalInput";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = AdditionalInput != null ? AdditionalInput : org.ksoap2.serialization.SoapPrimitive.l;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// The result element is GetUserDetailsExResult and the expected type is
				// UserDetailsExResults. Both must match the Ex operation, not the plain one.
				UserDetailsExResults obj = (UserDetailsExResults)getResult(UserDetailsExResults.class, result, "GetUserDetailsExResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUserDetailsEx", callContext);
		
		return result;
	}

	/**
	Calls GetUserDetailsEx through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetUserDetailsExAsync(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<UserDetailsExResults>()
		{
			@Override
			public UserDetailsExResults Func() throws Exception
			{
				return GetUserDetailsEx(SessionID, ManageUserId, UserTypeId, AdditionalInput);
			}
		}, "GetUserDetailsEx");
	}

	/**
	<para>Input Element Name: GetUserInfo</para>
	<para>Return Element Name: GetUserInfoResult</para>
	@return UserInfoResults
	@throws Exception
	*/
	public UserInfoResults GetUserInfo(String SessionID, Long UserId) throws Exception
	{
		CallContext callContext = new CallContext();
		
		UserInfoResults result =
			(UserInfoResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUserInfo", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				// GetUserInfo sends only two properties, so UserId is the last one and goes to
				// soapReq.d directly.
				pi.i = "UserId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = UserId;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				UserInfoResults obj = (UserInfoResults)getResult(UserInfoResults.class, result, "GetUserInfoResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUserInfo", callContext);
		
		return result;
	}

	/**
	Calls GetUserInfo through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserInfoResults>> GetUserInfoAsync(final String SessionID, final Long UserId)
	{
		return executeAsync(new Functions.IFunc<UserInfoResults>()
		{
			@Override
			public UserInfoResults Func() throws Exception
			{
				return GetUserInfo(SessionID, UserId);
			}
		}, "GetUserInfo");
	}

	/**
	<para>Input Element Name: GetUserPartitionAuthority</para>
	<para>Return Element Name: GetUserPartitionAuthorityResult</para>
	@return UserDetailsPartitionResults
	@throws Exception
	*/
	public UserDetailsPartitionResults GetUserPartitionAuthority(String SessionID, Long UserId) throws Exception
	{
		CallContext callContext = new CallContext();
		
		UserDetailsPartitionResults result =
			(UserDetailsPartitionResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUserPartitionAuthority", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				// Like GetUserInfo, this request carries only SessionID and UserId. UserId is
				// therefore the final property.
				pi.i = "UserId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = UserId;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				UserDetailsPartitionResults obj = (UserDetailsPartitionResults)getResult(UserDetailsPartitionResults.class, result, "GetUserPartitionAuthorityResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUserPartitionAuthority", callContext);
		
		return result;
	}

	/**
	Calls GetUserPartitionAuthority through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserDetailsPartitionResults>> GetUserPartitionAuthorityAsync(final String SessionID, final Long UserId)
	{
		return executeAsync(new Functions.IFunc<UserDetailsPartitionResults>()
		{
			@Override
			public UserDetailsPartitionResults Func() throws Exception
			{
				return GetUserPartitionAuthority(SessionID, UserId);
			}
		}, "GetUserPartitionAuthority");
	}

	/**
	<para>Input Element Name: GetUsers</para>
	<para>Return Element Name: GetUsersResult</para>
	@return UserConfigurationResults
	@throws Exception
	*/
	public UserConfigurationResults GetUsers(String SessionID) throws Exception
	{
		CallContext callContext = new CallContext();
		
		UserConfigurationResults result =
			(UserConfigurationResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUsers", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				// SessionID is the only property of GetUsers, so it goes straight to soapReq.d
				// without passing through a_2.i.
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				UserConfigurationResults obj = (UserConfigurationResults)getResult(UserConfigurationResults.class, result, "GetUsersResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUsers", callContext);
		
		return result;
	}

	/**
	Calls GetUsers through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserConfigurationResults>> GetUsersAsync(final String SessionID)
	{
		return executeAsync(new Functions.IFunc<UserConfigurationResults>()
		{
			@Override
			public UserConfigurationResults Func() throws Exception
			{
				return GetUsers(SessionID);
			}
		}, "GetUsers");
	}

	/**
	<para>Input Element Name: GetUsersEx</para>
	<para>Return Element Name: GetUsersExResult</para>
	@return UserListResults
	@throws Exception
	*/
	public UserListResults GetUsersEx(String SessionID, Long LocationID, String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		
		UserListResults result =
			(UserListResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// GetUsersEx sends SessionID, LocationID and AdditionalInput in that order. Only
				// the two Strings get the null swap.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetUsersEx", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "LocationID";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = LocationID;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "AdditionalInput";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = AdditionalInput != null ? AdditionalInput : org.ksoap2.serialization.SoapPrimitive.l;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				UserListResults obj = (UserListResults)getResult(UserListResults.class, result, "GetUsersExResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetUsersEx", callContext);
		
		return result;
	}

	/**
	Calls GetUsersEx through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<UserListResults>> GetUsersExAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<UserListResults>()
		{
			@Override
			public UserListResults Func() throws Exception
			{
				return GetUsersEx(SessionID, LocationID, AdditionalInput);
			}
		}, "GetUsersEx");
	}

	/**
	<para>Input Element Name: GetVAVCameraZoneInfo</para>
	<para>Return Element Name: GetVAVCameraZoneInfoResult</para>
	@return VAVCameraResult
	@throws Exception
	*/
	public VAVCameraResult GetVAVCameraZoneInfo(String SessionId, Long LocationId) throws Exception
	{
		CallContext callContext = new CallContext();
		
		VAVCameraResult result =
			(VAVCameraResult)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetVAVCameraZoneInfo", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				// The element name here is spelled SessionId, as the parameter is, unlike
				// SessionID in the user operations. The name is sent exactly as written, so its
				// case matters.
				pi.i = "SessionId";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionId != null ? SessionId : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				// LocationId is the second and last property of this request, so it is added with
				// soapReq.d.
				pi.i = "LocationId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = LocationId;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				VAVCameraResult obj = (VAVCameraResult)getResult(VAVCameraResult.class, result, "GetVAVCameraZoneInfoResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetVAVCameraZoneInfo", callContext);
		
		return result;
	}

	/**
	Calls GetVAVCameraZoneInfo through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<VAVCameraResult>> GetVAVCameraZoneInfoAsync(final String SessionId, final Long LocationId)
	{
		return executeAsync(new Functions.IFunc<VAVCameraResult>()
		{
			@Override
			public VAVCameraResult Func() throws Exception
			{
				return GetVAVCameraZoneInfo(SessionId, LocationId);
			}
		}, "GetVAVCameraZoneInfo");
	}

	/**
	<para>Input Element Name: GetVideoFileURLs</para>
	<para>Return Element Name: GetVideoFileURLsResult</para>
	@return VideoFileURLResult
	@throws Exception
	*/
	public VideoFileURLResult GetVideoFileURLs(String SessionId, Long LocationId, Integer FilterClass, Long EventRecordId) throws Exception
	{
		CallContext callContext = new CallContext();
		
		VideoFileURLResult result =
			(VideoFileURLResult)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// GetVideoFileURLs sends four properties. Three go through a_2.i, and
				// EventRecordId, the last, goes to soapReq.d.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetVideoFileURLs", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionId";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionId != null ? SessionId : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "LocationId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = LocationId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "FilterClass";
				// FilterClass is the one Integer in this request and takes r. LocationId and
				// EventRecordId are Long and take s.
				pi.m = org.ksoap2.serialization.PropertyInfo.r;
				pi.l = FilterClass;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "EventRecordId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = EventRecordId;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				VideoFileURLResult obj = (VideoFileURLResult)getResult(VideoFileURLResult.class, result, "GetVideoFileURLsResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetVideoFileURLs", callContext);
		
		return result;
	}

	/**
	Calls GetVideoFileURLs through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<VideoFileURLResult>> GetVideoFileURLsAsync(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId)
	{
		return executeAsync(new Functions.IFunc<VideoFileURLResult>()
		{
			@Override
			public VideoFileURLResult Func() throws Exception
			{
				return GetVideoFileURLs(SessionId, LocationId, FilterClass, EventRecordId);
			}
		}, "GetVideoFileURLs");
	}

	/**
	<para>Input Element Name: GetVideoFileURLsEx</para>
	<para>Return Element Name: GetVideoFileURLsExResult</para>
	@return VideoFileURLExResult
	@throws Exception
	*/
	public VideoFileURLExResult GetVideoFileURLsEx(String SessionId, Long LocationId, Integer FilterClass, Long EventRecordId) throws Exception
	{
		CallContext callContext = new CallContext();
		
		VideoFileURLExResult result =
			(VideoFileURLExResult)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// GetVideoFileURLsEx builds exactly the same properties as GetVideoFileURLs. Only
				// the operation name, action, result element and result type differ.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetVideoFileURLsEx", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionId";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionId != null ? SessionId : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "LocationId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = LocationId;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "FilterClass";
				pi.m = org.ksoap2.serialization.PropertyInfo.r;
				pi.l = FilterClass;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				pi.i = "EventRecordId";
				pi.m = org.ksoap2.serialization.PropertyInfo.s;
				pi.l = EventRecordId;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// Reads GetVideoFileURLsExResult into VideoFileURLExResult. Mixing this up with
				// the non-Ex names makes the cast throw.
				VideoFileURLExResult obj = (VideoFileURLExResult)getResult(VideoFileURLExResult.class, result, "GetVideoFileURLsExResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetVideoFileURLsEx", callContext);
		
		return result;
	}

	/**
	Calls GetVideoFileURLsEx through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<VideoFileURLExResult>> GetVideoFileURLsExAsync(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId)
	{
		return executeAsync(new Functions.IFunc<VideoFileURLExResult>()
		{
			@Override
			public VideoFileURLExResult Func() throws Exception
			{
				return GetVideoFileURLsEx(SessionId, LocationId, FilterClass, EventRecordId);
			}
		}, "GetVideoFileURLsEx");
	}

	/**
	<para>Input Element Name: GetVideoPIRCaptureTypes</para>
	<para>Return Element Name: GetVideoPIRCaptureTypesResult</para>
	@return VideoPIRCaptureTypesResults
	@throws Exception
	*/
	public VideoPIRCaptureTypesResults GetVideoPIRCaptureTypes(String SessionID, Integer DeviceClassID, String AdditionalInfo) throws Exception
	{
		CallContext callContext = new CallContext();
		
		VideoPIRCaptureTypesResults result =
			(VideoPIRCaptureTypesResults)this.execute(new IWcfMethod()
		{
			
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "GetVideoPIRCaptureTypes", envelope);
				org.ksoap2.serialization.PropertyInfo pi;
				
				pi = new org.ksoap2.serialization.PropertyInfo();
				pi.j = "https://services.example/TC2/";
				pi.i = "SessionID";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = SessionID != null ? SessionID : org.ksoap2.serialization.SoapPrimitive.l;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				// DeviceClassID is an Integer and goes in without a null swap.
				pi.i = "DeviceClassID";
				pi.m = org.ksoap2.serialization.PropertyInfo.r;
				pi.l = DeviceClassID;
				pi = android.support.v4.media.a_2.i(soapReq, pi);
				
				pi.j = "https://services.example/TC2/";
				// This operation names its string input AdditionalInfo, not AdditionalInput as the
				// others do. The element name must keep this spelling.
				pi.i = "AdditionalInfo";
				pi.m = org.ksoap2.serialization.PropertyInfo.q;
				pi.l = AdditionalInfo != null ? AdditionalInfo : org.ksoap2.serialization.SoapPrimitive.l;
				soapReq.d(pi);
				
				return envelope;
			}
			
			
			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				VideoPIRCaptureTypesResults obj = (VideoPIRCaptureTypesResults)getResult(VideoPIRCaptureTypesResults.class, result, "GetVideoPIRCaptureTypesResult", envelope);
				return obj;
			}
			
		}, "https://services.example/TC2/GetVideoPIRCaptureTypes", callContext);
		
		return result;
	}

	/**
	Calls GetVideoPIRCaptureTypes through an AsyncTask.
	*/
	public AsyncTask<Void, Void, OperationResult<VideoPIRCaptureTypesResults>> GetVideoPIRCaptureTypesAsync(final String SessionID, final Integer DeviceClassID, final String AdditionalInfo)
	{
		return executeAsync(new Functions.IFunc<VideoPIRCaptureTypesResults>()
		{
			@Override
			public VideoPIRCaptureTypesResults Func() throws Exception
			{
				return GetVideoPIRCaptureTypes(SessionID, DeviceClassID, AdditionalInfo);
			}
		}, "GetVideoPIRCaptureTypes");
	}

	

	/**
	One SOAP call: builds its request envelope and reads its result.
	*/
	public interface IWcfMethod
	{
		/**
		 * Builds the full request envelope for one operation. It is called with no arguments, so
		 * every value it sends comes from the enclosing method's parameters.
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		/**
		 * Turns the raw result for this envelope into the operation's result type. Each
		 * implementation here only passes its own result class and element name to getResult.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}
}
