/*
 * A request model with no fields of its own, built with the constant 1045.
 */
package app.requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class DefaultRequest extends BaseRequestModel {

  public DefaultRequest() {
    super(1045);
  }
}
