package load;

import java.io.File;

/**
 * Writes loaded data into a file; returns whether it succeeded.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, LoadOptions options);
}
