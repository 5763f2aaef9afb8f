package app.ui;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Represents the result of an asynchronous operation.
 */
public final class TrackingUtils<TResult> {

	/**
	 * Assigned once in the static block below, when the class initialises.
	 */
	public static final Executor BACKGROUND_EXECUTOR;

    /**
     * Private constructor since tasks are created through the static factory methods.
     */
    private TrackingUtils() {
    }

    /**
     * Creates a completion source that can be used to control a Task.
     */
    public static <TResult> TrackingUtils<TResult>.AdTrackingType newCompletionSource() {
		// Returns the controller of a fresh, uncompleted task. Only this controller's trySet
		// methods can complete it.
		return new TrackingUtils<TResult>().new AdTrackingType();
    }

    /**
     * The lock is reentrant, so continueWith can call this while already holding it.
     */
    private boolean isCompleted() {
		synchronized (lock) {
			return completed;
		}
	}

    /**
	 * Indicates whether the task was cancelled.
	 */
	public final boolean isCancelled() {
		synchronized (lock) {
			return cancelled;
		}
	}

    /**
	 * Indicates whether the task has faulted.
	 */
	public final boolean isFaulted() {
		synchronized (lock) {
			return error != null;
		}
	}

    /**
	 * Gets the result of the task, if any. If the task has not completed yet, this will be {@code null}.
	 */
	public final TResult getResult() {
		synchronized (lock) {
			return result;
		}
	}

    /**
	 * Gets the error for a faulted task. If the task has not faulted, this will be {@code null}. Check
	 * {@link #isFaulted()} to determine if there was an error.
	 */
	public final Exception getError() {
		synchronized (lock) {
			return error;
		}
	}

    /**
     * Creates a Task that is already completed with the specified result. All continuations added
     * to the result will be run immediately.
     * <p>
     * You can retrieve the result of this task in continuations by calling {@link #getResult()}.
     *
     * @param result The result to complete the task with.
     * @return A completed Task.
     */
    public static <TResult> TrackingUtils<TResult> forResult(TResult result) {
        // A brand-new task cannot already be complete, so this exception guards an invariant
        // rather than a real input case.
        TrackingUtils<TResult> task = new TrackingUtils<TResult>();
        TrackingUtils<TResult>.AdTrackingType tcs = task.new AdTrackingType();
        if (!tcs.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return task;
    }

    /**
     * Creates a Task that is already completed with the specified exception. All continuations
     * added to the result will be run immediately.
     * <p>
     * You can retrieve the exception of this task in continuations by calling {@link #getError}.
     *
     * @param error The exception to complete the task with.
     * @return A completed Task.
     */
    public static <TResult> TrackingUtils<TResult> forError(Exception error) {
        TrackingUtils<TResult> task = new TrackingUtils<TResult>();
        TrackingUtils<TResult>.AdTrackingType tcs = task.new AdTrackingType();
        if (!tcs.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
        return task;
    }

    /**
     * Creates a Task that is already completed in the cancelled state.
     *
     * @return A completed Task.
     */
    public static <TResult> TrackingUtils<TResult> forCancellation() {
        TrackingUtils<TResult> task = new TrackingUtils<TResult>();
        TrackingUtils<TResult>.AdTrackingType tcs = task.new AdTrackingType();
        if (!tcs.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
        return task;
    }

    /**
     * Adds a synchronous continuation to this task, returning a new task that completes after the
     * continuation has finished running.
     * If this task has already completed, the continuation is scheduled on the given executor right away;
     * otherwise it is scheduled once this task completes.
     */
    public final <TContinuationResult> TrackingUtils<TContinuationResult> continueWith(
			final LocationCallback2<TResult, TContinuationResult> continuation,
			final Executor executor,
			final ToggleHolder.ToggleCallback callback) {

		// Checking completed and adding to the list happen under one lock. A racing completion
		// therefore either finds this continuation in the list or this call sees completed, never
		// both and never neither.
		final TrackingUtils<TContinuationResult> task = new TrackingUtils<TContinuationResult>();
		final TrackingUtils<TContinuationResult>.AdTrackingType tcs = task.new AdTrackingType();
		boolean completed;
		synchronized (this.lock) {
			completed = this.isCompleted();
			if (!completed) {
				this.continuations.add(new ContinueWithAdapter(
						this,
						tcs,
						continuation,
						executor,
						null
				));
			}
		}
		// For a task that is already complete, the continuation is handed to the executor outside
		// the lock, so it never runs while the lock is held.
		if (completed) {
			executor.execute(new TaskContinuationRunnable(
					null,
					tcs,
					continuation,
					this
			));
		}

		return task;
	}

    /**
     * Adds an asynchronous continuation to this task, returning a new task that completes after the
     * continuation has finished running.
     * If this task has already completed, the continuation is scheduled on the given executor right away;
     * otherwise it is scheduled once this task completes.
     */
    public final <TContinuationResult> TrackingUtils<TContinuationResult> continueWithTask(
			final LocationCallback2<TResult, TrackingUtils<TContinuationResult>> continuation,
			final Executor executor,
			final ToggleHolder.ToggleCallback callback) {

		final TrackingUtils<TContinuationResult> task = new TrackingUtils<TContinuationResult>();
		final TrackingUtils<TContinuationResult>.AdTrackingType tcs = task.new AdTrackingType();
		boolean completed;
		synchronized (this.lock) {
			completed = this.isCompleted();
			if (!completed) {
				this.continuations.add(new NetworkUtils(
						this,
						tcs,
						continuation,
						executor,
						null
				));
			}
		}
		if (completed) {
			executor.execute(new TaskContinuation(
					null,
					tcs,
					continuation,
					this
			));
		}
		return task;
	}

    static {
		// The default executor is fetched only for its side effect, and its return value is
		// discarded.
		CartExecutors.getIoExecutor();
		BACKGROUND_EXECUTOR = CartExecutors.getDepthExecutor();
		AsyncExecutors.getMainThreadExecutor();
	}

    /**
     * This is set to null once the continuations have run. Additions only happen under the lock
     * while completed is false, so the list is never touched after that.
     */
    private ArrayList<LocationCallback2<TResult, Void>> continuations = new ArrayList<>();
	private boolean completed;
	private boolean cancelled;
	private TResult result;
	private Exception error;
	// This lock is used to notify tasks that are waiting for this task to complete.
	private final Object lock = new Object();

    /**
     * Used to control the Task from the "inside".
     */
    public class AdTrackingType {

        /**
         * The first trySet call wins, and every later call returns false with no change. notifyAll
         * wakes threads waiting on the lock. Continuations then run on this thread while the lock
         * is still held.
         */
        public final boolean trySetCancelled() {
            synchronized (TrackingUtils.this.lock) {
                if (TrackingUtils.this.completed) {
                    return false;
                }
                TrackingUtils.this.completed = true;
				TrackingUtils.this.cancelled = true;
				TrackingUtils.this.lock.notifyAll();
				TrackingUtils.this.runContinuations();
                return true;
            }
        }

        public final boolean trySetResult(TResult result) {
            synchronized (TrackingUtils.this.lock) {
                if (TrackingUtils.this.completed) {
                    return false;
                }
                TrackingUtils.this.completed = true;
				TrackingUtils.this.result = result;
				TrackingUtils.this.lock.notifyAll();
				TrackingUtils.this.runContinuations();
                return true;
            }
        }

        public final boolean trySetError(Exception error) {
            synchronized (TrackingUtils.this.lock) {
                if (TrackingUtils.this.completed) {
                    return false;
                }
                TrackingUtils.this.completed = true;
				TrackingUtils.this.error = error;
				TrackingUtils.this.lock.notifyAll();
				runContinuations();
                return true;
            }
        }
    }

	    /**
	     * The slot is compared as "MobileHome_" followed by the constant's name. equals is called
	     * on the built string, so a null or unknown slot gives "".
	     */
	    public static String getSectionTitle(final String slot) {

		    String sectionTitle = "";
			ShopApplication.getAppResources();

		    if (("MobileHome_" + AdSlot.SpBanner.name()).equals(slot)) {
			    sectionTitle = "\u4fc3\u92b7\u770b\u677f";

		    } else if (("MobileHome_" + AdSlot.SpThemeAAd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5A\u5340\u770b\u677f";

		    } else if (("MobileHome_" + AdSlot.SpThemeAPd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5A\u5340\u5546\u54c1";

		    } else if (("MobileHome_" + AdSlot.SpThemeBAd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5B\u5340\u770b\u677f";

		    } else if (("MobileHome_" + AdSlot.SpThemeBPd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5B\u5340\u5546\u54c1";

		    } else if (("MobileHome_" + AdSlot.SpThemeCAd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5C\u5340\u770b\u677f";

		    } else if (("MobileHome_" + AdSlot.SpThemeCPd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5C\u5340\u5546\u54c1";

		    } else if (("MobileHome_" + AdSlot.SpThemeDAd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5D\u5340\u770b\u677f";

		    } else if (("MobileHome_" + AdSlot.SpThemeDPd.name()).equals(slot)) {
			    sectionTitle = "\u4e3b\u984c\u6d3b\u52d5D\u5340\u5546\u54c1";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotAAd.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(A)2\u5927\u5716";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotAText.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(A)\u6587\u5b57";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotBAd.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(B)2\u5927\u5716";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotBText.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(B)\u6587\u5b57";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotEAd.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(C)2\u5927\u5716";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotEText.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(C)\u6587\u5b57";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotFAd.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(D)2\u5927\u5716";

		    } else if (("MobileHome_" + AdSlot.SpHotSpotFText.name()).equals(slot)) {
			    sectionTitle = "\u7126\u9ede\u6d3b\u52d5(D)\u6587\u5b57";

		    } else if (("MobileHome_" + AdSlot.SpBlogOfficial.name()).equals(slot)) {
			    sectionTitle = "\u8cc7\u8a0a\u6a21\u7d44";

		    } else if (("MobileHome_" + AdSlot.SpRcmdCatOfficial.name()).equals(slot)) {
			    sectionTitle = "\u63a8\u85a6\u5546\u54c1";
		    }

		    return sectionTitle;
	    }

	/**
	 * Runs only under the lock, from the trySet methods. If one continuation throws, the rest are
	 * skipped, and the error escapes trySet after the task is already marked complete.
	 */
	private void runContinuations() {
		synchronized (this.lock) {
			for (LocationCallback2<TResult, Void> continuation : this.continuations) {
				try {
					continuation.then(this);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
            this.continuations = null;
        }
    }
}
