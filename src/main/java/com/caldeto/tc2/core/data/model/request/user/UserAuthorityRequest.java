/*
 * Request that carries only the fixed code 63 and adds no fields.
 */
package com.caldeto.tc2.core.data.model.request.user;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class UserAuthorityRequest extends BaseRequestModel {

	public UserAuthorityRequest() {
		super(63);
	}
}
