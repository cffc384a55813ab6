/*
 * Empty class; it has no state or behaviour.
 */
package nativeads;

public class NativeEntry {
}
