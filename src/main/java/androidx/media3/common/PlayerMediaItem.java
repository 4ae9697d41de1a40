package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * A media item of the app: a uri and its request metadata (uri, search query, extras), built by a
 * Builder.
 */
public final class PlayerMediaItem {
    public final Uri uri;
    public final RequestMetadata requestMetadata;

    PlayerMediaItem(Uri uri, RequestMetadata requestMetadata) {
        this.uri = uri;
        this.requestMetadata = requestMetadata;
    }

    /** This item as the player takes it. */
    public MediaItem toMediaItem() {
        return new MediaItem.Builder().setUri(uri).build();
    }

    /** Builds a media item. */
    public static final class Builder {
        public Uri uri;
        public RequestMetadata requestMetadata;

        public PlayerMediaItem build() {
            return new PlayerMediaItem(uri, requestMetadata);
        }
    }

    /** The request metadata of a media item: a uri, a search query and extras. */
    public static final class RequestMetadata {
        public final Uri mediaUri;
        public final String searchQuery;
        public final Bundle extras;

        public RequestMetadata(Builder builder) {
            this.mediaUri = builder.mediaUri;
            this.searchQuery = builder.searchQuery;
            this.extras = builder.extras;
        }

        /** The bundle key of field number i (its number in base 36). */
        public static String keyForField(int i) {
            return Integer.toString(i, Character.MAX_RADIX);
        }

        /** Builds request metadata. */
        public static final class Builder {
            public Uri mediaUri;
            public String searchQuery;
            public Bundle extras;
        }
    }
}
