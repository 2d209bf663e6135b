package header;

import java.io.IOException;

/**
 * Thrown when a header read finds the stream already at its end.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpected end of stream");
    }
}
