/*
 * Empty class with no fields or methods.
 */
package nativeads;

public class NativeBannerEntry {
}
