/*
 * Response model holding a sparse list of Eula records; the API key is passed in, so one class
 * serves several keys.
 */
package app.model3;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Eula;

public final class EulaListResponse2 extends BaseResponseModel {
   public collections.EulaSparseArray<Eula> eulaList;

   public EulaListResponse2(int apiKey) {
      super(apiKey);
   }
}
