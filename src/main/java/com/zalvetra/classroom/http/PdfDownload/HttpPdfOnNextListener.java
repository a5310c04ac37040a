package com.zalvetra.classroom.http.PdfDownload;

/**
 * Callbacks of a PdfDownManager download, on the main thread: onStart, updateProgress, then onNext
 * and onComplete with the PdfInfo once the file is saved, or onError.
 */
public abstract class HttpPdfOnNextListener {

    /** The file is saved; the argument is the download's PdfInfo. */
    public abstract void onNext(Object object);

    /** Called after onNext with the same PdfInfo. */
    public abstract void onComplete(Object object);

    /**
     * onStart, and onError for a missing or malformed URL, run on the thread that called
     * startDown, before it returns.
     */
    public void onStart() {
    }

    /** The download failed (network, HTTP status or file error); nothing is left at the save path. */
    public void onError(Throwable e) {
    }

    /** Bytes read so far and the total; the total is -1 when the server does not say. */
    public void updateProgress(long readLength, long countLength) {
    }
}
