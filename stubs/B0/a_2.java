// Stand-in for B0.a_2, an obfuscated SDK-internal helper of the shrunk app (no registry serves it),
// named in a branch of DeferredAction the app never takes.
package B0;

public final class a_2 {

    private a_2() {
    }

    public static Object D(Object[] args) {
        return null;
    }
}
