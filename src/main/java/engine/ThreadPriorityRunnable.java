/*
 * Lowers the running thread to background priority, then runs the wrapped task on that thread.
 */
package engine;

import android.os.Process;

public final class ThreadPriorityRunnable implements Runnable {
  public final Runnable delegate;

  public ThreadPriorityRunnable(Runnable delegate) {
    this.delegate = delegate;
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    delegate.run();
  }
}
