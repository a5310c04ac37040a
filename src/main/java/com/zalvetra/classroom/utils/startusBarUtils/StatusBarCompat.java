package com.zalvetra.classroom.utils.startusBarUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode for a screen.
 */
public class StatusBarCompat {

    /** Lets the screen's content run under a transparent status bar. */
    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /** As above; with hideStatusBarBackground the bar has no background of its own. */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS would draw the system's own scrim and ignore setStatusBarColor,
        // so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces every system UI flag, which also clears dark status bar icons. Call
        // setStatusBarMode after this method, not before.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 0x33000000 is black at an alpha of 0x33 (51 of 255, about 20%).
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
    }

    /** Gives the status bar this colour (a colour value, not a resource id). */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * Icon colour for the day/night reading mode of TGConfig.getDayOrNightMode(): 0 (day, light
     * bar) gives dark icons, 1 (night, dark bar) light icons.
     */
    public static void setStatusBarMode(Activity activity, int dayOrNightMode) {
        setLightStatusBar(activity, dayOrNightMode == 0);
    }

    /** Dark status bar icons and text, for screens with a light top. */
    public static void StatusBarDarkMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    private static void setLightStatusBar(Activity activity, boolean darkIcons) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android 6.0 (M); earlier versions keep their
        // light icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and changed in place, so only the icon flag changes and the
        // layout flags set by translucentStatusBar stay.
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
