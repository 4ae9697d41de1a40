package ai;

/** Turns one image resource into another (for example a bitmap into a drawable). */
public interface b_2 {
    oh.v_2 v(oh.v_2 resource, mh.h_2 options);
}
