package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP service. Each operation has a blocking method, which must not run on the
 * Android main thread, and an Async twin that returns an AsyncTask.
 */
public class svcTC2APISoap12
{

	/**
	 * Callback pair handed to execute: one side builds the request envelope, the other turns the
	 * raw reply into the typed result.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Blocking call. A fresh CallContext is created on every call, so calls never share one.
	 */
	public WebMethodResults ConnectToPanel(String SessionID, Long LocationID, Long DeviceID)throws Exception
	{

		CallContext callContext = new CallContext();

		WebMethodResults __result = (WebMethodResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
SoapObject __soapReq;

// The namespace here must match the one set on every PropertyInfo below and the prefix of the
// action string passed to execute.
__soapReq = e_2.j("https://services.vendor.example/TC2/", "ConnectToPanel", __envelope);

{
// One PropertyInfo is created for the first parameter. Later parameters reuse whatever object
// a_2.i returns, so namespace, name, type and value are all set again before each add.
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
// A null string is never sent as null; SoapPrimitive.l is put in its place.
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="LocationID";
__info.type= PropertyInfo.LONG_CLASS;
// Long and Integer parameters get no null substitution, unlike the strings, so a null here goes
// into the request as null.
__info.value = LocationID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="DeviceID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = DeviceID;
// The last parameter is added with addProperty directly, so __info is not reassigned after it.
// Parameters go into the request in the order they are added here.
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					// The element name must be the operation name plus "Result". The cast throws
					// ClassCastException if getResult returns any other type.
					return (WebMethodResults)getResult(WebMethodResults.class, result, "ConnectToPanelResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ConnectToPanel", callContext);
			
			return __result;
	}

	/**
	 * Runs ConnectToPanel through executeAsync. The parameters are final so the anonymous class
	 * can capture them.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ConnectToPanelAsync(final String SessionID, final Long LocationID, final Long DeviceID)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func() throws Exception
			{
				return ConnectToPanel(SessionID, LocationID, DeviceID);
			}
		}, "ConnectToPanel");
	}

	/**
	 * Same request pattern as ConnectToPanel with five parameters. Both SessionID and
	 * AuthorizingCode get the null substitution; DeviceID, LockID and LockDesiredState do not.
	 */
	public LockControlDataResults ControlALock(String SessionID, Long DeviceID, Long LockID, Integer LockDesiredState, String AuthorizingCode)throws Exception
	{

		CallContext callContext = new CallContext();

		LockControlDataResults __result = (LockControlDataResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
SoapObject __soapReq;

__soapReq = e_2.j("https://services.vendor.example/TC2/", "ControlALock", __envelope);

{
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="DeviceID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = DeviceID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="LockID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = LockID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="LockDesiredState";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = LockDesiredState;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="AuthorizingCode";
__info.type= PropertyInfo.STRING_CLASS;
// Last parameter, so it goes through addProperty and not a_2.i.
__info.value = AuthorizingCode==null?SoapPrimitive.l :AuthorizingCode;
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					return (LockControlDataResults)getResult(LockControlDataResults.class, result, "ControlALockResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ControlALock", callContext);
			
			return __result;
	}

	public AsyncTask<Void, Void, OperationResult<LockControlDataResults>> ControlALockAsync(final String SessionID, final Long DeviceID, final Long LockID, final Integer LockDesiredState, final String AuthorizingCode)
	{
		return executeAsync(new Functions.IFunc<LockControlDataResults>()
		{
			@Override
			public LockControlDataResults Func() throws Exception
			{
				return ControlALock(SessionID, DeviceID, LockID, LockDesiredState, AuthorizingCode);
			}
		}, "ControlALock");
	}

	/**
	 * Same pattern with four parameters. Only SessionID is a string, so only it is
	 * null-substituted.
	 */
	public SwitchControlDataResults ControlASwitch(String SessionID, Long DeviceID, Long SwitchID, Integer SwitchAction)throws Exception
	{

		CallContext callContext = new CallContext();

		SwitchControlDataResults __result = (SwitchControlDataResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
SoapObject __soapReq;

__soapReq = e_2.j("https://services.vendor.example/TC2/", "ControlASwitch", __envelope);

{
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="DeviceID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = DeviceID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="SwitchID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = SwitchID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="SwitchAction";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = SwitchAction;
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					return (SwitchControlDataResults)getResult(SwitchControlDataResults.class, result, "ControlASwitchResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ControlASwitch", callContext);
			
			return __result;
	}

	public AsyncTask<Void, Void, OperationResult<SwitchControlDataResults>> ControlASwitchAsync(final String SessionID, final Long DeviceID, final Long SwitchID, final Integer SwitchAction)
	{
		return executeAsync(new Functions.IFunc<SwitchControlDataResults>()
		{
			@Override
			public SwitchControlDataResults Func() throws Exception
			{
				return ControlASwitch(SessionID, DeviceID, SwitchID, SwitchAction);
			}
		}, "ControlASwitch");
	}

	/**
	 * Ten parameters: one string and nine numbers. Every numeric one is sent even when null, so
	 * the caller decides what each null means to the service.
	 */
	public ThermostatControlDataResults ControlAThermostat(String SessionID, Long DeviceID, Long ThermostatID, Integer CurrentOpModeID, Integer HeatThreshold, Integer CoolThreshold, Integer ThermostatModeID, Integer HeatSetPoint, Integer CoolSetPoint, Integer ThermostatFanModeID)throws Exception
	{

		CallContext callContext = new CallContext();

		ThermostatControlDataResults __result = (ThermostatControlDataResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
SoapObject __soapReq;

__soapReq = e_2.j("https://services.vendor.example/TC2/", "ControlAThermostat", __envelope);

{
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="DeviceID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = DeviceID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = ThermostatID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CurrentOpModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CurrentOpModeID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="HeatThreshold";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = HeatThreshold;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CoolThreshold";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CoolThreshold;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = ThermostatModeID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="HeatSetPoint";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = HeatSetPoint;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CoolSetPoint";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CoolSetPoint;
__info=a_2.i(__soapReq, __info);

// ThermostatFanModeID is last in this operation and goes through addProperty. In the Ex variant it
// is followed by TempHoldTime instead.
__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatFanModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = ThermostatFanModeID;
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					return (ThermostatControlDataResults)getResult(ThermostatControlDataResults.class, result, "ControlAThermostatResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ControlAThermostat", callContext);
			
			return __result;
	}

	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlAThermostatAsync(final String SessionID, final Long DeviceID, final Long ThermostatID, final Integer CurrentOpModeID, final Integer HeatThreshold, final Integer CoolThreshold, final Integer ThermostatModeID, final Integer HeatSetPoint, final Integer CoolSetPoint, final Integer ThermostatFanModeID)
	{
		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>()
		{
			@Override
			public ThermostatControlDataResults Func() throws Exception
			{
				return ControlAThermostat(SessionID, DeviceID, ThermostatID, CurrentOpModeID, HeatThreshold, CoolThreshold, ThermostatModeID, HeatSetPoint, CoolSetPoint, ThermostatFanModeID);
			}
		}, "ControlAThermostat");
	}

	/**
	 * Identical to ControlAThermostat except for the trailing TempHoldTime string. Both methods
	 * return ThermostatControlDataResults but read differently named result elements.
	 */
	public ThermostatControlDataResults ControlAThermostatEx(String SessionID, Long DeviceID, Long ThermostatID, Integer CurrentOpModeID, Integer HeatThreshold, Integer CoolThreshold, Integer ThermostatModeID, Integer HeatSetPoint, Integer CoolSetPoint, Integer ThermostatFanModeID, String TempHoldTime)throws Exception
	{

		CallContext callContext = new CallContext();

		ThermostatControlDataResults __result = (ThermostatControlDataResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
SoapObject __soapReq;

__soapReq = e_2.j("https://services.vendor.example/TC2/", "ControlAThermostatEx", __envelope);

{
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="DeviceID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = DeviceID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatID";
__info.type= PropertyInfo.LONG_CLASS;
__info.value = ThermostatID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CurrentOpModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CurrentOpModeID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="HeatThreshold";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = HeatThreshold;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CoolThreshold";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CoolThreshold;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = ThermostatModeID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="HeatSetPoint";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = HeatSetPoint;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="CoolSetPoint";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = CoolSetPoint;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="ThermostatFanModeID";
__info.type= PropertyInfo.INTEGER_CLASS;
__info.value = ThermostatFanModeID;
// Unlike ControlAThermostat, ThermostatFanModeID is not last here, so it goes through a_2.i like
// the earlier parameters.
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="TempHoldTime";
__info.type= PropertyInfo.STRING_CLASS;
// A null TempHoldTime is replaced by SoapPrimitive.l, like SessionID.
__info.value = TempHoldTime==null?SoapPrimitive.l :TempHoldTime;
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					// The result element is "ControlAThermostatExResult", not
					// "ControlAThermostatResult", even though the result type is shared.
					return (ThermostatControlDataResults)getResult(ThermostatControlDataResults.class, result, "ControlAThermostatExResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ControlAThermostatEx", callContext);
			
			return __result;
	}

	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlAThermostatExAsync(final String SessionID, final Long DeviceID, final Long ThermostatID, final Integer CurrentOpModeID, final Integer HeatThreshold, final Integer CoolThreshold, final Integer ThermostatModeID, final Integer HeatSetPoint, final Integer CoolSetPoint, final Integer ThermostatFanModeID, final String TempHoldTime)
	{
		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>()
		{
			@Override
			public ThermostatControlDataResults Func() throws Exception
			{
				return ControlAThermostatEx(SessionID, DeviceID, ThermostatID, CurrentOpModeID, HeatThreshold, CoolThreshold, ThermostatModeID, HeatSetPoint, CoolSetPoint, ThermostatFanModeID, TempHoldTime);
			}
		}, "ControlAThermostatEx");
	}

	/**
	 * Sends a complex object and not only primitives. This is the only operation here that
	 * registers a type mapping on the envelope.
	 */
	public ThermostatControlDataResults ControlMultiFamilyThermostat(String SessionID, ListMultiFamliyThermostatInfo listMultiFamliyThermostatInfo)throws Exception
	{

		CallContext callContext = new CallContext();

		ThermostatControlDataResults __result = (ThermostatControlDataResults)execute (new IWcfMethod()
			{
				@Override
				@SuppressWarnings("unchecked")
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
// ksoap2 needs this namespace, name and class mapping to serialize ListMultiFamliyThermostatInfo.
// It must be registered on the envelope before the request is built.
__envelope.addMapping("https://services.vendor.example/TC2/","listMultiFamliyThermostatInfo",ListMultiFamliyThermostatInfo.class);
SoapObject __soapReq;

__soapReq = e_2.j("https://services.vendor.example/TC2/", "ControlMultiFamilyThermostat", __envelope);

{
PropertyInfo __info=null;

__info=new PropertyInfo();
__info.namespace="https://services.vendor.example/TC2/";
__info.name="SessionID";
__info.type= PropertyInfo.STRING_CLASS;
__info.value = SessionID==null?SoapPrimitive.l :SessionID;
__info=a_2.i(__soapReq, __info);

__info.namespace="https://services.vendor.example/TC2/";
__info.name="listMultiFamliyThermostatInfo";
// The type is the mapped class rather than a PropertyInfo primitive constant. The name must match
// the mapping registered above.
__info.type=ListMultiFamliyThermostatInfo.class;
// A null list is replaced by SoapPrimitive.l, the same rule the string parameters follow.
__info.value = listMultiFamliyThermostatInfo==null?SoapPrimitive.l :listMultiFamliyThermostatInfo;
__soapReq.addProperty(__info);
}
					return __envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result)
				{
					return (ThermostatControlDataResults)getResult(ThermostatControlDataResults.class, result, "ControlMultiFamilyThermostatResult", __envelope) ;
				}
			}, "https://services.vendor.example/TC2/ControlMultiFamilyThermostat", callContext);
			
			return __result;
	}

	/**
	 * Async wrapper for ControlMultiFamilyThermostat. The list object is captured by reference, so
	 * changes made to it before the task runs are sent.
	 */
	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> ControlMultiFamilyThermostatAsync(final String SessionID, final ListMultiFamliyThermostatInfo listMultiFamliyThermostatInfo)
	{
		return executeAsync(new Functions.IFunc<ThermostatControlDataResults>()
		{
			@Override
			public ThermostatControlDataResults Func() throws Exception
			{
				return ControlMultiFamilyThermostat(SessionID, listMultiFamliyThermostatInfo);
			}
		}, "ControlMultiFamilyThermostat");
	}

}
