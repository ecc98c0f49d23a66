/*
 * Helpers that wrap a size-bounded pool so that acquire falls back to a factory when the pool is
 * empty and released objects are reset first. createPoolable and createListPool each pair a
 * BoundedPool with a PoolFactory and a Resetter inside ResettingPool. Objects that implement
 * Poolable also have their StateVerifier recycled flag flipped on every acquire and release.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;

import pools.BoundedPool;
import pools.Pool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    /**
     * One shared instance serves every type parameter; getNoOpResetter casts it to the caller's
     * type, which works only because reset never touches the object.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object ignored) {
            // Do nothing.
        }
    };

    @NonNull
    private static <T extends Poolable> Pool<T> withDefaultResetter(
            @NonNull Pool<T> pool, @NonNull PoolFactory<T> factory) {
        return wrapWithResetter(pool, factory, getNoOpResetter());
    }

    @NonNull
    private static <T> Pool<T> wrapWithResetter(@NonNull Pool<T> pool,
                                                @NonNull PoolFactory<T> factory, @NonNull Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pool<T> createPoolable(
            int maxPoolSize, @NonNull PoolFactory<T> factory) {
        // Poolable objects get no reset between uses, only the recycled-flag updates that
        // ResettingPool applies.
        return withDefaultResetter(new BoundedPool<T>(maxPoolSize), factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        // The default capacity of 20 is passed to BoundedPool as its maximum size.
        return createListPool(20);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int maxPoolSize) {
        return wrapWithResetter(
                new BoundedPool<List<T>>(maxPoolSize),
                new PoolFactory<List<T>>() {
                    @Override
                    @NonNull
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means a list taken from the pool always starts
                        // empty; for example, a list released while holding 3 items comes back
                        // from acquire with size 0.
                        object.clear();
                    }
                });
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface PoolFactory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        StateVerifier getPoolState();
    }

    // Wraps a pool: creates objects through the factory when the pool is empty
    // and resets them before they are handed back.
    private static final class ResettingPool<T> implements Pool<T> {
        private final Resetter<T> resetter;
        private final Pool<T> pool;
        private final PoolFactory<T> factory;

        ResettingPool(
                @NonNull Pool<T> pool,
                @NonNull PoolFactory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T object = pool.acquire();
            // An empty pool yields null, so a new object is built; its class is logged only when
            // verbose logging is enabled for the FactoryPools tag.
            if (object == null) {
                object = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + object.getClass());
                }
            }
            // Both reused and newly built objects are marked not recycled; list pools skip this
            // step because lists are not Poolable.
            if (object instanceof Poolable) {
                ((Poolable) object).getPoolState().setRecycled(false);
            }
            return object;
        }

        @Override
        public boolean release(@NonNull T object) {
            if (object instanceof Poolable) {
                ((Poolable) object).getPoolState().setRecycled(true);
            }
            // The object is marked recycled and reset before the inner pool decides whether to
            // keep it, and the inner pool's answer is returned unchanged.
            resetter.reset(object);
            return pool.release(object);
        }
    }
}
