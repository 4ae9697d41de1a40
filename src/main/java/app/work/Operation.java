/*
 * Work states, with SUCCESS and IN_PROGRESS shared as single instances and Failure carrying a
 * cause.
 */
package app.work;

import android.annotation.SuppressLint;

public interface Operation {
  @SuppressLint("SyntheticAccessor")
  public static final State.Success SUCCESS = new State.Success();
  @SuppressLint("SyntheticAccessor")
  public static final State.InProgress IN_PROGRESS = new State.InProgress();

  static abstract class State {

    public static final class InProgress extends State {
      @Override
      public final String toString() {
        return "IN_PROGRESS";
      }
    }

    public static final class Success extends State {
      @Override
      public final String toString() {
        return "SUCCESS";
      }
    }

    public static final class Failure extends State {
      public final Throwable cause;

      public Failure(Throwable th) {
        this.cause = th;
      }

      @Override
      public final String toString() {
        // Shows the cause's message, for example "FAILURE (timeout)". A cause with no message
        // gives "FAILURE (null)".
        return "FAILURE (" + this.cause.getMessage() + ")";
      }
    }
  }
}
