// Stand-in for a closable source of byte chunks over a stream.
package chunks;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChunkSource {
    private final DataInputStream in;

    public ChunkSource(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public void read(byte[] buffer, int offset, int length) throws IOException {
        in.readFully(buffer, offset, length);
    }

    public void close() throws IOException {
        in.close();
    }
}
