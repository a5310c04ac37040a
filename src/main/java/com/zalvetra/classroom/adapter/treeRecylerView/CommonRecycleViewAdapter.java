/*
 * Base RecyclerView adapter that keeps its items in one list, inflates the single mLayoutId for
 * every row, and leaves binding to the abstract convert. onBindViewHolder passes the position to
 * the holder, plays the load animation for rows laid out beyond the last animated one, and then
 * calls convert with the item at that position. The DataIO methods edit mDatas and then notify
 * RecyclerView, mostly with a full data-set change. Click listeners are attached once per created
 * holder and look up the item only when the click happens, so mDatas must still hold that position
 * then.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.utils.DebugUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是RecycleViw的Adapter的基类
 * 1 2 2 3 针对单一布局的adapter
 * 4 多布局adapter
 * 5 提供了itemview点击回调监听 2 6提供了数据集合的部分操作
 * 7 是否开启动画设置
 */

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> implements DataIO<T> {

    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    //数据集合
    protected List<T> mDatas = new ArrayList<T>();

    //是否用户设置了监听
    private OnItemClickListener mOnItemClickListener;

    //是否开启动画
    private boolean mOpenAnimationEnable = true;

    /**
     * Highest layout position animated so far; -1 means none yet, so row 0 is the first to
     * animate.
     */
    private int mLastPosition = -1;
    //插入器
    private Interpolator mInterpolator = new LinearInterpolator();
    //默认300ms
    private int mDuration = 300;
    //动画选择器
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();

    /**
     * 提供给子类设置监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CommonRecycleViewAdapter(Context mContext, int mLayoutId) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mLayoutId = mLayoutId;
    }

    /**
     * Keeps the caller's list itself as mDatas rather than a copy, so later edits through this
     * adapter change that list too.
     */
    public CommonRecycleViewAdapter(Context mContext, int mLayoutId, List<T> datas) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mLayoutId = mLayoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same mLayoutId; MultiItemRecycleViewAdapter overrides this
        // method to choose a layout per type.
        ViewHolderHelper viewHolder = ViewHolderHelper.get(mContext, null, parent, mLayoutId,-1);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * Hook for subclasses: returning false for a view type leaves its rows with no click or
     * long-click listener.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolderHelper viewHolder, int viewType) {
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at creation, because
                    // a recycled or moved holder can show another item by then; NO_POSITION means
                    // the holder has no bound item, so the click is dropped.
                    int position = getPosition( viewHolder);
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (mOnItemClickListener != null) {
                    int position = getPosition( viewHolder);
                    if (position == RecyclerView.NO_POSITION) return false;
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                // With no listener the long click returns false, so the view does not consume it
                // and normal long-press handling goes on.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        holder.updatePosition(position);
        addAnimation(holder);
        convert(holder, mDatas.get(position), position);

    }

    /**
     * 设置动画
     */
    public void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Rows animate once, on first appearing below the last animated row. Example: with
            // mLastPosition at 4, binding row 5 animates and sets it to 5, while rebinding row 3
            // when scrolling back up plays nothing.
            if (holder.getLayoutPosition() > mLastPosition) {
                BaseAnimation animation = mSelectAnimation;
                for (Animator anim : animation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                    DebugUtil.d("animline",mLastPosition+"");
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }

    }

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(mDuration).start();
        anim.setInterpolator(mInterpolator);

    }

    /**
     * 提供子类使用动画选择
     */
    public void openLoadAnimation(BaseAnimation selectAnimation) {
        this.mOpenAnimationEnable = true;
        // Turns animation back on as well as choosing it, so this undoes an earlier
        // closeLoadAnimation.
        mSelectAnimation = selectAnimation;
    }

    /**
     * 提供子类使用关闭动画
     */
    public void closeLoadAnimation() {
        this.mOpenAnimationEnable = false;
    }

    /**
     * Subclasses fill the row's views for item t here; it runs on every bind, including rebinds of
     * recycled holders.
     */
    public abstract void convert(ViewHolderHelper holder, T t, int position);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void add(T t) {
        mDatas.add(t);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int index, T element) {
        mDatas.add(index, element);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int index, List<T> datas) {
        // The list is inserted after index, not at it. Example: index 2 with three items puts them
        // at 3, 4 and 5, refreshes row 2 and reports rows 3 to 5 as inserted.
        mDatas.addAll(index + 1, datas);
        notifyItemChanged(index);
        notifyItemRangeInserted(index + 1, datas.size());
    }

    @Override
    public void remove(T t) {
        mDatas.remove(t);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int index) {
        mDatas.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<T> elements) {
        mDatas.removeAll(elements);
        notifyDataSetChanged();
    }

    @Override
    public void removeAllAt(int index, List<T> elements) {
        // removeAll drops every equal element wherever it sits, while the notifications assume
        // those were the elements.size() rows directly after index, as when a node's children
        // follow it; the two agree only when that holds.
        mDatas.removeAll(elements);
        notifyItemChanged(index);
        notifyItemRangeRemoved(index + 1, elements.size());
    }

    @Override
    public void clear() {
        // Skips the notify when the list is already empty.
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void replace(T oldElement, T newElement) {
        // oldElement must be in the list: otherwise indexOf returns -1 and set(-1, ...) throws
        // IndexOutOfBoundsException.
        int position = mDatas.indexOf(oldElement);
        replaceAt(position, newElement);
    }

    @Override
    public void replaceAt(int index, T element) {
        mDatas.set(index, element);
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<T> elements) {
        // Copying first lets callers pass getAll() itself; without the copy, clear would empty the
        // argument and addAll would add nothing.
        elements = new ArrayList<T>(elements);
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    @Override
    public T get(int index) {
        // An index past the end gives null instead of throwing; a negative index still throws from
        // List.get.
        if (index >= mDatas.size())
            return null;
        return mDatas.get(index);
    }

    @Override
    public List<T> getAll() {
        // Returns the live list, so changes made through it bypass the notify calls and
        // RecyclerView must be told separately.
        return mDatas;
    }

    @Override
    public int getSize() {
        return mDatas.size();
    }

    @Override
    public boolean contains(T element) {
        return mDatas.contains(element);
    }
}
