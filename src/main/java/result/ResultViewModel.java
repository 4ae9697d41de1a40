/*
 * Holds the latest SecurityStatus in a MutableLiveData for observers. Both setters go through
 * setValue, which must run on the main thread.
 */
package result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import security.SecurityStatus;

public final class ResultViewModel extends ViewModel {
  public final MutableLiveData<SecurityStatus> result = new MutableLiveData<>();

  public final void setResult(SecurityStatus status) {
    result.setValue(status);
  }

  /** setResult under the name the partition screen uses. */
  public final void updateStatus(SecurityStatus status) {
    setResult(status);
  }
}
