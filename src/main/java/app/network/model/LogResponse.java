/*
 * Value object holding a next-request wait time in milliseconds, parsed from a JSON object read
 * from a BufferedReader. parse scans the top-level keys, returns as soon as nextRequestWaitMillis
 * is found, and closes the reader on every path through the finally block.
 */
package app.network.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  public static LogResponse parse(BufferedReader input) throws IOException {
    JsonReader reader = new JsonReader(input);
    try {
      reader.beginObject();
      // Keys other than the wanted one are skipped whole, including nested objects; keys after the
      // wanted one are never read.
      while (reader.hasNext()) {
        String key = reader.nextName();
        if (key.equals("nextRequestWaitMillis")) {
          // The value may arrive either as a JSON string or as a JSON number
          if (reader.peek() == JsonToken.STRING) {
            // A non-numeric string makes Long.parseLong throw NumberFormatException, which is not
            // an IOException.
            return new LogResponse(Long.parseLong(reader.nextString()));
          } else {
            return new LogResponse(reader.nextLong());
          }
        }

        reader.skipValue();
      }
      // Reached for any object without the key, including an empty object.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      reader.close();
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LogResponse) {
      LogResponse that = (LogResponse) obj;
      return (this.nextRequestWaitMillis == that.nextRequestWaitMillis);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the 64-bit value into 32 bits by XOR-ing its two halves after the 1000003 multiply, so
    // equal wait times always hash equally.
    int h = 1;
    long $value = this.nextRequestWaitMillis;
    h *= 1000003;
    h ^= (int) ($value ^ ($value >>> 32));
    return h;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LogResponse{")
        .append("nextRequestWaitMillis=").append(nextRequestWaitMillis)
      .append("}");
    return sb.toString();
  }
}
