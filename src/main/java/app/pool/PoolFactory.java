/*
 * Builds object pools on androidx Pools. createPool wraps a SynchronizedPool of maxSize in a
 * ResettingPool, which creates objects through the Factory when the pool is empty and runs the
 * Resetter on each released object. For Poolable objects it also sets their PoolState's inPool
 * flag: false on acquire, true on release.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class PoolFactory {

  /**
   * 池化接口
   */
  public interface Poolable {
    /**
     * 获取池化状态对象
     *
     * @return 池化状态对象
     */
    @NonNull
    public PoolState getPoolState();
  }

  /**
   * 对象回收时的重置回调
   */
  public interface Resetter<T> {
    /**
     * 重置方法
     * @param object 被回收的对象
     */
    void reset(@NonNull T object);
  }


  /**
   * 创建对象池
   * @param maxSize 最大数量
   * @param factory 用以生成池对象
   * @return 对象池
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPool(int maxSize, @NonNull Factory<T> factory) {
    // The no-op resetter is passed here, so released objects keep their field values; the double
    // cast only retypes the Object resetter to T.
    return new ResettingPool<>(new Pools.SynchronizedPool<T>(maxSize), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  public static final class ResettingPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool  = pool;
      this.factory = factory;
      this.resetter  = resetter;
    }

    @Override
    public T acquire() {
      // Verbose logging for the FactoryPools tag reports each newly created object.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // getPoolState must return a PoolState.DefaultPoolState, or this cast throws
      // ClassCastException.
      if (result instanceof Poolable) {
        ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).inPool = false;
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = true;
      }
      // Marking and reset run before pool.release, whose result is returned; a full
      // SynchronizedPool returns false and drops the instance.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
   * 用于生成池对象的接口
   * @param <T> 池对象类型
   */
  public interface Factory<T> {
    public T create();
  }
}
