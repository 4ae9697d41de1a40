package bq;

/** A named Flutter channel for values encoded with a codec. */
public final class c_2<T> {
    public final qp.a_2 messenger;
    public final String name;
    public final al.a_2 codec;

    public c_2(qp.a_2 messenger, String name, al.a_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
