package app.functions;

/** Base of the function objects; records how many arguments invoke takes. */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
