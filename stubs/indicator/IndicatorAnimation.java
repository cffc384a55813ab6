// Stand-in for the slider's page indicator (PageIndicatorView): an animation's value and update listener.
package indicator;

public class IndicatorAnimation {
    public Value value = new Value();
    public UpdateListener listener;

    public static class Value {
        public int width, height, radius;
    }

    public interface UpdateListener {
        void onValueUpdated(Value value);
    }
}
