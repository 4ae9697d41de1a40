/*
 * Builds text from a split pattern: for each slot below partCount it appends parts[i] and then the
 * value that types[i] selects, formatted with formats[i] for numeric slots, and it ends with
 * parts[partCount]. parts therefore needs partCount+1 entries, and types and formats at least
 * partCount.
 */
package text.template;

import java.util.Locale;

public final class Template {
   public final String[] parts;
   public final int[] types;
   public final String[] formats;
   public final int partCount;

   public Template(String[] parts, int[] types, String[] formats, int partCount) {
      this.parts = parts;
      this.types = types;
      this.formats = formats;
      this.partCount = partCount;
   }

   // Type 1 inserts the string, types 2 to 4 format the long, the int and the second long; other types insert nothing.
   public final String format(String stringArg, long longArg, int intArg, long secondLongArg) {
      // Example: parts {"ID ", " at ", ""}, types {1, 2}, formats {null, "%05d"}, partCount 2,
      // stringArg "x", longArg 42: "ID " then "x", " at " then "00042", then "", giving "ID x at
      // 00042".
      StringBuilder sb = new StringBuilder();
      int index = 0;
      while (true) {
         String[] parts = this.parts;
         int partCount = this.partCount;
         if (index < partCount) {
            sb.append(parts[index]);
            int type = this.types[index];
            if (type == 1) {
               sb.append(stringArg);
            } else {
               String[] formats = this.formats;
               String formatted;
               if (type == 2) {
                  // Locale.US keeps digits and separators the same whatever the device locale.
                  formatted = String.format(Locale.US, formats[index], Long.valueOf(longArg));
                  sb.append(formatted);
               } else if (type == 3) {
                  formatted = String.format(Locale.US, formats[index], Integer.valueOf(intArg));
                  sb.append(formatted);
               } else if (type == 4) {
                  formatted = String.format(Locale.US, formats[index], Long.valueOf(secondLongArg));
                  sb.append(formatted);
               }
            }
            index++;
         } else {
            sb.append(parts[partCount]);
            return sb.toString();
         }
      }
   }
}
