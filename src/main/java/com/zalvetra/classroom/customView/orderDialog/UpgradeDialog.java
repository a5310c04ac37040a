/*
 * Upgrade prompt built from a VersionBeen that downloads the APK through HttpDownManager and hands
 * it to the system installer. A tap on the button only notifies an OnUpgradeListener; upgrade()
 * then either starts the download or, once the state is FINISH, installs. A NetworkChange watcher,
 * held only while the dialog is started, updates the error line and pauses a running download when
 * Wi‑Fi is lost. The download listener shows progress and, on completion, checks install
 * permission and the APK's package and signature before launching the installer.
 */
package com.zalvetra.classroom.customView.orderDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.http.dawnload.DownInfo;
import com.zalvetra.classroom.http.dawnload.DownLoadListener.HttpProgressOnNextListener;
import com.zalvetra.classroom.http.dawnload.DownState;
import com.zalvetra.classroom.http.dawnload.HttpDownManager;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.NetworkChange;
import com.zalvetra.classroom.utils.NetworkWatcher;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Observable;

public class UpgradeDialog extends MrBaseDialog implements View.OnClickListener {
     private Context mContext;
     private String version;
     private String content;
     private String fileSize;
     private String url;
     /**
      * 1 means mandatory: the close icon is hidden and every key event is consumed.
      */
     private int upgradeType;
     private ImageView ivClose;
     private TextView tvVersion;
     private TextView tvContent;
     private TextView tvError;
     private TextView btn_Upgrade;
     public OnUpgradeListener onUpgradeListener;
     private DownInfo apkApi;
     private HttpDownManager httpDownManager;
     private int netWorkState;
     /**
      * Set by upgrade() and never cleared here; it decides whether network changes pause the
      * download and relabel the button.
      */
     private boolean isDown = false;
     private String apkName;
     /**
      * Keeps the watcher from being registered twice, since both the constructor and onStart add
      * it.
      */
     private boolean mIsAddObserver;



     /**
      * The version fields are read before initView and initDowmIfon because both use them. Level 1
      * puts this dialog first in an OrderDialogManager sequence.
      */
     public UpgradeDialog(@NonNull Context context, VersionBeen versionBeen) {
          super(context, R.style.Dialog);
          mContext = context;
          setLevel(1);
          version = versionBeen.getInfo().getEdition().trim();
          content = versionBeen.getInfo().getContents();
          fileSize = versionBeen.getInfo().getFileSize().trim();
          url = versionBeen.getInfo().getDownloadUrl();
          upgradeType = versionBeen.getInfo().getMandatoryupdating();
          initView();
          initDowmIfon();
          if (!mIsAddObserver) {
               NetworkChange.getInstance().addObserver(watcher);
               mIsAddObserver = true;
          }
     }

     @Override
     protected void onStart() {
          super.onStart();
          if (!mIsAddObserver) {
               NetworkChange.getInstance().addObserver(watcher);
               mIsAddObserver = true;
          }
     }

     @Override
     protected void onStop() {
          super.onStop();
          if (mIsAddObserver) {
               NetworkChange.getInstance().deleteObserver(watcher);
               mIsAddObserver = false;
          }
     }


     /**
      * mContext must be an Activity, because its window manager is taken by a cast, and any other
      * Context throws ClassCastException.
      */
     private void initView() {
          setCanceledOnTouchOutside(false);
          View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade, null);
          addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          Window window = getWindow();
          WindowManager windowManager = ((Activity) mContext).getWindowManager();
          WindowManager.LayoutParams lp = window.getAttributes();
          // 设置位置
          window.setGravity(Gravity.CENTER);
          // 80% of the display width, e.g. 1080 px gives 864 px.
          lp.width = (int) ((windowManager.getDefaultDisplay().getWidth()) * 0.8);
          window.setAttributes(lp);
          setContentView(view);
          TextView scrollingTextView = findViewById(R.id.tv_content);
          scrollingTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
          ivClose = (ImageView) view.findViewById(R.id.iv_close);
          tvVersion = (TextView) view.findViewById(R.id.tv_version);
          tvContent = (TextView) view.findViewById(R.id.tv_content);
          tvError = (TextView) view.findViewById(R.id.tv_error);
          btn_Upgrade = (TextView) view.findViewById(R.id.btn_upgrade);
          ivClose.setOnClickListener(this);
          btn_Upgrade.setOnClickListener(this);
          tvVersion.setText("V" + version);
          tvContent.setText(content);
          // The size sits in parentheses so the watcher can cut from the first '(' and reuse it,
          // e.g. '立即更新(20M)' becomes '继续下载(20M)'.
          btn_Upgrade.setText("立即更新(" + fileSize + "M)");
          if (upgradeType == 1) {
               ivClose.setVisibility(View.GONE);
               // With outside touches ignored and no close icon, consuming every key, Back
               // included, leaves the user no way to close the dialog.
               setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                         return true;
                    }
               });
          }


          // 网络状态：1 WIFI，0 移动网络，-1 没有网络
          netWorkState = NetUtil.getNetWorkState(mContext);
          if (netWorkState == -1) {
               tvError.setText(R.string.no_network_upgrade);
          } else if (netWorkState == 0) {
               tvError.setText(R.string.no_wifi_upgrade);
          }
     }

     /**
      * The name embeds the version, e.g. '2.3.1' gives Downloads/zalvetra2.3.1.apk. installApk
      * rebuilds this path from apkName, so the two must stay in step.
      */
     private void initDowmIfon() {
          apkName = "zalvetra" + version + ".apk";
          File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
          apkApi = new DownInfo(url);
          apkApi.setSavePath(file.getAbsolutePath());
          apkApi.setListener(httpProgressOnNextListener);
          httpDownManager = HttpDownManager.getInstance();
     }

     /**
      * 网络监听
      */
     private NetworkWatcher watcher = new NetworkWatcher() {
          @Override
          public void update(Observable o, Object arg) {
               super.update(o, arg);
               int netState = (int) arg;
               DebugUtil.i("NetChange", "网络变化：" + netState);
               if (netState == 1) {
                    // WIFI
                    if (isDown) {
                         tvError.setText("");
                         String old_btn_txt = (String) btn_Upgrade.getText();
                         // Keeps the text from the first '(', e.g. '(1.5/20.0MB)' becomes
                         // '继续下载(1.5/20.0MB)', and text without '(' is left unchanged.
                         int start = old_btn_txt.indexOf("(");
                         if (start >= 0) {
                              String new_btn_txt = old_btn_txt.substring(start);
                              btn_Upgrade.setText("继续下载" + new_btn_txt);
                         }
                    }
               } else if (netState == 0) {
                    // 4g
                    tvError.setText(R.string.no_wifi_upgrade);
                    if (isDown) {
                         // A download started by upgrade() is paused on mobile data and on loss of
                         // network.
                         httpDownManager.pause(apkApi);
                         String old_btn_txt = (String) btn_Upgrade.getText();
                         int start = old_btn_txt.indexOf("(");
                         if (start >= 0) {
                              String new_btn_txt = old_btn_txt.substring(start);
                              btn_Upgrade.setText("继续下载" + new_btn_txt);
                         }
                    }
               } else if (netState == -1) {
                    // 没有网络
                    tvError.setText(R.string.no_network_upgrade);
                    if (isDown) {
                         httpDownManager.pause(apkApi);
                    }
               }
               netWorkState = netState;
          }
     };

     HttpProgressOnNextListener<DownInfo> httpProgressOnNextListener = new HttpProgressOnNextListener<DownInfo>() {

          /**
           * 下载进度
           *
           * @param readLength 已下载长度
           * @param countLength 总长度
           */
          @Override
          public void updateProgress(long readLength, long countLength) {
               // e.g. 1572864 of 20971520 bytes shows '(1.5/20.0MB)'.
               String progress = "(" + getFormatMemory(readLength) + "/" + getFormatMemory(countLength) + "MB)";
               btn_Upgrade.setText(progress);
          }

          @Override
          public void onStart() {

          }

          @Override
          public void onComplete() {
               // The install path starts at once, so no second tap is needed when permission is
               // already held.
               btn_Upgrade.setText("立即安装");
               preInstallApk();
          }

          @Override
          public void onNext(DownInfo value) {

          }

          @Override
          public void onError(Throwable e) {
               super.onError(e);
          }

          @Override
          public void onPuase() {
               super.onPuase();
          }

          @Override
          public void onStop() {
               super.onStop();
          }
     };

     /**
      * 安装前预处理
      */
     private void preInstallApk() {
          // On API 26+ without the unknown-apps permission, the user is sent to its settings page
          // and nothing retries. A later upgrade() in the FINISH state comes back here.
          if (Build.VERSION.SDK_INT >= 26) {
               //是否有安装位置来源的权限
               boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
               if (haveInstallPermission) {
                    installApk();

               } else {
                    // 设置未知来源安装
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
               }
          } else {
               installApk();
          }
     }

     /**
      * 安装
      */
     private void installApk() {
          File cacheFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
          // An APK whose package name or signatures differ from the running app is deleted, and
          // nothing is installed or shown.
          if (!hasSameSignature(cacheFile)) {
               cacheFile.delete();
               return;
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               Uri data = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.fileProviderAuthorities), cacheFile);
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.setDataAndType(data, "application/vnd.android.package-archive");
               mContext.startActivity(intent);
          } else {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setDataAndType(Uri.fromFile(cacheFile),
                       "application/vnd.android.package-archive");
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               mContext.startActivity(intent);
          }

     }

     /**
      * 安装包与当前应用的包名和签名是否一致
      */
     private boolean hasSameSignature(File apkFile) {
          // A null archive result, a missing signature array or an unfound own package each return
          // false.
          PackageManager pm = mContext.getPackageManager();
          PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
          if (archiveInfo == null || archiveInfo.signatures == null) {
               return false;
          }
          try {
               PackageInfo ownInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
               // Arrays.equals compares the signatures pairwise in order, so count and order must
               // both match.
               return mContext.getPackageName().equals(archiveInfo.packageName)
                       && Arrays.equals(archiveInfo.signatures, ownInfo.signatures);
          } catch (PackageManager.NameNotFoundException e) {
               return false;
          }
     }

     /**
      * 大小格式化
      */
     public String getFormatMemory(long size) {
          // Divides by 1024 twice and rounds half-up to one decimal, e.g. 1600000 bytes is 1.5258…
          // and gives '1.5', and 0 gives '0.0'.
          String fileSizeString;
          String fileSize = Double.toString((double) size / 1024 / 1024);
          BigDecimal b = new BigDecimal(fileSize);
          fileSizeString = b.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
          return fileSizeString;
     }

     @Override
     public void onClick(View v) {
          switch (v.getId()) {
               case R.id.iv_close:
                    // The download stops before dismissal. Under OrderDialogManager, that
                    // dismissal then advances to the next level.
                    httpDownManager.stopDown(apkApi);
                    dismiss();
                    break;
               case R.id.btn_upgrade:
                    // The tap starts nothing by itself: the download runs only if the listener
                    // calls upgrade(), and with no listener the tap is ignored.
                    if (onUpgradeListener != null) {
                         onUpgradeListener.onUpgradeClick();
                    }
                    break;
          }
     }

     /**
      * A finished download is installed without fetching again, and otherwise startDown fetches
      * it. isDown is set in both cases.
      */
     public void upgrade() {
          if (apkApi.getState() == DownState.FINISH) {
               preInstallApk();
          } else {
               httpDownManager.startDown(apkApi);
          }
          isDown = true;
     }

     public void setOnUpgradeListener(OnUpgradeListener onUpgradeListener) {
          this.onUpgradeListener = onUpgradeListener;
     }

     public interface OnUpgradeListener {
          /**
           * 升级按钮点击事件
           */
          void onUpgradeClick();
     }


}
