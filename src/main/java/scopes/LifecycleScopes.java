package scopes;

/**
 * The photo album's image engine, handed over in AlbumConfig.imageEngine. kind is the engine
 * variant the editor asks for (0).
 */
public final class LifecycleScopes {
    public final int kind;

    public LifecycleScopes(int kind) {
        this.kind = kind;
    }
}
