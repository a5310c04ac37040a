package com.zalvetra.classroom.http.dawnload.DownLoadListener;

/**
 * Callbacks of an HttpDownManager download, on the main thread: onStart, updateProgress, then onNext
 * and onComplete; or onPuase, onStop or onError.
 */
public abstract class HttpProgressOnNextListener<T> {

    /** The file is complete; the argument is the download's item. */
    public abstract void onNext(T t);

    /**
     * Called directly from startDown on the calling thread, not posted.
     */
    public abstract void onStart();

    /** Called after onNext. */
    public abstract void onComplete();

    /** Bytes read so far (including an earlier part when resumed) and the total size. */
    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }

    /** Paused: the part already read is kept and the next start resumes after it. */
    public void onPuase() {
    }

    /** Stopped: the part already read is discarded. */
    public void onStop() {
    }
}
