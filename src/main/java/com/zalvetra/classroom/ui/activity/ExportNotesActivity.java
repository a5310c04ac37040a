/*
 * Lists the handouts of one class and exports them. initData asks the presenter for the handouts,
 * and showNotes fills the shared list or shows an empty or error view. export either shares a
 * saved copy or starts a PdfDownManager download. The download listener records the saved path
 * under the same key, hides the progress panel and shares the file if the screen is in front.
 * isFront follows onResume and onPause, and onDestroy stops a started download.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.NotesAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.NotesBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.classroom.http.PdfDownload.PdfDownManager;
import com.zalvetra.classroom.http.PdfDownload.PdfInfo;
import com.zalvetra.classroom.mvp.presenter.ExportNotesPresenter;
import com.zalvetra.classroom.mvp.view.ExportNotesView;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.SystemShareUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The handouts of one purchased class (extras "classid" and "classname"). Exporting a handout
 * downloads its file, the way the paper lists export PDFs, and hands it to the system share sheet;
 * a handout already downloaded is shared again without downloading.
 */
public class ExportNotesActivity extends BaseMVPActivity<ExportNotesView, ExportNotesPresenter> implements ExportNotesView {

    private TGTitle title;
    private TextView tvClassName;
    private RecyclerView rvNotes;
    private LinearLayout llProgress;

    private DefaultLayout defaultLayout;
    private NotesAdapter mAdapter;
    /** Shared with the adapter, so it is only cleared and refilled. */
    private final List<NotesBean.InfoBean> mList = new ArrayList<>();

    private int classId;
    private String className;
    /** Whether the screen is in front; a finished download is shared only then. */
    private boolean isFront;

    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;

    /**
     * Download callbacks; onNext and updateProgress are not used, so progress is shown only as the
     * visible panel.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onComplete(Object t) {
            PdfInfo pdfInfo = (PdfInfo) t;
            // Stores the path under the id set in export ("notes_" plus the URL), which is the key
            // export reads back on the next attempt.
            TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());
            hideDownloadProgress();
            // If the user has left the screen, the file is still saved and recorded but the share
            // sheet is not opened.
            if (isFront) {
                SystemShareUtil.sendFileByApp(mContext, pdfInfo.getSavePath());
            }
            if (mPdfDownManager != null) {
                // The manager is stopped after both completion and error.
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onStart() {
            showDownloadProgress();
        }

        @Override
        public void onError(Throwable e) {
            hideDownloadProgress();
            ToastUtils.showClassical("讲义下载失败，请稍后重试");
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }
    };

    @Override
    protected ExportNotesPresenter initPresenter() {
        return new ExportNotesPresenter();
    }

    @Override
    protected void preInit() {
        // A missing extra gives class id 0.
        classId = getIntent().getIntExtra("classid", 0);
        className = getIntent().getStringExtra("classname");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_notes;
    }

    @Override
    protected void initView() {
        title = (TGTitle) findViewById(R.id.title);
        tvClassName = (TextView) findViewById(R.id.tv_class_name);
        rvNotes = (RecyclerView) findViewById(R.id.rv_notes);
        llProgress = (LinearLayout) findViewById(R.id.ll_progress);

        tvClassName.setText(className);
        // The class name row is hidden when no name was passed.
        tvClassName.setVisibility(TextUtils.isEmpty(className) ? View.GONE : View.VISIBLE);
        hideDownloadProgress();

        // The state layout wraps the list and switches between the default view, the success view
        // and the not-logged-in view.
        defaultLayout = DefaultService.register(rvNotes);
        rvNotes.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NotesAdapter(mList);
        mAdapter.setOnItemClickListener(new NotesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onExportClick(View view, int position) {
                // The position is bounds-checked because the list can be replaced after the row
                // was bound.
                if (position >= 0 && position < mList.size()) {
                    export(mList.get(position));
                }
            }
        });
        rvNotes.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });
    }

    @Override
    protected void initData() {
        // Handouts are requested only when showNoLoginLayout returns true.
        if (defaultLayout.showNoLoginLayout()) {
            // The presenter's parameters are forwarded unchanged to api/classDoc as userId and
            // classId.
            p.getNotes(TGConfig.getUserID(), classId);
        }
    }

    @Override
    public void showNotes(NotesBean data) {
        // Any code other than "001" shows the server's message, or a fixed text when the message
        // is empty.
        if (!TextUtils.equals("001", data.getMsgCode())) {
            defaultLayout.showDefaultView(TextUtils.isEmpty(data.getErrMsg()) ? "讲义加载失败" : data.getErrMsg());
            return;
        }
        // The list is cleared before refilling, so a null info gives the empty view rather than
        // stale rows.
        mList.clear();
        if (data.getInfo() != null) {
            mList.addAll(data.getInfo());
        }
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            defaultLayout.showDefaultView("该课程暂无讲义");
        } else {
            defaultLayout.showSuccessView();
        }
    }

    /**
     * Shares the handout's file, downloading it first unless an earlier export saved it and the
     * file is still there.
     */
    private void export(NotesBean.InfoBean item) {
        String downUrl = item.getJiangyiUrl();
        if (TextUtils.isEmpty(downUrl)) {
            ToastUtils.showClassical("该讲义暂不支持导出");
            return;
        }
        // The cache key is built from the URL alone, so the same URL under two titles shares one
        // saved file.
        String key = "notes_" + downUrl;
        String savedPath = TGConfig.getPdf(key);
        // A recorded path whose file has been deleted falls through to a new download.
        if (!TextUtils.isEmpty(savedPath) && new File(savedPath).exists()) {
            SystemShareUtil.sendFileByApp(mContext, savedPath);
            return;
        }
        if (!NetUtil.isNetworkConnected(mContext)) {
            ToastUtils.showClassical("网络异常，请稍后重试");
            return;
        }
        // Files are saved in the app's PDF download folder, named by fileName.
        File dir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
        String savePath = dir.getAbsolutePath() + "/" + fileName(item.getJiangyiTitle(), downUrl);
        mPdfInfo = new PdfInfo();
        mPdfInfo.setId(key);
        mPdfInfo.setDownUrl(downUrl);
        mPdfInfo.setSavePath(savePath);
        mPdfInfo.setListener(mListener);
        mPdfDownManager = PdfDownManager.getInstance();
        mPdfDownManager.startDown(mPdfInfo);
    }

    /**
     * The handout title with path separators removed, plus the URL's extension (".pdf" when the
     * URL has none).
     */
    private static String fileName(String title, String url) {
        // Characters that are illegal in file names become underscores, so "Unit 1/2" becomes
        // "Unit 1_2". An empty title uses the URL's hash code, which can be negative.
        String name = TextUtils.isEmpty(title) ? String.valueOf(url.hashCode()) : title.replaceAll("[\\\\/:*?\"<>|]", "_");
        String path = url;
        // The query is cut off first, so "b.docx?t=1" yields ".docx".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String extension = ".pdf";
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && dot < path.length() - 1 && path.length() - dot <= 6) {
            extension = path.substring(dot);
        }
        return name + extension;
    }

    private void showDownloadProgress() {
        llProgress.setVisibility(View.VISIBLE);
    }

    private void hideDownloadProgress() {
        llProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super so that a download finishing from now on opens the share sheet.
        isFront = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super so that no share is started while the screen is leaving the front.
        isFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The download is stopped only when export has created one.
        if (mPdfDownManager != null && mPdfInfo != null) {
            mPdfDownManager.stopDown();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {
    }
}
