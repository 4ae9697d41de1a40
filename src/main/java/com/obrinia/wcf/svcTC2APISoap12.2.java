package com.obrinia.wcf;

import android.os.AsyncTask;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * SOAP client for the TC2 service: operations for arming the security system and
 * authenticating logins, each with an async variant.
 */
public class svcTC2APISoap12  {
	

	
	
	
		

	    

	        /**
	         * Sends the ArmSecuritySystem request and blocks until `execute` returns. The result
	         * is cast to ArmSecuritySystemResults, so `getResult` must produce that type for the
	         * "ArmSecuritySystemResult" element. Otherwise the cast throws ClassCastException.
	         */
	        public ArmSecuritySystemResults ArmSecuritySystem(String SessionID, Long LocationID, Long DeviceID, Integer ArmType, Integer UserCode) throws Exception 
	        {
	            // Each call gets its own CallContext, so nothing from one request carries into the
	            // next through this object.
	            CallContext callContext  = new CallContext();

	            // The last argument to `execute` is the SOAP action. It is always the namespace
	            // followed by the operation name, and it must stay in step with the element name
	            // given to the SoapObject below.
	            return (ArmSecuritySystemResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                // The element name and namespace must match the operation exactly, including
	                // case. The same namespace is repeated on every property below.
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "ArmSecuritySystem");

	                // A separate PropertyInfo is needed per parameter because each one is added to
	                // `soapReq` as its own object.
	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();
	                PropertyInfo oPropertyInfo4  = new PropertyInfo();

	                // ksoap2 writes properties in the order they are added. The order SessionID,
	                // LocationID, DeviceID, ArmType, UserCode is the order the elements appear in
	                // the body, so reordering these blocks reorders the request.
	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "SessionID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                // A null SessionID is replaced by `m_2.l` instead of being sent as null. Every
	                // String and the Partitions argument in this class get the same substitution.
	                oPropertyInfo.setValue(SessionID != null ? SessionID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "LocationID";
	                oPropertyInfo1.type = PropertyInfo.LONG_CLASS;
	                // The Long and Integer arguments get no null substitution. A null LocationID,
	                // DeviceID, ArmType or UserCode is handed to the property as null.
	                oPropertyInfo1.setValue(LocationID);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "DeviceID";
	                oPropertyInfo2.type = PropertyInfo.LONG_CLASS;
	                oPropertyInfo2.setValue(DeviceID);
	                soapReq.addProperty(oPropertyInfo2);
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "ArmType";
	                oPropertyInfo3.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo3.setValue(ArmType);
	                soapReq.addProperty(oPropertyInfo3);
	                oPropertyInfo4.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo4.name = "UserCode";
	                oPropertyInfo4.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo4.setValue(UserCode);
	                soapReq.addProperty(oPropertyInfo4);
	 

	            // The envelope carries the request only after this call. Any mapping has to be
	            // registered on the envelope before it is serialized.
	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							// The result is looked up by the element name
							// "ArmSecuritySystemResult". It always follows the pattern operation
							// name plus "Result", and a mismatch here would not be caught at
							// compile time.
							return (ArmSecuritySystemResults) getResult(ArmSecuritySystemResults.class, inObj, "ArmSecuritySystemResult", soapEnvelope);
						}}, "https://api.vendor.example/service/ArmSecuritySystem", callContext);
	        }
	        /**
	         * Runs ArmSecuritySystem through `executeAsync` without duplicating the envelope code.
	         * The parameters are final because the anonymous IFunc captures them.
	         */
	        public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemResults>> ArmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<ArmSecuritySystemResults>() {
	                     @Override
	                     public ArmSecuritySystemResults Func() throws Exception {
	                         // The async path reuses the synchronous method. Any change to the
	                         // request body therefore applies to both variants.
	                         return ArmSecuritySystem(SessionID, LocationID, DeviceID, ArmType, UserCode);
	                     }
	                },"ArmSecuritySystem");
	                 
	        }
	        /**
	         * Same request as ArmSecuritySystem plus a Partitions list, but sent as its own
	         * operation. It still returns ArmSecuritySystemResults, read from
	         * "ArmSecuritySystemPartitionsResult".
	         */
	        public ArmSecuritySystemResults ArmSecuritySystemPartitions(String SessionID, Long LocationID, Long DeviceID, Integer ArmType, Integer UserCode, ArrayOfInt Partitions) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (ArmSecuritySystemResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                    // This registers ArrayOfInt under the name "Partitions" on this envelope
	                    // only. Each call creates a fresh envelope, so the mapping is added again
	                    // every time.
	                    soapEnvelope.addMapping("https://api.vendor.example/service/", "Partitions", ArrayOfInt.class);
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "ArmSecuritySystemPartitions");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();
	                PropertyInfo oPropertyInfo4  = new PropertyInfo();
	                PropertyInfo oPropertyInfo5  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "SessionID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo.setValue(SessionID != null ? SessionID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "LocationID";
	                oPropertyInfo1.type = PropertyInfo.LONG_CLASS;
	                oPropertyInfo1.setValue(LocationID);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "DeviceID";
	                oPropertyInfo2.type = PropertyInfo.LONG_CLASS;
	                oPropertyInfo2.setValue(DeviceID);
	                soapReq.addProperty(oPropertyInfo2);
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "ArmType";
	                oPropertyInfo3.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo3.setValue(ArmType);
	                soapReq.addProperty(oPropertyInfo3);
	                oPropertyInfo4.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo4.name = "UserCode";
	                oPropertyInfo4.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo4.setValue(UserCode);
	                soapReq.addProperty(oPropertyInfo4);
	                oPropertyInfo5.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo5.name = "Partitions";
	                // Partitions is declared as VECTOR_CLASS rather than a scalar type. It relies
	                // on the ArrayOfInt mapping registered above.
	                oPropertyInfo5.type = PropertyInfo.VECTOR_CLASS;
	                // A null Partitions is replaced by `m_2.l`, the same substitution used for
	                // null strings.
	                oPropertyInfo5.setValue(Partitions != null ? Partitions : m_2.l);
	                soapReq.addProperty(oPropertyInfo5);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							// The element name carries the "Partitions" suffix, while the return
							// type is shared with the plain ArmSecuritySystem call.
							return (ArmSecuritySystemResults) getResult(ArmSecuritySystemResults.class, inObj, "ArmSecuritySystemPartitionsResult", soapEnvelope);
						}}, "https://api.vendor.example/service/ArmSecuritySystemPartitions", callContext);
	        }
	        /**
	         * Async wrapper for ArmSecuritySystemPartitions. The label passed to `executeAsync`
	         * matches the operation name.
	         */
	        public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemResults>> ArmSecuritySystemPartitionsAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<ArmSecuritySystemResults>() {
	                     @Override
	                     public ArmSecuritySystemResults Func() throws Exception {
	                         return ArmSecuritySystemPartitions(SessionID, LocationID, DeviceID, ArmType, UserCode, Partitions);
	                     }
	                },"ArmSecuritySystemPartitions");
	                 
	        }
	        /**
	         * The parameters and request body are identical to ArmSecuritySystemPartitions. Only
	         * the operation name, SOAP action, result element and return type
	         * (ArmSecuritySystemPartitionResults) differ. Keep the two bodies in step when editing
	         * parameters.
	         */
	        public ArmSecuritySystemPartitionResults ArmSecuritySystemPartitionsV1(String SessionID, Long LocationID, Long DeviceID, Integer ArmType, Integer UserCode, ArrayOfInt Partitions) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (ArmSecuritySystemPartitionResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                    // The ArrayOfInt mapping is needed here as well, because the mapping does
	                    // not outlive a single envelope.
	                    soapEnvelope.addMapping("https://api.vendor.example/service/", "Partitions", ArrayOfInt.class);
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "ArmSecuritySystemPartitionsV1");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();
	                PropertyInfo oPropertyInfo4  = new PropertyInfo();
	                PropertyInfo oPropertyInfo5  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "SessionID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo.setValue(SessionID != null ? SessionID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "LocationID";
	                oPropertyInfo1.type = PropertyInfo.LONG_CLASS;
	                oPropertyInfo1.setValue(LocationID);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "DeviceID";
	                oPropertyInfo2.type = PropertyInfo.LONG_CLASS;
	                oPropertyInfo2.setValue(DeviceID);
	                soapReq.addProperty(oPropertyInfo2);
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "ArmType";
	                oPropertyInfo3.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo3.setValue(ArmType);
	                soapReq.addProperty(oPropertyInfo3);
	                oPropertyInfo4.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo4.name = "UserCode";
	                oPropertyInfo4.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo4.setValue(UserCode);
	                soapReq.addProperty(oPropertyInfo4);
	                oPropertyInfo5.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo5.name = "Partitions";
	                oPropertyInfo5.type = PropertyInfo.VECTOR_CLASS;
	                oPropertyInfo5.setValue(Partitions != null ? Partitions : m_2.l);
	                soapReq.addProperty(oPropertyInfo5);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							// The cast target differs from the non-V1 call. Copying the
							// ProcessResult from ArmSecuritySystemPartitions would return the
							// wrong type.
							return (ArmSecuritySystemPartitionResults) getResult(ArmSecuritySystemPartitionResults.class, inObj, "ArmSecuritySystemPartitionsV1Result", soapEnvelope);
						}}, "https://api.vendor.example/service/ArmSecuritySystemPartitionsV1", callContext);
	        }
	        /**
	         * Async wrapper for the V1 partitions call. Its OperationResult is typed to
	         * ArmSecuritySystemPartitionResults.
	         */
	        public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemPartitionResults>> ArmSecuritySystemPartitionsV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<ArmSecuritySystemPartitionResults>() {
	                     @Override
	                     public ArmSecuritySystemPartitionResults Func() throws Exception {
	                         return ArmSecuritySystemPartitionsV1(SessionID, LocationID, DeviceID, ArmType, UserCode, Partitions);
	                     }
	                },"ArmSecuritySystemPartitionsV1");
	                 
	        }
	        /**
	         * Logs in with a GUID instead of a user name and password. It returns the same
	         * AuthenticateLoginResults type as the user-login calls.
	         */
	        public AuthenticateLoginResults AuthenticateGUIDLogin(String GUID, Integer ApplicationID, String ApplicationVersion) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (AuthenticateLoginResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "AuthenticateGUIDLogin");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "GUID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                // GUID and ApplicationVersion get the `m_2.l` substitution when null.
	                // ApplicationID is an Integer and passes through unchanged.
	                oPropertyInfo.setValue(GUID != null ? GUID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "ApplicationID";
	                oPropertyInfo1.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo1.setValue(ApplicationID);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "ApplicationVersion";
	                oPropertyInfo2.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo2.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
	                soapReq.addProperty(oPropertyInfo2);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, inObj, "AuthenticateGUIDLoginResult", soapEnvelope);
						}}, "https://api.vendor.example/service/AuthenticateGUIDLogin", callContext);
	        }
	        /**
	         * Async wrapper for AuthenticateGUIDLogin.
	         */
	        public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateGUIDLoginAsync(final String GUID, final Integer ApplicationID, final String ApplicationVersion) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<AuthenticateLoginResults>() {
	                     @Override
	                     public AuthenticateLoginResults Func() throws Exception {
	                         return AuthenticateGUIDLogin(GUID, ApplicationID, ApplicationVersion);
	                     }
	                },"AuthenticateGUIDLogin");
	                 
	        }
	        /**
	         * Same as AuthenticateGUIDLogin with an extra LocaleCode appended last, under its own
	         * operation and result element "AuthenticateGUIDLoginExResult".
	         */
	        public AuthenticateLoginResults AuthenticateGUIDLoginEx(String GUID, Integer ApplicationID, String ApplicationVersion, String LocaleCode) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (AuthenticateLoginResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "AuthenticateGUIDLoginEx");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "GUID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo.setValue(GUID != null ? GUID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "ApplicationID";
	                oPropertyInfo1.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo1.setValue(ApplicationID);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "ApplicationVersion";
	                oPropertyInfo2.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo2.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
	                soapReq.addProperty(oPropertyInfo2);
	                // LocaleCode is the last element in the body. It follows the other three in
	                // the order they are added.
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "LocaleCode";
	                oPropertyInfo3.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo3.setValue(LocaleCode != null ? LocaleCode : m_2.l);
	                soapReq.addProperty(oPropertyInfo3);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, inObj, "AuthenticateGUIDLoginExResult", soapEnvelope);
						}}, "https://api.vendor.example/service/AuthenticateGUIDLoginEx", callContext);
	        }
	        /**
	         * Async wrapper for AuthenticateGUIDLoginEx.
	         */
	        public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateGUIDLoginExAsync(final String GUID, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<AuthenticateLoginResults>() {
	                     @Override
	                     public AuthenticateLoginResults Func() throws Exception {
	                         return AuthenticateGUIDLoginEx(GUID, ApplicationID, ApplicationVersion, LocaleCode);
	                     }
	                },"AuthenticateGUIDLoginEx");
	                 
	        }
	        /**
	         * Takes only two string parameters, GUID and MACID. It returns
	         * MPTAuthenticateLoginResults, a different type from the other login calls.
	         */
	        public MPTAuthenticateLoginResults AuthenticateMPTGUIDLogin(String GUID, String MACID) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (MPTAuthenticateLoginResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "AuthenticateMPTGUIDLogin");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "GUID";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo.setValue(GUID != null ? GUID : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                // The property name is "MACID" exactly as written. The service matches
	                // elements by name and case.
	                oPropertyInfo1.name = "MACID";
	                oPropertyInfo1.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo1.setValue(MACID != null ? MACID : m_2.l);
	                soapReq.addProperty(oPropertyInfo1);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							return (MPTAuthenticateLoginResults) getResult(MPTAuthenticateLoginResults.class, inObj, "AuthenticateMPTGUIDLoginResult", soapEnvelope);
						}}, "https://api.vendor.example/service/AuthenticateMPTGUIDLogin", callContext);
	        }
	        /**
	         * Async wrapper for AuthenticateMPTGUIDLogin.
	         */
	        public AsyncTask<Void, Void, OperationResult<MPTAuthenticateLoginResults>> AuthenticateMPTGUIDLoginAsync(final String GUID, final String MACID) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<MPTAuthenticateLoginResults>() {
	                     @Override
	                     public MPTAuthenticateLoginResults Func() throws Exception {
	                         return AuthenticateMPTGUIDLogin(GUID, MACID);
	                     }
	                },"AuthenticateMPTGUIDLogin");
	                 
	        }
	        /**
	         * User-name login. The first two property names are lower-camel ("userName",
	         * "password") while the rest are upper-camel. They must be kept as written because the
	         * element names are case sensitive.
	         */
	        public AuthenticateLoginResults AuthenticateUserLogin(String userName, String password, Integer ApplicationID, String ApplicationVersion) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (AuthenticateLoginResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "AuthenticateUserLogin");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "userName";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                // Null userName and password are replaced by `m_2.l` before being added to the
	                // request.
	                oPropertyInfo.setValue(userName != null ? userName : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "password";
	                oPropertyInfo1.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo1.setValue(password != null ? password : m_2.l);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "ApplicationID";
	                oPropertyInfo2.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo2.setValue(ApplicationID);
	                soapReq.addProperty(oPropertyInfo2);
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "ApplicationVersion";
	                oPropertyInfo3.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo3.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
	                soapReq.addProperty(oPropertyInfo3);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, inObj, "AuthenticateUserLoginResult", soapEnvelope);
						}}, "https://api.vendor.example/service/AuthenticateUserLogin", callContext);
	        }
	        /**
	         * Async wrapper for AuthenticateUserLogin. The credentials are captured by the
	         * anonymous IFunc until it runs.
	         */
	        public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateUserLoginAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion) {
	            

	          

	                return executeAsync(
	                new Functions.IFunc<AuthenticateLoginResults>() {
	                     @Override
	                     public AuthenticateLoginResults Func() throws Exception {
	                         return AuthenticateUserLogin(userName, password, ApplicationID, ApplicationVersion);
	                     }
	                },"AuthenticateUserLogin");
	                 
	        }
	        /**
	         * Same as AuthenticateUserLogin with LocaleCode appended as the fifth element. The
	         * result is read from "AuthenticateUserLoginExResult".
	         */
	        public AuthenticateLoginResults AuthenticateUserLoginEx(String userName, String password, Integer ApplicationID, String ApplicationVersion, String LocaleCode) throws Exception 
	        {
	            CallContext callContext  = new CallContext();

	            return (AuthenticateLoginResults) execute(new IWcfMethod() {
					@Override
					public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
						ExtendedSoapSerializationEnvelope soapEnvelope  = createEnvelope();
	                SoapObject soapReq  = new SoapObject("https://api.vendor.example/service/", "AuthenticateUserLoginEx");

	                PropertyInfo oPropertyInfo  = new PropertyInfo();
	                PropertyInfo oPropertyInfo1  = new PropertyInfo();
	                PropertyInfo oPropertyInfo2  = new PropertyInfo();
	                PropertyInfo oPropertyInfo3  = new PropertyInfo();
	                PropertyInfo oPropertyInfo4  = new PropertyInfo();

	                oPropertyInfo.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo.name = "userName";
	                oPropertyInfo.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo.setValue(userName != null ? userName : m_2.l);
	                soapReq.addProperty(oPropertyInfo);
	                oPropertyInfo1.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo1.name = "password";
	                oPropertyInfo1.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo1.setValue(password != null ? password : m_2.l);
	                soapReq.addProperty(oPropertyInfo1);
	                oPropertyInfo2.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo2.name = "ApplicationID";
	                oPropertyInfo2.type = PropertyInfo.INTEGER_CLASS;
	                oPropertyInfo2.setValue(ApplicationID);
	                soapReq.addProperty(oPropertyInfo2);
	                oPropertyInfo3.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo3.name = "ApplicationVersion";
	                oPropertyInfo3.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo3.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
	                soapReq.addProperty(oPropertyInfo3);
	                oPropertyInfo4.namespace = "https://api.vendor.example/service/";
	                oPropertyInfo4.name = "LocaleCode";
	                oPropertyInfo4.type = PropertyInfo.STRING_CLASS;
	                oPropertyInfo4.setValue(LocaleCode != null ? LocaleCode : m_2.l);
	                soapReq.addProperty(oPropertyInfo4);
	 

	            soapEnvelope.setOutputSoapObject(soapReq);

	            return soapEnvelope;
						}
						@Override
						public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj) {
							return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, inObj, "AuthenticateUserLoginExResult", soapEnvelope);
						}}, "https://api.vendor.example/service/AuthenticateUserLoginEx", callContext);
	        }
	      

	  

		/**
		 * Contract each operation supplies to `execute`. CreateSoapEnvelope builds a fresh
		 * envelope holding the request, and ProcessResult turns the response into the operation's
		 * result type.
		 */
		public interface IWcfMethod {
			ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

			/**
			 * ProcessResult receives the envelope and the response object `inObj`. Every
			 * implementation in this class hands both to `getResult` along with the result class
			 * and element name.
			 */
			Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inObj);
		}

	

}
