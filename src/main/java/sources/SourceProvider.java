/*
 * Empty interface; it declares no methods.
 */
package sources;

public interface SourceProvider {
}
