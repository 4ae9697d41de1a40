/*
 * Thread factory that names threads with a prefix chosen by isTask plus a per-factory counter
 * starting at 1, for example "WM.task-1", "WM.task-2".
 */
package app.work;

import androidx.activity.SoapRequests;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
  public final boolean isTask;
  public final AtomicInteger threadCount;

  public WorkThreadFactory(boolean isTask) {
    this.isTask = isTask;
    // The atomic counter keeps thread numbers unique when threads are created concurrently.
    this.threadCount = new AtomicInteger(0);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String prefix = isTask ? "WM.task-" : "androidx.work-";
    return new Thread(runnable, SoapRequests.builderOf(prefix).append(threadCount.incrementAndGet())
        .toString());
  }
}
