/*
 * Response model whose API key and object type can also be set after construction.
 */
package com.caldeto.tc2.core.data.model;

public class BaseResponseModel extends BaseModel {

	public BaseResponseModel(int apiKey) {
		super(apiKey);
	}

	public void setApiKey(int apiKey) {
		this.apiKey = apiKey;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
}
