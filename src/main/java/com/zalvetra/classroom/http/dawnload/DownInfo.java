package com.zalvetra.classroom.http.dawnload;

import com.zalvetra.classroom.http.dawnload.DownLoadListener.HttpProgressOnNextListener;

/**
 * One file download handed to HttpDownManager: the URL, the file to save to, the listener, the
 * bytes read so far out of the total (so a paused download can resume) and its state.
 */
public class DownInfo {
    /**
     * No equals or hashCode is defined, so HttpDownManager keys running downloads by this very
     * object.
     */
    private String url;
    private String savePath;
    private HttpProgressOnNextListener<DownInfo> listener;
    private long readLength;
    private long countLength;
    /**
     * HttpDownManager moves it to DOWN on start, then to FINISH, PAUSE, STOP or ERROR.
     */
    private DownState state = DownState.START;

    /**
     * The save path must be set before startDown, which opens a File on it.
     */
    public DownInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public HttpProgressOnNextListener<DownInfo> getListener() {
        return listener;
    }

    public void setListener(HttpProgressOnNextListener<DownInfo> listener) {
        this.listener = listener;
    }

    public long getReadLength() {
        return readLength;
    }

    /**
     * A resume only trusts this value when it equals the file's length on disk; otherwise the
     * download starts again from 0.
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

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }
}
