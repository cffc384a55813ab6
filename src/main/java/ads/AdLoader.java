package ads;

/** Marks the handler that is told when a mediated ad is ready. */
public interface AdLoader {
}
