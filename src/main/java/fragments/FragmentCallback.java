/*
 * Single-method callback interface; implementers react to the event in onLoginEvent.
 */
package fragments;

public interface FragmentCallback {
    void onLoginEvent();
}
