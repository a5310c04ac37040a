/*
 * Lets the user compose a question: choose its course directory and question type on other
 * screens, type 5 to 500 characters of text, and attach up to three pictures. In ask-again mode,
 * set by the "is_ask_again" extra, the course and type rows are hidden and skipped by validation,
 * and the "problemId" extra is sent with the question. Without pictures, sumbmit sends a
 * SumbmitProblemRequest through the presenter p straight away. With pictures it uploads them
 * first, and showUploadFiles then builds the request from the returned image list.
 * showSumbmitProblem closes the screen with RESULT_OK on success.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FullyGridLayoutManager;
import com.zalvetra.classroom.adapter.GridImageAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.SumbmitProblemRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ProblemAskPresenter;
import com.zalvetra.classroom.mvp.view.ProblemAskView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProblemAskActivity extends BaseMVPActivity<ProblemAskView, ProblemAskPresenter> implements ProblemAskView {

    @BindView(R.id.tv_belong_class)
    TextView tvDirectory;
    @BindView(R.id.ll_belong_class)
    LinearLayout ll_belong_class;
    @BindView(R.id.tv_question_type)
    TextView tvProblemType;
    @BindView(R.id.ll_question_type)
    LinearLayout ll_question_type;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * The three levels of the chosen course directory; 0 means nothing was chosen, and sumbmit
     * then rejects the question unless isAskAgain is set.
     */
    private int oneDirectoryId;
    private int twoDirectoryId;
    private int threeDirectoryId;
    /**
     * 0 means no question type was chosen.
     */
    private int problemTypeId;
    private boolean isAskAgain;
    /**
     * Read from the intent and 0 when absent; it goes into every request, whether or not the
     * screen is in ask-again mode.
     */
    private int problemId;

    /**
     * Collects every picture picked across picker calls; the adapter is given this same list
     * through setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    /**
     * These must stay distinct from each other and from PictureConfig.CHOOSE_REQUEST, because all
     * three are matched in one switch in onActivityResult.
     */
    private static final int REQUEST_BELONG_CLASS = 10001;
    private static final int REQUEST_PROBLEM_TYPE = 10002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_ask;
    }

    @Override
    protected ProblemAskPresenter initPresenter() {
        return new ProblemAskPresenter();
    }

    @Override
    protected void preInit() {
        isAskAgain = getIntent().getBooleanExtra("is_ask_again", false);
        problemId = getIntent().getIntExtra("problemId", 0);
    }

    @Override
    protected void initView() {
        if (isAskAgain) {
            ll_belong_class.setVisibility(View.GONE);
            ll_question_type.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            // With the rows above it hidden, the text field gets 15dp left, top and right margins,
            // converted to pixels; the existing params object is changed in place.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etContent.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(mContext,15),DensityUtil.dip2px(mContext,15),DensityUtil.dip2px(mContext,15),0);
        } else {
            ll_belong_class.setVisibility(View.VISIBLE);
            ll_question_type.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        //问题图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter shows the add_img tile, whose tap calls onAddPicClickListener, and it draws
        // from selectList.
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.layout.item_filter_image, R.drawable.add_img);
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes into selectList; the size check skips the lookup when no
                // picture has been picked yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only type 1 opens the preview; any other media type does nothing on tap.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ProblemAskActivity.this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker may add only the remaining slots; for example, with one picture already
            // picked, size is 2.
            int size = 3 - selectList.size();
            PictureSelector.create(ProblemAskActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(size)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)// 是否压缩 true or false
                    .cropCompressQuality(80)// 裁剪压缩质量
                    .minimumCompressSize(400)// 小于400kb的图片不压缩
                    .forResult(188);
        }
    };

    /**
     * Builds one "file" part for each compressed picture and sends all of them in a single
     * uploadFiles call; uncompressed pictures are left out, so if none are compressed the list
     * sent is empty.
     */
    private void uploadFilesup() {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                File compressFile = new File(compressPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", compressFile.getName(), requestFile);
                partList.add(imgPart);
            }
        }
        p.uploadFiles(partList);
    }

    @Override
    protected void initData() { }

    @Override
    protected void initListener() {
        // The watcher enforces the 500-character upper limit while the user types; sumbmit checks
        // the 5-character lower limit.
        etContent.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 520 characters deletes the last 20 and shows the toast; the delete fires
            // this method again, but the length is then 500 and nothing more happens.
            if (s.length() > 500) {
                ToastUtils.showClassical("最多输入500字");
                s.delete(500, s.length());
            }
        }
    };

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String msg) { }

    @Override
    public void showSumbmitProblem(BaseResult bean) {
        // Putting the constant first makes a null message code count as failure instead of
        // throwing.
        if ("001".equals(bean.getMsgCode())) {
            Toast.makeText(mContext, "问题提交成功", Toast.LENGTH_LONG).show();
            // Success is reported to the screen that started this one before it closes.
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            ToastUtils.showClassical("问题提交失败," + bean.getErrMsg());
        }
    }

    @Override
    public void showUploadFiles(UploadFilesBean bean) {
        if ("001".equals(bean.getMsgCode())) {
            String userTableId = TGConfig.getUserTableId();
            int userid;
            // An empty stored user id is sent as 0 instead of being parsed, which would throw.
            if(!TextUtils.isEmpty(userTableId)){
                userid = Integer.parseInt(userTableId);
            }else{
                userid = 0;
            }
            String content = etContent.getText().toString().trim();
            // The uploaded image addresses are joined with commas; for example, two returned
            // entries a and b become "a,b".
            String images = TextUtils.join(",", bean.getInfo());
            SumbmitProblemRequest request = new SumbmitProblemRequest(userid, oneDirectoryId, twoDirectoryId,
                    threeDirectoryId, content, images, problemTypeId, problemId);
            p.sumbmitProblem(request);
        } else {
            ToastUtils.showClassical("图片上传失败," + bean.getErrMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both the current selections and the picked pictures unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The new pictures are appended, not swapped in, so successive picks add up;
                    // notifyDataSetChanged then redraws the grid.
                    selectList.addAll(images);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_BELONG_CLASS:
                    // Missing extras read as 0, which sumbmit treats as no directory chosen.
                    oneDirectoryId = data.getIntExtra("ONE_DIRECTORY_ID", 0);
                    twoDirectoryId = data.getIntExtra("TWO_DIRECTORY_ID", 0);
                    threeDirectoryId = data.getIntExtra("THREE_DIRECTORY_ID", 0);
                    String directoryName = data.getStringExtra("DIRECTORY_NAME");
                    tvDirectory.setText(directoryName);
                    DebugUtil.i("MDirectoryId", "DirectoryId = " + oneDirectoryId + " & " + twoDirectoryId + " & " + threeDirectoryId);
                    break;
                case REQUEST_PROBLEM_TYPE:
                    problemTypeId = data.getIntExtra("PROBLEMTYPE_ID", 0);
                    String problemType = data.getStringExtra("PROBLEMTYPE_NAME");
                    tvProblemType.setText(problemType);
                    break;
            }
        }
    }

    private void sumbmit() {
        if (!isAskAgain) {
            // All three directory levels must be chosen; leaving any one of them at 0 stops the
            // submission.
            if (oneDirectoryId == 0 || twoDirectoryId == 0 || threeDirectoryId == 0) {
                ToastUtils.showClassical("请选择所属课程");
                return;
            }
            if (problemTypeId == 0) {
                ToastUtils.showClassical("请选择问题分类");
                return;
            }
        }
        // A trimmed text shorter than 5 characters is rejected; the watcher already keeps it at
        // 500 or fewer.
        if(TextUtils.isEmpty(etContent.getText().toString().trim()) || etContent.getText().toString().trim().length() < 5){
            //当没有输入问题内容时，或者输入问题内容的长度少于5个字时，toast提示
            ToastUtils.showClassical("请输入5-500字以内的问题");
            return;
        }
        // With no pictures, the request goes out straight away with null images and no upload
        // step.
        if (selectList.size() <= 0) {
            int userid;
            String userTableId = TGConfig.getUserTableId();
            if(!TextUtils.isEmpty(userTableId)){
                userid = Integer.parseInt(userTableId);
            }else{
                userid = 0;
            }
            String content = etContent.getText().toString().trim();
            SumbmitProblemRequest request = new SumbmitProblemRequest(userid, oneDirectoryId, twoDirectoryId,
                    threeDirectoryId, content, null, problemTypeId, problemId);
            p.sumbmitProblem(request);
        } else {
            // With pictures, submission continues in showUploadFiles, and only if the upload
            // succeeds.
            uploadFilesup();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_right, R.id.ll_belong_class, R.id.ll_question_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                sumbmit();
                break;
            case R.id.ll_belong_class:
                // The chosen directory comes back under REQUEST_BELONG_CLASS with its three ids
                // and its display name.
                readyGoForResult(BelongClassFirstActivity.class, REQUEST_BELONG_CLASS);
                break;
            case R.id.ll_question_type:
                readyGoForResult(ProblemTypeActivity.class, REQUEST_PROBLEM_TYPE);
                break;
        }
    }
}
