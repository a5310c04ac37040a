/*
 * Builds a three-level expandable list of classes for a RecyclerView, with item levels 1, 2 and 3
 * each bound to its own row layout. Whether a row is open is kept in each ItemClassData's expand
 * flag. A click on a row with children passes its child list to addAllAt or removeAllAt at the
 * row's current adapter position, then flips the flag. Leaf rows at levels two and three open a
 * live or recorded lesson screen, carrying the directory id and name given to the constructor.
 * Those rows also show an export button that opens the notes export screen.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.ui.activity.ExportNotesActivity;
import com.zalvetra.classroom.ui.activity.MyClassLiveActivity;
import com.zalvetra.classroom.ui.activity.RecordClassActivity;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import java.util.List;

public class TreeClassRecylerViewAdapter extends MultiItemRecycleViewAdapter<ItemClassData> {
    /**
     * Directory id and name given at construction; copied unchanged into every lesson screen
     * Intent as "directory_id" and "DIRECTORY_NAME" from levels two and three.
     */
    private int mDirectoryId;
    private String mDirectoryName;

    public TreeClassRecylerViewAdapter(Context context, List<ItemClassData> datas, int directoryId, String directoryName) {
        super(context, datas, new MultiItemTypeSupport<ItemClassData>() {

            @Override
            public int getLayoutId(int itemType) {
                // Maps each row type code to its layout; an unknown code yields 0, which is not a
                // layout resource.
                switch (itemType) {
                    case TYPE_ONE:
                        return R.layout.item_recycler_one_class;
                    case TYPE_TWO:
                        return R.layout.item_recycler_two_class;
                    case TYPE_THREE:
                        return R.layout.item_recycler_three_class;
                }
                return 0;
            }

            @Override
            public int getItemViewType(int postion, ItemClassData itemClassData) {
                int level = itemClassData.getLevel();
                // Levels 1, 2 and 3 pick the three row types; any other level, such as 0 or 4,
                // falls back to the level-one row.
                switch (level) {
                    case 1:
                        return TYPE_ONE;
                    case 2:
                        return TYPE_TWO;
                    case 3:
                        return TYPE_THREE;
                }
                return TYPE_ONE;
            }
        });

        this.mDirectoryId = directoryId;
        this.mDirectoryName = directoryName;
    }

    @Override
    public void convert(ViewHolderHelper helper, ItemClassData item, int position) {
        // Dispatches on the layout id recorded in the holder, not on the item's level, so a row is
        // bound according to the layout it was inflated with; a layout outside these three is left
        // unbound.
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_recycler_one_class:
                bindViewOne(helper, item, position);
                break;
            case R.layout.item_recycler_two_class:
                bindViewTwo(helper, item, position);
                break;
            case R.layout.item_recycler_three_class:
                bindViewThree(helper, item, position);
                break;
        }

    }

    /**
     * Row type codes passed between getItemViewType and getLayoutId; they are not layout ids
     * themselves.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_THREE = 2;

    private void bindViewOne(final ViewHolderHelper mHelper, final ItemClassData mItemData, int position) {
        mItemData.getClassId();
        final String text = mItemData.getClassName();

        ImageView mIcon = mHelper.getView(R.id.iv_first_icon);
        TextView textView = mHelper.getView(R.id.tv_first_title);
        textView.setText(text);
        // The icon follows the expand flag stored on the item, so a rebound row shows the state it
        // was left in.
        if (mItemData.isExpand()) {
            mIcon.setImageResource(R.drawable.open_list_1);
        } else {
            mIcon.setImageResource(R.drawable.close_list_1);
        }
        mHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time, because rows inserted or removed
                // above since binding make the bound position parameter stale.
                int mPosition = mHelper.getAdapterPosition();
                List<ItemClassData> mSubList = mItemData.getSubClass();
                // Collapse path: an expanded level-one row first closes each expanded level-two
                // child, removing that child's own rows, and only then removes its direct
                // children.
                if (mSubList != null && mSubList.size() != 0 && mItemData.isExpand()) {
                    //一级
                    for (ItemClassData itemData : mSubList
                            ) {
                        if (itemData.isExpand()) {
                            // The child's index is taken from mDatas before the direct children
                            // are removed further down, while the child is still in the list.
                            int indexSubTwo = mDatas.indexOf(itemData);
                            removeAllAt(indexSubTwo, itemData.getSubClass());
                            // Clearing the flag means the child's icon shows closed when the
                            // parent is expanded again.
                            itemData.setExpand(false);
                        }
                    }

                    removeAllAt(mPosition, mSubList);
                    mItemData.setExpand(false);
                    return;
                }
                // Expand path: only a closed row with a non-empty child list gets here; a
                // level-one row with no children does nothing on click.
                boolean isOpen = mSubList != null && mSubList.size() != 0 && !mItemData.isExpand();
                if (isOpen) {
                    addAllAt(mPosition, mSubList);
                    mItemData.setExpand(true);

                }


            }
        });
    }

    private void bindViewTwo(final ViewHolderHelper mHelper, final ItemClassData mItemData, int position) {
        final String text = mItemData.getClassName();
        final ImageView iv_export = mHelper.getView(R.id.iv_export);
        TextView textView = mHelper.getView(R.id.tv_two_title);

        ImageView mIcon = mHelper.getView(R.id.iv_two_icon);


        //二级


        textView.setText(text);

        // The export button shows only when getJiangYiCount() is above zero; GONE also removes it
        // from the row's layout.
        if (mItemData.getJiangYiCount() > 0) {
            iv_export.setVisibility(View.VISIBLE);
        } else {
            iv_export.setVisibility(View.GONE);
        }

        final List<ItemClassData> mSubList = mItemData.getSubClass();

        // A level-two row with children shows an open or closed icon; a leaf shows an animated GIF
        // through Glide when getShowType() is 1, else a static play icon.
        if (mSubList != null && mSubList.size() != 0) {
            if (mItemData.isExpand()) {
                mIcon.setImageResource(R.drawable.open_list_2);
            } else {
                mIcon.setImageResource(R.drawable.close_list_2);

            }

        } else {
            if (mItemData.getShowType() == 1) {
                Glide.with(mContext).asGif().load(R.drawable.living).into(mIcon);
            } else {
                mIcon.setImageResource(R.drawable.three_play);
            }
        }

        iv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that NoDoubleClickUtils reports as repeats for this view id are dropped.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent mIntent = new Intent(mContext, ExportNotesActivity.class);
                // The class id is boxed with Integer.valueOf and sent with the class name, the
                // only two extras this export Intent carries.
                mIntent.putExtra("classid", Integer.valueOf(mItemData.getClassId()));
                mIntent.putExtra("classname", mItemData.getClassName());
                mContext.startActivity(mIntent);
            }
        });

        mHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // A leaf row opens a lesson: getType() 0 goes to MyClassLiveActivity, any other
                // value to RecordClassActivity, both with the same five extras.
                if (mSubList == null || mSubList.size() == 0) {
                    final String text = mItemData.getClassName();
                    if (mItemData.getType() == 0) {
                        Intent mIntent = new Intent(mContext, MyClassLiveActivity.class);
                        mIntent.putExtra("classname", text);
                        mIntent.putExtra("directory_id", mDirectoryId);
                        mIntent.putExtra("DIRECTORY_NAME", mDirectoryName);
                        mIntent.putExtra("classid", mItemData.getClassId());
                        mIntent.putExtra("CLASS_IMGURL", mItemData.getImgurl());
                        mContext.startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(mContext, RecordClassActivity.class);
                        mIntent.putExtra("classname", text);
                        mIntent.putExtra("directory_id", mDirectoryId);
                        mIntent.putExtra("DIRECTORY_NAME", mDirectoryName);
                        mIntent.putExtra("classid", mItemData.getClassId());
                        mIntent.putExtra("CLASS_IMGURL", mItemData.getImgurl());
                        mContext.startActivity(mIntent);
                    }

                }


                // A row with children only toggles and never starts an activity; collapsing
                // removes just its direct children, since level-three rows have no expand handling
                // in this adapter.
                if (mSubList != null && mSubList.size() != 0) {
                    int mIndexSubTwo = mHelper.getAdapterPosition();
                    if (mSubList != null && mSubList.size() != 0 && mItemData.isExpand()) {
                        removeAllAt(mIndexSubTwo, mSubList);
                        mItemData.setExpand(false);
                    } else {
                        boolean isOpen = mSubList != null & mSubList.size() != 0 & !mItemData.isExpand();
                        if (isOpen) {
                            addAllAt(mIndexSubTwo, mSubList);
                            mItemData.setExpand(true);
                        }
                    }
                }
            }
        });

    }

    private void bindViewThree(final ViewHolderHelper mHelper, final ItemClassData mItemData, int position) {
        final String text = mItemData.getClassName();

        TextView textView = mHelper.getView(R.id.tv_three_title);
        final ImageView iv_export = mHelper.getView(R.id.iv_export);
        ImageView mIcon = mHelper.getView(R.id.iv_three_icon);
        //三级


        textView.setText(text);

        if (mItemData.getJiangYiCount() > 0) {
            iv_export.setVisibility(View.VISIBLE);
        } else {
            iv_export.setVisibility(View.GONE);
        }

        // Level-three rows are always treated as leaves: the icon depends only on getShowType(),
        // with 1 giving the animated GIF.
        if (mItemData.getShowType() == 1) {
            Glide.with(mContext).asGif().load(R.drawable.living).into(mIcon);
        } else {
            mIcon.setImageResource(R.drawable.three_play);
        }

        iv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent mIntent = new Intent(mContext, ExportNotesActivity.class);
                mIntent.putExtra("classid", Integer.valueOf(mItemData.getClassId()));
                mIntent.putExtra("classname", mItemData.getClassName());
                mContext.startActivity(mIntent);
            }
        });

        mHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                final String text = mItemData.getClassName();

                // Same routing as a level-two leaf: type 0 opens the live screen, anything else
                // the recorded one.
                if (mItemData.getType() == 0) {
                    Intent mIntent = new Intent(mContext, MyClassLiveActivity.class);
                    mIntent.putExtra("classname", text);
                    mIntent.putExtra("directory_id", mDirectoryId);
                    mIntent.putExtra("DIRECTORY_NAME", mDirectoryName);
                    mIntent.putExtra("classid", mItemData.getClassId());
                    mIntent.putExtra("CLASS_IMGURL", mItemData.getImgurl());
                    mContext.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(mContext, RecordClassActivity.class);
                    mIntent.putExtra("classname", text);
                    mIntent.putExtra("directory_id", mDirectoryId);
                    mIntent.putExtra("DIRECTORY_NAME", mDirectoryName);
                    mIntent.putExtra("classid", mItemData.getClassId());
                    mIntent.putExtra("CLASS_IMGURL", mItemData.getImgurl());
                    mContext.startActivity(mIntent);
                }
            }
        });
    }
}
