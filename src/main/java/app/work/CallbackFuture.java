/*
 * Future whose cancel, get, isDone and listener registration are forwarded to a delegate created
 * in the constructor. The constructor also gives the job a JobCompletionHandler built for this
 * object.
 */
package app.work;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import zt.b1_2;
import zt.e1_2;

public final class CallbackFuture<R> implements rl.a_2<R> {
  public final m4.c_2<R> delegate;
  public final b1_2 sourceFuture;

  /**
   * The delegate is assigned before the job receives the handler, so the handler never meets a
   * null delegate.
   */
  public CallbackFuture(e1_2 job) {
    this.delegate = new m4.c_2<>();
    this.sourceFuture = job;
    job.W(new JobCompletionHandler((CallbackFuture<Object>) this));
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return this.delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final R get() throws InterruptedException {
    return this.delegate.get();
  }

  @Override
  public final R get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
    return this.delegate.get(timeout, timeUnit);
  }

  @Override
  public final void i(Runnable runnable, Executor executor) {
    this.delegate.i(runnable, executor);
  }

  @Override
  public final boolean isCancelled() {
    // Reads the delegate's state field and checks its type instead of calling a delegate method.
    return this.delegate.i instanceof m4.a_2.b_2;
  }

  @Override
  public final boolean isDone() {
    return this.delegate.isDone();
  }
}
