/*
 * Adds the four ScheduledExecutorService methods to the listening adapter, each passed to the same
 * scheduled pool, so a caller that casts the result to ScheduledExecutorService can still
 * schedule. Submitted tasks get listenable futures from the parent class. Scheduled ones return
 * the pool's own ScheduledFuture, not one wrapped by the parent.
 */
package executor.provider;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled pool as a ListeningExecutorService that keeps scheduling: the schedule calls go to
 * the pool.
 */
public class ListeningScheduledExecutorService extends ListeningExecutorAdapter
        implements ScheduledExecutorService {

    /**
     * Kept again under its scheduled type, because the parent's field is a private plain
     * ExecutorService that cannot reach the schedule methods.
     */
    private final ScheduledExecutorService delegate;

    public ListeningScheduledExecutorService(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
