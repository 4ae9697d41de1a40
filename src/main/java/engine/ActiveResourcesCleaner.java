/*
 * Runs forever on the active-resources thread, blocking on the reference queue and passing each
 * enqueued reference to cleanupActiveReference.
 */
package engine;

/**
 * 清理
 */
public final class ActiveResourcesCleaner implements Runnable {
  public final ActiveResources activeResources;


  public ActiveResourcesCleaner(ActiveResources activeResources) {
    this.activeResources = activeResources;
  }

  @Override
  public void run() {
    ActiveResources resources = this.activeResources;
    while (true) {
      try {
        resources.cleanupActiveReference((ActiveResources.ResourceWeakReference) resources.resourceReferenceQueue.remove());
      } catch (InterruptedException e) {
        // Restores the interrupt flag before the loop continues.
        Thread.currentThread().interrupt();
      }
    }
  }
}
