// Stand-in for Firebase Installations' PersistedInstallation (SDK internals, obfuscated): keeps one entry, in memory.
package persistence;

public class InstallationStore {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private InstallationEntry entry = new InstallationEntry(null, RegistrationStatus.NOT_GENERATED);

    public synchronized InstallationEntry readEntry() {
        return entry;
    }

    public synchronized void save(InstallationEntry entry) {
        this.entry = entry;
    }
}
