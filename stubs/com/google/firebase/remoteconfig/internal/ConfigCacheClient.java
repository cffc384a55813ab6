// Stand-in for Firebase Remote Config: the activated-config cache.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public Task put(ConfigContainer container) {
        return Tasks.forResult(container);
    }
}
