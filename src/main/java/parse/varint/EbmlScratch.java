/*
 * Holds, by constructor mode, either an s_2 built with 8 or a ten-int array, plus presentMask.
 * readVarint adds the bytes it consumes to presentMask, while setEntry uses it as one bit per
 * filled slot. readVarint needs a mode other than 1, and setEntry and getEntryOrMax need mode 1;
 * the other buffer fails its cast.
 */
package parse.varint;

import h2.i_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

import app.dispatch4.s_2;

import app.datasource.m_2;
import app.datasource.o_2;
import app.datasource.t_2;
import app.datasource.w_2;

public final class EbmlScratch {
   public int presentMask;
   public final Object buffer;

   public EbmlScratch(int mode) {
      if (mode != 1) {
         this.buffer = new s_2(8);
      } else {
         this.buffer = new int[10];
      }
   }

   // Reads a length-prefixed value; a zero first byte yields Long.MIN_VALUE.
   public final long readVarint(i_2 input) throws EOFException, InterruptedIOException, n1.a_2.a_3, n1.c_2.a_2,
         m_2.b_2, o_2, t_2.a_2, w_2.a_2 {
      s_2 scratch = (s_2) this.buffer;
      input.d(scratch.a, 0, 1, false);
      int value = scratch.a[0] & 255;
      if (value == 0) {
         return Long.MIN_VALUE;
      } else {
         int mask = 128;
         int extraBytes = 0;
         // Example: first byte 0x41 has one zero bit above its marker, so extraBytes is 1;
         // clearing 0x40 leaves 1, and a next byte 0x02 gives 2 + (1 << 8) = 258.
         while ((value & mask) == 0) {
            mask >>= 1;
            extraBytes++;
         }

         value &= ~mask;
         input.d(scratch.a, 1, extraBytes, false);

         for (int index = 1; index <= extraBytes; index++) {
            value = (scratch.a[index] & 255) + (value << 8);
         }

         this.presentMask += extraBytes + 1;
         return (long) value;
      }
   }

   public final void setEntry(int index, int value) {
      // Indexes outside 0 to 9 are ignored.
      if (index >= 0) {
         int[] entries = (int[]) this.buffer;
         if (index < entries.length) {
            this.presentMask = 1 << index | this.presentMask;
            entries[index] = value;
         }
      }

   }

   public final int getEntryOrMax() {
      int result;
      // Slot 7 is the only one read; until setEntry(7, ...) sets bit 128, this returns 65535.
      if ((this.presentMask & 128) != 0) {
         result = ((int[]) this.buffer)[7];
      } else {
         result = 65535;
      }

      return result;
   }
}
