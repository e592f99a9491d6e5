// Stand-in for WorkManager's ConstraintTrackingWorker: only the lock, the constraints-unmet flag,
// the result future and the mark-for-retry call that ConstraintTrackingTask uses, under the
// library's names. The library keeps them package-private, so its own class can't be used here.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    /** The lock. */
    public final Object mLock = new Object();
    /** Set when the worker's constraints went unmet. */
    public volatile boolean mAreConstraintsUnmet;
    /** The worker's own result future. */
    public final SettableFuture<Object> mFuture = SettableFuture.create();

    /** Marks the worker for retry. */
    public void setFutureRetry() {
        // Sets the RETRY string. WorkManager sets Result.retry() instead.
        mFuture.set(RETRY);
    }
}
