// Stand-in for Firebase Remote Config: the task that applies settings to a config (nothing to apply).
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class ConfigSettingsTask implements Callable {
    public ConfigSettingsTask(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
