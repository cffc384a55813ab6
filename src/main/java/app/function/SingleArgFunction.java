/*
 * A function of one untyped argument that returns an untyped result.
 */
package app.function;

public interface SingleArgFunction {
    Object invoke(Object arg);
}
