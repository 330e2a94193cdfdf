/*
 * A successful result holding a value, where every accessor returns the value or takes the success
 * branch. getThrowable throws because there is nothing to return.
 */
package io.github.aldetix.jeffect.data;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Function;

/** 成功的结果，携带值。 */
public record Success<T>(T value) implements Result<T> {
    public boolean isSuccess() { return true; }
    public boolean isFailure() { return false; }
    public T getOrThrow() { return value; }
    public T get() { return value; }
    /**
     * A null value gives an empty Optional, not an exception.
     */
    public Optional<T> optional() { return Optional.ofNullable(value); }
    public Throwable getThrowable() { throw new NoSuchElementException(); }
    public T getOrElse(T defaultValue) { return value; }
    /**
     * If the mapper throws, the exception propagates out of map instead of becoming a Failure.
     */
    public <R> Result<R> map(Function<T, R> mapper) { return new Success<>(mapper.apply(value)); }
    /**
     * The mapper's own Result is returned as it is, so it may be a Failure.
     */
    public <R> Result<R> flatMap(Function<T, Result<R>> mapper) { return mapper.apply(value); }
    public <R> R fold(Function<Throwable, R> onFailure, Function<T, R> onSuccess) { return onSuccess.apply(value); }
}
