// Stand-in for Firebase Remote Config: a config with no values.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient activatedConfigs = new ConfigCacheClient();

    public void fetchAndActivate() {
    }
}
