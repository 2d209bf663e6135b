package cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used map bounded by the total size of its items rather than their count.
 */
public class SizedLruCache {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);
    protected final long maxSize;
    private long currentSize;

    public SizedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    protected int getSize(Object item) {
        return 1;
    }

    protected void onItemEvicted(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return this.entries.get(key);
    }

    // Stores the item, replacing any under the same key, then evicts down to the limit.
    public synchronized Object put(Object key, Object item) {
        Object old = this.entries.put(key, item);
        this.currentSize += getSize(item);
        if (old != null) {
            this.currentSize -= getSize(old);
        }
        trimToSize(this.maxSize);
        return old;
    }

    // Evicts the least recently used entries until the total is at most size.
    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> iterator = this.entries.entrySet().iterator();
        while (this.currentSize > size && iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            iterator.remove();
            this.currentSize -= getSize(entry.getValue());
            onItemEvicted(entry.getKey(), entry.getValue());
        }
    }
}
