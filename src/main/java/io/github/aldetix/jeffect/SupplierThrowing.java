package io.github.aldetix.jeffect;

/**
 * 该接口 SupplierThrowing<T> 是一个功能接口，定义了具有抛出异常能力的数据提供方式。
 *
 * @param <T> 提供的数据类型
 *
 * @usage
 * // 定义一个 SupplierThrowing 实例
 * SupplierThrowing<String> supplier = () -> {
 *     // 假设这里会抛出受检异常
 *     if (System.currentTimeMillis() % 2 == 0) {
 *         throw new Exception("Something went wrong!");
 *     }
 *     return "Success";
 * };
 *
 */
@FunctionalInterface
public interface SupplierThrowing<T> {
    /**
     * 获取数据，并允许抛出受检异常。
     *
     * @return 提供的数据
     * @throws Exception 如果在获取数据过程中发生错误
     */
    T get() throws Exception;
}
