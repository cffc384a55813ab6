// Stand-in for the slider's page indicator (PageIndicatorView): which value an animation updates.
package indicator;

public enum IndicatorValueType {
    WIDTH, HEIGHT, RADIUS
}
