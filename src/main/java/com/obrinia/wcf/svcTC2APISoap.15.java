package com.obrinia.wcf;

import android.os.AsyncTask;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/*
 * SOAP operation wrappers: each builds a request envelope, runs it, and returns
 * either the typed result or an async task.
 */
public class svcTC2APISoap {

	/**
	 * Blocking call: it builds the envelope, runs it with a new CallContext and returns the typed
	 * result. Failures surface as the declared Exception.
	 */
	public ForecastWeatherURLResult GetForecastWeatherWithURL(final String sessionID, final Long locationID)throws Exception
	{
		return (ForecastWeatherURLResult)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Every operation repeats this namespace. The SOAP action passed to execute is
				// this namespace followed by the operation name, so a change here must also be
				// made in the action string.
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetForecastWeatherWithURL");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				// A null session ID is replaced by SoapPrimitive.l instead of being stored as
				// null. The same substitution is used for every string argument in this class.
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.namespace = namespace;
				pi2.name = "LocationID";
				pi2.type =PropertyInfo.LONG_CLASS ;
				// Long and Integer arguments get no substitution, so a null ID is assigned to the
				// property unchanged.
				pi2.value = locationID;
				request.d(pi2);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The result element name is the operation name plus "Result", e.g.
				// GetForecastWeatherWithURL gives GetForecastWeatherWithURLResult. The cast here
				// and the cast around execute must both name ForecastWeatherURLResult.
				return (ForecastWeatherURLResult)getResult(ForecastWeatherURLResult.class, result, "GetForecastWeatherWithURLResult",envelope);
			}

		},"https://soap-api.example/TC2/GetForecastWeatherWithURL", new CallContext());
	}

	/**
	 * Async form of GetForecastWeatherWithURL. The arguments are captured as finals and the
	 * blocking method runs inside Func. The failure or the value is wrapped in an OperationResult.
	 */
	public AsyncTask<Void, Void, OperationResult<ForecastWeatherURLResult>> GetForecastWeatherWithURLAsync(final String sessionID,final Long locationID)
	{
		return this.executeAsync(new Functions.IFunc<ForecastWeatherURLResult>() {
			@Override
			public ForecastWeatherURLResult Func()
					throws Exception {
				return svcTC2APISoap.this.GetForecastWeatherWithURL(sessionID,locationID);
			}
		},"GetForecastWeatherWithURL");
	}

	/**
	 * Blocking call for one device's geofence, with the same null handling as the other wrappers.
	 */
	public GPSDeviceGeoFenceResult GetGPSDeviceGeoFence(final String sessionId, final Long deviceID)throws Exception
	{
		return (GPSDeviceGeoFenceResult)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetGPSDeviceGeoFence");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				// This operation spells the element "SessionId", while GetForecastWeatherWithURL
				// uses "SessionID". Each spelling is tied to its operation and must not be
				// unified.
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionId != null ? sessionId : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.namespace = namespace;
				pi2.name = "DeviceID";
				pi2.type =PropertyInfo.LONG_CLASS ;
				pi2.value = deviceID;
				request.d(pi2);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GPSDeviceGeoFenceResult)getResult(GPSDeviceGeoFenceResult.class, result, "GetGPSDeviceGeoFenceResult",envelope);
			}

		},"https://soap-api.example/TC2/GetGPSDeviceGeoFence", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<GPSDeviceGeoFenceResult>> GetGPSDeviceGeoFenceAsync(final String sessionId,final Long deviceID)
	{
		return this.executeAsync(new Functions.IFunc<GPSDeviceGeoFenceResult>() {
			@Override
			public GPSDeviceGeoFenceResult Func()
					throws Exception {
				return svcTC2APISoap.this.GetGPSDeviceGeoFence(sessionId,deviceID);
			}
		},"GetGPSDeviceGeoFence");
	}

	/**
	 * Sends three properties, SessionId, DeviceID and LocationId, under these exact spellings.
	 */
	public GPSLocationResult GetGPSDeviceLocationData(final String sessionId, final Long deviceID, final Long locationId)throws Exception
	{
		return (GPSLocationResult)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetGPSDeviceLocationData");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionId != null ? sessionId : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi1=new PropertyInfo();
				pi1.namespace = namespace;
				pi1.name = "DeviceID";
				// One Class reference is shared by the DeviceID and LocationId properties, since
				// both are Long.
				Class<Long> long_Class = PropertyInfo.LONG_CLASS;
				pi1.type =long_Class ;
				pi1.value = deviceID;
				request.d(pi1);

				PropertyInfo pi2=new PropertyInfo();
				pi2.namespace = namespace;
				pi2.name = "LocationId";
				pi2.type =long_Class;
				pi2.value = locationId;
				request.d(pi2);

				envelope.bodyOut = request;
				return envelope;

			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GPSLocationResult)getResult(GPSLocationResult.class, result, "GetGPSDeviceLocationDataResult",envelope);
			}

		},"https://soap-api.example/TC2/GetGPSDeviceLocationData", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<GPSLocationResult>> GetGPSDeviceLocationDataAsync(final String sessionId,final Long deviceID,final Long locationId)
	{
		return this.executeAsync(new Functions.IFunc<GPSLocationResult>() {
			@Override
			public GPSLocationResult Func()
					throws Exception {
				return svcTC2APISoap.this.GetGPSDeviceLocationData(sessionId,deviceID,locationId);
			}
		},"GetGPSDeviceLocationData");
	}

	/**
	 * Blocking call listing the devices for a location, returning GetGPSDevicesResult as a
	 * GPSDevicesResult.
	 */
	public GPSDevicesResult GetGPSDevices(final String sessionId, final Long locationId)throws Exception
	{
		return (GPSDevicesResult)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetGPSDevices");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionId != null ? sessionId : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.namespace = namespace;
				pi1.name = "LocationId";
				pi1.type =PropertyInfo.LONG_CLASS ;
				pi1.value = locationId;
				request.d(pi1);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GPSDevicesResult)getResult(GPSDevicesResult.class, result, "GetGPSDevicesResult", envelope);
			}

		},"https://soap-api.example/TC2/GetGPSDevices", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<GPSDevicesResult>> GetGPSDevicesAsync(final String sessionId,final Long locationId)
	{
		return this.executeAsync(new Functions.IFunc<GPSDevicesResult>() {
			@Override
			public GPSDevicesResult Func()
					throws Exception {
				return svcTC2APISoap.this.GetGPSDevices(sessionId,locationId);
			}
		},"GetGPSDevices");
	}

	/**
	 * Sends only the session ID.
	 */
	public ListHelpDocsResults GetHelpDocuments(final String sessionID)throws Exception
	{
		return (ListHelpDocsResults)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetHelpDocuments");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ListHelpDocsResults)getResult(ListHelpDocsResults.class, result, "GetHelpDocumentsResult",envelope);
			}

		},"https://soap-api.example/TC2/GetHelpDocuments", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<ListHelpDocsResults>> GetHelpDocumentsAsync(final String sessionID)
	{
		return this.executeAsync(new Functions.IFunc<ListHelpDocsResults>() {
			@Override
			public ListHelpDocsResults Func()
					throws Exception {
				return svcTC2APISoap.this.GetHelpDocuments(sessionID);
			}
		},"GetHelpDocuments");
	}

	/**
	 * Unlike the other operations, this one does not go through getResult. ProcessResult decodes
	 * the binary itself.
	 */
	public byte[] GetImage(final String sessionId, final Long imageId)throws Exception
	{
		return (byte[])this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetImage");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionId != null ? sessionId : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi1=new PropertyInfo();
				pi1.namespace = namespace;
				pi1.name = "ImageId";
				Class<Long> long_Class = PropertyInfo.LONG_CLASS;
				pi1.type =long_Class ;
				pi1.value = imageId;
				request.d(pi1);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Assumes the raw result is a SoapObject; any other type throws ClassCastException
				// here instead of returning null.
				SoapObject obj = (SoapObject)result;
				// Only the GetImageResult element is decoded, through Helper.getBinary with false
				// as its second argument.
				if (obj.h("GetImageResult")) {
					return Helper.getBinary(obj.e("GetImageResult"), false);
				}

				// Any other outcome of the check yields null, so callers of GetImage and
				// GetImageAsync must handle a null array.
				return null;

			}

		},"https://soap-api.example/TC2/GetImage", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<byte[]>> GetImageAsync(final String sessionId,final Long imageId)
	{
		return this.executeAsync(new Functions.IFunc<byte[]>() {
			@Override
			public byte[] Func()
					throws Exception {
				return svcTC2APISoap.this.GetImage(sessionId,imageId);
			}
		},"GetImage");
	}

	/**
	 * Five arguments. Only the string and the array are substituted when null; the Long and
	 * Integer values are passed as given.
	 */
	public GetZoneInfoResults GetIndividualZoneDetails(final String sessionID, final Long locationID, final ArrayOfInt zoneIDs, final Long deviceID, final Integer partitionID)throws Exception
	{
		return (GetZoneInfoResults)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers ArrayOfInt under the element name "zoneIDs" before the request is
				// built, so the mapping exists when this envelope is serialized. It must use the
				// same namespace and name as the zoneIDs property set below.
				envelope.addMapping(namespace, "zoneIDs", ArrayOfInt.class);
				SoapObject request = new SoapObject(namespace, "GetIndividualZoneDetails");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi1=new PropertyInfo();
				pi1.namespace = namespace;
				pi1.name = "LocationID";
				Class<Long> long_Class = PropertyInfo.LONG_CLASS;
				pi1.type =long_Class ;
				pi1.value = locationID;
				request.d(pi1);

				PropertyInfo pi2=new PropertyInfo();
				pi2.namespace = namespace;
				// These last three names start in lower case ("zoneIDs", "deviceID",
				// "partitionID"), unlike "SessionID" and "LocationID" here. XML names are
				// case-sensitive, so keep each spelling exactly as written.
				pi2.name = "zoneIDs";
				pi2.type =PropertyInfo.u ;
				// A null array is replaced by SoapPrimitive.l rather than sent as a Java null, the
				// same substitution used for null strings.
				pi2.value = zoneIDs == null ? SoapPrimitive.l : zoneIDs;
				request.d(pi2);

				PropertyInfo pi3=new PropertyInfo();
				pi3.namespace = namespace;
				pi3.name = "deviceID";
				pi3.type =long_Class ;
				pi3.value = deviceID;
				request.d(pi3);
				PropertyInfo pi4=new PropertyInfo();
				pi4.namespace = namespace;
				pi4.name = "partitionID";
				// partitionID is the only Integer property here; the other numeric IDs are Long.
				pi4.type =PropertyInfo.INTEGER_CLASS ;
				pi4.value = partitionID;
				request.d(pi4);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GetZoneInfoResults)getResult(GetZoneInfoResults.class, result, "GetIndividualZoneDetailsResult", envelope);
			}

		},"https://soap-api.example/TC2/GetIndividualZoneDetails", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<GetZoneInfoResults>> GetIndividualZoneDetailsAsync(final String sessionID,final Long locationID,final ArrayOfInt zoneIDs,final Long deviceID,final Integer partitionID)
	{
		return this.executeAsync(new Functions.IFunc<GetZoneInfoResults>() {
			@Override
			public GetZoneInfoResults Func()
					throws Exception {
				return svcTC2APISoap.this.GetIndividualZoneDetails(sessionID,locationID,zoneIDs,deviceID,partitionID);
			}
		},"GetIndividualZoneDetails");
	}

	/**
	 * Same single-property request as GetInterfaceSchemaDetails; only the operation and result
	 * names differ.
	 */
	public InterfaceSchemaAndLogoResults GetInterfaceSchemaAndLogoDetails(final String sessionID)throws Exception
	{
		return (InterfaceSchemaAndLogoResults)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetInterfaceSchemaAndLogoDetails");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (InterfaceSchemaAndLogoResults)getResult(InterfaceSchemaAndLogoResults.class, result, "GetInterfaceSchemaAndLogoDetailsResult",envelope);
			}

		},"https://soap-api.example/TC2/GetInterfaceSchemaAndLogoDetails", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<InterfaceSchemaAndLogoResults>> GetInterfaceSchemaAndLogoDetailsAsync(final String sessionID)
	{
		return this.executeAsync(new Functions.IFunc<InterfaceSchemaAndLogoResults>() {
			@Override
			public InterfaceSchemaAndLogoResults Func()
					throws Exception {
				return svcTC2APISoap.this.GetInterfaceSchemaAndLogoDetails(sessionID);
			}
		},"GetInterfaceSchemaAndLogoDetails");
	}

	public InterfaceSchemaResults GetInterfaceSchemaDetails(final String sessionID)throws Exception
	{
		return (InterfaceSchemaResults)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetInterfaceSchemaDetails");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (InterfaceSchemaResults)getResult(InterfaceSchemaResults.class, result, "GetInterfaceSchemaDetailsResult", envelope);
			}

		},"https://soap-api.example/TC2/GetInterfaceSchemaDetails", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<InterfaceSchemaResults>> GetInterfaceSchemaDetailsAsync(final String sessionID)
	{
		return this.executeAsync(new Functions.IFunc<InterfaceSchemaResults>() {
			@Override
			public InterfaceSchemaResults Func()
					throws Exception {
				return svcTC2APISoap.this.GetInterfaceSchemaDetails(sessionID);
			}
		},"GetInterfaceSchemaDetails");
	}

	/**
	 * Ex variant: its own operation name, result element and result class, but the request is
	 * identical to GetInterfaceSchemaDetails.
	 */
	public InterfaceSchemaResultsEx GetInterfaceSchemaDetailsEx(final String sessionID)throws Exception
	{
		return (InterfaceSchemaResultsEx)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetInterfaceSchemaDetailsEx");
				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionID != null ? sessionID : SoapPrimitive.l;
				request.d(pi);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (InterfaceSchemaResultsEx)getResult(InterfaceSchemaResultsEx.class, result, "GetInterfaceSchemaDetailsExResult",envelope);
			}

		},"https://soap-api.example/TC2/GetInterfaceSchemaDetailsEx", new CallContext());
	}

	public AsyncTask<Void, Void, OperationResult<InterfaceSchemaResultsEx>> GetInterfaceSchemaDetailsExAsync(final String sessionID)
	{
		return this.executeAsync(new Functions.IFunc<InterfaceSchemaResultsEx>() {
			@Override
			public InterfaceSchemaResultsEx Func()
					throws Exception {
				return svcTC2APISoap.this.GetInterfaceSchemaDetailsEx(sessionID);
			}
		},"GetInterfaceSchemaDetailsEx");
	}

	/**
	 * Sends six properties. Only sessionId is substituted when null; the two Long and three
	 * Integer values go through as given.
	 */
	public EventsResult GetLiveEvents(final String sessionId, final Long locationId, final Long lastEventIdReceived, final Integer maxRecords, final Integer dateFormat, final Integer timeFormat)throws Exception
	{
		return (EventsResult)this.execute(new IWcfMethod() {

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				String namespace = "https://soap-api.example/TC2/";
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = new SoapObject(namespace, "GetLiveEvents");

				PropertyInfo pi=new PropertyInfo();
				pi.namespace = namespace;
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.value = sessionId != null ? sessionId : SoapPrimitive.l;
				request.d(pi);

				PropertyInfo pi1=new PropertyInfo();
				pi1.namespace = namespace;
				pi1.name = "LocationId";
				Class<Long> long_Class = PropertyInfo.LONG_CLASS;
				pi1.type =long_Class ;
				pi1.value = locationId;
				request.d(pi1);

				PropertyInfo pi2=new PropertyInfo();
				pi2.namespace = namespace;
				pi2.name = "LastEventIdReceived";
				pi2.type =long_Class ;
				pi2.value = lastEventIdReceived;
				request.d(pi2);

				PropertyInfo pi3=new PropertyInfo();
				pi3.namespace = namespace;
				pi3.name = "MaxRecords";
				// A single Class reference is shared by MaxRecords, DateFormat and TimeFormat, all
				// Integer.
				Class<Integer> integer_Class = PropertyInfo.INTEGER_CLASS;
				pi3.type =integer_Class ;
				pi3.value = maxRecords;
				request.d(pi3);

				PropertyInfo pi4=new PropertyInfo();
				pi4.namespace = namespace;
				pi4.name = "DateFormat";
				pi4.type =integer_Class ;
				pi4.value = dateFormat;
				request.d(pi4);
				PropertyInfo pi5=new PropertyInfo();
				pi5.namespace = namespace;
				pi5.name = "TimeFormat";
				pi5.type =integer_Class ;
				pi5.value = timeFormat;
				request.d(pi5);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (EventsResult)getResult(EventsResult.class, result, "GetLiveEventsResult",envelope);
			}

		},"https://soap-api.example/TC2/GetLiveEvents", new CallContext());
	}

	/**
	 * Contract for each operation. CreateSoapEnvelope builds a fresh envelope with bodyOut set to
	 * the request. ProcessResult turns the raw result into the object that the caller of execute
	 * then casts, so both must agree on the type or a ClassCastException follows.
	 */
	public interface IWcfMethod 
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope() ;
		
		/**
		 * Gets the envelope as well as the raw result, so implementations can pass it on to
		 * getResult.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

}
