/*
 * Immutable token value: the token string with its expiration and creation timestamps, plus
 * equality, hashing and a string form built from all three fields.
 */
package app.installation;

public final class AutoValue_InstallationTokenResult extends InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public AutoValue_InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override // app.installation.InstallationTokenResult
    public String getToken() {
        return this.token;
    }

    @Override // app.installation.InstallationTokenResult
    public long getTokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override // app.installation.InstallationTokenResult
    public long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    public String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any InstallationTokenResult counts, compared through its getters, so a different
        // implementation holding the same three values is equal to this one.
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
            // token is dereferenced here and in hashCode, so both rely on a non-null token, which
            // the constructor does not check.
            if (!this.token.equals(installationTokenResult.getToken()) || this.tokenExpirationTimestamp != installationTokenResult.getTokenExpirationTimestamp() || this.tokenCreationTimestamp != installationTokenResult.getTokenCreationTimestamp()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by XORing its high and low halves, then mixed in with XOR
        // and a multiply by 1000003; for 2^32 + 5 the fold gives 1 ^ 5 = 4, and the trailing ^ 0
        // leaves the result unchanged.
        return (((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ ((int) (creation ^ (creation >>> 32)))) ^ 0;
    }
}
