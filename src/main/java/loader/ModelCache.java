/*
 * A size-bounded LRU cache in which each item counts as one.
 */
package loader;

import cache.SizedLruCache;

public final class ModelCache extends SizedLruCache {
    public ModelCache(long size) {
        super(size);
    }
}
