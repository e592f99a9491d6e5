/*
 * Checks ConstraintTrackingTask as a listener on the delegate's future. Once the delegate
 * completes, the worker's own future takes the delegate's result, unless the worker's constraints
 * were marked unmet, in which case the worker is marked for retry instead.
 */
package app.worker.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintTrackingTaskTest {

    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
    private final SettableFuture<Object> delegate = SettableFuture.create();

    @Test
    public void metConstraintsCarryTheDelegateResult() throws Exception {
        // directExecutor runs the task on the thread that calls set, so the worker's future is
        // already settled when set returns.
        delegate.addListener(new ConstraintTrackingTask(worker, delegate), MoreExecutors.directExecutor());
        // Nothing is copied before the delegate finishes.
        assertFalse(worker.mFuture.isDone());
        delegate.set("success");
        assertEquals("success", worker.mFuture.get());
    }

    @Test
    public void unmetConstraintsMarkRetry() throws Exception {
        worker.mAreConstraintsUnmet = true;
        delegate.addListener(new ConstraintTrackingTask(worker, delegate), MoreExecutors.directExecutor());
        delegate.set("success");
        assertEquals(ConstraintTrackingWorker.RETRY, worker.mFuture.get());
    }
}
