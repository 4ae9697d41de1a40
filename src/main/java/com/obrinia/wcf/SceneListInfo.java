/*
 * Result type that adds a single list-valued SceneData property after whatever properties
 * WebMethodResults already exposes. getPropertyCount, getProperty and getPropertyInfo all place
 * SceneData at the index equal to the base count, so the three must change together. On reading,
 * loadProperty claims the SceneData element by name and hands every other element to the base
 * class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneListInfo extends WebMethodResults {

    public ArrayOfSceneInfo SceneData;

    @Override
    public Object getProperty(int propertyIndex) {
        // Own properties are numbered after the base ones: with a base count of 2, SceneData sits
        // at index 2 and getPropertyCount returns 3.
        if(propertyIndex == super.getPropertyCount() + 0){
            return this.SceneData != null ? this.SceneData : SoapPrimitive.NullSkip;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        int count = super.getPropertyCount() + 1;
        return count;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       
    	if(propertyIndex == super.getPropertyCount() + 0){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "SceneData";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        // The base call runs for every index, SceneData's included, after this class has filled in
        // info.
        super.getPropertyInfo(propertyIndex,arg1,info);
    }

    @Override
    public void loadFromSoap(Object dataSource, ExtendedSoapSerializationEnvelope envelope){
        if(dataSource == null)
            return;
        // A dataSource that is not an AttributeContainer fails here with ClassCastException before
        // the base class sees it.
        AttributeContainer soapObject = (AttributeContainer)dataSource;
        super.loadFromSoap(dataSource, envelope);
    }
    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        
    Object soapProperty = property.getValue();
        if(property.name.equals("SceneData")){
            if(soapProperty != null){
            	this.SceneData = (ArrayOfSceneInfo) envelope.get(soapProperty, ArrayOfSceneInfo.class,false);
            }
            // The element is claimed even when its value is null, so the field keeps its old value
            // and the base class never sees the element.
            return true;
        }
        return super.loadProperty(property, soapObject, envelope);
    }
    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
