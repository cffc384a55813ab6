// Stand-in for SmoothBottomBar: one bar item (its alpha).
package bottombar;

public class BarItem {
    public int alpha;
}
