package engine;

/**
 * A loaded resource held in the memory cache.
 */
public interface CachedResource {
    int getSize();

    void recycle();
}
