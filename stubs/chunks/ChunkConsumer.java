// Stand-in for a reader that takes chunks from a source.
package chunks;

import java.io.IOException;

public interface ChunkConsumer {
    void readChunk(ChunkSource source, int length) throws IOException;
}
