/*
 * Checks under Robolectric the MultiHandler kinds and the cache used in image loading: kind 1 on a
 * stream as a header reader, kind 1 on a buffer pool as an encoder, kinds 4 and 10 as loader
 * factories, and a resource LRU cache that recycles evicted items once an engine is set.
 */
package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import engine.CachedResource;
import engine.ResourceEngine;

import header.EndOfStreamException;

import load.LoadKey;
import load.LoadOptions;

import loader.LoaderRegistry;
import loader.ModelCache;
import loader.VariantLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pool.BufferPool;

import streamloader.StreamLoader;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    @Test
    public void readsHeaderBytesUntilTheStreamEnds() throws Exception {
        MultiHandler reader = new MultiHandler(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}), 1);
        // Bytes 1 and 2 read big-endian: 1 × 256 + 2 = 258.
        assertEquals(258, reader.readUInt16());
        // Only four bytes remain, so asking to skip 10 skips 4.
        assertEquals(4, reader.skip(10));
        // With the stream used up, a byte read and a block read both throw EndOfStreamException.
        assertThrows(EndOfStreamException.class, reader::readUInt8);
        assertThrows(EndOfStreamException.class, () -> reader.read(4, new byte[4]));
        // A short stream that still has bytes gives a partial count, 2 of 4, with no exception.
        assertEquals(2, new MultiHandler(new ByteArrayInputStream(new byte[] {7, 8}), 1).read(4, new byte[4]));
    }

    @Test
    public void encodesAStreamWithAPooledBuffer() throws Exception {
        BufferPool pool = new BufferPool();
        byte[] pooled = new byte[65536];
        pool.release(pooled);
        MultiHandler encoder = new MultiHandler(pool, 1);
        File file = File.createTempFile("encoded", ".bin");
        assertTrue(encoder.encode(new ByteArrayInputStream(new byte[] {9, 8, 7}), file, new LoadOptions()));
        assertArrayEquals(new byte[] {9, 8, 7}, Files.readAllBytes(file.toPath()));
        // The same 65536-byte array coming back shows the encoder returned its pooled buffer after
        // writing.
        assertSame(pooled, pool.obtain(65536, byte[].class));
        // A file that can't be opened fails the encode, and the buffer still goes back.
        pool.release(pooled);
        assertFalse(encoder.encode(new ByteArrayInputStream(new byte[1]), new File(file, "child"), new LoadOptions()));
        assertSame(pooled, pool.obtain(65536, byte[].class));
    }

    @Test
    public void createsTheLoaderOfItsKind() {
        assertTrue(new MultiHandler(4).create(new LoaderRegistry()) instanceof VariantLoader);
        StreamLoader loader = (StreamLoader) new MultiHandler(10).create(new LoaderRegistry());
        assertTrue(loader.factory.target instanceof ModelCache);
    }

    @Test
    public void evictsAndTrimsCachedResources() {
        ResourceLruCache cache = new ResourceLruCache(10);
        // Before an engine is attached, an evicted resource is dropped without recycling.
        Resource dropped = new Resource(11);
        // Size 11 is over the limit of 10, so this put evicts the item at once.
        cache.put(new LoadKey(), dropped);
        assertFalse(dropped.recycled);
        cache.engine = new ResourceEngine();
        LoadKey first = new LoadKey();
        Resource older = new Resource(4);
        Resource newer = new Resource(4);
        Resource last = new Resource(4);
        cache.put(first, older);
        cache.put(new LoadKey(), newer);
        cache.get(first);
        // After get(first), newer is least recently used; a third size-4 item makes 12, over 10,
        // so newer alone is evicted and recycled.
        cache.put(new LoadKey(), last);
        assertTrue(newer.recycled);
        // Level 10 recycles nothing here.
        cache.trimToLevel(10);
        assertFalse(older.recycled);
        // Level 20 recycles older, the least recently used, but not last.
        cache.trimToLevel(20);
        assertTrue(older.recycled);
        assertFalse(last.recycled);
        // Level 40 recycles last as well.
        cache.trimToLevel(40);
        assertTrue(last.recycled);
    }

    /**
     * A test resource with a fixed size that records whether recycle was called.
     */
    private static final class Resource implements CachedResource {
        private final int size;
        boolean recycled;

        Resource(int size) {
            this.size = size;
        }

        @Override
        public int getSize() {
            return this.size;
        }

        @Override
        public void recycle() {
            this.recycled = true;
        }
    }
}
