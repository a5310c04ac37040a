package com.zalvetra.classroom.http.PdfDownload;

/**
 * One PDF download handed to PdfDownManager: an id chosen by the caller (it comes back in the
 * listener's onComplete), the URL, the file to save to, the listener, and the bytes read so far
 * out of the total.
 */
public class PdfInfo {
    private String id;
    private String downUrl;
    private String savePath;
    private HttpPdfOnNextListener listener;
    private long readLength;
    private long countLength;

    /**
     * PdfDownManager never reads it; it travels with the PdfInfo that onNext and onComplete
     * receive.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public HttpPdfOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpPdfOnNextListener listener) {
        this.listener = listener;
    }

    public long getReadLength() {
        return readLength;
    }

    /**
     * Written on the download thread as bytes arrive, before each progress report is posted.
     */
    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    /**
     * Total size in bytes; 0 while it is not known.
     */
    public long getCountLength() {
        return countLength;
    }

    /**
     * Set when the response starts; an unknown length is stored as 0.
     */
    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }
}
