/*
 * Shows a two-level expandable directory tree of ItemData rows in a RecyclerView: level 3 items
 * use the first-row layout and level 4 items the second. Expansion state lives in each item's
 * expand flag. Clicking a first-row item with children passes its child list to addAllAt or
 * removeAllAt at the row's current adapter position, then flips the flag. First-row items without
 * children, and every second-row item, open a paper screen: PaperTypeActivity, or
 * FivePaPerActivity when a second-row item's getLevelState() is non-zero.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.ui.activity.FivePaPerActivity;
import com.zalvetra.classroom.ui.activity.PaperTypeActivity;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import java.util.List;

public class TreeRecylerViewAdapter extends MultiItemRecycleViewAdapter<ItemData> {

    public TreeRecylerViewAdapter(Context context, List<ItemData> datas) {
        super(context, datas, new MultiItemTypeSupport<ItemData>() {

            @Override
            public int getLayoutId(int itemType) {
                // An unknown row type code gives 0, which is not a layout resource.
                switch (itemType) {
                    case TYPE_ONE:
                        return R.layout.item_recycler_one;
                    case TYPE_TWO:
                        return R.layout.item_recycler_two;
                }
                return 0;
            }

            @Override
            public int getItemViewType(int postion, ItemData itemData) {
                int level = itemData.getLevel();
                // Level 3 maps to TYPE_ONE and level 4 to TYPE_TWO; any other level also falls
                // back to TYPE_ONE and is drawn as a first-level row.
                switch (level) {
                    case 3:
                        return TYPE_ONE;
                    case 4:
                        return TYPE_TWO;
                }
                return TYPE_ONE;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ItemData item, int position) {
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_recycler_one:
                bindViewOne(helper, item, position);
                break;
            case R.layout.item_recycler_two:
                bindViewTwo(helper, item, position);
                break;
        }

    }

    /**
     * Row type codes; TYPE_ONE is 0, the value bindViewTwo compares against directly when deciding
     * the connector line.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;

    private void bindViewTwo(ViewHolderHelper mHelper, final ItemData mItemData, int position) {
        String text = mItemData.getDirectoryName();

        ImageView mIcon = mHelper.getView(R.id.iv_two_icon);
        TextView textView = mHelper.getView(R.id.tv_two_title);

        textView.setText(text);

        View lineVerticalTwo = mHelper.getView(R.id.line_vertical_two);
        // The vertical connector continues only when another second-level row follows. Example:
        // rows A(one), a1(two), a2(two), B(one) give a1 a visible line and a2 an invisible one, as
        // does the last row; INVISIBLE keeps the line's space so the row does not shift.
        if (position != getSize() - 1 && getItemViewType(position + 1) != 0) {
            lineVerticalTwo.setVisibility(View.VISIBLE);
        } else {
            lineVerticalTwo.setVisibility(View.INVISIBLE);
        }
        //二级
        mHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                int mParentId;
                // getLevelState() of 0 opens PaperTypeActivity with name, directory id and level;
                // any other value opens FivePaPerActivity with the directory id sent as
                // "parent_id".
                int mLevel = mItemData.getLevelState();

                if (mLevel == 0) {
                    int mClassId = mItemData.getDirectoryID();
                    mParentId = mItemData.getParentId();
                    String mClassName = mItemData.getDirectoryName();
                    Intent mIntent = new Intent(mContext, PaperTypeActivity.class);
                    mIntent.putExtra("special_name", mClassName);
                    mIntent.putExtra("directory_id", mClassId);
                    mIntent.putExtra("SpecialLevel", mItemData.getLevel());
                    mContext.startActivity(mIntent);

                } else {
                    Intent intent = new Intent(mContext, FivePaPerActivity.class);
                    intent.putExtra("parent_id", mItemData.getDirectoryID());
                    mContext.startActivity(intent);
                }


            }
        });
    }

    private void bindViewOne(final ViewHolderHelper mHelper, final ItemData mItemData, int position) {
        int mClassId = mItemData.getDirectoryID();
        String text = mItemData.getDirectoryName();

        ImageView mIcon = mHelper.getView(R.id.iv_first_icon);
        TextView textView = mHelper.getView(R.id.tv_first_title);
        View lineVertical = mHelper.getView(R.id.line_vertical_first);
        ImageView mArraw = mHelper.getView(R.id.iv_jiantou);
        textView.setText(text);
        // Three visual states: no children gives the unclickable icon, right arrow and hidden
        // line; expanded gives the open icon, down arrow and a visible line reaching the children
        // below; collapsed gives the closed icon and right arrow.
        if (mItemData.getSubClass() == null || mItemData.getSubClass().size() == 0) {
            lineVertical.setVisibility(View.INVISIBLE);
            mIcon.setImageResource(R.drawable.unclickable_one);
            mArraw.setImageResource(R.drawable.home_you_jiantou);
        } else if (mItemData.isExpand()) {
            lineVertical.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.open_one);
            mArraw.setImageResource(R.drawable.home_xia_jiantou);
        } else {
            lineVertical.setVisibility(View.INVISIBLE);
            mIcon.setImageResource(R.drawable.close_one);
            mArraw.setImageResource(R.drawable.home_you_jiantou);

        }

        mHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Position read at click time, since earlier expansions shift rows after binding.
                int mPosition = mHelper.getAdapterPosition();
                // A row with a null or empty child list navigates instead of toggling; the block
                // below then changes nothing for it.
                if (mItemData.getSubClass() == null || mItemData.getSubClass().size() == 0) {
                    int mParentId;
                    int mClassId = mItemData.getDirectoryID();
                    mParentId = mItemData.getParentId();
                    String mClassName = mItemData.getDirectoryName();
                    Intent mIntent = new Intent(mContext, PaperTypeActivity.class);
                    mIntent.putExtra("special_name", mClassName);
                    mIntent.putExtra("directory_id", mClassId);
                    mIntent.putExtra("SpecialLevel", mItemData.getLevel());
                    mContext.startActivity(mIntent);
                }

                if (mItemData.getSubClass() != null) {
                    List<ItemData> mSubList = mItemData.getSubClass();
                    // An expanded row with children collapses and returns; a closed one expands. A
                    // non-null but empty list matches neither branch.
                    if (mSubList != null && mItemData.getSubClass().size() != 0 && mItemData.isExpand()) {
                        removeAllAt(mPosition, mItemData.getSubClass());
                        mItemData.setExpand(false);
                        return;
                    }
                    boolean isOpen = mSubList != null & mItemData.getSubClass().size() != 0 & !mItemData.isExpand();
                    if (isOpen) {
                        addAllAt(mPosition, mItemData.getSubClass());
                        mItemData.setExpand(true);
                    }
                }


            }
        });


    }
}
