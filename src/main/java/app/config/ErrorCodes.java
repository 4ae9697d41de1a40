package app.config;

import java.util.ArrayList;
import java.util.HashMap;

public final class ErrorCodes {
   /**
    * Raw lists of autoboxed Integers: contains() matches only Integer arguments, not Long. The
    * lists and the map stay mutable.
    */
   public static final ArrayList offlineCodes = new ArrayList();
   public static final ArrayList authCodes;
   public static final ArrayList serverCodes;
   public static final HashMap networkTypes;

   static {
      offlineCodes.add(10201);
      offlineCodes.add(10202);
      offlineCodes.add(10205);
      offlineCodes.add(10206);
      offlineCodes.add(10203);
      offlineCodes.add(10204);
      offlineCodes.add(10209);
      offlineCodes.add(10210);
      offlineCodes.add(10218);
      offlineCodes.add(10219);
      offlineCodes.add(10220);
      offlineCodes.add(10221);
      offlineCodes.add(10222);
      offlineCodes.add(10223);
      offlineCodes.add(10224);
      offlineCodes.add(10225);
      offlineCodes.add(10230);
      offlineCodes.add(10231);
      offlineCodes.add(10232);
      offlineCodes.add(10233);
      authCodes = new ArrayList();
      authCodes.add(10200);
      authCodes.add(10211);
      // Code 0 is also treated as an auth code.
      authCodes.add(0);
      authCodes.add(10214);
      serverCodes = new ArrayList();
      serverCodes.add(10207);
      serverCodes.add(10215);
      serverCodes.add(10212);
      serverCodes.add(10104);
      networkTypes = new HashMap();
      // Lookups are case-sensitive, so only these lowercase names map to 1, 2 and 3.
      networkTypes.put("ethernet", 1);
      networkTypes.put("wifi", 2);
      networkTypes.put("cellular", 3);
   }

   /** The server codes under the name the sensor list uses for states that restrict a zone. */
   public static final ArrayList restrictedCodes = serverCodes;
   /** The offline codes under the name the sensor list uses for states that block a zone. */
   public static final ArrayList blockedCodes = offlineCodes;
}
