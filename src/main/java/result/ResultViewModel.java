package result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import security.SecurityStatus;

public final class ResultViewModel extends ViewModel {
  public final t_2<SecurityStatus> result = new t_2<>();

  /**
   * The only method in this class that hands a status to result.
   */
  public final void setResult(SecurityStatus status) {
    result.k(status);
  }
}
