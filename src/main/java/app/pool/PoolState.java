package app.pool;

/**
 * Pool bookkeeping of a {@link PoolFactory.Poolable}; PoolFactory's pools flip inPool on
 * acquire and release.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public volatile boolean inPool;
    }
}
