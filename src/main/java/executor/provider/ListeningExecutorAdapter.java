/*
 * Adapts a plain ExecutorService to Guava's listening interface. AbstractListeningExecutorService
 * wraps each submitted task in a listenable future and passes it to execute. Every lifecycle call
 * goes straight to the wrapped pool, so shutting down the adapter shuts down that pool.
 */
package executor.provider;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A pool as a ListeningExecutorService: tasks and the shutdown and termination calls go to the
 * pool.
 */
public class ListeningExecutorAdapter extends AbstractListeningExecutorService {

    /**
     * The pool that runs every task; the adapter keeps no other state of its own.
     */
    private final ExecutorService delegate;

    public ListeningExecutorAdapter(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
