/*
 * Value type over four connectivity flags, compared, hashed and printed field by field.
 */
package app.network;

/**
 * Immutable network state snapshot.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected,
                        boolean isValidated,
                        boolean isMetered,
                        boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + isConnected +
                ", isValidated=" + isValidated +
                ", isMetered=" + isMetered +
                ", isNotRoaming=" + isNotRoaming + ")";
    }

    @Override
    public int hashCode() {
        // Each flag is one base-31 digit of 0 or 1, in the order connected, validated, metered,
        // not roaming, so all 16 combinations hash differently: all false gives 0, all true gives
        // ((1*31+1)*31+1)*31+1 = 30784.
        int result = (isConnected ? 1 : 0);
        result = result * 31 + (isValidated ? 1 : 0);
        result = result * 31 + (isMetered ? 1 : 0);
        result = result * 31 + (isNotRoaming ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof NetworkState)) return false;
        NetworkState o = (NetworkState) other;
        return this.isConnected == o.isConnected &&
                this.isValidated == o.isValidated &&
                this.isMetered == o.isMetered &&
                this.isNotRoaming == o.isNotRoaming;
    }
}
