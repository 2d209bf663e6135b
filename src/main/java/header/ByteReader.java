package header;

import java.io.IOException;

/**
 * Reads the bytes of an image header from a stream.
 */
public interface ByteReader {
    long skip(long count) throws IOException;

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    int read(int length, byte[] buffer) throws IOException;
}
