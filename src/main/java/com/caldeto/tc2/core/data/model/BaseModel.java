/*
 * Base for request and response models, holding an API key that Java serialization skips, plus an
 * object type.
 */
package com.caldeto.tc2.core.data.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

	protected transient int apiKey;

	protected String objectType;

	public BaseModel(int apiKey) {
		this.apiKey = apiKey;
	}

	public int getApiKey() {
		return apiKey;
	}

	public String getObjectType() {
		return objectType;
	}

}
