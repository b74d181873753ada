package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Builds object pools that create a new instance whenever the underlying pool is empty. Instances
 * that implement Poolable get their released flag cleared on acquire and set on release. A
 * resetter clears each instance before it goes back.
 */
public final class FactoryPools {
    /**
     * Shared resetter that leaves objects as they are; create() reuses it for every type through
     * an unchecked cast.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    /**
     * Wraps a plain pool. A Poolable whose getPoolState() does not return a PoolState.ReleaseFlag
     * throws ClassCastException on acquire and release.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            // An empty pool gives null, so a fresh instance is built; the pool never limits how
            // many exist in total.
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Mark the instance as in use while it is outside the pool
            if (result instanceof Poolable) {
                ((PoolState.ReleaseFlag) ((Poolable) result).getPoolState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T t) {
            if (t instanceof Poolable) {
                ((PoolState.ReleaseFlag) ((Poolable) t).getPoolState()).released = true;
            }
            // Reset runs even if the pool then refuses the object. A false return means it was not
            // stored and stays marked released.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
        // size caps how many idle instances are kept; the SynchronizedPool lets several threads
        // acquire and release.
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }
}
