/*
 * Checks the accessors, the chaining and fold on both kinds of Result, including how Failure
 * rethrows checked and unchecked throwables.
 */
package io.github.aldetix.jeffect.data;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Optional;
import org.junit.Test;

public class ResultTest {
    IOException error = new IOException();

    @Test
    public void successIsRead() {
        Result<Integer> r = new Success<>(1);
        assertEquals(Optional.of(1), r.optional());
        // A Success has no throwable, so asking for one throws.
        assertThrows(NoSuchElementException.class, r::getThrowable);
    }

    @Test
    public void failureIsRead() {
        Result<Integer> r = new Failure<>(error);
        assertSame(error, assertThrows(NoSuchElementException.class, r::get).getCause());
        assertEquals(Optional.empty(), r.optional());
        assertEquals(2, (int) r.getOrElse(2));
        // The IOException is checked, so getOrThrow wraps it, and the test finds it as the cause.
        assertSame(error, assertThrows(RuntimeException.class, r::getOrThrow).getCause());
        // An Error is thrown as it is, without any wrapper.
        assertThrows(StackOverflowError.class, new Failure<>(new StackOverflowError())::getOrThrow);
    }

    @Test
    public void mapAndFlatMapChain() {
        // 2 is mapped to 6, and flatMap then turns 6 into Success("6").
        assertEquals("6", new Success<>(2).map(x -> x * 3).flatMap(x -> new Success<>("" + x)).get());
        // x / 0 is never evaluated, because Failure ignores its mappers.
        assertSame(error, new Failure<Integer>(error).map(x -> x / 0).flatMap(Success::new).getThrowable());
    }

    @Test
    public void foldPicksTheMatchingSide() {
        assertEquals("1", new Success<>(1).fold(t -> "", v -> "" + v));
        // Only the failure branch runs, so the result is the empty string.
        assertEquals("", new Failure<>(error).fold(t -> "", v -> "" + v));
    }
}
