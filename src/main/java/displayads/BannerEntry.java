/*
 * Empty class with no fields or behaviour of its own.
 */
package displayads;

public class BannerEntry {
}
