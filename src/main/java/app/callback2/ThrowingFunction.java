package app.callback2;

import java.io.IOException;

/**
 * 可抛出异常
 */
@FunctionalInterface
public interface ThrowingFunction<T, R>{

    /**
     * 可抛出：{@link IOException} 异常
     */
    R apply(T t) throws IOException;
}
