/*
 * A fixed set of API keys that SubscriptionManager still lets through while offline; unlisted keys
 * read false.
 */
package app.api2;

import android.util.SparseBooleanArray;

public final class SilentErrorCodes {
   public static final SparseBooleanArray codes = new SparseBooleanArray();
   static {
      codes.append(45, true);
      codes.append(46, true);
      codes.append(47, true);
      codes.append(44, true);
   }
}
