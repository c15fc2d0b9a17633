// Stand-in for protobuf internal type ByteString: a run of bytes.
package app.script;

public final class ByteSequence {
    public byte[] bytes;

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
