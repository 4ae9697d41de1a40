package com.obrinia.wcf;

/**
 * Single-method callback types. Only IFunc declares a checked exception, so implementations of the
 * others cannot throw one.
 */
public class Functions
{

	/// <summary>
    /// Encapsulates a method that has no parameters and does not return a value.
    /// </summary>
	public static interface IAction
	{
		public void Action();
	}
	
	 /// <summary>
    /// Encapsulates a method that has no parameters and does return a value.
    /// </summary>
	public static interface IFunc<Res>
	{
		public Res Func()throws Exception;
	}
	
	/// <summary>
    /// Encapsulates a method that has one parameter and does not return a value.
    /// </summary>
	public  static interface IAction1<T>
	{
		public void Action(T t1);
	}
	
	/// <summary>
    /// Encapsulates a method that has one parameter and does return a value.
    /// </summary>
	public  static interface IFunc1<T,Res>
	{
		public Res Func(T t);
	}
	
	/// <summary>
    /// Encapsulates a method that has 2 parameters and does return a value.
    /// </summary>
	public static interface IFunc2<T1,T2,Res>
	{
		public Res Func(T1 t1,T2 t2);
	}
}
