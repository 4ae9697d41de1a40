package in;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/** Encodes text as a barcode of the given format. */
public interface BarcodeWriter {
    BitMatrix encode(String contents, BarcodeFormat format);
}
