package com.zalvetra.classroom.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalvetra.classroom.application.StubApplication;

import java.io.File;
import java.util.List;

/**
 * Small helpers shared by the screens.
 */
public class TGCommonUtils {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void closeKeyBord(Activity activity) {
        // This is null when nothing has focus, and the keyboard is then left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard opened for this edit text. */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * True while the soft keyboard covers part of the activity: the visible part of its window is
     * more than a quarter shorter than the window.
     */
    public static boolean isSoftInputShow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The height is 0 before the first layout, and that case is reported as not shown.
        int rootHeight = decorView.getRootView().getHeight();
        if (rootHeight <= 0) {
            return false;
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: a 2400px window whose visible part ends at 1500 is covered by 900px, which is
        // more than 600, so the result is true. A 120px navigation bar alone gives 120 and false.
        return rootHeight - visible.bottom > rootHeight / 4;
    }

    /** The string resource, a shorthand for callers holding only a Context. */
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * True when the top activity of this app's task has the given simple class name, e.g.
     * "MainActivity", i.e. that screen is in front.
     */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ComponentName top = null;
        // getAppTasks sees only this app's own tasks. getRunningTasks is the fallback when that
        // list yields no top activity.
        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
        if (appTasks != null && !appTasks.isEmpty()) {
            top = appTasks.get(0).getTaskInfo().topActivity;
        }
        if (top == null) {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                top = tasks.get(0).topActivity;
            }
        }
        if (top == null) {
            return false;
        }
        String name = top.getClassName();
        // This matches the full class name, or the simple name after a dot. "MainActivity" matches
        // "com.x.MainActivity" but not "com.x.OtherMainActivity".
        return name.equals(className) || name.endsWith("." + className);
    }

    /** True when a network is connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** True when the connected network is WIFI. */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when the connected network is mobile data (2G/3G/4G). */
    public static boolean isGprsConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True for a null, blank or "null" video address, i.e. the lesson has no video to fetch. */
    public static boolean isUrlEmpty(String url) {
        return url == null || TextUtils.isEmpty(url.trim()) || "null".equalsIgnoreCase(url.trim());
    }

    /**
     * The file name at the end of a url, without query or fragment, e.g.
     * "http://host/files/a.pdf?x=1" gives "a.pdf". A url ending in "/" gives a name made from the
     * url's hash with ".pdf".
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut first, then the fragment, so "a.pdf?x=1#p" and "a.pdf#p?x" both give
        // "a.pdf".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // With no '/' at all, lastIndexOf gives -1 and the whole path becomes the name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            // The hash is taken from the full url, query included, so the same url always gives
            // the same name. A negative hash is written in two's complement, e.g. -1 gives
            // "ffffffff.pdf".
            return Integer.toHexString(url.hashCode()) + ".pdf";
        }
        // Percent escapes are decoded, e.g. "a%20b.pdf" gives "a b.pdf".
        return Uri.decode(name);
    }

    /** True when a file or folder exists at this path; a null or empty path gives false. */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a downloaded video: for a playlist (*.m3u8) the whole folder it sits in with its
     * segments, for a folder everything in it, otherwise just the file. Returns false if something
     * was left.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only an existing file ending in .m3u8 moves up to its folder. Everything else in that
        // folder is deleted with it.
        if (file.isFile() && path.endsWith(".m3u8") && file.getParentFile() != null) {
            file = file.getParentFile();
        }
        return deleteRecursively(file);
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            // A path that does not exist counts as deleted.
            return true;
        }
        boolean ok = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the folder cannot be read; the delete below then fails on
            // a non-empty folder.
            if (children != null) {
                for (File child : children) {
                    // The loop keeps going after a failure so as much as possible is removed,
                    // while ok remembers that the failure happened.
                    ok &= deleteRecursively(child);
                }
            }
        }
        // A folder can only be deleted once it is empty, which is why its children go first.
        return file.delete() && ok;
    }

    /**
     * The folder for exported PDFs, "dirName" under the app's external files folder (its internal
     * files folder when no external storage is mounted); created if missing.
     */
    public static File createPdfDir(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is not available.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The folder a lesson's video segments are downloaded to. With a stored local path it is the
     * folder of that path (its playlist's folder); without one it is "tsvideo/serverId" under the
     * chosen storage (getCurrSelectPath). Created if missing; null when it cannot be created.
     */
    public static File createTsVideoDir(Context context, String localPath, String serverId) {
        File dir;
        if (!TextUtils.isEmpty(localPath)) {
            File local = new File(localPath);
            // A path that does not end in .m3u8 is taken as the folder itself. A bare file name
            // has no parent, and the method then returns null below.
            dir = localPath.endsWith(".m3u8") ? local.getParentFile() : local;
        } else {
            String base = getCurrSelectPath();
            if (base == null) {
                File files = context.getExternalFilesDir(null);
                base = (files != null ? files : context.getFilesDir()).getAbsolutePath();
            }
            // A null serverId gives the folder "tsvideo/null".
            dir = new File(base, "tsvideo" + File.separator + serverId);
        }
        if (dir == null) {
            return null;
        }
        // exists() is checked first because mkdirs returns false for a folder that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * The folder downloads go to: the app's folder on the removable card when the user chose the
     * card (TGConfig.getExternalStorage) and one is present, otherwise the app's folder on the
     * phone's shared storage, or its private files folder when that is not mounted. Null when no
     * folder can be made.
     */
    public static String getCurrSelectPath() {
        // If the user chose the card but none is present, the phone's storage is used without
        // notice.
        if (TGConfig.getExternalStorage()) {
            String card = getSDCardPath();
            if (!TextUtils.isEmpty(card)) {
                return card;
            }
        }
        Context context = StubApplication.mContext;
        // mContext is null until the application has set it.
        if (context == null) {
            return null;
        }
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app's folder on a removable storage card, or "" when there is none (or it is not
     * mounted).
     */
    public static String getSDCardPath() {
        Context context = StubApplication.mContext;
        if (context == null) {
            return "";
        }
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return "";
        }
        // Index 0 is the primary shared storage, so only later entries can be removable cards. An
        // entry is null for a volume that is not available.
        for (int i = 1; i < dirs.length; i++) {
            File dir = dirs[i];
            if (dir != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))
                    && Environment.isExternalStorageRemovable(dir)) {
                return dir.getAbsolutePath();
            }
        }
        return "";
    }

    /** Total size of the phone storage in MB. */
    public static long getSDcardSize() {
        return totalMb(getPhoneStorageDir());
    }

    /** Free size of the phone storage in MB. */
    public static long getSDcardAvailaleSize() {
        return availableMb(getPhoneStorageDir());
    }

    /** Used size of the phone storage in MB. */
    public static float getSDUsedSize() {
        File dir = getPhoneStorageDir();
        // Example: 64000 MB total and 20000 MB free give 44000.0.
        return (float) (totalMb(dir) - availableMb(dir));
    }

    /** Total size of the removable card in MB; 0 without a card. */
    public static long getExternalSize() {
        String card = getSDCardPath();
        return TextUtils.isEmpty(card) ? 0 : totalMb(new File(card));
    }

    /** Free size of the removable card in MB; 0 without a card. */
    public static long getExternalAvailaleSize() {
        String card = getSDCardPath();
        return TextUtils.isEmpty(card) ? 0 : availableMb(new File(card));
    }

    /** Used size of the removable card in MB; 0 without a card. */
    public static float getExternalUsedSize() {
        String card = getSDCardPath();
        if (TextUtils.isEmpty(card)) {
            return 0;
        }
        File dir = new File(card);
        return (float) (totalMb(dir) - availableMb(dir));
    }

    private static File getPhoneStorageDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return Environment.getDataDirectory();
    }

    private static long totalMb(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            // The multiplication is done in long before dividing, so large volumes do not
            // overflow. For example, 15,625,000 blocks of 4096 bytes give 61035 MB.
            return stat.getBlockCountLong() * stat.getBlockSizeLong() / (1024 * 1024);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static long availableMb(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
