package com.zalvetra.classroom.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalvetra.classroom.ui.activity.LauncherActivity;
import com.zalvetra.classroom.ui.activity.MainActivity;

/**
 * Moves between the app's top-level states: into Main after login, and a restart from the
 * launcher after the site is switched.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /** Opens Main as the only screen, closing the login screens behind it. */
    public void starMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets this start from a context that is not an activity. CLEAR_TASK empties the
        // task first, so Back cannot return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void finishActivity(Activity activity) {
        // A null activity, or one already finishing, is skipped, so a second call does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Starts the app again from the launcher, closing every screen. */
    public void reStartApp(Activity activity) {
        Intent intent = new Intent(activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The caller is finished right away rather than being left to the task clear.
        activity.finish();
    }
}
