package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background job of PriorityThreadPool. Waiting jobs run by priority, higher first, and by
 * submission order within a priority.
 */
abstract class LoadTask implements Runnable {
    static final int PRIORITY_LOW = 0;
    static final int PRIORITY_NORMAL = 1;
    static final int PRIORITY_HIGH = 2;

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    final int priority;
    final int sequence;

    LoadTask(int priority) {
        this.priority = priority;
        this.sequence = SEQUENCE.incrementAndGet();
    }
}
