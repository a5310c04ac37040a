package com.zalvetra.classroom.http.dawnload;

import android.os.Handler;
import android.os.Looper;

import com.zalvetra.classroom.http.dawnload.DownLoadListener.HttpProgressOnNextListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files (the upgrade APK) to DownInfo.getSavePath() with pause and resume (HTTP Range),
 * keeping the DownInfo's state and lengths current and calling its listener on the main thread.
 */
public class HttpDownManager {
    private static volatile HttpDownManager sInstance;

    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Running calls by download; a call that is no longer here has its callbacks dropped. */
    private final Map<DownInfo, Call> mCalls = new HashMap<>();

    private HttpDownManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static HttpDownManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpDownManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpDownManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts the download, or resumes it after the bytes already read. Does nothing while it is
     * already running or when it has finished.
     */
    public void startDown(final DownInfo info) {
        // A finished download is never restarted here; its state has to be changed first.
        if (info == null || info.getState() == DownState.FINISH) {
            return;
        }
        synchronized (mCalls) {
            // A registered download is already running; starting it again would open a second
            // request.
            if (mCalls.containsKey(info)) {
                return;
            }
        }
        File file = new File(info.getSavePath());
        // A part is only resumed if it is on disk with the length recorded for it.
        long offset = info.getReadLength();
        if (offset <= 0 || !file.exists() || file.length() != offset) {
            // For example, readLength 500000 with 400000 bytes on disk starts again from 0 and
            // rewrites the file.
            offset = 0;
            info.setReadLength(0);
        }
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(info.getUrl());
        } catch (RuntimeException e) {
            info.setState(DownState.ERROR);
            if (info.getListener() != null) {
                info.getListener().onError(e);
            }
            return;
        }
        if (offset > 0) {
            // Asks only for the bytes after the part, for example "bytes=500000-" after 500000
            // bytes.
            builder.header("Range", "bytes=" + offset + "-");
        }
        final Call call = mClient.newCall(builder.build());
        synchronized (mCalls) {
            // Registered before enqueue so the first callbacks pass the check in deliver.
            mCalls.put(info, call);
        }
        info.setState(DownState.DOWN);
        if (info.getListener() != null) {
            // Called directly on the caller's thread before any byte is read.
            info.getListener().onStart();
        }
        final long startOffset = offset;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A paused or stopped call also ends here with a cancel error; deliver drops it
                // because cancel already removed the call.
                fail(call, info, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
                    }
                    // 206 continues the part; a plain 200 sends the whole file again.
                    long from = response.code() == 206 ? startOffset : 0;
                    // write runs on OkHttp's worker thread; only the listener calls are posted.
                    write(call, info, response.body(), from);
                    deliver(call, info, true, new Runnable() {
                        @Override
                        public void run() {
                            // Set on the main thread, and only if the call was not paused or
                            // stopped in the meantime.
                            info.setState(DownState.FINISH);
                            HttpProgressOnNextListener<DownInfo> listener = info.getListener();
                            if (listener != null) {
                                listener.onNext(info);
                                listener.onComplete();
                            }
                        }
                    });
                } catch (IOException e) {
                    fail(call, info, e);
                } finally {
                    // Closed on every path, also when write threw, to release the connection.
                    response.close();
                }
            }
        });
    }

    /** Pauses the download and keeps the part read so far for the next startDown. */
    public void pause(DownInfo info) {
        // With no running call there is nothing to pause, and the state and listener are left as
        // they are.
        if (info == null || !cancel(info)) {
            return;
        }
        info.setState(DownState.PAUSE);
        if (info.getListener() != null) {
            info.getListener().onPuase();
        }
    }

    /** Stops the download and deletes the part read so far; a finished file is left alone. */
    public void stopDown(DownInfo info) {
        if (info == null) {
            return;
        }
        boolean running = cancel(info);
        // Cancelling a finished download only unregisters it; the complete file stays.
        if (info.getState() == DownState.FINISH) {
            return;
        }
        if (info.getSavePath() != null && info.getReadLength() > 0) {
            new File(info.getSavePath()).delete();
        }
        info.setReadLength(0);
        info.setState(DownState.STOP);
        // Stopping an idle download resets it without calling the listener.
        if (running && info.getListener() != null) {
            info.getListener().onStop();
        }
    }

    private boolean cancel(DownInfo info) {
        Call call;
        synchronized (mCalls) {
            call = mCalls.remove(info);
        }
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    private void write(Call call, final DownInfo info, ResponseBody body, long from) throws IOException {
        File file = new File(info.getSavePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long length = body.contentLength();
        // For example, resuming at 500000 with a Content-Length of 300000 gives 800000; an unknown
        // length (-1) gives 0.
        final long total = length > 0 ? from + length : 0;
        info.setCountLength(total);
        long read = from;
        long lastReported = -1;
        InputStream in = body.byteStream();
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            // Cuts off anything past the resume point, so a plain 200 (from 0) empties the old
            // file before rewriting it.
            out.setLength(from);
            out.seek(from);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checked after every buffer so a paused or stopped download ends soon.
                if (call.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                read += n;
                // Kept in step with every write, so after a pause readLength equals the file's
                // length, which the next startDown checks.
                info.setReadLength(read);
                // At most about one report per 64 KB, plus the last one.
                if (lastReported < 0 || read - lastReported >= 64 * 1024) {
                    lastReported = read;
                    progress(call, info, read, total);
                }
            }
        } finally {
            out.close();
        }
        if (total == 0) {
            // With no known length the total becomes the bytes read, so the last report shows read
            // equal to total.
            info.setCountLength(read);
        }
        progress(call, info, read, total == 0 ? read : total);
    }

    private void progress(Call call, final DownInfo info, final long read, final long total) {
        deliver(call, info, false, new Runnable() {
            @Override
            public void run() {
                if (info.getListener() != null) {
                    info.getListener().updateProgress(read, total);
                }
            }
        });
    }

    private void fail(Call call, final DownInfo info, final Throwable e) {
        deliver(call, info, true, new Runnable() {
            @Override
            public void run() {
                // readLength is kept, so a later startDown resumes if the file's length still
                // matches it.
                info.setState(DownState.ERROR);
                if (info.getListener() != null) {
                    info.getListener().onError(e);
                }
            }
        });
    }

    /**
     * Runs the callback on the main thread if the call is still this download's running call by
     * then (it was not paused or stopped); a final callback also ends the registration.
     */
    private void deliver(final Call call, final DownInfo info, final boolean last, final Runnable callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mCalls) {
                    // A paused or stopped call, or one replaced by a new start, is no longer the
                    // map's value, so its callback is dropped.
                    if (mCalls.get(info) != call) {
                        return;
                    }
                    if (last) {
                        // Finishing or failing unregisters the download so startDown can run it
                        // again.
                        mCalls.remove(info);
                    }
                }
                callback.run();
            }
        });
    }
}
