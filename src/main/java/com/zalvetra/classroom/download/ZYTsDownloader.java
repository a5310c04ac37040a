/*
 * Downloads an HLS playlist and its segment files into a local directory, and rewrites the
 * playlist so that it points at randomly named local segment files and a key file in internal
 * storage. start() plans the work on a single-thread executor. It either restores the list of
 * pending segments from hash.video, or fetches output1.m3u8 and from it writes output.m3u8 and
 * hash.video. It then submits each pending segment to a worker pool. Each finished segment removes
 * its entry from hash.video, raises the completed count and reports progress, and the last one
 * reports FINISH. currStatus is shared by all threads, and the download loops poll it so that
 * pause, padding or cancel stop work.
 */
package com.zalvetra.classroom.download;

import android.content.Context;
import android.text.TextUtils;

import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZYTsDownloader {
	// 分几个线程去下载ts文件
	private static String TraceTAG = "ZYTsDownloader";

	/**
	 * Status codes passed to handleStatus; the loops treat WAIT, PAUSE and PADDING alike as a
	 * signal to stop.
	 */
	public static final int WAIT = 100;
	public static final int DOWNLOAD = 200;
	public static final int PAUSE = 300;
	public static final int FINISH = 400;
	public static final int PADDING = 500;
	/**
	 * Written by the caller thread and by worker threads without a lock.
	 */
	public int currStatus = WAIT; // 当前下载状态

	private Context mContext;
	/**
	 * Replaced once per segment in start() to produce that segment's local file name.
	 */
	UUID uuid = UUID.randomUUID();
	/*
	 * ts文件名 -> 本地保存的文件名
	 */
	public ConcurrentHashMap<String,String> downloaderHashMap = new ConcurrentHashMap<String, String>();
	/**
	 * The single thread runs each planning task from start() in submission order, so a start()
	 * called from inside a task runs only after that task returns.
	 */
	ExecutorService pool = Executors.newFixedThreadPool(1);
	ExecutorService pool_2 = Executors.newCachedThreadPool();
	private ZYTsDownloadListener zYTsDownloadListener = null;
	private String TsTopUrl = "";
	/**
	 * Recreated on every start(); the previous pool is shut down, so its queued tasks still run
	 * but it takes no new ones.
	 */
	private MyThreadPool myThreadPool;
	/**
	 * Success flag shared by all downloads; GetDownloadFile sets it to true after a full write.
	 */
	private boolean IsOk = false;
	/**
	 * Text of hash.video: the total segment count followed by "original,local;" entries. For
	 * example, two segments give "2;output0.ts,<uuid>.ts;output1.ts,<uuid>.ts;", and entries are
	 * removed as segments finish.
	 */
	private String downloadFileString = ";";
	/**
	 * Total number of segments in the playlist; xiazaicount below counts the finished ones.
	 */
	private int count;
	private int xiazaicount;
	private File DestDir;
	public ZYTsDownloader(Context context, File dir, String tsTopUrl){
		mContext = context;
		DestDir = dir;
		this.TsTopUrl = tsTopUrl;
	}
	/**
	 * 暂停
	 */
	public void pause() {
		// Only changes the status; running downloads stop at their next 4096-byte chunk.
		currStatus = PAUSE;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl, currStatus);
		}
		
	}
	/**
	 * 等待状态
	 */
	public void padding() {
		currStatus = PADDING;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl, currStatus);
		}
		
	}
	public int getStatus(){
		return currStatus;
	}
	public void setDownloadListener(ZYTsDownloadListener zYTsDownloadListener){
		this.zYTsDownloadListener = zYTsDownloadListener;
	}
	/**
	 * 开始下载m3u8文件
	 * 创建mykey key文件
	 * 下载ts文件
	 * 创建output.m3u8这种
	 */
	public void start() {
		
		if (myThreadPool != null) {
			myThreadPool.shutdown();
		}
		// With an unbounded queue, ThreadPoolExecutor never grows past the 3 core threads, so at
		// most 3 segments download at once.
		myThreadPool = new MyThreadPool(3, 5, 1L,
				TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
		myThreadPool.allowCoreThreadTimeOut(true);
		currStatus = DOWNLOAD;
		
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl, currStatus);
		}
		DebugUtil.i(TraceTAG, "下载开始");
		pool.execute(new Runnable() {
			@Override
			public void run() {
				DebugUtil.i(TraceTAG, "开始下载"+TsTopUrl);
				String pathName = DestDir.getAbsolutePath();
				// Resets the shared state so a restarted run does not keep entries from an earlier
				// run.
				downloadFileString = ";";
				count = 0;
				// A hash.video file means an earlier run already planned this directory, so
				// planning resumes from it.
				if((new File(pathName+"/"+"hash.video")).exists()){
					DebugUtil.i(TraceTAG, "存在hash文件"+TsTopUrl);
					downloadFileString = ZYFileUtils.ReadTxtFile(pathName+"/hash.video");

				}
				/*
				 * 1 先是判断以下hash文件
				 */
				xiazaicount = 0;
				// Anything longer than the ";" default is parsed as a saved plan; otherwise the
				// playlist is fetched.
				if(downloadFileString.length() > 1){
					String [] ttsArray = null;
					downloaderHashMap.clear();
					ttsArray = downloadFileString.split(";");
					for (int i= 0; i < ttsArray.length; i++) {
						String tempStr = ttsArray[i];
						if(tempStr.equals("\n")){
							
						}else{
							// The first field is the total count; if it does not parse, the hash
							// file is deleted and planning starts again from the playlist.
							if(i == 0){
								try{
									count = Integer.valueOf(ttsArray[0]);
								}
								catch(Exception e){
									(new File(pathName+"/"+"hash.video")).delete();
									start();
									return;
								}

							}else{
								if(tempStr.length() > 0){
									String[] asString = tempStr.trim().split(",");
									if( asString.length == 2)
									{
										// If a segment name appears twice, the first local name is
										// kept.
										if(!downloaderHashMap.containsKey(asString[0].trim())){
											downloaderHashMap.put(asString[0].trim() ,asString[1].trim());
										}
									}
								}

							}
						}
					}
					// Entries still listed are the pending segments. Example: count 10 with 4
					// entries left gives xiazaicount 6, so progress resumes at 6 of 10.
					xiazaicount = count - downloaderHashMap.size();
				}else{
					/*
					 * 2 没有hash文件时，先下载m3u8文件，然后下载具体ts文件
					 * m3u8文件里面存放ts的链接和索引
					 */
					String string_name = "";
					File outputFile = new File(pathName+"/"+"output1.m3u8");
					// An existing non-empty output1.m3u8 is reused; otherwise the directory is
					// cleared and the playlist is fetched.
					if(!outputFile.exists() || outputFile.length() == 0 ) {
						// 不存在，或者为空
						// 清空文件夹
						ZYFileUtils.DeleteSubFile(new File(pathName));
						// 创建url
						String url = StubApplication.downLoad + TsTopUrl + "/output.m3u8";
						DebugUtil.i(TraceTAG , "output1.m3u8的url"+url);
						// Adds app and ukey parameters, where ukey is the user table id followed
						// directly by the current time in milliseconds.
						String urlNew = new String(MessageFormat.format(
								"{0}?app=android&ukey={1}{2}", url, TGConfig.getUserTableId(),
								System.currentTimeMillis()));
						DebugUtil.i(TraceTAG , "output1.m3u8的url"+urlNew);
						getBasUrl(urlNew);
						// 下载m3u8文件保存到本地
						IsOk = false;
						// 下载失败时循环重试
						while (!IsOk) {
							GetDownloadFile(pathName ,urlNew ,"output1.m3u8" ,"");
							if (IsOk) {
								break;
							}
							// GetDownloadFile sets PAUSE when it is on a cellular connection
							// without 4G permission, which ends this loop.
							if(currStatus == WAIT||currStatus==PAUSE||currStatus==PADDING){
								return;
							}
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								return;
							}
						}
						downloadFileString = ";";
					}

					string_name = "output1.m3u8";
					
					String temString = ZYFileUtils.ReadTxtFile(pathName + "/" + string_name);

					if(temString.length() == 0){
						/*
						 * 3 如果output1中数据是空的
						 * 就删掉重新开始。
						 */
						ZYFileUtils.DeleteSubFile(new File(pathName));
						start();
						return;
					}

					/*
					 * 没有结束标记，删掉重新开始
					 */
					if(!temString.contains("EXT-X-ENDLIST")){
						ZYFileUtils.DeleteSubFile(new File(pathName));
						start();
						return;
					}
					
					if(temString.length() > 0){
						DebugUtil.i(TraceTAG, "创建hash文件");
						Pattern pKeyfile = null;
						// 匹配m3u8文件里的key文件地址
						pKeyfile = Pattern.compile("(?<=\").*?.key(?=\")");

						Matcher mkeyfile = pKeyfile.matcher(temString);

						if (mkeyfile.find()) {
							String pathname = TGConfig.getinnerStorage();
							// 判断内部存储中是否已有mykey.key文件
							boolean isExists = new File(pathname +"/"+ "mykey.key").exists();
							if(!isExists){
								String urlTemp = "";
								if(mkeyfile.group().startsWith("http://") || mkeyfile.group().startsWith("https://")){
									urlTemp = mkeyfile.group();
								}else{
									urlTemp = StubApplication.downLoad + mkeyfile.group();
								}
								getBasUrl(urlTemp);
								// 下载文件mykey.key
								GetDownloadFile(pathname, urlTemp, "mykey.key", "");
							}

							// Every occurrence of the key URI is pointed at the local key file's
							// absolute path.
							temString = temString.replace(mkeyfile.group(), pathname +"/"+ "mykey.key");


						}


						Pattern p1 = null;
						Matcher m1;
						// 匹配ts分片文件名
						p1 = Pattern.compile("output\\d+.ts");

						m1= p1.matcher(temString);

						// Each segment name gets a UUID-based local name; the map entry and the
						// hash text drive the downloads, and the playlist text is rewritten to the
						// local name.
						while (m1.find()) {
							count = count + 1; // 下载的ts文件个数

							uuid = UUID.randomUUID();
							String hashKey = uuid.toString()+".ts";
							// 原文件名 -> uuid文件名
							downloaderHashMap.put(m1.group(), hashKey);

							temString = temString.replace(m1.group(), hashKey);

							downloadFileString = downloadFileString+m1.group()+","+hashKey+";";

						}

						// Puts the count in front of the leading ";" so that the first split field
						// is the total.
						downloadFileString = String.valueOf(count) + downloadFileString;
						
						/*
						 * 6 创建一个新的m3u8文件
						 */
						File oJumpFile = new File(pathName + "/" + "output.m3u8");
						if (oJumpFile.exists()) {
							oJumpFile.delete();
						}
						// 写入新的m3u8文件

						ZYFileUtils.WriteEmptyTxtFile(temString,pathName + "/" + "output.m3u8");

						// 再判断 output.m3u8
						oJumpFile = new File(pathName + "/" + "output.m3u8");
						// If the rewritten playlist could not be written, planning starts again.
						if (!oJumpFile.exists()) {
							start();
							return;
						}
						/*
						 * 7创建hash文件
						 */

						ZYFileUtils.WriteEmptyTxtFile(downloadFileString, pathName + "/" + "hash.video");

						new File(pathName + "/" + string_name);

						if(zYTsDownloadListener != null)
							zYTsDownloadListener.handleProcess(10*60*1024L, count*600*1024, TsTopUrl); 

					}
				}
		
		/*
		 * 这里开始是进行多线程下载
		 */
				// 遍历map集合
				for( Object key: downloaderHashMap.keySet()){
					// key is the segment name on the server, and val is the local file name it is
					// saved as.
					final Object val = downloaderHashMap.get(key);
					if(currStatus == WAIT||currStatus==PAUSE||currStatus==PADDING){
						break ;
					}
					IsOk = false;
					// Segment URL = download base + TsTopUrl + separator + server-side segment
					// name.
					String finalUrl = StubApplication.downLoad+TsTopUrl+File.separator+key;
					// 在线程池中下载ts文件
					myThreadPool.execute(new Runnable() {
						
						@Override
						public void run() { 
							// Passing the server-side name marks this as a segment, so that
							// completion updates hash.video and the progress.
							GetDownloadFile(pathName ,finalUrl ,String.valueOf(val) ,String.valueOf(key));
				}
				});

				}

				}
		});

	}
	
	
	/**
	 * Saves urlStr into pathName/fileName; a non-empty key means the file is a segment, which also
	 * drives the bookkeeping for completion and retries.
	 */
	private boolean GetDownloadFile(String pathName,String urlStr,String fileName,final String key) {

		// 输入流对象
		InputStream inputStream = null;
		// 文件输出流对象
		OutputStream fout = null;
		File f = null;
		try {
			// On cellular data, without 4G permission and while a listener is attached, the whole
			// download is switched to PAUSE rather than failing this one file.
			if(TGCommonUtils.isGprsConnected(mContext)&&!TGConfig.get4gDawnload() && zYTsDownloadListener != null){
				currStatus = PAUSE;
				return false;
			}
			URL url = null;
			// 完全的URL地址
			if(urlStr.endsWith(".key")){ // 判断是否key文件
				// Key URLs are requested as they are; every other URL gets the app and ukey query
				// parameters.
				url = new URL(urlStr);
			}else{
				url = new URL(new String(MessageFormat.format(
						"{0}?app=android&ukey={1}{2}", urlStr, TGConfig.getUserTableId(),
						System.currentTimeMillis())));
			}

			// 通过这个url得到对外连接对象HttpURLConnection
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			//设置连接的方式：GET（资源获取）
			conn.setRequestMethod("GET");
			//设置请求头
			conn.setRequestProperty("Content-type", "text/html");
			conn.setRequestProperty("Accept-Charset", "utf-8");
			conn.setRequestProperty("contentType", "utf-8");

			f = new File(pathName + "/" + fileName);
			// Removes any earlier partial copy so that each attempt writes the file from the
			// start.
			if (f.exists()) {
				f.delete();
			}

			// 下载文件
			inputStream = conn.getInputStream( );
			/*
			 * 创建一个文件
			 */
			f.createNewFile();

			// 文件输出流
			fout = new FileOutputStream(f);

			int cnt = 0;

			byte[] bytes = new byte[4096];

			while ((cnt = inputStream .read( bytes )) != -1) {
				// Stopping mid-stream leaves a partial file, but its hash entry remains, so the
				// next start() downloads it again.
				if(currStatus == WAIT||currStatus==PAUSE||currStatus==PADDING){
					return false;
				}
				fout.write(bytes, 0, cnt);
			}
			fout .flush();
			fout .close();
			inputStream .close();

			IsOk = true;
			if(!TextUtils.isEmpty(key)){
				synchronized (this) {
					// Removes "original,local;" from the plan and saves it; the lock stops
					// concurrent workers from overwriting each other's removals.
					downloadFileString = downloadFileString.replace(key+","+fileName+";", "");
					ZYFileUtils.WriteEmptyTxtFile(downloadFileString, pathName + "/" + "hash.video");
				}
				
				//下载一个刷新一次进度
				synchronized (this) {
					xiazaicount = xiazaicount+1;
					DebugUtil.e("进度监听", "xiazaicount = "+xiazaicount+" ; count = "+count+" ; TsTopUrl = "+TsTopUrl);
					if(zYTsDownloadListener != null){
						zYTsDownloadListener.handleProcess(xiazaicount, count, TsTopUrl);
					}
					// FINISH is reported only when the download has not been cancelled to WAIT.
					if (currStatus != WAIT && xiazaicount >= count) {
						currStatus = FINISH;
						if (zYTsDownloadListener != null) {
							zYTsDownloadListener.handleStatus(TsTopUrl, FINISH);
						}
					}
				}
			}

		} catch (MalformedURLException e) {
		} catch (IOException e) {
			// 文件下载失败，重新提交下载
			if(((null != f && f.exists()) || !TextUtils.isEmpty(key)) && myThreadPool.getTaskCount() < 2000){
				// On an I/O error, the same file is resubmitted while the pool has been given
				// fewer than 2000 tasks in total, counting completed ones.
				myThreadPool.execute(new Runnable() {
					
					@Override
					public void run() {
						GetDownloadFile(pathName, urlStr, fileName,String.valueOf(key));
					}
				});
			}
		}finally{
			// Closes the streams again on the early-return and error paths; a second close after
			// the normal path has no further effect.
			try {
				if (fout != null) {
					fout.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
		}
		return IsOk;
	}
	

	/**
	 * 把url拆分为 协议+主机 和 路径 两部分
	 * 
	 * @param topUrl 完整的url
	 * @return 第一项为协议+主机，第二项为路径；没有路径时为空集合
	 */
	protected List<String> getBasUrl(String topUrl) {
		List<String> urls = new ArrayList<String>();
		String protocol = "";
		int posN = topUrl.indexOf("://");
		if (posN != -1) {
			protocol = topUrl.substring(0, posN + 3);
			topUrl = topUrl.substring(posN + 3);
		}

		String host = "";
		String base = "";
		int pos = topUrl.indexOf("/");
		if (pos != -1) {
			host = topUrl.substring(0, pos + 1);
			base = topUrl.substring(pos + 1);
			urls.add(protocol + host);
			urls.add(base);
		}
		return urls;
	}
	
	/**
	 * 继续
	 */
	public void resume() {
		// Only restores the status; loops that already stopped are not resubmitted.
		currStatus = DOWNLOAD;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl, currStatus);
		}
	}
	/**
	 * 取消
	 * 释放掉接口
	 */
	public void cancel(){
		// Once the listener is dropped, no further callbacks are made, and the cellular check in
		// GetDownloadFile, which requires a listener, no longer pauses downloads.
		zYTsDownloadListener = null;
		currStatus = WAIT;
	}
	

	/**
	 * The hooks only call through to ThreadPoolExecutor; the subclass gives the downloader a pool
	 * type of its own.
	 */
	private class MyThreadPool extends ThreadPoolExecutor{

		private MyThreadPool(int corePoolSize, int maximumPoolSize,
				long keepAliveTime, TimeUnit unit,
				BlockingQueue<Runnable> workQueue) {
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		}

		@Override
		protected void beforeExecute(Thread t, Runnable r) {
			super.beforeExecute(t, r);
		}

		@Override
		protected void afterExecute(Runnable r, Throwable t) {
			super.afterExecute(r, t);
		}

		@Override
		protected void terminated() {
			super.terminated();
		}
	}

}
