package app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/** Base of Appcontroller. */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInitProvider (manifest) has done this on a device; hosts that skip providers need it here.
        FirebaseApp.initializeApp(this);
    }
}
