/*
 * Runs one of two jobs chosen by type: type 0 registers or refreshes an installation through
 * InstallationClient, and type 1 passes the target and forceRefresh to oe.a_2.b. For type 0, the
 * stored entry is read under locks, its status picks registration or token refresh, and the
 * resulting entry is saved before listeners hear of the change. The outcome then reaches
 * InstallationClient's callbacks as a completion or as an exception.
 */
package app.installation;

import app.util.CrossProcessLock;

import persistence.InstallationEntry;
import persistence.InstallationStore;

import platform.AppHandle;

import com.yandex.mobile.ads.impl.oe;

import java.io.IOException;

public final class RegistrationRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean forceRefresh;

    /**
     * Type 0 always runs with forceRefresh false, so registered entries are refreshed only when
     * tokenChecker asks for it.
     */
    public RegistrationRunnable(InstallationClient installationClient) {
        this.type = 0;
        this.target = installationClient;
        this.forceRefresh = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.type != 0) {
            oe.a_2.b((oe.a_2) this.target, this.forceRefresh);
            return;
        }
        boolean force = this.forceRefresh;
        InstallationClient installationClient = (InstallationClient) this.target;
        InstallationEntry entry;
        // The read holds both the static LOCK and the lock from CrossProcessLock; the latter is
        // released in finally even if readEntry throws, and a null result from acquire means the
        // read runs without it.
        synchronized (InstallationClient.LOCK) {
            AppHandle app = installationClient.app;
            app.checkNotDeleted();
            CrossProcessLock acquire = CrossProcessLock.acquire(app.applicationContext);
            try {
                entry = installationClient.persistence.readEntry();
            } finally {
                if (acquire != null) {
                    acquire.releaseAndClose();
                }
            }
        }
        InstallationEntry updatedEntry;
        try {
            // REGISTER_ERROR and UNREGISTERED entries are registered anew; any other status takes
            // the refresh path.
            if (entry.getStatus() != InstallationStore.RegistrationStatus.REGISTER_ERROR && entry.getStatus() != InstallationStore.RegistrationStatus.UNREGISTERED) {
                // Registered entries are only refreshed when forced or when the check asks for it
                if (!force && !installationClient.tokenChecker.shouldRefresh(entry)) {
                    return;
                }
                updatedEntry = installationClient.refreshAuthToken(entry);
            } else {
                updatedEntry = installationClient.registerInstallation(entry);
            }
        } catch (InstallationException e) {
            // A failed call is reported and returns before anything is saved, so the stored entry
            // stays as it was.
            installationClient.notifyException(e);
            return;
        }
        installationClient.saveEntry(updatedEntry);
        installationClient.notifyStateChanged(entry, updatedEntry);
        if (updatedEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTERED) {
            installationClient.onTokenReceived(updatedEntry.installationId);
        }
        // A call that returns REGISTER_ERROR is still saved, then reported as a BAD_CONFIG
        // InstallationException instead of as a completion.
        if (updatedEntry.getStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR) {
            InstallationException.Status badConfig = InstallationException.Status.BAD_CONFIG;
            installationClient.notifyException(new InstallationException(badConfig));
            return;
        }
        InstallationStore.RegistrationStatus status = updatedEntry.status;
        // Only NOT_GENERATED and ATTEMPT_MIGRATION fall through to the IOException below; every
        // other status that reaches here completes.
        if (status != InstallationStore.RegistrationStatus.NOT_GENERATED && status != InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION) {
            installationClient.notifyCompleted(updatedEntry);
            return;
        }
        installationClient.notifyException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
    }

    public RegistrationRunnable(oe.a_2 target, boolean forceRefresh) {
        this.type = 1;
        this.target = target;
        this.forceRefresh = forceRefresh;
    }
}
