package app.widget;

/** Keeps the last scroll state; DispatchRunnable 11 resets it and reports the idle state. */
public abstract class ScrollStateView {
    public int scrollState;

    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public abstract void onScrollIdle();
}
