package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Each operation in svcTC2APISoap12 has two forms. The blocking method builds the request and
 * throws on failure. The ...Async method runs that same blocking method through executeAsync.
 */
public class svcTC2APISoap12 {
     /**
      * Arguments go into the request in parameter order: SessionID, NotificationSchedules,
      * AdditionalInput.
      */
     public WebMethodResults TransactNotificationSchedules(final String SessionID, final ArrayOfNotificationSchedule NotificationSchedules, final String AdditionalInput) throws Exception{
        // Each invocation creates its own CallContext and hands it to execute below.
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // The element name registered here is the same string as the PropertyInfo name set
                // below. Every method in this class keeps the two identical, so rename both
                // together.
                envelope.addMapping("https://services.monitoring.example/TC2/","NotificationSchedules",ArrayOfNotificationSchedule.class);
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","TransactNotificationSchedules",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                // m_2.l stands in for a null value
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("NotificationSchedules");
                // The argument is typed as Vector rather than as ArrayOfNotificationSchedule. The
                // concrete class is registered through addMapping above.
                __info.setType(Vector.class);
                __info.setValue(NotificationSchedules==null?m_2.l:NotificationSchedules);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("AdditionalInput");
                __info.setType(String.class);
                __info.setValue(AdditionalInput==null?m_2.l:AdditionalInput);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                // The response element name is the operation name plus "Result". Every
                // ProcessResult in this class follows that pattern.
                return (WebMethodResults)getResult(WebMethodResults.class,result, "TransactNotificationSchedulesResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/TransactNotificationSchedules", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   TransactNotificationSchedulesAsync(final String SessionID, final ArrayOfNotificationSchedule NotificationSchedules, final String AdditionalInput){
        // The final parameters are captured as references. Changes a caller makes to the contents
        // of NotificationSchedules before the task runs are seen by the request.
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                // Any exception from the blocking call propagates out of Func, to be dealt with by
                // executeAsync under the label passed below.
                return TransactNotificationSchedules(SessionID, NotificationSchedules, AdditionalInput);
            }
        }, "TransactNotificationSchedules");
    }
    /**
     * LocationID is a Long and is not null-checked. SessionID and NewEvents are replaced when
     * null.
     */
    public WebMethodResults TransactSensorsMaskStatus(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // Only the list argument needs a mapping. SessionID and LocationID are simple
                // types.
                envelope.addMapping("https://services.monitoring.example/TC2/","NewEvents",ArrayOfZoneMaskInfo.class);
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","TransactSensorsMaskStatus",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("LocationID");
                __info.setType(Long.class);
                // Unlike the String and complex arguments, the Long value skips the null check. A
                // null LocationID is set on the PropertyInfo as null rather than being replaced.
                __info.setValue(LocationID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("NewEvents");
                __info.setType(Vector.class);
                __info.setValue(NewEvents==null?m_2.l:NewEvents);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "TransactSensorsMaskStatusResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/TransactSensorsMaskStatus", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   TransactSensorsMaskStatusAsync(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return TransactSensorsMaskStatus(SessionID, LocationID, NewEvents);
            }
        }, "TransactSensorsMaskStatus");
    }
    /**
     * Same request as TransactSensorsMaskStatus with a PartitionID list appended last. Both list
     * arguments need their own addMapping entry.
     */
    public WebMethodResults TransactSensorsMaskStatusEx(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents, final ArrayOfInt PartitionID) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                envelope.addMapping("https://services.monitoring.example/TC2/","NewEvents",ArrayOfZoneMaskInfo.class);
                // PartitionID is registered against ArrayOfInt but typed as Vector in its
                // PropertyInfo, like the other list arguments.
                envelope.addMapping("https://services.monitoring.example/TC2/","PartitionID",ArrayOfInt.class);
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","TransactSensorsMaskStatusEx",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("LocationID");
                __info.setType(Long.class);
                __info.setValue(LocationID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("NewEvents");
                __info.setType(Vector.class);
                __info.setValue(NewEvents==null?m_2.l:NewEvents);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("PartitionID");
                __info.setType(Vector.class);
                __info.setValue(PartitionID==null?m_2.l:PartitionID);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "TransactSensorsMaskStatusExResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/TransactSensorsMaskStatusEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   TransactSensorsMaskStatusExAsync(final String SessionID, final Long LocationID, final ArrayOfZoneMaskInfo NewEvents, final ArrayOfInt PartitionID){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return TransactSensorsMaskStatusEx(SessionID, LocationID, NewEvents, PartitionID);
            }
        }, "TransactSensorsMaskStatusEx");
    }
    /**
     * MAC is placed in the request before SessionID, following the parameter order. Most other
     * operations here put SessionID first.
     */
    public WebMethodResults TriggerVideoCapture(final String MAC, final String SessionID) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","TriggerVideoCapture",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("MAC");
                __info.setType(String.class);
                __info.setValue(MAC==null?m_2.l:MAC);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "TriggerVideoCaptureResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/TriggerVideoCapture", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   TriggerVideoCaptureAsync(final String MAC, final String SessionID){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return TriggerVideoCapture(MAC, SessionID);
            }
        }, "TriggerVideoCapture");
    }
    /**
     * Nine String arguments, each checked for null in the same way, added in parameter order.
     */
    public WebMethodResults UpdateCameraConfiguration(final String MAC, final String SessionID, final String CameraName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String IO_Data, final String EVENT_Data, final String PTZ_Data) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","UpdateCameraConfiguration",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("MAC");
                __info.setType(String.class);
                __info.setValue(MAC==null?m_2.l:MAC);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("CameraName");
                __info.setType(String.class);
                __info.setValue(CameraName==null?m_2.l:CameraName);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SYSTEM_Data");
                __info.setType(String.class);
                __info.setValue(SYSTEM_Data==null?m_2.l:SYSTEM_Data);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("VIDEO_Data");
                __info.setType(String.class);
                __info.setValue(VIDEO_Data==null?m_2.l:VIDEO_Data);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("MOTION_Data");
                __info.setType(String.class);
                __info.setValue(MOTION_Data==null?m_2.l:MOTION_Data);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("IO_Data");
                __info.setType(String.class);
                __info.setValue(IO_Data==null?m_2.l:IO_Data);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("EVENT_Data");
                __info.setType(String.class);
                __info.setValue(EVENT_Data==null?m_2.l:EVENT_Data);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("PTZ_Data");
                __info.setType(String.class);
                __info.setValue(PTZ_Data==null?m_2.l:PTZ_Data);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "UpdateCameraConfigurationResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/UpdateCameraConfiguration", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   UpdateCameraConfigurationAsync(final String MAC, final String SessionID, final String CameraName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String IO_Data, final String EVENT_Data, final String PTZ_Data){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return UpdateCameraConfiguration(MAC, SessionID, CameraName, SYSTEM_Data, VIDEO_Data, MOTION_Data, IO_Data, EVENT_Data, PTZ_Data);
            }
        }, "UpdateCameraConfiguration");
    }
    public WebMethodResults UpdateDealerMessageReadState(final String SessionID, final Long LocationID, final Long MessageID) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","UpdateDealerMessageReadState",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("LocationID");
                __info.setType(Long.class);
                // LocationID and MessageID are both Long and reach the request without a null
                // check.
                __info.setValue(LocationID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("MessageID");
                __info.setType(Long.class);
                __info.setValue(MessageID);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "UpdateDealerMessageReadStateResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/UpdateDealerMessageReadState", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   UpdateDealerMessageReadStateAsync(final String SessionID, final Long LocationID, final Long MessageID){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return UpdateDealerMessageReadState(SessionID, LocationID, MessageID);
            }
        }, "UpdateDealerMessageReadState");
    }
    /**
     * The lower-case names sessionId and locationId are also the element names sent. Other
     * operations here spell them SessionID and LocationID.
     */
    public UpdateDoorbellDetailResult UpdateDoorBellDetail(final String sessionId, final Long locationId, final ElleFenInfo elleFenInfo, final ElleFenUserInfo elleFenUserInfo) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                // Both complex arguments are registered under the same names used for their
                // PropertyInfo entries below.
                envelope.addMapping("https://services.monitoring.example/TC2/","elleFenInfo",ElleFenInfo.class);
                envelope.addMapping("https://services.monitoring.example/TC2/","elleFenUserInfo",ElleFenUserInfo.class);
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","UpdateDoorBellDetail",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("sessionId");
                __info.setType(String.class);
                __info.setValue(sessionId==null?m_2.l:sessionId);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("locationId");
                __info.setType(Long.class);
                __info.setValue(locationId);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("elleFenInfo");
                // The complex arguments are typed with their own classes here rather than Vector,
                // because they are single objects, not lists.
                __info.setType(ElleFenInfo.class);
                __info.setValue(elleFenInfo==null?m_2.l:elleFenInfo);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("elleFenUserInfo");
                __info.setType(ElleFenUserInfo.class);
                __info.setValue(elleFenUserInfo==null?m_2.l:elleFenUserInfo);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                // The response element name follows the operation spelling "UpdateDoorBellDetail"
                // with a capital B, while the result class is UpdateDoorbellDetailResult. Keep
                // this string tied to the operation name, not the class name.
                return (UpdateDoorbellDetailResult)getResult(UpdateDoorbellDetailResult.class,result, "UpdateDoorBellDetailResult", envelope);
            }
        };
        return (UpdateDoorbellDetailResult)this.execute(wcfMethod,"https://services.monitoring.example/TC2/UpdateDoorBellDetail", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<UpdateDoorbellDetailResult>>   UpdateDoorBellDetailAsync(final String sessionId, final Long locationId, final ElleFenInfo elleFenInfo, final ElleFenUserInfo elleFenUserInfo){
        return this.executeAsync(new Functions.IFunc<UpdateDoorbellDetailResult>() {
             public UpdateDoorbellDetailResult Func() throws Exception {
                return UpdateDoorBellDetail(sessionId, locationId, elleFenInfo, elleFenUserInfo);
            }
        }, "UpdateDoorBellDetail");
    }
    /**
     * Eula is an Integer and UserId a Long. Neither is null-checked before being set.
     */
    public WebMethodResults UpdateEula(final String SessionID, final Long UserId, final Integer Eula) throws Exception{
        final CallContext callContext=new CallContext();
        IWcfMethod wcfMethod=new IWcfMethod(){
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope envelope=createEnvelope();
                SoapObject rpc=e_2.j("https://services.monitoring.example/TC2/","UpdateEula",envelope);
                PropertyInfo __info;
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("SessionID");
                __info.setType(String.class);
                __info.setValue(SessionID==null?m_2.l:SessionID);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("UserId");
                __info.setType(Long.class);
                __info.setValue(UserId);
                rpc.d(__info);
                __info=new PropertyInfo();
                __info.setNamespace("https://services.monitoring.example/TC2/");
                __info.setName("Eula");
                __info.setType(Integer.class);
                // Like the Long arguments, the Integer is passed through as is, null included.
                __info.setValue(Eula);
                rpc.d(__info);
                return envelope;
            }
            
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result){
                return (WebMethodResults)getResult(WebMethodResults.class,result, "UpdateEulaResult", envelope);
            }
        };
        return (WebMethodResults)this.execute(wcfMethod,"https://services.monitoring.example/TC2/UpdateEula", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>>   UpdateEulaAsync(final String SessionID, final Long UserId, final Integer Eula){
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
             public WebMethodResults Func() throws Exception {
                return UpdateEula(SessionID, UserId, Eula);
            }
        }, "UpdateEula");
    }

    // Builds the request envelope and converts the raw response of one SOAP call.
    public interface IWcfMethod {
         /**
          * Each implementation in this class creates a fresh envelope on every call and adds the
          * operation's arguments in a fixed order.
          */
         ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
         /**
          * Implementations here pass the operation's result class and the "<Operation>Result"
          * element name to getResult, then cast to that class.
          */
         Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
