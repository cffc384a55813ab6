/*
 * Wraps a MainActivity in a one-argument function object. When invoked with a numeric index, it
 * moves the activity's view pager to the page with the same number.
 */
package app.callbacks;

import app.binding.MainActivityBinding;
import app.function.SingleArgFunction;
import app.functions.LambdaBase;
import app.values.UnitValue;

import com.evtara.allinonevideodownloader.activities.MainActivity;

import app.checks.NullChecks;

/**
 * Maps a tab index to a view pager page. Indexes outside 0 to 2 change nothing and still return
 * UnitValue.INSTANCE.
 */
public final class TabSelectListener extends LambdaBase implements SingleArgFunction {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object index) {
        // The argument must be a Number. Any other type throws ClassCastException, and null throws
        // NullPointerException.
        switch (((Number) index).intValue()) {
            case 0: {
                MainActivityBinding binding = this.activity.binding;
                // binding is read on every call, so this works only once the activity has set it.
                // Before that, throwUninitialized is called, and the throw null after it ends the
                // call with NullPointerException if that call returns.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(0);
                break;
            }
            case 1: {
                MainActivityBinding binding = this.activity.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(1);
                break;
            }
            case 2: {
                MainActivityBinding binding = this.activity.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(2);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public TabSelectListener(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
