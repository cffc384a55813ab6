/*
 * Stores and reads the login state in the private facebook_prefs preferences file. read returns
 * the state in both fields of a State, as an empty string when nothing has been saved.
 */
package app.facebook;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored Facebook story login state ("true" once logged in). */
public final class FacebookPrefs {
    private final SharedPreferences prefs;

    public FacebookPrefs(Context context) {
        this.prefs = context.getSharedPreferences("facebook_prefs", Context.MODE_PRIVATE);
    }

    public State read() {
        State state = new State();
        state.loginState = prefs.getString("login_state", "");
        state.value = state.loginState;
        return state;
    }

    public State getPrefs() {
        return read();
    }

    public void save(String loginState) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        prefs.edit().putString("login_state", loginState).apply();
    }

    public void clear() {
        // Removes every key in facebook_prefs, not only login_state.
        prefs.edit().clear().apply();
    }

    public static final class State {
        public String loginState;
        public String value;
    }
}
