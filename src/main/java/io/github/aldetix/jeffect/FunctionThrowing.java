/*
 * Function type whose apply may throw checked exceptions, letting lambdas propagate them.
 */
package io.github.aldetix.jeffect;

/** 可抛出受检异常的函数。 */
@FunctionalInterface
public interface FunctionThrowing<T, R> {
    R apply(T t) throws Exception;
}
