package adcache;

import java.util.HashMap;
import java.util.Map;

/** Loaded ad entries by ad unit id. */
public class AdCache {
    public final Map<String, Object> entries = new HashMap<>();
}
