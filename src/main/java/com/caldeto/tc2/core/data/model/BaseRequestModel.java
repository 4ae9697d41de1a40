/*
 * Adds a serial flag and a retry count to a request model, both skipped by Java serialization. The
 * count starts at 1 and changes only through the retry constructor or its setter. The serial flag
 * is fixed at construction.
 */
package com.caldeto.tc2.core.data.model;

public class BaseRequestModel extends BaseModel {

	private final transient boolean isSerial;
	private transient int mNumberOfRetries = 1;

	public BaseRequestModel(int apiKey) {
		this(apiKey, false);
	}

	public BaseRequestModel(int apiKey, boolean isSerial) {
		super(apiKey);
		this.isSerial = isSerial;
	}

	/**
	 * Initialize the base request model with retries
	 * @param apiKey
	 * @param nRetries
	 */
	public BaseRequestModel(int apiKey, int nRetries) {
		this(apiKey, false);
		this.mNumberOfRetries = nRetries;
	}

	public int getmNumberOfRetries() {
		return mNumberOfRetries;
	}

	public void setmNumberOfRetries(int mNumberOfRetries) {
		this.mNumberOfRetries = mNumberOfRetries;
	}

	public boolean isSerial() {
		return isSerial;
	}
}
