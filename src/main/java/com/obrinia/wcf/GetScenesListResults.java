/*
 * Response object that adds two properties after the WebMethodResults ones: a SmartScenes vector
 * and an integer CurrentSmartSceneCount. getProperty and getPropertyInfo read the base count once,
 * then place SmartScenes first and the count second. getPropertyCount adds 2 to match.
 * loadProperty checks SmartScenes, then the count, and passes any other element name to the base
 * class.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetScenesListResults extends WebMethodResults {

    public Integer CurrentSmartSceneCount;
    public ArrayOfSmartScene SmartScenes;

    public GetScenesListResults() {
        // The count starts at 0, and getProperty returns it as is, without the NullSkip marker
        // used for SmartScenes.
        this.CurrentSmartSceneCount = 0;
    }

    @Override
    public Object getProperty(int index) {
        // If the base has 3 properties, SmartScenes is index 3, the count is index 4 and
        // getPropertyCount returns 5; lower indexes go to the base.
        int _super_propertyCount = super.getPropertyCount();
        if (index == _super_propertyCount + 0) {
            return ((this.SmartScenes != null) ? this.SmartScenes : SoapPrimitive.NullSkip);
        }
        if (index == 1 + _super_propertyCount) {
            return this.CurrentSmartSceneCount;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return 2 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int _super_propertyCount = super.getPropertyCount();
        // Uses the same offsets as getProperty; the base call after this chain runs for every
        // index.
        if (index == 0 + _super_propertyCount) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "SmartScenes";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 1 + _super_propertyCount) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "CurrentSmartSceneCount";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        if (inObj == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) inObj;
        super.loadFromSoap(inObj, envEl);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject obj, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (info.name.equals("SmartScenes")) {
            if (inst != null) {
                // A null value keeps the current list; otherwise the envelope converts the raw
                // value to ArrayOfSmartScene.
                this.SmartScenes = (ArrayOfSmartScene) envEl.get(inst, ArrayOfSmartScene.class, false);
            }
            return true;
        }
        // Reached only for names other than SmartScenes; anything that is not the count is handed
        // to the base class.
        if (!info.name.equals("CurrentSmartSceneCount")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // A null value, null text, or any type other than a primitive or Integer leaves the
            // count unchanged. Primitive text is converted by SoapValues.toInteger.
            if (inst instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                if (soapPrimitive.toString() != null) {
                    this.CurrentSmartSceneCount = SoapValues.toInteger(soapPrimitive);
                }
            } else if (inst instanceof Integer) {
                this.CurrentSmartSceneCount = (Integer) inst;
            }
        }
        return true;
    }
}
