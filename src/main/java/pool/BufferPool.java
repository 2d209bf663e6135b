package pool;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Keeps released arrays so that later loads reuse them instead of allocating new ones.
 */
public final class BufferPool {
    private final ArrayList<Object> released = new ArrayList<>();

    // Hands out a released array of the type that is at least size long, else a new one.
    public synchronized Object obtain(int size, Class arrayType) {
        for (int i = 0; i < this.released.size(); i++) {
            Object array = this.released.get(i);
            if (array.getClass() == arrayType && Array.getLength(array) >= size) {
                return this.released.remove(i);
            }
        }
        return Array.newInstance(arrayType.getComponentType(), size);
    }

    public synchronized void release(Object array) {
        this.released.add(array);
    }
}
