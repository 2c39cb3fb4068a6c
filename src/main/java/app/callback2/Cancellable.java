package app.callback2;

/**
 * 可取消的接口
 */
@FunctionalInterface
public interface Cancellable {

    /**
     * 取消
     */
    void cancel();
}
