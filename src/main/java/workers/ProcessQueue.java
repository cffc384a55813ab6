package workers;

import java.util.HashMap;
import java.util.Map;

import extras.ResultData;

/**
 * Pending results by id (TaskRunnable kind 7).
 */
public final class ProcessQueue {
    public final Map<String, ResultData> pending = new HashMap<>();
}
