/*
 * Extends the common web-method result with one integer, TVideoResult, appended after the base's
 * properties. The getters offset by the base count. Loading is handed to the base, and
 * loadProperty picks out the TVideoResult element while passing every other name on.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RSICamLookinResults extends WebMethodResults
{

    public Integer TVideoResult;

    public RSICamLookinResults()
    {
		// Starts at 0 so that the property has a value to write even before any load.
		TVideoResult = 0;
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // If the base reports n properties, TVideoResult is index n and the count is n + 1; any
        // other index is answered by the base.
        if (propertyIndex == 0 + super.getPropertyCount())
            return this.TVideoResult;
        else
            return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 0 + super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo)
    {
        if (propertyIndex == 0 + super.getPropertyCount())
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "TVideoResult";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        }

        super.getPropertyInfo(propertyIndex, table, propertyInfo);
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

	@Override
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null input returns before the base is asked to load anything.
		if (obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;

		super.loadFromSoap(obj,envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = propertyInfo.value;

		if (propertyInfo.name.equals("TVideoResult"))
		{
			if (obj!= null)
			{
				// Text goes through SoapValues.toInteger. An Integer is stored as is, and any other type keeps
				// the previous value. Other names go to the base.
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Integer val = SoapValues.toInteger(j);
						this.TVideoResult = val;
					}
				}
				else if (obj instanceof Integer)
				{
					this.TVideoResult = (Integer) obj;
				}
			}
			return true;
		}
		else
			return super.loadProperty(propertyInfo,soapObject,envelope);
	}
}
