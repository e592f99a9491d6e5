/*
 * Runs under the worker's lock so the constraint flag and the worker's future are read and set
 * together: unmet constraints mark the worker for retry, otherwise its future takes the inner
 * future's outcome.
 */
package app.worker.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingTask
  implements Runnable
{
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture innerFuture;

  public ConstraintTrackingTask(ConstraintTrackingWorker worker, ListenableFuture  innerFuture) {
    this.worker = worker;
    this.innerFuture = innerFuture;
  }

  public void run() {
    synchronized (this.worker.mLock) {
      if (this.worker.mAreConstraintsUnmet) {
        this.worker.setFutureRetry();
      } else {
        this.worker.mFuture.setFuture(this.innerFuture);
      }
    }
  }
}
