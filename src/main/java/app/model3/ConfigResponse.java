/*
 * Response model whose API key is fixed at 1013, carrying int-keyed string entries and a message.
 */
package app.model3;

import android.util.SparseArray;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class ConfigResponse extends BaseResponseModel {
   public SparseArray<String> entries;
   public String message;

   public ConfigResponse() {
      super(1013);
   }
}
