/*
 * Declares a sink with an in-memory Buffer exposed by buffer(), adding typed writes for UTF-8
 * text, decimal and hex longs, ints, shorts, bytes, byte arrays and byte strings. Each write
 * returns a BufferedSink so calls can be chained, and writeAll takes a whole Source and returns a
 * long.
 */
package app.io;

import okio.Buffer;
import okio.ByteString;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override // app.io.Sink, java.io.Flushable
    void flush();

    BufferedSink emit();

    BufferedSink writeUtf8(String string);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink write(byte[] source);

    BufferedSink writeBytesAt(int byteCount, byte[] source);

    BufferedSink writeHexLong(long value);

    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

    BufferedSink writeByte(int b);
    BufferedSink writeInt(int i);
    BufferedSink writeShort(int s);

    long writeAll(Source source);
}
