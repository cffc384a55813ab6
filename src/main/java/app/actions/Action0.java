/*
 * A callback that takes no arguments and returns its result as an untyped Object.
 */
package app.actions;

public interface Action0 {
    Object invoke();
}
