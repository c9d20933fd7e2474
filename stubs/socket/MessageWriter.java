// Stand-in for the socket's frame writer: writes unmasked frames (opcode, length, payload) to its stream.
package socket;

import app.services.ActionHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class MessageWriter {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public ActionHandler listener;
    private final OutputStream out;

    public MessageWriter(OutputStream out) {
        this.out = out;
    }

    public void writeFrame(byte opcode, byte[] payload) {
        try {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else {
                // Lengths above 65535 don't fit here; RFC 6455 uses code 127 with 64 bits.
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            }
            out.write(payload);
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
