package executor.provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the thread pools that ExecutorServiceProvider hands out; {@link #instance} is the factory
 * in use.
 */
public class ExecutorFactories {

    /**
     * Not final: tests swap in a factory returning their own pool and must restore it afterwards.
     */
    public static ExecutorFactories instance = new ExecutorFactories();

    /**
     * A pool of {@code count} threads made by {@code factory}, each run at thread priority
     * {@code priority}.
     */
    public ExecutorService newThreadPool(int count, final ThreadFactory factory, final int priority) {
        return Executors.newFixedThreadPool(count, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // The given factory still makes the thread. A fixed pool makes threads lazily, so
                // a priority outside 1 to 10 throws on the first task, not when the pool is built.
                Thread thread = factory.newThread(runnable);
                thread.setPriority(priority);
                return thread;
            }
        });
    }
}
