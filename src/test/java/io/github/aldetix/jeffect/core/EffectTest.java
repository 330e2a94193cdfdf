/*
 * Checks that effects rerun on each synchronous call, that forked fibers join with values and
 * errors, and that cancel interrupts a running fiber.
 */
package io.github.aldetix.jeffect.core;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class EffectTest {
    IOException error = new IOException();
    /**
     * The body throws a checked IOException, so each run surfaces it as the cause of a
     * RuntimeException.
     */
    Effect<Integer> failing = Effect.async(c -> {
        throw error;
    });

    @Test
    public void runsOnTheCallingThreadEachTime() {
        AtomicInteger runs = new AtomicInteger();
        Effect<Integer> effect = Effect.async(c -> runs.incrementAndGet());
        effect.unsafeRunSync();
        // The body runs again on each call, so the counter goes from 1 to 2.
        assertEquals(2, (int) effect.unsafeRunSync());
        assertSame(error, assertThrows(RuntimeException.class, failing::unsafeRunSync).getCause());
    }

    @Test(timeout = 5000)
    public void forkedFibersAreJoined() {
        Fiber<Integer> a = Effect.async(c -> 1).fork(false), b = Effect.async(c -> 2).fork(true);
        assertEquals(3, a.join().unsafeRunSync() + b.join().unsafeRunSync());
        // The same wrapping still holds after the exception crosses threads through fork and join.
        assertSame(error, assertThrows(RuntimeException.class, failing.fork(true).join()::unsafeRunSync).getCause());
    }

    @Test(timeout = 5000)
    public void cancelInterruptsASleepingFiber() throws Exception {
        // started makes sure cancel happens only after the body is running, and stopped proves
        // that the body saw the interrupt.
        CountDownLatch started = new CountDownLatch(1), stopped = new CountDownLatch(1);
        Fiber<Integer> fiber = Effect.async(c -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                // sleep clears the interrupt flag when it throws, so setting it again lets c
                // report true.
                Thread.currentThread().interrupt();
                if (c.getAsBoolean()) stopped.countDown();
                throw e;
            }
            return 42;
        }).fork(true);
        started.await();
        fiber.cancel().unsafeRunSync();
        stopped.await();
        // FutureTask.get throws CancellationException after a cancel, and async rethrows it
        // unchanged because it is unchecked.
        assertThrows(CancellationException.class, fiber.join()::unsafeRunSync);
    }
}
