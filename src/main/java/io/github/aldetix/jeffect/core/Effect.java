/*
 * Lazy computations that run only when unsafeRunSync is called, and again on every call. async
 * turns a throwing body into an Effect and routes any exception through Failure.getOrThrow, so
 * checked ones come out wrapped. fork runs the effect on a new thread through a FutureTask, and
 * the returned Fiber's join and cancel are themselves lazy Effects over that task.
 */
package io.github.aldetix.jeffect.core;

import io.github.aldetix.jeffect.FunctionThrowing;
import io.github.aldetix.jeffect.data.Failure;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/** 惰性的副作用：每次运行时才执行。 */
public interface Effect<T> {
    /** 在当前线程运行。 */
    T unsafeRunSync();

    /** body 的参数在运行线程被中断后为 true。 */
    static <T> Effect<T> async(FunctionThrowing<BooleanSupplier, T> body) {
        return () -> {
            try {
                // The supplier reads the interrupt flag of whichever thread runs the effect, at
                // the moment it is queried.
                return body.apply(Thread.currentThread()::isInterrupted);
            } catch (Exception e) {
                // Unchecked exceptions are rethrown as they are, while checked ones are wrapped
                // once in RuntimeException.
                return new Failure<T>(e).getOrThrow();
            }
        };
    }

    /** 在新线程中运行，返回其纤程。 */
    default Fiber<T> fork(boolean daemon) {
        // The FutureTask keeps the single result or exception of this run, so later joins all see
        // the same outcome.
        FutureTask<T> task = new FutureTask<>(this::unsafeRunSync);
        Thread thread = new Thread(task);
        thread.setDaemon(daemon);
        thread.start();
        return new Fiber<>() {
            public Effect<T> join() {
                return async(c -> {
                    try {
                        return task.get();
                    } catch (ExecutionException e) {
                        // Unwrapping the ExecutionException gives join the same exception that a
                        // synchronous run would throw, for example RuntimeException(IOException).
                        return new Failure<T>(e.getCause()).getOrThrow();
                    }
                });
            }

            public Effect<Void> cancel() {
                return () -> {
                    // true interrupts the worker thread, and this happens only when the returned
                    // effect is run, not when cancel is called.
                    task.cancel(true);
                    return null;
                };
            }
        };
    }
}
