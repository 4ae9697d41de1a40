/*
 * Reads one variable-length integer whose first byte's highest set bit gives its length, 1 to 8
 * bytes. state 1 records that the first byte is taken, so if reading the rest throws, the next
 * call resumes without rereading it.
 */
package parse.varint;

import h2.o_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

import app.datasource.m_2;
import app.datasource.t_2;
import app.datasource.w_2;

public final class VarintReader {
   public int length;
   public final byte[] buffer = new byte[8];
   public int state;
   /**
    * Entry i is the marker bit for a length of i+1 bytes.
    */
   public static final long[] LENGTH_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

   public VarintReader() {
   }

   public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
      long value = (long) bytes[0] & 255L;
      if (removeLengthMask) {
         // Example: bytes 0x41 0x02 with length 2: clearing 0x40 leaves 0x01, then 0x01 << 8 |
         // 0x02 gives 258; with the marker kept the result is 0x4102, 16642.
         value &= ~LENGTH_MASKS[length - 1];
      }

      for (int index = 1; index < length; ++index) {
         value = value << 8 | (long) bytes[index] & 255L;
      }

      return value;
   }

   // Returns -1 when no first byte could be read and -2 when the length exceeds maximumAllowedLength.
   public final long readVarint(o_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
         throws EOFException, InterruptedIOException, n1.a_2.a_3, n1.c_2.a_2, m_2.b_2, n1.o_2, t_2.a_2, w_2.a_2 {
      int state = this.state;
      byte[] buffer = this.buffer;
      if (state == 0) {
         if (!input.b(buffer, 0, 1, allowEndOfInput)) {
            return -1L;
         }

         int firstByte = buffer[0] & 255;
         int foundLength = 0;
         long masked;
         // Example: first byte 0x20 fails 0x80 and 0x40 and matches 0x20, so the length is 3; a
         // zero byte matches nothing and throws.
         do {
            if (foundLength >= 8) {
               foundLength = -1;
               break;
            }
            masked = LENGTH_MASKS[foundLength] & firstByte;
            foundLength++;
         } while (masked == 0L);

         this.length = foundLength;
         if (foundLength == -1) {
            throw new IllegalStateException("No valid varint length mask found");
         }

         this.state = 1;
      }

      int length = this.length;
      // State is reset, but the bytes after the first stay unread.
      if (length > maximumAllowedLength) {
         this.state = 0;
         return -2L;
      } else {
         if (length != 1) {
            input.readFully(buffer, 1, length - 1);
         }

         this.state = 0;
         return decodeVarint(buffer, this.length, removeLengthMask);
      }
   }
}
