/*
 * Holds per-object pool state; the flag is volatile so that a release or acquire on one thread is
 * seen by reads on another.
 */
package app.pool;

/**
 * Pool state of a {@link FactoryPools.Poolable} object. The pool sets {@link ReleaseFlag#released}
 * when the object is released and clears it when the object is acquired.
 */
public abstract class PoolState {

    public static final class ReleaseFlag extends PoolState {
        // True while the object is back in its pool
        public volatile boolean released;
    }
}
