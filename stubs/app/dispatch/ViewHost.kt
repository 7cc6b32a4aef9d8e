// Stand-in for the owner of an SDK overlay (PremiumHelper internals, obfuscated, not served): whether it shows.
package app.dispatch

interface ViewHost {
    var isShowing: Boolean
}
