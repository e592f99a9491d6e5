/*
 * Builds a new thread pool with the default thread factory and returns it as a Guava
 * ListeningExecutorService, choosing the adapter by the pool's runtime type.
 */
package executor.provider;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import com.google.common.util.concurrent.ListeningExecutorService;

public final class ExecutorServiceProvider implements Supplier {

    @Override
    public final Object get() {
        // The pool is requested from the factory on every call and no field holds it, so reuse
        // depends on the factory.
        ExecutorService service = ExecutorFactories.instance.newThreadPool(1, Executors.defaultThreadFactory(), 2);
        ListeningExecutorService listeningExecutorService = null;
        // Wrap the pool unless it already is a ListeningExecutorService.
        if (service instanceof ListeningExecutorService) {
            listeningExecutorService = (ListeningExecutorService)service;
        }else if (service instanceof ScheduledExecutorService) {
            listeningExecutorService =
                    new ListeningScheduledExecutorService((ScheduledExecutorService)service);
        }else {
            listeningExecutorService = new ListeningExecutorAdapter(service);
        }
        return Objects.requireNonNull(listeningExecutorService, "Cannot return null from a non-@Nullable @Provides method");
    }
}
