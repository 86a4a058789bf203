/*
 * Declares a buffered input source over a Buffer, with typed reads of bytes, numbers, lines and
 * strings, searching with indexOf and indexOfElement, option matching with select, and lookahead
 * through peek. It also exposes the same data as an InputStream and, through its supertype, as a
 * ReadableByteChannel.
 */
package app.io;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.PeekSource;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    /**
     * Pairs with require: this one answers with a boolean, while require reports a shortfall by
     * throwing EOFException.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean rangeEquals(long offset, ByteString byteString);

    long readDecimalLong() throws EOFException;

    byte[] readByteArray() throws EOFException;

    /**
     * Only this strict line read takes a length limit; the plain readUtf8Line takes none.
     */
    String readUtf8LineStrict(long limit) throws EOFException;

    long indexOf(ByteString byteString);

    long indexOfElement(ByteString byteString);

    PeekSource peek();

    ByteString readByteString(long byteCount);

    byte readByte();

    int readInt();

    long readLong() throws EOFException;

    short readShort();

    void skip(long byteCount);

    void readFully(Buffer buffer, long byteCount) throws EOFException;

    long readAll(BufferedSink bufferedSink);

    InputStream inputStream();

    String readUtf8Line() throws EOFException;

    String readString(Charset charset);

    int select(Options options);

    void readFully(byte[] sink) throws EOFException;
}
