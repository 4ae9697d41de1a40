package in;

/** Encodes text as a barcode of the given format. */
public interface e_2 {
    ln.b_2 d0(String contents, a_2 format);
}
