/*
 * Edits the user's ordered list of liked course directories. showLikeCourses flattens the
 * catalogue into allTagInfos for the RecyclerView adapter and puts the current picks into the
 * FlowLayout, which is what save() later reads. Tapping an unselected catalogue tag marks it and
 * adds a tag to the flow, and deleting a deletable flow tag unmarks the catalogue entry with the
 * same tagId. Each add, delete or drag sets needSave, so back navigation asks before leaving.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirovia.flowlibrarylib.FlowLayout;
import com.brirovia.flowlibrarylib.TagInfo;
import com.brirovia.flowlibrarylib.listener.OnTagClickListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.customzedAdpter.AddibleLabelAdapter;
import com.zalvetra.classroom.adapter.customzedAdpter.AddibleLabelBean;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.EditCoursesBean;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.bean.LikeCoursesRequest;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.LikeCoursesPresenter;
import com.zalvetra.classroom.mvp.view.LikeCoursesView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeCoursesActivity extends BaseMVPActivity<LikeCoursesView, LikeCoursesPresenter> implements LikeCoursesView {
    @BindView(R.id.title)
    TGTitle tgTitle;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btn_save;

    private ArrayList<TagInfo> myTagInfos = new ArrayList<>();
    /**
     * Shared by reference with addibleLabelAdapter. Each catalogue group adds a header bean and
     * then one item bean holding its tags. Changes here show on screen only after
     * notifyDataSetChanged.
     */
    private ArrayList<AddibleLabelBean> allTagInfos = new ArrayList<>();
    private AddibleLabelAdapter addibleLabelAdapter;
    /**
     * Cleared only after a "001" reply to the post or when the user picks leave in the back
     * dialog. While it is true, back shows the save prompt instead of closing.
     */
    private boolean needSave = false;
    private int useId;

    @Override
    protected LikeCoursesPresenter initPresenter() {
        return new LikeCoursesPresenter();
    }

    @Override
    public void onEvent(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_courses;
    }

    @Override
    protected void preInit() {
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
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        addibleLabelAdapter = new AddibleLabelAdapter(allTagInfos, mContext, new OnTagClickListener() {
            @Override
            public void onTagClick(TagInfo tagInfo) {
                // The isSelected flag keeps a catalogue course from being added to the flow twice,
                // so taps on tags that are already selected are ignored.
                if (!tagInfo.isSelected) {
                    tagInfo.isSelected = true;
                    addibleLabelAdapter.notifyDataSetChanged();
                    // The flow gets the object returned by TagInfo.getNewInstens rather than the
                    // catalogue instance, so the two are matched later only by tagId.
                    flowLayout.addTag(TagInfo.getNewInstens(tagInfo), true);
                    checkSelectNum();

                    needSave = true;
                }
            }

            @Override
            public void onTagDelete(TagInfo tagInfo) {

            }

            @Override
            public void onTagMoved() {
            }
        });

        recyclerView.setAdapter(addibleLabelAdapter);
    }

    @Override
    protected void initListener() {

        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });

        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagInfo tagInfo) {
                DebugUtil.i("flowLayout", "onTagClick" + tagInfo.tagId);
            }

            @Override
            public void onTagDelete(TagInfo tagInfo) {
                DebugUtil.i("flowLayout", "onTagDelete" + tagInfo.tagId);
                // Only type 0 tags are deletable. The catalogue tag with the same tagId is
                // unmarked so it can be picked again, and the save button may turn off if the flow
                // is now empty. Type 1 tags, made from state 1 in addEditedTags, only get a toast
                // saying purchased courses cannot be deleted.
                if (tagInfo.type == 0) {
                    checkSelect(tagInfo, false);
                    addibleLabelAdapter.notifyDataSetChanged();
                    checkSelectNum();

                    needSave = true;
                } else {
                    Toast.makeText(mContext, "已购买课程不可删除", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onTagMoved() {
                // save sends the tags in flow order, so a drag on its own counts as an unsaved
                // change.
                needSave = true;
            }
        });

    }

    @Override
    protected void initData() {
        String userTableId = TGConfig.getUserTableId();
        // A null or empty stored id becomes 0. Any other value is parsed, and a non-numeric value
        // throws NumberFormatException.
        useId = TextUtils.isEmpty(userTableId) ? 0 : Integer.parseInt(userTableId);
        p.getLikeCourses(useId);
    }

    /**
     * Sets isSelected to b on the first TagInfo, across all beans, whose tagId matches. The exist
     * flag carries the break out of the outer loop, so with a duplicate id only the first copy
     * changes. Beans with no tags are skipped, and a null tagInfo matches nothing.
     */
    private void checkSelect(TagInfo tagInfo, boolean b) {
        for (AddibleLabelBean addibleLabelBean : allTagInfos) {
            boolean exist = false;
            List<TagInfo> tagInfos = addibleLabelBean.getTagInfos();
            if (tagInfos != null && tagInfos.size() > 0) {
                for (TagInfo info : tagInfos) {
                    if (tagInfo != null && info != null && info.tagId == tagInfo.tagId) {
                        info.isSelected = b;
                        exist = true;
                        break;
                    }
                }
            }
            if (exist) {
                break;
            }
        }
    }

    @Override
    public void showLikeCourses(EditCoursesBean editCoursesBean) {
        // Nothing changes unless msgCode is exactly "001". The catalogue is filled first, then the
        // flow gets the chosen courses in drag-enabled edit mode, and the save button follows what
        // the flow holds.
        String msgCode = editCoursesBean.getMsgCode();
        if (msgCode.equals("001")) {
            EditCoursesBean.InfoBean info = editCoursesBean.getInfo();
            addAllTags(info.getEditable());
            addibleLabelAdapter.notifyDataSetChanged();

            List<LikeClassBean> edited = info.getEdited();
            List<TagInfo> tagInfos = addEditedTags(edited);
            flowLayout.setTags(tagInfos);
            flowLayout.enableDragAndDrop();
            flowLayout.setIsEdit(true);
            checkSelectNum();
        }
    }

    @Override
    public void showPostResult(BaseResult baseResult) {
        String msgCode = baseResult.getMsgCode();
        if (msgCode.equals("001")) {
            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();

            List<TagInfo> tagInfos = flowLayout.getTagInfos();
            List<LikeClassBean> likeClassBeans = new ArrayList<>();
            for (TagInfo tagInfo : tagInfos) {
                LikeClassBean likeClassBean = new LikeClassBean();
                likeClassBean.setDirectoryID(tagInfo.tagId);
                likeClassBean.setDirectoryName(tagInfo.tagName);
                likeClassBeans.add(likeClassBean);
            }
            // A sticky event stays posted, so a subscriber that registers after this screen closes
            // still receives it.
            EventBus.getDefault().postSticky("evenbus_tag_refresh_tab");
            // Cleared before onBackPressed so that call closes the screen instead of reopening the
            // save prompt.
            needSave = false;
            onBackPressed();
        }
    }

    /**
     * Each group adds two beans: a header built from its id and name, and an item bean holding one
     * TagInfo per sub entry. Sub entries with state 2 start selected, so tapping them does
     * nothing. Two groups of three subs thus add four beans and six tags, appended to whatever
     * allTagInfos already holds.
     */
    private void addAllTags(List<EditCoursesBean.InfoBean.EditableBean> info) {
        for (EditCoursesBean.InfoBean.EditableBean infoBean : info) {
            allTagInfos.add(AddibleLabelBean.getGroupBean(infoBean.getDirectoryID(), infoBean.getDirectoryName()));
            List<EditCoursesBean.InfoBean.EditableBean.SubBean> sub = infoBean.getSub();

            List<TagInfo> tagInfos = new ArrayList<>();
            for (EditCoursesBean.InfoBean.EditableBean.SubBean subBean : sub) {
                TagInfo tagInfo = new TagInfo();
                tagInfo.tagId = subBean.getDirectoryID();
                tagInfo.tagName = subBean.getDirectoryName();
                if (subBean.getState() == 2) {
                    tagInfo.isSelected = true;
                } else {
                    tagInfo.isSelected = false;
                }

                tagInfos.add(tagInfo);
            }

            allTagInfos.add(AddibleLabelBean.getItemBean(tagInfos));

        }
    }

    /**
     * Keeps the given order. State 1 becomes type 1, which onTagDelete refuses to remove, and any
     * other state becomes type 0. A null or empty input gives an empty list, not null.
     */
    private List<TagInfo> addEditedTags(List<LikeClassBean> edited) {
        List<TagInfo> tagInfos = new ArrayList<>();

        if (edited != null && edited.size() > 0) {
            for (LikeClassBean likeClassBean : edited) {
                TagInfo tagInfo = new TagInfo();
                tagInfo.tagId = likeClassBean.getDirectoryID();
                tagInfo.tagName = likeClassBean.getDirectoryName();

                if (likeClassBean.getState() == 1) {//已经购买的不可删除
                    tagInfo.type = 1;
                } else {
                    tagInfo.type = 0;
                }
                tagInfos.add(tagInfo);
            }
        }

        return tagInfos;
    }

    private void checkSelectNum() {
        List<TagInfo> tagInfos = flowLayout.getTagInfos();
        if (tagInfos != null && tagInfos.size() != 0) {
            btn_save.setEnabled(true);
        } else {
            btn_save.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        List<TagInfo> tagInfos = flowLayout.getTagInfos();
        // The button is already disabled for an empty flow, but the back dialog also calls save,
        // so the empty case is checked again here and only a toast is shown.
        if (tagInfos == null || tagInfos.size() == 0) {
            Toast.makeText(mContext, "感兴趣课程不允许为空", Toast.LENGTH_SHORT).show();
        } else {
            // One request per tag in flow order, all with the same useId; after dragging A, B into
            // B, A the list is [B, A].
            List<LikeCoursesRequest> requests = new ArrayList<>();
            for (TagInfo tagInfo : tagInfos) {
                LikeCoursesRequest request = new LikeCoursesRequest(tagInfo.tagId, tagInfo.tagName, useId);
                requests.add(request);
            }
            p.postLikeCourses(requests);
        }
    }

    @Override
    public void onBackPressed() {
        // Choosing save keeps the screen open until showPostResult handles the reply. Choosing
        // leave clears needSave before calling onBackPressed again, since otherwise that call
        // would reopen this dialog.
        if (needSave) {
            CustomDialog customDialog1 = new CustomDialog.Builder(mContext, 2)
                    .setOKText("保存").setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            save();
                        }
                    })
                    .setCancleText("离开").setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            needSave = false;
                            onBackPressed();
                        }
                    })
                    .setBody("您的设置还未保存，是否需要保存").creatDialog();
            customDialog1.show();
        } else {
            super.onBackPressed();
        }
    }
}
