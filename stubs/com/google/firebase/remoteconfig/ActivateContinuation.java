// Stand-in for Firebase Remote Config: the activate() continuation (reports whether the put succeeded).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ActivateContinuation implements Continuation {
    public ActivateContinuation(FirebaseRemoteConfig config) {
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful();
    }
}
