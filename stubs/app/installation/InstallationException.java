// Stand-in for Firebase Installations' FirebaseInstallationsException as the SDK copied it into app.installation
// (SDK internals, obfuscated): a failed registration and its status.
package app.installation;

public class InstallationException extends Exception {
    public enum Status { BAD_CONFIG, UNAVAILABLE, TOO_MANY_REQUESTS }

    public final Status status;

    public InstallationException(Status status) {
        super("Firebase Installations: bad configuration");
        this.status = status;
    }
}
