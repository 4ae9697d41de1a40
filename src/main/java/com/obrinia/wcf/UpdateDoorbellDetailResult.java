/*
 * Adds one integer, SetupStateID, to WebMethodResults at the slot right after the base's
 * properties, with a default of 0. getProperty, getPropertyInfo and getPropertyCount all locate
 * that slot from super.getPropertyCount(). loadProperty recognises the element by its name before
 * falling back to the base.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class UpdateDoorbellDetailResult extends com.obrinia.wcf.WebMethodResults {

    public Integer SetupStateID = 0;
    public UpdateDoorbellDetailResult() {
        super();
    }


    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount()+0)
        {
            return this.SetupStateID;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index==super.getPropertyCount()+0)
        {
            // The string set in info.i here must match the one tested in loadProperty, or the
            // element will be handed to the base instead of filling SetupStateID.
            info.m = PropertyInfo.r;
            info.i = "SetupStateID";
            info.j = "https://services.vendor.example/TC2/";
        }
        super.getPropertyInfo(index,  arg1,  info);
    }
    @Override
    public boolean loadProperty(PropertyInfo info, org.ksoap2.serialization.SoapObject obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if(info.i.equals("SetupStateID"))
        {
            // A null value, or one that is neither a SoapPrimitive nor an Integer, keeps
            // SetupStateID at 0 or its earlier value, and the method still returns true.
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        // Converting the primitive's text form is left to SoapValues.toInteger.
                        this.SetupStateID = SoapValues.toInteger(j2);
                    }

                }
                else if (j instanceof Integer){
                    this.SetupStateID = (Integer) j;
                }
            }
            return true;
        }
        else
        {
            return super.loadProperty(info, obj, __envelope);
        }

    }
    @Override
    public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramSoapObject == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramSoapObject;

        super.loadFromSoap(paramSoapObject,__envelope);
    }
}
