package tj;

import java.util.LinkedList;

/** Holds the lifecycle delegate [a] once created, and the actions [b] queued until then. */
public class a_2 {
    public c_2 a;
    public final LinkedList<i_2> b = new LinkedList<>();
}
