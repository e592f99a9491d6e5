// Stand-in for WorkManager's ConstraintTrackingWorker: only the lock, the constraints-unmet flag,
// the result future and the mark-for-retry call that ConstraintTrackingTask uses.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    /** The lock. */
    public final Object h = new Object();
    /** Set when the worker's constraints went unmet. */
    public volatile boolean i_2;
    /** The worker's own result future. */
    public final SettableFuture<Object> j = SettableFuture.create();

    /** Marks the worker for retry. */
    public void b() {
        j.set(RETRY);
    }
}
