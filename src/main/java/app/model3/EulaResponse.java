/*
 * Response model with its API key fixed at 4, carrying a single Eula.
 */
package app.model3;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Eula;

public final class EulaResponse extends BaseResponseModel {
   public Eula eula;

   public EulaResponse() {
      super(4);
   }
}
