/*
 * Keeps cached resources within a size budget, weighing each entry by its own size, and hands
 * evicted resources to the engine's recycler. trimToLevel shrinks the cache according to a memory
 * pressure level.
 */
package app.callback;

import cache.SizedLruCache;

import engine.CachedResource;
import engine.ResourceEngine;

public final class ResourceLruCache extends SizedLruCache {
    public ResourceEngine engine;

    @Override
    public final int getSize(Object obj) {
        CachedResource resource = (CachedResource) obj;
        // A null entry still counts as 1, so no entry weighs zero.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        CachedResource resource = (CachedResource) obj2;
        ResourceEngine engine = this.engine;
        if (engine != null && resource != null) {
            // Recycling is skipped while no engine is set.
            engine.recycler.recycle(resource, true);
        }
    }

    // Empties the cache on severe memory pressure and halves it on moderate pressure.
    public final void trimToLevel(int level) {
        long maxSize;
        // Level 40 or above empties the cache; 20 to 39 or exactly 15 halves it, e.g. a max of 100
        // trims to 50; other levels do nothing.
        if (level >= 40) {
            trimToSize(0);
        } else if (level >= 20 || level == 15) {
            synchronized (this) {
                maxSize = this.maxSize;
            }
            trimToSize(maxSize / 2);
        }
    }

    public ResourceLruCache(long size) {
        super(size);
    }
}
