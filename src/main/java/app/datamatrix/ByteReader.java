package app.datamatrix;

import java.io.EOFException;
import java.io.IOException;

public final class ByteReader {

  public final byte[] data;
  public int position;

  public ByteReader(int position, byte[] data) {
    this.position = position;
    this.data = data;
  }

  public ByteReader(byte[] data) {
    this.data = data;
    this.position = 0;
  }

  public ByteReader(byte[] data, int position) {
    this.data = data;
    this.position = position;
  }

  public ByteReader(int size) {
    this.data = new byte[size];
    this.position = 0;
  }

  /**
   * Returns -1 instead of throwing when position is out of range or data is null; position
   * advances only after a successful read.
   */
  public int readUnsignedByte() {
    try {
      int value = data[position] & 0xff;
      position++;
      return value;
    } catch (RuntimeException re) {
      return -1;
    }
  }

  /**
   * Reads the given number of bytes into a new array.
   *
   * @param length number of bytes to read
   * @throws IOException if length is negative or there are not sufficient bytes left to read
   */
  public byte[] readBytes(int length) throws IOException {
    if (length < 0) {
      throw new IOException("length is negative");
    }
    // Subtracting avoids the int overflow that position + length could hit for a very large
    // length.
    if (data.length - position < length) {
      throw new EOFException();
    }
    byte[] array = new byte[length];
    System.arraycopy(data, position, array, 0, length);
    position += length;

    return array;
  }

  /** Reads an offset size, which must be between 1 and 4. */
  public int readOffSize() throws IOException {
    // Negative values end as EOFException first; the message's position points back at the byte
    // just consumed.
    int offSize = readNonNegativeByte();
    if(offSize < 1 || offSize > 4) throw new IOException("Illegal "
        + "(< 1 or > 4) offSize value " + offSize +
        " in CFF font at position "+(position-1));
    return offSize;
  }

  public int readNonNegativeByte() throws EOFException {
    int b = readUnsignedByte();
    if (b >= 0) {
      return b;
    }
    throw new EOFException();
  }

  public int readUnsignedShort() throws EOFException {
    int b1 = readUnsignedByte();
    int b2 = readUnsignedByte();
    // A -1 from either read keeps bits above 8 set, so this catches running out of data.
    if ((b1 | b2) >> 8 != 0) {
      throw new EOFException();
    }
    // Big-endian: bytes 0x12 then 0x34 give 0x1234.
    int result = (b1 << 8) | b2;
    return result;
  }
}
