// Stand-in for Firebase Installations' PersistedInstallationEntry (SDK internals, obfuscated): id and status.
package persistence;

public class InstallationEntry {
    public final String installationId;
    public final InstallationStore.RegistrationStatus status;

    public InstallationEntry(String installationId, InstallationStore.RegistrationStatus status) {
        this.installationId = installationId;
        this.status = status;
    }

    public InstallationStore.RegistrationStatus getStatus() {
        return status;
    }
}
