/*
 * Tests ExecutorServiceProvider through the swappable ExecutorFactories.instance. By default,
 * get() builds a new pool on each call whose threads run at priority 2 and whose futures notify
 * listeners. A pool that is already listening is returned as it is. A scheduled pool comes back
 * still usable as a ScheduledExecutorService.
 */
package executor.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ExecutorServiceProviderTest {

    private final ExecutorServiceProvider provider = new ExecutorServiceProvider();

    @After
    public void resetFactories() {
        // instance is static, so each test that swaps it must restore a default factory, or the
        // next test would get the swapped pool.
        ExecutorFactories.instance = new ExecutorFactories();
    }

    private static void use(final ExecutorService pool) {
        // The replacement factory ignores count, thread factory and priority and always returns
        // the given pool.
        ExecutorFactories.instance = new ExecutorFactories() {
            @Override
            public ExecutorService newThreadPool(int count, ThreadFactory factory, int priority) {
                return pool;
            }
        };
    }

    @Test
    public void taskRunsOnAPoolThreadAtPriorityTwoAndNotifiesListeners() throws Exception {
        ListeningExecutorService executor = (ListeningExecutorService) provider.get();
        final Thread caller = Thread.currentThread();
        ListenableFuture<Integer> future = executor.submit(() -> {
            // If the task ran on the calling thread, this assertion fails the task and so makes
            // future.get throw.
            assertNotSame(caller, Thread.currentThread());
            return Thread.currentThread().getPriority();
        });
        CountDownLatch listened = new CountDownLatch(1);
        future.addListener(listened::countDown, MoreExecutors.directExecutor());
        // The provider's pool threads must run at priority 2, which newThreadPool sets through its
        // wrapping thread factory.
        assertEquals(2, (int) future.get(5, TimeUnit.SECONDS));
        assertTrue(listened.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void everyCallGivesItsOwnExecutor() {
        assertNotSame(provider.get(), provider.get());
    }

    @Test
    public void listeningPoolIsHandedOutAsItIs() {
        ListeningExecutorService pool = MoreExecutors.newDirectExecutorService();
        use(pool);
        assertSame(pool, provider.get());
    }

    @Test
    public void scheduledPoolKeepsScheduling() throws Exception {
        use(Executors.newSingleThreadScheduledExecutor());
        ScheduledExecutorService executor = (ScheduledExecutorService) provider.get();
        assertEquals("done", executor.schedule(() -> "done", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        // Shut down so that the scheduler's single non-daemon thread does not outlive the test.
        executor.shutdown();
    }
}
