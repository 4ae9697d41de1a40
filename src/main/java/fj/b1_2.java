package fj;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** Callbacks of a Google API client connection: connected, suspended, failed. */
public interface b1_2 {
    void j(Bundle connectionHint);

    void l(int cause, boolean closed);

    void m(ConnectionResult result);
}
