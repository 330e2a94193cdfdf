/*
 * An error result holding a Throwable, where every accessor either rethrows it or takes the
 * failure branch. map and flatMap never call their mapper and only re-type the same throwable.
 */
package io.github.aldetix.jeffect.data;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Function;

/** 失败的结果，携带异常。 */
public record Failure<T>(Throwable throwable) implements Result<T> {
    public boolean isSuccess() { return false; }
    public boolean isFailure() { return true; }

    public T getOrThrow() {
        // RuntimeException and Error pass through unchanged, so only checked throwables get a
        // wrapper.
        if (throwable instanceof RuntimeException e) throw e;
        if (throwable instanceof Error e) throw e;
        throw new RuntimeException(throwable);
    }

    /**
     * The stored throwable becomes the cause, so the original error can still be reached from the
     * NoSuchElementException.
     */
    public T get() { throw new NoSuchElementException("Failure", throwable); }
    public Optional<T> optional() { return Optional.empty(); }
    public Throwable getThrowable() { return throwable; }
    public T getOrElse(T defaultValue) { return defaultValue; }
    /**
     * A new Failure is needed because the type parameter changes, and the throwable instance stays
     * the same.
     */
    public <R> Result<R> map(Function<T, R> mapper) { return new Failure<>(throwable); }
    public <R> Result<R> flatMap(Function<T, Result<R>> mapper) { return new Failure<>(throwable); }
    public <R> R fold(Function<Throwable, R> onFailure, Function<T, R> onSuccess) { return onFailure.apply(throwable); }
}
