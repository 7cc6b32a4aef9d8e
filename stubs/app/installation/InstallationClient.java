// Stand-in for FirebaseInstallations as the SDK copied it into app.installation (SDK internals, obfuscated; the
// served class keeps these members private). Firebase is not set up in this app: nothing is registered, nothing is
// sent, and the entry comes back as it was read.
package app.installation;

import persistence.InstallationEntry;
import persistence.InstallationStore;

import platform.AppHandle;

public class InstallationClient {
    public static final Object LOCK = new Object();

    public interface TokenChecker {
        boolean shouldRefresh(InstallationEntry entry);
    }

    public final AppHandle app;
    public final InstallationStore persistence;
    public final TokenChecker tokenChecker = entry -> false;

    public InstallationClient(AppHandle app, InstallationStore persistence) {
        this.app = app;
        this.persistence = persistence;
    }

    public void execute() {
    }

    public InstallationEntry registerInstallation(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public InstallationEntry refreshAuthToken(InstallationEntry entry) throws InstallationException {
        return entry;
    }

    public void saveEntry(InstallationEntry entry) {
        persistence.save(entry);
    }

    public void notifyStateChanged(InstallationEntry before, InstallationEntry after) {
    }

    public void onTokenReceived(String installationId) {
    }

    public void notifyCompleted(InstallationEntry entry) {
    }

    public void notifyException(Exception e) {
    }
}
