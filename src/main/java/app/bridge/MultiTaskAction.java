/*
 * Packs a mode and three untyped operands so that one object can serve as a Remote Config
 * activation continuation, a Commons Lang failable supplier or runnable, or a synchronization
 * critical section. Each interface method casts first, second and third to the types it needs. The
 * caller must therefore match the constructor arguments to the method that will be invoked; a
 * mismatch fails with ClassCastException only when that method runs. Only get reads mode: 2
 * applies a bi-function, and every other value tests a bi-predicate.
 */
package app.bridge;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Objects;

import org.apache.commons.lang3.Functions;

public final class MultiTaskAction implements SynchronizationGuard.CriticalSection, Continuation, Functions.FailableSupplier, Functions.FailableRunnable{
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The critical section returns nothing, so the result is null.
     */
    @Override
    public final Object execute() {
        return null;
    }

    @Override
    public final Object then(Task task) {
        // In then, first must be the FirebaseRemoteConfig, second the task holding the container
        // to activate, and third the task whose container it is compared against. The task passed
        // in as the argument is never read.
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
        Task task1 = (Task) this.second;
        Task task2 = (Task) this.third;
        // Fails fast with NullPointerException before any task result is read, so a null config
        // never reaches activatedConfigs.
        Objects.requireNonNull(firebaseRemoteConfig);
        // Yields false if task1 failed or has no result. It also yields false if task2 succeeded
        // with a result whose fetch time equals task1's. Otherwise task1's container goes to activatedConfigs,
        // and the result continues on its executor.
        return task1.isSuccessful() && task1.getResult() != null ? !(task2.isSuccessful() && task2.getResult() != null && ((ConfigContainer) task1.getResult()).fetchTime.equals(((ConfigContainer) task2.getResult()).fetchTime)) ? firebaseRemoteConfig.activatedConfigs.put((ConfigContainer) task1.getResult()).continueWith(firebaseRemoteConfig.executor, new ActivateContinuation(firebaseRemoteConfig)) : Tasks.forResult(Boolean.FALSE) : Tasks.forResult(Boolean.FALSE);
    }

    public MultiTaskAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() throws Throwable {
        switch (mode) {
            case 2:
                return ((Functions.FailableBiFunction) this.first).apply(this.second, this.third);
            default:
                // Modes 0, 1 and any value other than 2 land here, and the boolean result is
                // returned boxed.
                return ((Functions.FailableBiPredicate) this.first).test(this.second, this.third);
        }
    }

    @Override
    public final void run() throws Throwable {
        ((Functions.FailableBiConsumer) this.first).accept(this.second, this.third);
    }
}
