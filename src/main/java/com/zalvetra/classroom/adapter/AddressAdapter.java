/*
 * Binds receiver-address beans to rows showing recipient, phone, a joined address line and a
 * default marker, and forwards taps on four views to one listener. Each bind attaches a shared
 * click handler to those views and stores the row position in their tags. The handler uses the
 * view id to pick the callback and the tag to identify the row. The handler calls the listener
 * without a null check, so setOnItemClickListener has to be called before rows can be tapped.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.ReceiverAddressBean;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * 收获地址适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to load the default-marker drawables while binding.
     */
    private Context context;

    /**
     * Held by reference, not copied, so item count and bound positions follow the caller's list
     * directly.
     */
    private List<ReceiverAddressBean.InfoBean> mDatas;

    public AddressAdapter(List<ReceiverAddressBean.InfoBean> datas, Context context) {
        mDatas = datas;
        this.context = context;
    }

    //定义接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Every callback gets the tapped view and the row position read from its tag, not an id
         * from the bean.
         */
        void onItemClick(View view, int id);

        void onAdditeClick(View view, int id);

        void onIvaddressClick(View view, int id);

        void ondeleteClick(View view, int id);
    }

    /**
     * Stays null until setOnItemClickListener runs; the click handler calls it directly.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;


    /**
     * One instance is shared by every row; it tells rows apart only through the position stored in
     * the view tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            // A click the helper reports as a repeat for the same view id is dropped before any
            // callback fires.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // Row body goes to onItemClick, default marker to onIvaddressClick, edit to
            // onAdditeClick, delete to ondeleteClick; any other id triggers nothing.
            switch (view.getId()) {
                case R.id.rl_address_item:
                    itemClickListener.onItemClick(view, (int) view.getTag());
                    break;
                case R.id.tv_default_select:
                    itemClickListener.onIvaddressClick(view, (int) view.getTag());
                    break;
                case R.id.tv_addite_address:
                    itemClickListener.onAdditeClick(view, (int) view.getTag());
                    break;
                case R.id.tv_delete_address:
                    itemClickListener.ondeleteClick(view, (int) view.getTag());
                    break;

            }
        }
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_address, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // An empty or null list skips field binding, but the row tag below is still set.
            if (mDatas != null && mDatas.size() > 0) {
                businessLogic(position, (ItemViewHolder) holder, mDatas);
            }
            holder.itemView.setTag(position);

        }
    }

    /**
     * Listeners and tags are reset on every bind because holders are recycled; a stale tag would
     * report the row's previous position.
     */
    private void businessLogic(int position, ItemViewHolder holder, List<ReceiverAddressBean.InfoBean> datas) {
        ReceiverAddressBean.InfoBean info = datas.get(position);
        holder.mRl_address_item.setOnClickListener(onClickListener);
        holder.mRl_address_item.setTag(position);
        holder.tv_default_select.setOnClickListener(onClickListener);
        holder.tv_default_select.setTag(position);
        holder.mTv_addite_address.setOnClickListener(onClickListener);
        holder.mTv_addite_address.setTag(position);

        holder.mTv_delete_address.setOnClickListener(onClickListener);
        holder.mTv_delete_address.setTag(position);
        String shengName = info.getShengName();
        String shiName = info.getShiName();
        holder.mTv_name.setText(info.getShouHuoRen());
        holder.tv_name_phone.setText(info.getMobile());
        // Parts are concatenated with no separator, e.g. province "A", city "B", detail "C" gives
        // "地址：ABC".
        holder.mTv_address.setText("地址：" + shengName + shiName + info.getDiZhi());
        // The red marker shows for the default address and the grey one for all others; both
        // branches set it so recycled rows never keep an old state.
        if (info.isIsChangYong()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.choose_red);
            // 一定要加下面这句，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_default_select.setCompoundDrawables(drawable,
                    null, null, null);//只放左边
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.choose_grey);
            // 一定要加下面这句，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_default_select.setCompoundDrawables(drawable,
                    null, null, null);//只放左边
        }

    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return mDatas.size();
    }

    /**
     * Looks up each child view once per inflated row so binding avoids repeated findViewById
     * calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_name;
        private final TextView tv_name_phone;
        private final TextView mTv_address;
        private final TextView mTv_addite_address;
        private final TextView mTv_delete_address;
        private final TextView tv_default_select;
        private final RelativeLayout mRl_address_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name_phone = (TextView) itemView.findViewById(R.id.tv_name_phone);
            mTv_address = (TextView) itemView.findViewById(R.id.tv_address);
            mTv_addite_address = (TextView) itemView.findViewById(R.id.tv_addite_address);
            mTv_delete_address = (TextView) itemView.findViewById(R.id.tv_delete_address);
            tv_default_select = (TextView) itemView.findViewById(R.id.tv_default_select);
            mRl_address_item = (RelativeLayout) itemView.findViewById(R.id.rl_address_item);
        }
    }
}
