/*
 * Empty class; it declares no members.
 */
package displayads;

public class InterstitialEntry {
}
