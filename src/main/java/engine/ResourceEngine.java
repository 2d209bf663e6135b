package engine;

/**
 * Runs loads and takes back the resources that the memory cache evicts.
 */
public final class ResourceEngine {
    public final Recycler recycler = new Recycler();

    public static final class Recycler {
        public void recycle(CachedResource resource, boolean flag) {
            resource.recycle();
        }
    }
}
