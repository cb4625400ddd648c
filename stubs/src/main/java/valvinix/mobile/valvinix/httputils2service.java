// Stand-in for the B4X HTTP service library module: it owns the background threads that
// run the httpjob requests, and tells whether any request is still running or queued.
package valvinix.mobile.valvinix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class httputils2service {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final AtomicInteger pending = new AtomicInteger();

    public static String _process_globals() throws Exception {
        return "";
    }

    static void submit(final Runnable request) {
        pending.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    request.run();
                } finally {
                    pending.decrementAndGet();
                }
            }
        });
    }

    public static boolean isIdle() {
        return pending.get() == 0;
    }
}
