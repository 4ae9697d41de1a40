/*
 * Cache key that pairs a source key with a signature. Equality, hashing and digest bytes all use
 * both parts, so the same source with a different signature maps to a different entry.
 */
package engine;

import java.security.MessageDigest;

public final class DataCacheKey implements mh.f_2 {
    public final mh.f_2 sourceKey;
    public final mh.f_2 signature;

    public DataCacheKey(mh.f_2 sourceKey, mh.f_2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The source bytes go in before the signature bytes, and this order fixes the digest.
        sourceKey.a(messageDigest);
        signature.a(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Example: hashes 3 and 5 give 31*3+5 = 98; order matters, so swapping the two parts
        // changes the hash.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }
}
