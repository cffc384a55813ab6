package app.functions;

/** Base of the function objects; arity is how many arguments invoke takes. */
public abstract class LambdaBase {
    public LambdaBase(int arity) {
    }
}
