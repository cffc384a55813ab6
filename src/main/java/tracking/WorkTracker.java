package tracking;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tracked work specs TaskRunnable kind 6 adds to, under lock.
 */
public final class WorkTracker {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> cache = new HashMap<>();
    public final List<WorkSpec> list = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void notify(List<WorkSpec> specs);
    }
}
