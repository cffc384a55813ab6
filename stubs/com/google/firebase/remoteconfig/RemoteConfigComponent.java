// Stand-in for Firebase Remote Config: the component that hands out a config per namespace.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig get(String namespace) {
        return new FirebaseRemoteConfig();
    }
}
