/*
 * Encodes bytes written to it as ASCII85 text on the wrapped stream. write gathers four bytes in
 * buffer, encodeBlock turns them into five characters in a85buffer, and a newline goes out each
 * time linePos counts down to zero. flush pads and emits a partial group, then writes eodMarker,
 * '>' and a newline once; it does nothing more until the next write clears eofWritten. The
 * constructor allocates neither array, so buffer (four bytes) and a85buffer (five) must be
 * assigned before the first write.
 */
package app.codec.pdf;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Ascii85OutputStream extends FilterOutputStream {
    public byte[] a85buffer;
    public byte[] buffer;
    public int pos;
    public int bytesPerLine;
    public char eodMarker;
    public boolean eofWritten;
    public int linePos;

    public Ascii85OutputStream(OutputStream out) {
        super(out);
    }

    public final void encodeBlock() {
        byte[] buf = this.buffer;
        // Packs the four bytes big-endian. The final 32-bit mask removes the sign extension that
        // comes from buf[0].
        long data = (((((long)((buf[0] << 8) | (buf[1] & 0xFF))) << 16)
                | ((long)(buf[2] & 0xFF) << 8))
                | ((long)(buf[3] & 0xFF)))
                & 0xFFFFFFFFL;
        // An all-zero group becomes the single character 'z'. The zero byte stored after it stops
        // write's output loop after that one character.
        if (data == 0) {
            byte[] a = this.a85buffer;
            a[0] = 122; // 'z'
            a[1] = 0;
        } else {
            // Produces base-85 digits from the top, dividing by 85^4, 85^3 and 85^2, and offsets
            // each digit by 33 ('!'). For example, bytes 0,0,0,1 give digits 0,0,0,0,1, which is
            // four '!' followed by one '"'.
            long b = data / 52200625L;
            this.a85buffer[0] = (byte) (b + 33);
            data -= b * 52200625L;
            b = data / 614125L;
            this.a85buffer[1] = (byte) (b + 33);
            data -= b * 614125L;
            b = data / 7225L;
            this.a85buffer[2] = (byte) (b + 33);
            data -= b * 7225L;
            this.a85buffer[3] = (byte) (data / 85L + 33);
            this.a85buffer[4] = (byte) (data % 85L + 33);
        }
    }

    @Override
    public final void close() throws IOException {
        try {
            flush();
            super.close();
        } finally {
            this.a85buffer = null;
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int columns = this.bytesPerLine;
        if (this.eofWritten) {
            // do nothing as the EOF marker has been already written
        } else {
            if (this.pos > 0) {
                int i = this.pos;
                while (i < 4) {
                    this.buffer[i] = 0;
                    i++;
                }
                encodeBlock();
                // A zero-padded partial group is written as '!' digits instead of the 'z'
                // shortcut.
                if (this.a85buffer[0] == 122) {
                    for (int idx = 0; idx < 5; idx++) {
                        this.a85buffer[idx] = 33;
                    }
                }
                // n leftover bytes produce n+1 characters, so with pos 2, three characters are
                // written.
                for (i = 0; i < this.pos + 1; i++) {
                    this.out.write(this.a85buffer[i]);
                    if (--this.linePos == 0) {
                        this.out.write(10);
                        this.linePos = columns;
                    }
                }
            }
            if (--this.linePos == 0) {
                this.out.write(10);
            }
            this.out.write(this.eodMarker);
            this.out.write(62);
            this.out.write(10);
            this.pos = 0;
            this.linePos = columns;
            this.eofWritten = true;
            super.flush();
        }
    }

    @Override
    public final void write(int b) throws IOException {
        this.eofWritten = false;
        byte[] bArr = this.buffer;
        int i = this.pos;
        this.pos = i + 1;
        bArr[i] = (byte) b;
        if (this.pos < 4) {
            return;
        }
        encodeBlock();
        int i2 = 0;
        while (i2 < 5 && this.a85buffer[i2] != (byte) 0) {
            this.out.write(this.a85buffer[i2]);
            int i3 = this.linePos - 1;
            this.linePos = i3;
            if (i3 == 0) {
                this.out.write(10);
                this.linePos = this.bytesPerLine;
            }
            i2++;
        }
        this.pos = 0;
    }
}
