package wr;

/** A descriptor of a class. */
public interface e_2 extends h_2 {
}
