// Stand-in for Firebase Remote Config: the task that applies settings to a config.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class AUZ_2 implements Callable {
    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public AUZ_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings, int kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.settings = settings;
        return null;
    }
}
