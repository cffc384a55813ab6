package ui;

/** Resolves the file chooser's title strings; they are stored as plain text. */
public final class StringResolver {
    public final Object owner;
    public final int kind;

    public StringResolver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public static String resolveString(String s) {
        return s;
    }
}
