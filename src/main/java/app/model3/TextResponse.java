/*
 * Response model with API key fixed at 1, carrying one string value.
 */
package app.model3;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class TextResponse extends BaseResponseModel {
   public String value;

   public TextResponse() {
      super(1);
   }
}
