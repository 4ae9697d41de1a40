/*
 * Makes the named thread for the cleaner and lowers its priority through ThreadPriorityRunnable.
 */
package engine;

import java.util.concurrent.ThreadFactory;

/**
 * 创建线程
 */
public final class ActiveResourcesThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(new ThreadPriorityRunnable(runnable), "glide-active-resources");
  }
}
