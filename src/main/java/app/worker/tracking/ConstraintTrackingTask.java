package app.worker.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs under the worker's lock, so the flag check and the chosen action cannot interleave with
 * another thread changing that flag.
 */
public class ConstraintTrackingTask
  implements Runnable
{
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture listener;

  public ConstraintTrackingTask(ConstraintTrackingWorker worker, ListenableFuture  listener) {
    this.worker = worker;
    this.listener = listener;
  }

  public void run() {
    synchronized (this.worker.h) {
      if (this.worker.i_2) {
        this.worker.b();
      } else {
        this.worker.j.setFuture(this.listener);
      }
    }
  }
}
