/*
 * Callbacks a downloader reports status, progress and cancellation through, keyed by URL.
 */
package com.zalvetra.classroom.download;

public interface ZYTsDownloadListener {

		void handleStatus(String tspicsUrl, int type);
		void handleProcess(long start, long end, String tspicsUrl);
	    void handleCancel(String tspicsUrl);
}
