package in;

/** Barcode formats. */
public enum a_2 {
    EAN_13,
    UPC_A
}
