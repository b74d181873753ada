package app.pool;

/**
 * Pool state of a {@link FactoryPools.Poolable} object. The pool sets {@link b_2#a} when the
 * object is released and clears it when the object is acquired.
 */
public abstract class d {

    public static final class b_2 extends d {
        // True while the object is back in its pool
        public volatile boolean a;
    }
}
