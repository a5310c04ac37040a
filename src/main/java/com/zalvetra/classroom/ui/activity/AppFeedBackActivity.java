/*
 * Collects a feedback message, or a follow-up to an existing entry, and sends it through the
 * presenter. submit checks the trimmed text. With no picked images it calls sendYiJian at once;
 * otherwise uploadImages posts the compressed files through uploadFiles, and showUploadFiles sends
 * the text with the returned paths. showResult closes the screen on success. tableId, selectedType
 * and selectList are shared by these steps: tableId greater than zero switches on follow-up mode,
 * which hides the category row and sends type 0.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FullyGridLayoutManager;
import com.zalvetra.classroom.adapter.GridImageAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.FeedbackRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.AppFeedBackPresenter;
import com.zalvetra.classroom.mvp.view.AppFeedBackView;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * App feedback: a category, 5 to 200 characters of text and up to three images. Images are
 * uploaded first and their returned paths go out with the text; with a "TABLE_ID" extra the text
 * is a follow-up on that feedback entry and the screen returns RESULT_OK once it is sent.
 */
public class AppFeedBackActivity extends BaseMVPActivity<AppFeedBackView, AppFeedBackPresenter> implements AppFeedBackView {

    /** Feedback categories as FeedbackListActivity labels them. */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_FUNCTION = 2;
    public static final int TYPE_CRASH = 3;

    /**
     * The minimum is checked against the trimmed text in submit, while the watcher caps the raw
     * text at the maximum.
     */
    private static final int MIN_NUM = 5;
    private static final int MAX_NUM = 200;
    /**
     * The cap is enforced twice: the picker is opened for only the remaining slots, and
     * onActivityResult stops appending at this count.
     */
    private static final int MAX_IMAGES = 3;

    private TGTitle title;
    private LinearLayout llFeedbackType;
    private TextView tvTypeCourse;
    private TextView tvTypeFunction;
    private TextView tvTypeCrash;
    private EditText etContent;
    private TextView tvCount;
    private RecyclerView rvImages;
    private TextView btnSubmit;

    /** Table id of the entry being followed up; 0 for new feedback. */
    private int tableId;
    /**
     * Defaults to the course category; buildRequest ignores it for follow-ups.
     */
    private int selectedType = TYPE_COURSE;

    /**
     * The adapter is given this same list, and onActivityResult appends to it; nothing here
     * removes entries.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    protected AppFeedBackPresenter initPresenter() {
        return new AppFeedBackPresenter();
    }

    @Override
    protected void preInit() {
        // A missing extra gives 0, and any value not above 0 is treated as new feedback by
        // isFollowUp.
        tableId = getIntent().getIntExtra("TABLE_ID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_feedback;
    }

    @Override
    protected void initView() {
        title = (TGTitle) findViewById(R.id.title);
        llFeedbackType = (LinearLayout) findViewById(R.id.ll_feedback_type);
        tvTypeCourse = (TextView) findViewById(R.id.tv_type_course);
        tvTypeFunction = (TextView) findViewById(R.id.tv_type_function);
        tvTypeCrash = (TextView) findViewById(R.id.tv_type_crash);
        etContent = (EditText) findViewById(R.id.et_content);
        tvCount = (TextView) findViewById(R.id.tv_count);
        rvImages = (RecyclerView) findViewById(R.id.rv_images);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);

        if (isFollowUp()) {
            // A follow-up belongs to an existing entry, so it has no category and no link to the
            // list it came from.
            title.setTitle("追问");
            title.setRightText(null);
            llFeedbackType.setVisibility(View.GONE);
        }
        // Applies the default highlight even when the category row is hidden, so selectedType and
        // the styles always match.
        selectType(selectedType);
        tvCount.setText("0/" + MAX_NUM);

        // Three columns, matching the three-image cap.
        rvImages.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.layout.item_filter_image, R.drawable.add_img);
        adapter.setList(selectList);
        rvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only positions that hold a selected image are previewed; other positions are
                // ignored.
                if (position < selectList.size()) {
                    LocalMedia media = selectList.get(position);
                    // Previews only media for which pictureToVideo returns 1; other media are not
                    // opened.
                    if (PictureMimeType.pictureToVideo(media.getPictureType()) == 1) {
                        PictureSelector.create(AppFeedBackActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // For example, with 2 images already chosen the picker may return at most 1 more; at 3
            // it is not opened at all.
            int rest = MAX_IMAGES - selectList.size();
            if (rest <= 0) {
                ToastUtils.showClassical("最多上传" + MAX_IMAGES + "张图片");
                return;
            }
            // Compression is requested because uploadImages sends only compressed copies; the
            // picked items arrive in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(AppFeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(rest)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)
                    .cropCompressQuality(80)
                    .minimumCompressSize(400)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                // The right text ("我的反馈") is hidden for follow-ups, so this only opens from new
                // feedback.
                readyGo(FeedbackListActivity.class);
            }
        });
        // One listener serves all three category views and dispatches on the clicked view's id.
        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_type_course) {
                    selectType(TYPE_COURSE);
                } else if (id == R.id.tv_type_function) {
                    selectType(TYPE_FUNCTION);
                } else if (id == R.id.tv_type_crash) {
                    selectType(TYPE_CRASH);
                }
            }
        };
        tvTypeCourse.setOnClickListener(typeListener);
        tvTypeFunction.setOnClickListener(typeListener);
        tvTypeCrash.setOnClickListener(typeListener);
        // The watcher keeps the counter in step and trims any excess text.
        etContent.addTextChangedListener(watcher);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private boolean isFollowUp() {
        return tableId > 0;
    }

    /** Highlights the chosen category; the other two go back to the plain style. */
    private void selectType(int type) {
        selectedType = type;
        styleType(tvTypeCourse, type == TYPE_COURSE);
        styleType(tvTypeFunction, type == TYPE_FUNCTION);
        styleType(tvTypeCrash, type == TYPE_CRASH);
    }

    /**
     * The selected flag, background and text colour are set together so that a state selector and
     * explicit styling agree.
     */
    private void styleType(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setBackgroundResource(selected ? R.drawable.bg_feedback_type_selected : R.drawable.bg_feedback_type_normal);
        view.setTextColor(getResources().getColor(selected ? R.color.white : R.color.tg_color2));
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, pasting text that brings the field to 230 characters deletes characters
            // 200 to 230, and the second pass shows "200/200".
            if (s.length() > MAX_NUM) {
                // Deleting runs the watcher again, which then sees MAX_NUM characters.
                s.delete(MAX_NUM, s.length());
                return;
            }
            tvCount.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Checks the text, then either sends it directly or uploads the images first;
     * showUploadFiles sends it once the upload succeeds.
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        // Five spaces around four letters still fail, because the length is taken after trim.
        if (content.length() < MIN_NUM) {
            ToastUtils.showClassical("请输入" + MIN_NUM + "-" + MAX_NUM + "字的反馈内容");
            return;
        }
        if (selectList.isEmpty()) {
            // With no images, the request carries null for the image list.
            p.sendYiJian(buildRequest(content, null));
        } else {
            uploadImages();
        }
    }

    /**
     * An empty phone number is sent as "anonymous", and follow-ups always use type 0 with the
     * entry's tableId.
     */
    private FeedbackRequest buildRequest(String content, List<String> images) {
        String userTel = TGConfig.getUserPhone();
        if (TextUtils.isEmpty(userTel)) {
            userTel = "anonymous";
        }
        int type = isFollowUp() ? 0 : selectedType;
        return new FeedbackRequest(userTel, type, content, images, tableId);
    }

    /**
     * All picked images go in one multipart request. The picker is asked to compress, and as in
     * ProblemAskActivity only the compressed copies are sent; if none is left the text goes out
     * alone.
     */
    private void uploadImages() {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // Uncompressed picks, or picks without a compress path, are skipped, so the upload may
            // contain fewer files than were shown.
            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                File file = new File(media.getCompressPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                partList.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            }
        }
        if (partList.isEmpty()) {
            // The text is read again here because submit does not pass it in.
            p.sendYiJian(buildRequest(etContent.getText().toString().trim(), null));
        } else {
            p.uploadFiles(partList);
        }
    }

    @Override
    public void showUploadFiles(UploadFilesBean data) {
        // "001" is the success code in both callbacks. The text is read again when the upload
        // responds, so edits made during the upload are what gets sent.
        if (TextUtils.equals("001", data.getMsgCode())) {
            String content = etContent.getText().toString().trim();
            p.sendYiJian(buildRequest(content, data.getInfo()));
        } else {
            // On failure the screen and the selection stay as they are, so submitting again
            // repeats the upload.
            ToastUtils.showClassical("图片上传失败," + data.getErrMsg());
        }
    }

    @Override
    public void showResult(BaseResult data) {
        if (TextUtils.equals("001", data.getMsgCode())) {
            ToastUtils.showClassical("反馈成功，感谢您的宝贵意见");
            // A follow-up reports RESULT_OK to the screen that started it instead of opening the
            // list.
            if (isFollowUp()) {
                setResult(RESULT_OK);
            } else {
                // New feedback shows up in the user's list, where the reply will arrive.
                readyGo(FeedbackListActivity.class);
            }
            finish();
        } else {
            ToastUtils.showClassical("反馈失败," + data.getErrMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null) {
                for (LocalMedia media : images) {
                    // For example, with 2 already chosen and 3 returned, only the first returned
                    // image is added.
                    if (selectList.size() >= MAX_IMAGES) {
                        break;
                    }
                    selectList.add(media);
                }
            }
            // The list is handed over again before the refresh; it is the same instance the
            // adapter already holds.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hooks for the base activity: no fragments and no EventBus registration, so onEvent does
     * nothing.
     */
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
