package app.refs;

/** A boolean that lambdas and callbacks share and change. */
public final class BooleanHolder {
    public boolean element;
}
