package com.obrinia.wcf;

import android.os.AsyncTask;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for ConnectToPanel and the lock, switch and thermostat control operations. Each operation
 * has a blocking method that builds its own request and an Async method that runs the blocking
 * one.
 */
public class svcTC2APISoap {

	/**
	 * These are per-call hooks. One builds the request envelope, and the other converts the raw
	 * result into the operation's result type.
	 */
	public interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
				Object result);
	}

	// method : ConnectToPanel
	public WebMethodResults ConnectToPanel(final String SessionID,
			final Long LocationID, final Long DeviceID) throws Exception {
 		// Each call builds its own CallContext and passes it to execute together with the method
 		// hooks.
 		CallContext callContext = new CallContext();
  		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// A new SoapObject is built every time CreateSoapEnvelope runs, so properties from
				// one request are never carried into another.
				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/", "ConnectToPanel");
				envelope.setOutputSoapObject(soapReq);

				// Properties are added in the order SessionID, LocationID, DeviceID, and the
				// request elements follow that order. Moving an addProperty call changes the
				// request.
				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				// A null SessionID is replaced by SoapPrimitive.l before it is set. Every String
				// and object argument in this class gets the same substitution. The Long and
				// Integer arguments are set exactly as given, null included.
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "LocationID";
				propInfo.type = Long.class;
				// LocationID is set unchanged, so a null Long reaches the request as null, not as
				// SoapPrimitive.l.
				propInfo.setValue(LocationID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "DeviceID";
				propInfo.type = Long.class;
				propInfo.setValue(DeviceID);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The result element name is the operation name plus "Result", so renaming the
				// operation means renaming this string as well.
				return (WebMethodResults) getResult(WebMethodResults.class, result,
						"ConnectToPanelResult", envelope);
			}
		};

		return (WebMethodResults) execute(method,
				"https://soap.example/api/ConnectToPanel",
				callContext);
 
	}

	/**
	 * Runs ConnectToPanel through executeAsync with the same arguments. The name string passed
	 * last matches the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ConnectToPanelAsync(
			final String SessionID, final Long LocationID, final Long DeviceID) {

		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception {
				return ConnectToPanel(SessionID, LocationID, DeviceID);
			}

		}, "ConnectToPanel");
	}

	// method : ControlALock
	public LockControlDataResults ControlALock(final String SessionID,
			final Long DeviceID, final Long LockID,
			final Integer LockDesiredState, final String AuthorizingCode)
			throws Exception {
		// Sends SessionID, DeviceID, LockID, LockDesiredState and AuthorizingCode in that order.
		// Null Strings become SoapPrimitive.l, and null numbers are sent as given.
		CallContext callContext = new CallContext();

		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/", "ControlALock");
				envelope.setOutputSoapObject(soapReq);

				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "DeviceID";
				propInfo.type = Long.class;
				propInfo.setValue(DeviceID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "LockID";
				propInfo.type = Long.class;
				propInfo.setValue(LockID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "LockDesiredState";
				propInfo.type = Integer.class;
				propInfo.setValue(LockDesiredState);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "AuthorizingCode";
				propInfo.type = String.class;
				// AuthorizingCode gets the same null substitution as SessionID.
				propInfo.setValue(AuthorizingCode != null ? AuthorizingCode
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (LockControlDataResults) getResult(
						LockControlDataResults.class, result,
						"ControlALockResult", envelope);
			}
		};

		return (LockControlDataResults) execute(method,
				"https://soap.example/api/ControlALock", callContext);

	}

	public AsyncTask<Void, Void, OperationResult<LockControlDataResults>> ControlALockAsync(
			final String SessionID, final Long DeviceID, final Long LockID,
			final Integer LockDesiredState, final String AuthorizingCode) {
		// Runs ControlALock with the five arguments in their declared order. The name string
		// matches the operation.
		return executeAsync(new Functions.IFunc<LockControlDataResults>() {
			@Override
			public LockControlDataResults Func() throws Exception {
				return ControlALock(SessionID, DeviceID, LockID,
						LockDesiredState, AuthorizingCode);
			}
		}, "ControlALock");
	}

	// method : ControlASwitch
	public SwitchControlDataResults ControlASwitch(final String SessionID,
			final Long DeviceID, final Long SwitchID,
			final Integer SwitchAction)
			throws Exception {
		// Sends SessionID, DeviceID, SwitchID and SwitchAction in that order. Only SessionID is
		// replaced when null.
		CallContext callContext = new CallContext();

		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/", "ControlASwitch");
				envelope.setOutputSoapObject(soapReq);

				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "DeviceID";
				propInfo.type = Long.class;
				propInfo.setValue(DeviceID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SwitchID";
				propInfo.type = Long.class;
				propInfo.setValue(SwitchID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SwitchAction";
				propInfo.type = Integer.class;
				propInfo.setValue(SwitchAction);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (SwitchControlDataResults) getResult(
						SwitchControlDataResults.class, result,
						"ControlASwitchResult", envelope);
			}
		};

		return (SwitchControlDataResults) execute(method,
				"https://soap.example/api/ControlASwitch", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SwitchControlDataResults>> ControlASwitchAsync(
			final String SessionID, final Long DeviceID, final Long SwitchID,
			final Integer SwitchAction) {

		// Runs ControlASwitch with the four arguments in their declared order. The name string
		// matches the operation.
		return executeAsync(new Functions.IFunc<SwitchControlDataResults>() {
			@Override
			public SwitchControlDataResults Func() throws Exception {
				return ControlASwitch(SessionID, DeviceID, SwitchID,
						SwitchAction);
			}
		}, "ControlASwitch");

	}

	// method : ControlAThermostat
  	public ThermostatControlDataResults ControlAThermostat(
			final String SessionID, final Long DeviceID,
			final Long ThermostatID, final Integer CurrentOpModeID,
			final Integer HeatThreshold, final Integer CoolThreshold,
			final Integer ThermostatModeID, final Integer HeatSetPoint,
			final Integer CoolSetPoint, final Integer ThermostatFanModeID) throws Exception {
		// Sends ten values in a fixed order. ControlAThermostatEx repeats them and appends
		// TempHoldTime, so the two request builders must change together.
		CallContext callContext = new CallContext();

		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/",
						"ControlAThermostat");
				envelope.setOutputSoapObject(soapReq);

				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "DeviceID";
				propInfo.type = Long.class;
				propInfo.setValue(DeviceID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatID";
				propInfo.type = Long.class;
				propInfo.setValue(ThermostatID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CurrentOpModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(CurrentOpModeID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "HeatThreshold";
				propInfo.type = Integer.class;
				propInfo.setValue(HeatThreshold);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CoolThreshold";
				propInfo.type = Integer.class;
				propInfo.setValue(CoolThreshold);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(ThermostatModeID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "HeatSetPoint";
				propInfo.type = Integer.class;
				propInfo.setValue(HeatSetPoint);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CoolSetPoint";
				propInfo.type = Integer.class;
				propInfo.setValue(CoolSetPoint);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatFanModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(ThermostatFanModeID);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ThermostatControlDataResults) getResult(
						ThermostatControlDataResults.class, result,
						"ControlAThermostatResult", envelope);
			}
		};

		return (ThermostatControlDataResults) execute(method,
				"https://soap.example/api/ControlAThermostat",
				callContext);

  	}

  	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlAThermostatAsync(
			final String SessionID, final Long DeviceID,
			final Long ThermostatID, final Integer CurrentOpModeID,
			final Integer HeatThreshold, final Integer CoolThreshold,
			final Integer ThermostatModeID, final Integer HeatSetPoint,
			final Integer CoolSetPoint, final Integer ThermostatFanModeID) {

  		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>() {
			@Override
			public ThermostatControlDataResults Func() throws Exception {
  				// The argument order must follow the ControlAThermostat signature exactly. Seven
  				// neighbouring parameters are Integer, so a swap still compiles but sends the
  				// values under the wrong element names.
  				return ControlAThermostat(SessionID, DeviceID,
						ThermostatID, CurrentOpModeID, HeatThreshold,
						CoolThreshold, ThermostatModeID, HeatSetPoint,
						CoolSetPoint,ThermostatFanModeID);
			}
		}, "ControlAThermostat");

  	}

	// method : ControlAThermostatEx
  	public ThermostatControlDataResults ControlAThermostatEx(
			final String SessionID, final Long DeviceID,
			final Long ThermostatID, final Integer CurrentOpModeID,
			final Integer HeatThreshold, final Integer CoolThreshold,
			final Integer ThermostatModeID, final Integer HeatSetPoint,
			final Integer CoolSetPoint, final Integer ThermostatFanModeID,
			final String TempHoldTime)
			throws Exception {
		CallContext callContext = new CallContext();

		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/",
						"ControlAThermostatEx");
				envelope.setOutputSoapObject(soapReq);

				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "DeviceID";
				propInfo.type = Long.class;
				propInfo.setValue(DeviceID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatID";
				propInfo.type = Long.class;
				propInfo.setValue(ThermostatID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CurrentOpModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(CurrentOpModeID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "HeatThreshold";
				propInfo.type = Integer.class;
				propInfo.setValue(HeatThreshold);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CoolThreshold";
				propInfo.type = Integer.class;
				propInfo.setValue(CoolThreshold);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(ThermostatModeID);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "HeatSetPoint";
				propInfo.type = Integer.class;
				propInfo.setValue(HeatSetPoint);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "CoolSetPoint";
				propInfo.type = Integer.class;
				propInfo.setValue(CoolSetPoint);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "ThermostatFanModeID";
				propInfo.type = Integer.class;
				propInfo.setValue(ThermostatFanModeID);
				soapReq.addProperty(propInfo);
				// TempHoldTime is the only element not in ControlAThermostat and is added last,
				// after ThermostatFanModeID. The ten elements before it keep the same names, types
				// and order.
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "TempHoldTime";
				propInfo.type = String.class;
				propInfo.setValue(TempHoldTime != null ? TempHoldTime
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ThermostatControlDataResults) getResult(
						ThermostatControlDataResults.class, result,
						"ControlAThermostatExResult", envelope);
			}
		};

		return (ThermostatControlDataResults) execute(method,
				"https://soap.example/api/ControlAThermostatEx",
				callContext);

	}

  	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlAThermostatExAsync(
			final String SessionID, final Long DeviceID,
			final Long ThermostatID, final Integer CurrentOpModeID,
			final Integer HeatThreshold, final Integer CoolThreshold,
			final Integer ThermostatModeID, final Integer HeatSetPoint,
			final Integer CoolSetPoint, final Integer ThermostatFanModeID,
			final String TempHoldTime) {

  		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>() {
			@Override
			public ThermostatControlDataResults Func() throws Exception {
  				// The same rule applies here: the eleven arguments must keep the
  				// ControlAThermostatEx order, and TempHoldTime comes last.
  				return ControlAThermostatEx(SessionID, DeviceID,
						ThermostatID, CurrentOpModeID, HeatThreshold,
						CoolThreshold, ThermostatModeID, HeatSetPoint,
						CoolSetPoint, ThermostatFanModeID, TempHoldTime);
			}
		}, "ControlAThermostatEx");

	}

	// method : ControlMultiFamilyThermostat
  	public ThermostatControlDataResults ControlMultiFamilyThermostat(
			final String SessionID,
			final ListMultiFamliyThermostatInfo listMultiFamliyThermostatInfo)
			throws Exception {
		// Takes the thermostat settings as one ListMultiFamliyThermostatInfo instead of separate
		// arguments. It returns the same ThermostatControlDataResults type as ControlAThermostat.
		CallContext callContext = new CallContext();

		IWcfMethod method = new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// The mapping is registered on each envelope before the list property is added. It
				// ties the listMultiFamliyThermostatInfo element in this namespace to
				// ListMultiFamliyThermostatInfo for serialization.
				envelope.addMapping(
						"https://soap.example/api/",
						"listMultiFamliyThermostatInfo",
						ListMultiFamliyThermostatInfo.class);

				SoapObject soapReq = new SoapObject(
						"https://soap.example/api/",
						"ControlMultiFamilyThermostat");
				envelope.setOutputSoapObject(soapReq);

				PropertyInfo propInfo;
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "SessionID";
				propInfo.type = String.class;
				propInfo.setValue(SessionID != null ? SessionID
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);
				propInfo = new PropertyInfo();
				propInfo.namespace = "https://soap.example/api/";
				propInfo.name = "listMultiFamliyThermostatInfo";
				propInfo.type = ListMultiFamliyThermostatInfo.class;
				// A null list is replaced by SoapPrimitive.l, the same as the String arguments.
				// The declared type stays ListMultiFamliyThermostatInfo either way.
				propInfo.setValue(listMultiFamliyThermostatInfo != null ? listMultiFamliyThermostatInfo
						: SoapPrimitive.l);
				soapReq.addProperty(propInfo);

				return envelope;
			}

			@Override
			public Object ProcessResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ThermostatControlDataResults) getResult(
						ThermostatControlDataResults.class, result,
						"ControlMultiFamilyThermostatResult", envelope);
			}
		};

		return (ThermostatControlDataResults) execute(
				method,
				"https://soap.example/api/ControlMultiFamilyThermostat",
				callContext);
  	}

  	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlMultiFamilyThermostatAsync(
			final String SessionID,
			final ListMultiFamliyThermostatInfo listMultiFamliyThermostatInfo) {

  		// Runs ControlMultiFamilyThermostat with the session and the list object as passed in.
  		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>() {
			@Override
			public ThermostatControlDataResults Func() throws Exception {
  				return ControlMultiFamilyThermostat(SessionID,
						listMultiFamliyThermostatInfo);
			}
		}, "ControlMultiFamilyThermostat");

  	}
 }
