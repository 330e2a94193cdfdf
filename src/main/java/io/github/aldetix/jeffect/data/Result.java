/*
 * Declares a sealed result type whose only implementations are Success and Failure, holding either
 * a value of T or a Throwable; fold takes the failure handler first, then the success handler.
 */
package io.github.aldetix.jeffect.data;

import java.util.Optional;
import java.util.function.Function;

/**
 * <p>
 * 表示函数式操作结果的密封接口。
 * </p>
 * <p>
 * 与try/catch的抛异常方式不同，它返回成功或失败的结构化信息，
 * 变相实现PureFP。
 * </p>
 * @param <T> 成功时携带的类型
 *
 */
public sealed interface Result<T> permits Success, Failure {
    boolean isSuccess();

    boolean isFailure();

    T getOrThrow();

    T get();

    Optional<T> optional();

    Throwable getThrowable();

    T getOrElse(T defaultValue);

    <R> Result<R> map(Function<T, R> mapper);

    <R> Result<R> flatMap(Function<T, Result<R>> mapper);

    <R> R fold(Function<Throwable, R> onFailure, Function<T, R> onSuccess);

}
