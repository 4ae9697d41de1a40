package app.callbacks2;

/** The player implementation; N holds its current track selection parameters. */
public class f0_2 {
    public Object N;

    /** A listener task of the player; this$0 is the player it belongs to. */
    public static class b_2 {
        public final f0_2 this$0;

        public b_2(f0_2 player) {
            this.this$0 = player;
        }
    }
}
