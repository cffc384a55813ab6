package app;

import android.app.Application;

/** Base of Appcontroller. */
public class BaseApplication extends Application {
}
