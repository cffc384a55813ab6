package app.instagram;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;
import com.google.gson.Gson;

/** The stored Instagram login (null until the login screen saves one). */
public final class InstagramPrefs {
    /** The screen whose assets the in-app browser reads its page scripts from. */
    public static Context context;

    private final SharedPreferences prefs;

    public InstagramPrefs(Context context) {
        this.prefs = context.getSharedPreferences("instagram_prefs", Context.MODE_PRIVATE);
    }

    public ModelInstagramPref getPref() {
        return new Gson().fromJson(prefs.getString("pref", null), ModelInstagramPref.class);
    }

    public ModelInstagramPref loadPreference() {
        return getPref();
    }

    public void save(ModelInstagramPref pref) {
        prefs.edit().putString("pref", new Gson().toJson(pref)).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
