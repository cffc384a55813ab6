// Stand-in for Firebase Remote Config: config settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
    }
}
