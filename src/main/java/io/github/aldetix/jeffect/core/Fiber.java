package io.github.aldetix.jeffect.core;

/**
 * 纤程接口，用于管理轻量级并发任务的生命周期。
 *
 * <p>主要功能：</p>
 * <ul>
 *     <li>获取异步结果 ({@link #join()})</li>
 *     <li>取消异步任务 ({@link #cancel()})</li>
 * </ul>
 *
 * <p>示例：</p>
 * <pre>{@code
 * // 创建并运行一个异步任务，返回一个 Fiber 实例
 * Fiber<Integer> longRunningTask = Effect.async(c -> {
 *     try {
 *         Thread.sleep(5000);
 *     } catch (InterruptedException e) {
 *         Thread.currentThread().interrupt();
 *         throw e;
 *     }
 *     return 42;
 * }).fork(false);
 *
 * // 等待异步结果的完成
 * Effect<Integer> resultEffect = longRunningTask.join();
 *
 * // 在后台线程中取消异步任务
 * Thread backgroundThread = new Thread(() -> {
 *     try {
 *         Thread.sleep(2000);
 *     } catch (InterruptedException e) {
 *         Thread.currentThread().interrupt();
 *     }
 *     longRunningTask.cancel().unsafeRunSync();
 * });
 * backgroundThread.start();
 * }</pre>
 *
 *
 */
public interface Fiber<T> {

    /**
     * 等待异步结果的完成。
     *
     * <p>示例：</p>
     * <pre>{@code
     * Fiber<Integer> longRunningTask = Effect.async(c -> {
     *     try {
     *         Thread.sleep(5000);
     *     } catch (InterruptedException e) {
     *         Thread.currentThread().interrupt();
     *         throw e;
     *     }
     *     return 42;
     * }).fork(false);
     *
     * // 等待异步结果的完成
     * Effect<Integer> resultEffect = longRunningTask.join();
     *
     * }</pre>
     *
     * @return 异步操作的成功结果
     */
    Effect<T> join();

    /**
     * 取消当前纤程任务。
     *
     * <p>示例：</p>
     * <pre>{@code
     * Fiber<Integer> longRunningTask = Effect.async(c -> {
     *     try {
     *         Thread.sleep(5000);
     *     } catch (InterruptedException e) {
     *         Thread.currentThread().interrupt();
     *         throw e;
     *     }
     *     return 42;
     * }).fork(false);
     *
     * // 在后台线程中取消异步任务
     * Thread backgroundThread = new Thread(() -> {
     *     try {
     *         Thread.sleep(2000);
     *     } catch (InterruptedException e) {
     *         Thread.currentThread().interrupt();
     *     }
     *     longRunningTask.cancel().unsafeRunSync();
     * });
     * backgroundThread.start();
     * }</pre>
     */
    Effect<Void> cancel();
}
