// Stand-in for Minecraft's FriendlyByteBuf: an in-memory byte buffer with the read/write calls the mod makes.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.joml.Vector3f;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface IO<T> { T run() throws IOException; }

    private <T> T io(IO<T> op) {
        try {
            // Reads come from a copy of the bytes taken at the first read, so later writes stay
            // unread, unlike Minecraft's single shared buffer.
            if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write(IO<?> op) {
        try { op.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void writeBoolean(boolean v) { write(() -> { out.writeBoolean(v); return null; }); }
    /**
     * The wire format differs from Minecraft's: a two-byte length and modified UTF-8 instead of a
     * VarInt length and UTF-8.
     */
    public void m_130070_(String v) { write(() -> { out.writeUTF(v); return null; }); } // writeUtf
    public void m_269582_(Vector3f v) { write(() -> { out.writeFloat(v.x); out.writeFloat(v.y); out.writeFloat(v.z); return null; }); } // writeVector3f

    public boolean readBoolean() { return io(() -> in.readBoolean()); }
    public String m_130277_() { return io(() -> in.readUTF()); } // readUtf
    public Vector3f m_269394_() { return io(() -> new Vector3f(in.readFloat(), in.readFloat(), in.readFloat())); } // readVector3f
}
