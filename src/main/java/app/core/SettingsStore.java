/*
 * Stores two integer settings, rate and count. The getters return 2 when a key is unset, and the
 * setters write through apply(), which saves asynchronously.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences file "setting_note", private to the app.
 */
public final class SettingsStore {
        public SharedPreferences prefs;
        /**
         * A single editor, created in the constructor, is reused for every write.
         */
        public SharedPreferences.Editor editor;

        public SettingsStore(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("setting_note", Context.MODE_PRIVATE);
            this.prefs = prefs;
            this.editor = prefs.edit();
        }

        public final void resetRate() {
            // Writes 0, not the default 2, so getRate returns 0 after a reset.
            this.editor.putInt("rate", 0);
            this.editor.apply();
        }

        public final void setCount(int count) {
            this.editor.putInt("count", count);
            this.editor.apply();
        }

        public final int getRate() {
            return this.prefs.getInt("rate", 2);
        }

        public final int getCount() {
            return this.prefs.getInt("count", 2);
        }
    }
