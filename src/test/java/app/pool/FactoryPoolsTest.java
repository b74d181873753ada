/*
 * Checks that a FactoryPools pool creates objects only when it is empty, hands released objects
 * back, keeps the release flag in step, and runs a resetter on release.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * Minimal poolable object whose ReleaseFlag the tests read directly.
     */
    static class Item implements FactoryPools.Poolable {
        final PoolState.ReleaseFlag state = new PoolState.ReleaseFlag();

        @NonNull
        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolCreatesWhenEmptyAndHandsBackReleased() {
        // A one-element array, so the anonymous factory can count its calls.
        final int[] created = {0};
        Pools.Pool<Item> pool = FactoryPools.create(1, new FactoryPools.Factory<Item>() {
            @Override
            public Item create() {
                created[0]++;
                return new Item();
            }
        });
        Item item = pool.acquire();
        assertFalse(item.state.released);
        assertTrue(pool.release(item));
        assertTrue(item.state.released);
        // With capacity 1, the released item comes back instead of a new one, so the factory ran
        // only once in all.
        assertSame(item, pool.acquire());
        assertFalse(item.state.released);
        assertSame(1, created[0]);
    }

    @Test
    public void listResetterEmptiesReleasedList() {
        // Pool built with a resetter: releasing the list empties it, and the emptied list is the
        // one handed out next.
        FactoryPools.FactoryPool<List<String>> pool = new FactoryPools.FactoryPool<>(new Pools.SimplePool<List<String>>(1),
                new FactoryPools.Factory<List<String>>() {
                    @Override
                    public List<String> create() {
                        return new ArrayList<>();
                    }
                }, (FactoryPools.Resetter) new ListResetter());
        List<String> list = pool.acquire();
        list.add("kept");
        pool.release(list);
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }
}
