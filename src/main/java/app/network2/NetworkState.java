/*
 * Immutable value of four connection flags, compared field by field, so two states with the same
 * flags are equal and hash alike.
 */
package app.network2;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NetworkState)) {
            return false;
        } else {
            NetworkState networkState = (NetworkState) object;
            // Fields are compared in constructor order, and the first difference decides.
            if (isConnected != networkState.isConnected) {
                return false;
            } else if (isValidated != networkState.isValidated) {
                return false;
            } else if (isMetered != networkState.isMetered) {
                return false;
            } else {
                return isNotRoaming == networkState.isNotRoaming;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the four flags taken as 1 or 0; the flag = true steps
        // change nothing. Example: all true gives ((31 + 1) * 31 + 1) * 31 + 1 = 30784, and all
        // false gives 0.
        boolean flag = isConnected;

        if (flag) {
            flag = true;
        }
        int bit = flag ? 1 : 0;
        int result = bit * 31;
        flag = isValidated;
        if (flag) {
            flag = true;
        }

        bit = flag ? 1 : 0;
        result = (result + bit) * 31;
        flag = isMetered;
        if (flag) {
            flag = true;
        }

        bit = flag ? 1 : 0;
        result = (result + bit) * 31;
        flag = isNotRoaming;
        if (flag)
            flag = true;

        bit = flag ? 1 : 0;
        return result + bit;
    }

    @Override
    public final String toString() {
        // Lists all four flags by name, in constructor order.
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated + ", isMetered=" + isMetered + ", isNotRoaming=" + isNotRoaming + ")";
    }
}
