/*
 * Wraps one private preferences file opened through the application context, so the store holds no
 * screen. Callers reach it through the static instance, which must be assigned first.
 */
package app.signature.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The signature pen's settings, kept in preferences so they outlive the screen.
 */
public class SettingsStore {
    public static SettingsStore instance;
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("signature_pen", Context.MODE_PRIVATE);
    }

    public int getPenColor() {
        return preferences.getInt("pen_color", Color.BLACK);
    }

    public void setPenColor(int color) {
        preferences.edit().putInt("pen_color", color).apply();
    }
}
