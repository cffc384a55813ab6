/*
 * Carries one ad unit id in a public, mutable field.
 */
package ads;

public class AdUnit {
    public String id;
}
