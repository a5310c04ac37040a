/*
 * Shows a version-upgrade dialog that downloads the new APK into the public Downloads folder and
 * then starts its install. The constructor builds the views from the version data, prepares one
 * DownInfo for the download, and registers a network observer. onStart() and onStop() add and
 * remove that observer, guarded by a flag. Button taps start or resume the download through
 * HttpDownManager. The progress listener rewrites the button label and triggers installation when
 * the download completes. The network watcher pauses the download off Wi-Fi and relabels the
 * button, sharing the isDown flag and apkApi with the click handler.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import java.util.Observable;

/**
 * 版本更新对话框
 */

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView ivClose;
    private TextView tvVersion;
    private TextView tvContent;
    private TextView tvError;
    private TextView btn_Upgrade;

    private String version;
    private String content;
    private String fileSize;
    private String url;
    /**
     * A value of 1 marks a forced update: initView hides the close icon and takes over the back
     * key.
     */
    private int upgradeType;
    private String apkName;
    private DownInfo apkApi;
    private HttpDownManager httpDownManager;

    private int netWorkState; //网络状态1：wifi；0：非wifi；-1：无网络
    private boolean isDown = false;//判断是否开始下载

    /**
     * httpProgressOnNextListener is a field initializer, so it is already set before this body
     * calls initDowmIfon(). initView() must run first, because initDowmIfon() only builds paths
     * and never touches views.
     */
    public UpgradeDialog(@NonNull Context context, VersionBeen dataBean) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.version = dataBean.getEdition().trim();
        this.content = dataBean.getContents();
        this.fileSize = dataBean.getFileSize().trim();
        this.url = dataBean.getDownloadUrl();
        this.upgradeType = dataBean.getMandatoryupdating();
        initView();
        initDowmIfon();

        if (!mIsAddObserver) {
            //添加网络改变监听
            NetworkChange.getInstance().addObserver(watcher);
            mIsAddObserver = true;
        }
    }
    /**
     * Tracks whether the watcher is registered, so adds and removes pair up across the
     * constructor, onStart and onStop and the observer is never added twice.
     */
    private boolean mIsAddObserver;

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsAddObserver) {
            //添加网络改变监听
            NetworkChange.getInstance().addObserver(watcher);
            mIsAddObserver = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the observer while stopped keeps network events from rewriting views of a
        // hidden dialog; the next onStart adds it again.
        if (mIsAddObserver) {
            //移除网络改变监听
            NetworkChange.getInstance().deleteObserver(watcher);
            mIsAddObserver = false;
        }
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(view, lp);

        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager windowService = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog takes 80% of the display width, e.g. 1080 px becomes 864 px.
        layoutParams.width = (int) (windowService.getDefaultDisplay().getWidth() * 0.8);
        dialogWindow.setAttributes(layoutParams);
        setContentView(view);

        TextView contentText = (TextView) findViewById(R.id.tv_content);
        //支持滚动
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivClose = ButterKnife.findById(view, R.id.iv_close);
        tvVersion = ButterKnife.findById(view, R.id.tv_version);
        tvContent = ButterKnife.findById(view, R.id.tv_content);
        tvError = ButterKnife.findById(view, R.id.tv_error);
        btn_Upgrade = ButterKnife.findById(view, R.id.btn_upgrade);

        ivClose.setOnClickListener(this);
        btn_Upgrade.setOnClickListener(this);

        tvVersion.setText("V" + version);
        tvContent.setText(content);
        // With fileSize "12.5" the label becomes "立即更新(12.5M)"; the watcher later keeps everything
        // from "(" onward.
        btn_Upgrade.setText("立即更新(" + fileSize + "M)");

        // In a forced update the back key dismisses the dialog and finishes the Activity. The
        // listener returns true for every key, so all other keys are consumed too.
        if (upgradeType == 1) {
            ivClose.setVisibility(View.GONE);
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Checking for a repeat count of 0 makes a held back key act once, not on
                    // every auto-repeat event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        ((Activity) mContext).finish();
                    }
                    return true;
                }
            });
        }


        // Uses the same 1/0/-1 codes as the field; on Wi-Fi (1), tvError keeps its layout text.
        netWorkState = NetUtil.getNetWorkState(mContext);

        if (netWorkState == 0) {
            tvError.setText(R.string.no_wifi_upgrade);
        } else if (netWorkState == -1) {
            tvError.setText(R.string.no_network_upgrade);
        }

    }

    private void initDowmIfon() {
        // For example, version "2.1.0" gives "edu_app2.1.0.apk". installApk() rebuilds the path
        // from apkName, so both places must stay consistent.
        apkName = "edu_app" + version + ".apk";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        apkApi = new DownInfo(url);
        apkApi.setSavePath(file.getAbsolutePath());
        apkApi.setListener(httpProgressOnNextListener);
        httpDownManager = HttpDownManager.getInstance();
    }


    //监听网络状态改变，下载过程中非wifi或断网时暂停下载
    private NetworkWatcher watcher = new NetworkWatcher() {
        // data is unboxed to an int using the same 1/0/-1 codes as netWorkState.
        @Override
        public void update(Observable observable, Object data) {
            super.update(observable, data);
            int netType = (int) data;
            DebugUtil.i("NetChange", "网络变化：" + netType);

            // Getting Wi-Fi back only relabels the button; the download resumes when the user taps
            // it again, which calls startDown.
            if (netType == 1) {
                if (isDown) {
                    tvError.setText("");
                    String s = (String) btn_Upgrade.getText();
                    // For example, "(3.2/12.5MB)" becomes "继续下载(3.2/12.5MB)" and "立即更新(12.5M)"
                    // becomes "继续下载(12.5M)". A label without "(", such as "立即安装", is left
                    // unchanged.
                    int index = s.indexOf("(");
                    if (index >= 0) {
                        String str = s.substring(index);
                        btn_Upgrade.setText("继续下载" + str);
                    }
                }

            } else if (netType == 0) {
                tvError.setText(R.string.no_wifi_upgrade);
                if (isDown) {
                    httpDownManager.pause(apkApi);
                    String s = (String) btn_Upgrade.getText();
                    int index = s.indexOf("(");
                    if (index >= 0) {
                        String str = s.substring(index);
                        btn_Upgrade.setText("继续下载" + str);
                    }
                }
            } else if (netType == -1) {
                tvError.setText(R.string.no_network_upgrade);
                // Losing the network pauses the download but leaves the button label as it was.
                if (isDown) {
                    httpDownManager.pause(apkApi);
                }
            }
            netWorkState = netType;
        }
    };


    HttpProgressOnNextListener<DownInfo> httpProgressOnNextListener = new HttpProgressOnNextListener<DownInfo>() {

        @Override
        public void onNext(DownInfo downInfo) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {
            // Completion relabels the button and goes straight to the install-permission check.
            btn_Upgrade.setText("立即安装");
            preInstallApk();

        }

        @Override
        public void updateProgress(long readLength, long countLength) {
            // Both lengths go through getFormatMemory, e.g. 3355443 of 13107200 bytes shows
            // "(3.2/12.5MB)". This replaces the whole label, so the watcher's "(" search still
            // finds the suffix.
            String str = "(%s/%sMB)";
            String progress = getFormatMemory(readLength);
            String max = getFormatMemory(countLength);
            btn_Upgrade.setText(String.format(str, progress, max));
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

    //检查安装权限后安装
    private void preInstallApk() {
        //兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 the app needs permission to install unknown apps. If it is missing,
            // the settings page opens and nothing is installed. A later button tap reaches this
            // check again, because onClick sees FINISH.
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                //请求安装未知来源应用的权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    //安装包
    private void installApk() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.fileProviderAuthorities), file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            mContext.startActivity(install);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    //保留一位小数
    public String getFormatMemory(long size) {
        // Passing through Double.toString and a string BigDecimal rounds the printed decimal. For
        // example, 1310720 bytes is exactly 1.25 MB and HALF_UP gives "1.3"; 1572864 bytes gives
        // "1.5".
        String s = Double.toString(size / 1024.0 / 1024.0);
        return new BigDecimal(s).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing stops the download rather than pausing it. The close icon is hidden for
                // forced updates, so this path only exists for optional ones.
                httpDownManager.stopDown(apkApi);
                dismiss();
                break;

            case R.id.btn_upgrade:
                // One button serves three cases: install once the download is FINISH, otherwise a
                // first start or a resume after a pause, both through startDown.
                if (apkApi.getState() == DownState.FINISH) {
                    preInstallApk();
                } else {
                    httpDownManager.startDown(apkApi);
                }
                // The flag is set after either branch, so from the first tap the watcher pauses
                // and relabels on network changes.
                isDown = true;
                break;
        }
    }
}
