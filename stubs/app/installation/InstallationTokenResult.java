// Stand-in for Firebase Installations' InstallationTokenResult as the SDK copied it into app.installation (SDK
// internals: the served class also asks for toBuilder(), which the app's AutoValue class does not have).
package app.installation;

public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
