package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * A media item under the short names the app's player code uses: a_2 builds one from its uri
 * (field b, built by a()); h_2 is its request metadata (uri, search query, extras).
 */
public final class k_2 {
    public final Uri uri;
    public final h_2 requestMetadata;

    k_2(Uri uri, h_2 requestMetadata) {
        this.uri = uri;
        this.requestMetadata = requestMetadata;
    }

    /** This item as the player takes it. */
    public MediaItem toMediaItem() {
        return new MediaItem.Builder().setUri(uri).build();
    }

    /** Builds a media item; b is its uri. */
    public static final class a_2 {
        public Uri b;
        public h_2 c;

        public k_2 a() {
            return new k_2(b, c);
        }
    }

    /** The request metadata of a media item: a uri, b a search query, c extras. */
    public static final class h_2 {
        public final Uri a;
        public final String b;
        public final Bundle c;

        public h_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.c = builder.c;
        }

        /** The bundle key of field number i (its number in base 36). */
        public static String a(int i) {
            return Integer.toString(i, Character.MAX_RADIX);
        }

        /** Builds request metadata. */
        public static final class a_2 {
            public Uri a;
            public String b;
            public Bundle c;
        }
    }
}
