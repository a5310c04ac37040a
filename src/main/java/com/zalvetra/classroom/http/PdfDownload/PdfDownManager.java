/*
 * startDown cancels any previous call, then enqueues one OkHttp request. OkHttp's callback thread
 * streams the body into a ".part" file through save and posts each result through deliver. mCall
 * is the shared state: every posted callback checks it still matches its own call, so stopDown or
 * a newer startDown drops the older call's progress, success and error. onStart and URL errors run
 * on the calling thread; everything later arrives through the main Handler.
 */
package com.zalvetra.classroom.http.PdfDownload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one PDF at a time over HTTP to PdfInfo.getSavePath() (written under a temporary name,
 * then renamed) and reports to the PdfInfo's listener on the main thread.
 */
public class PdfDownManager {
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile PdfDownManager sInstance;

    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** The running download; callbacks of any other (stopped) call are dropped. */
    private volatile Call mCall;

    private PdfDownManager() {
        // The 60-second read timeout limits the wait between reads, not the whole download.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static PdfDownManager getInstance() {
        if (sInstance == null) {
            synchronized (PdfDownManager.class) {
                if (sInstance == null) {
                    sInstance = new PdfDownManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts downloading info's URL; a download still running is stopped first. onStart is called
     * before this returns.
     */
    public void startDown(final PdfInfo info) {
        // Stopping first keeps at most one download alive at a time.
        stopDown();
        final HttpPdfOnNextListener listener = info.getListener();
        if (listener != null) {
            listener.onStart();
        }
        final Request request;
        try {
            request = new Request.Builder().url(info.getDownUrl()).build();
        } catch (RuntimeException e) {
            // A missing or malformed URL
            if (listener != null) {
                // A bad URL is reported at once on the calling thread, no call is enqueued and
                // mCall stays null.
                listener.onError(e);
            }
            return;
        }
        final Call call = mClient.newCall(request);
        // mCall is set before enqueue so the check in deliver already recognises this call when
        // its first callback is posted.
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Failures include cancellation; deliver drops those because the call is canceled
                // or no longer in mCall.
                deliverError(call, info, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it takes the same error
                    // path as network failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + info.getDownUrl());
                    }
                    // save blocks on OkHttp's thread until the whole body is on disk.
                    save(call, info, response.body());
                    deliver(call, new Runnable() {
                        @Override
                        public void run() {
                            // mCall is cleared only after deliver's check passes, so a later
                            // stopDown finds nothing to cancel.
                            mCall = null;
                            if (listener != null) {
                                listener.onNext(info);
                                listener.onComplete(info);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(call, info, e);
                } finally {
                    // Closing in finally releases the connection on success and on failure.
                    response.close();
                }
            }
        });
    }

    /** Cancels the running download, if any; its listener hears nothing more. */
    public void stopDown() {
        Call call = mCall;
        mCall = null;
        if (call != null) {
            call.cancel();
        }
    }

    private void save(final Call call, final PdfInfo info, ResponseBody body) throws IOException {
        File target = new File(info.getSavePath());
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Writing to a temporary name means the save path never holds a partial file.
        File temp = new File(target.getPath() + ".part");
        final long total = body.contentLength();
        // When the length is unknown (-1), PdfInfo stores 0, but listeners still receive -1.
        info.setCountLength(total > 0 ? total : 0);
        long read = 0;
        long lastReported = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checking each 8 KB buffer makes stopDown end a large transfer quickly; the throw
                // leads to the temp file being deleted.
                if (call.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                read += n;
                // At most about one report per 64 KB, plus the last one.
                if (read - lastReported >= 64 * 1024) {
                    lastReported = read;
                    reportProgress(call, info, read, total);
                }
            }
        } catch (IOException e) {
            // Only an IOException is caught here; the stream is closed before the partial temp
            // file is deleted.
            out.close();
            temp.delete();
            throw e;
        }
        out.close();
        reportProgress(call, info, read, total);
        // An older file at the save path is removed before the rename; if that fails, the temp
        // file is discarded and the error is reported.
        if (target.exists() && !target.delete()) {
            temp.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot write " + target);
        }
    }

    private void reportProgress(Call call, final PdfInfo info, final long read, final long total) {
        // readLength is updated on the download thread, before the listener hears about it on the
        // main thread.
        info.setReadLength(read);
        deliver(call, new Runnable() {
            @Override
            public void run() {
                if (info.getListener() != null) {
                    info.getListener().updateProgress(read, total);
                }
            }
        });
    }

    private void deliverError(Call call, final PdfInfo info, final Throwable e) {
        deliver(call, new Runnable() {
            @Override
            public void run() {
                mCall = null;
                if (info.getListener() != null) {
                    info.getListener().onError(e);
                }
            }
        });
    }

    /** Runs the callback on the main thread unless this call has been stopped by then. */
    private void deliver(final Call call, final Runnable callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // call != mCall is true after stopDown or a newer startDown; isCanceled covers a
                // cancel that happened before the post ran.
                if (call == mCall && !call.isCanceled()) {
                    callback.run();
                }
            }
        });
    }
}
