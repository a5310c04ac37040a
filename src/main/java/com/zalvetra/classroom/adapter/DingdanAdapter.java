/*
 * Shows a list of orders in a RecyclerView, with a pay countdown for each unpaid order.
 * onBindViewHolder passes each position to businessLogic. businessLogic fills the texts and
 * chooses which controls are visible from the order state. For state 0 it calls countDown, which
 * starts a CountDownTimer kept on the ViewHolder and also recorded in countDownMap. Clicks on the
 * row, the details view and the purchase-state view all reach this adapter's onClick, which
 * forwards a position read from the clicked view's tag. Timers run until they finish or are
 * cancelled, and cancelAllTimers stops every timer in the map.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.DingDanInfo;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TimeUtils;

import java.util.ArrayList;

public class DingdanAdapter extends RecyclerView.Adapter<DingdanAdapter.ViewHolder> implements View.OnClickListener {

    private Context context = null;
    private ArrayList<DingDanInfo.InfoBean> datas = null;

    /**
     * Timers keyed by the hashCode of a holder's countdown TextView. Each new timer for the same
     * holder goes in under the same key and replaces the old entry. Nothing removes entries, so
     * finished timers stay in the map.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public DingdanAdapter(Context context, ArrayList<DingDanInfo.InfoBean> datas) {
        this.context = context;
        this.datas = datas;
        this.countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dingdan, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(datas!=null && datas.size()>0){
            businessLogic(position,holder,datas);
        }
        // Stores the bound position on the row view. It is reset on every bind because a recycled
        // view moves to another position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder  {

        TextView tvDingdanhao;
        TextView tvName;
        TextView tvPrice;
        TextView tvTime;
        TextView tv_details;
        TextView tv_purchase_state;
        LinearLayout rl_dingdan_item;
        TextView tv_overdue;
        LinearLayout ll_unpaid;
        TextView tv_pay;
        TextView tv_countdown;

        /**
         * Timer for the row this holder currently shows, or null. Keeping it here lets a rebind
         * cancel the countdown left over from the holder's previous row.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDingdanhao = (TextView)itemView.findViewById(R.id.tv_dingdanhao);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView)itemView.findViewById(R.id.tv_price);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            tv_purchase_state = (TextView)itemView.findViewById(R.id.tv_purchase_state);
            tv_details = (TextView)itemView.findViewById(R.id.tv_details);
            rl_dingdan_item = (LinearLayout)itemView.findViewById(R.id.rl_dingdan_item);
            tv_overdue = (TextView)itemView.findViewById(R.id.tv_overdue);
            tv_pay = (TextView)itemView.findViewById(R.id.tv_pay);
            ll_unpaid = (LinearLayout)itemView.findViewById(R.id.ll_unpaid);
            tv_countdown = itemView.findViewById(R.id.tv_countdown);
        }
    }

    /**
     * Fills one holder from datas.get(position). Texts and the expiry marker are set on every
     * call. Visibility of the status, details and pay controls comes only from the state switch
     * below. The countdown text is written only by a running timer.
     */
    private void businessLogic(int position, ViewHolder holder, ArrayList<DingDanInfo.InfoBean> datas) {
        // Only the first row sets its margins here, 10dp on top and on both sides. Other positions
        // leave the layout parameters unchanged.
        if(position == 0){
            ViewGroup.MarginLayoutParams  layoutParams = (ViewGroup.MarginLayoutParams)holder.rl_dingdan_item.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(context,10), DensityUtil.dip2px(context,10),DensityUtil.dip2px(context,10), 0);
            holder.rl_dingdan_item.setLayoutParams(layoutParams);
        }

        // Reapplies the card's shadow background on every bind, with dp sizes converted to pixels
        // for the device density.
        ShadowDrawable.setShadowDrawable(holder.rl_dingdan_item, DensityUtil.dip2px(context,2), Color.parseColor("#21818080"),
                DensityUtil.dip2px(context,10), 1, 1);

        DingDanInfo.InfoBean infoBean  =  datas.get(position);

        // Both clickable text views carry the row position so that onClick can report which row
        // was tapped.
        holder.tv_purchase_state.setTag(position);
        holder.tv_details.setTag(position);
        String tradeNo = String.format("订单号：%s", infoBean.getOrderId());

        holder.tvDingdanhao.setText(tradeNo);
        holder.tvName.setText(infoBean.getClassName());
        String price = String.format("¥%s",infoBean.getCash());
        holder.tvPrice.setText(price);
        holder.tvTime.setText(infoBean.getTime());
        if(infoBean.isExpire()){
            holder.tv_overdue.setVisibility(View.VISIBLE);
        }else {
            holder.tv_overdue.setVisibility(View.GONE);
        }

        // Suffix used only in the state 1 text. Refund status 1, or any value outside 2 to 4,
        // leaves it empty.
        String refundStatus = "";

        switch (infoBean.getRefundStatus()){

            case 1:
                refundStatus = "";
                break;
            case 2:
                refundStatus = "(退费中)";
                break;
            case 3:
                refundStatus = "(部分退费)";
                break;
            case 4:
                refundStatus = "(全部退费)";
                break;
        }

        // All three views share this adapter as their listener, and onClick tells them apart by
        // view id.
        holder.rl_dingdan_item.setOnClickListener(this);
        holder.tv_purchase_state.setOnClickListener(this);
        holder.tv_details.setOnClickListener(this);

        // Stops the countdown from the order this holder showed before, so an old timer cannot
        // overwrite the new row's texts.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // States 2 and 3 show neither the pay panel nor a status; any other value changes no
        // visibility, so a recycled holder keeps the layout of whatever order it showed before.
        switch (infoBean.getState()){
            // Unpaid order: shows the details view and the pay panel and hides the purchase-state
            // text.
            case 0:
                holder.tv_purchase_state.setVisibility(View.GONE);
                holder.tv_details.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.ll_unpaid.setVisibility(View.VISIBLE);
                holder.tv_details.setVisibility(View.VISIBLE);
                // Only state 0 starts a timer. Any timer left from the holder's previous row is
                // cancelled before this switch.
                countDown(holder, infoBean);
                break;
            // Paid order. For example, refund status 3 makes the text 交易成功(部分退费).
            case 1:
                holder.tv_purchase_state.setVisibility(View.VISIBLE);
                holder.tv_details.setVisibility(View.GONE);
                holder.tv_pay.setVisibility(View.GONE);
                holder.ll_unpaid.setVisibility(View.GONE);
                holder.tv_purchase_state.setText("交易成功" + refundStatus);
                break;
            case 2:
            case 3:
                holder.tv_purchase_state.setVisibility(View.GONE);
                holder.tv_details.setVisibility(View.GONE);
                holder.tv_pay.setVisibility(View.GONE);
                holder.ll_unpaid.setVisibility(View.GONE);
                break;
            // Same layout that a timer's onFinish and countDown with no time left produce.
            case 4:
                holder.tv_purchase_state.setVisibility(View.VISIBLE);
                holder.tv_details.setVisibility(View.GONE);
                holder.tv_pay.setVisibility(View.GONE);
                holder.ll_unpaid.setVisibility(View.GONE);
                holder.tv_purchase_state.setText("交易取消");
                break;
        }


    }

    /**
     * Converts the order's remaining seconds to milliseconds (90 gives 90000) and runs a timer
     * that ticks every 1000 ms. A value of 0 or less starts no timer and shows the cancelled
     * layout at once.
     */
    private void countDown(final ViewHolder holder, final DingDanInfo.InfoBean item) {

        // Cancelled here too, so every path into this method leaves the holder with at most one
        // running timer.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        long leaveSecond = item.getOrderExpirationTime() * 1000;
        if (leaveSecond > 0) {
            holder.countDownTimer = new CountDownTimer(leaveSecond, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the partial second, so 89999 ms is shown as 89
                    // seconds.
                    holder.tv_countdown.setText("请在" + TimeUtils.formatChange((int) (millisUntilFinished / 1000)) + "内完成支付,超时将自动取消哦~~");
                    DebugUtil.i("TAG", item.getClassName() + " :  " + millisUntilFinished);


                }

                @Override
                public void onFinish() {
                    // On expiry the row switches to the cancelled layout. Only the views change;
                    // nothing here updates the InfoBean.
                    holder.tv_purchase_state.setVisibility(View.VISIBLE);
                    holder.tv_details.setVisibility(View.GONE);
                    holder.tv_pay.setVisibility(View.GONE);
                    holder.ll_unpaid.setVisibility(View.GONE);
                    holder.tv_purchase_state.setText("交易取消");

                }
            }.start();
            // Recorded so that cancelAllTimers can reach it. Every timer of this holder gets the
            // same key.
            countDownMap.put(holder.tv_countdown.hashCode(), holder.countDownTimer);
        } else {
            holder.tv_purchase_state.setVisibility(View.VISIBLE);
            holder.tv_details.setVisibility(View.GONE);
            holder.tv_pay.setVisibility(View.GONE);
            holder.ll_unpaid.setVisibility(View.GONE);
            holder.tv_purchase_state.setText("交易取消");

        }
    }

    /**
     * Maps the clicked view id to a listener call, passing the position stored in that view's tag.
     * The row goes to onItemClick, the details view to onCancleClick and the purchase-state view
     * to onPayClick.
     */
    @Override
    public void onClick(View view) {
        // 防重复点击
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
    switch (view.getId()){
        case R.id.rl_dingdan_item:
            itemClickListener.onItemClick(view, (Integer) view.getTag());
            break;
        case R.id.tv_details:
            itemClickListener.onCancleClick(view,(Integer) view.getTag());
            break;
        case R.id.tv_purchase_state:
            itemClickListener.onPayClick(view,(Integer) view.getTag());
    }
    }


    /**
     * Receives the click callbacks. It must be set before any click arrives, because onClick calls
     * it directly.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);
        void onCancleClick(View v,int postion);
        void onPayClick(View view,int postion);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Cancels each timer still recorded in countDownMap. The entries stay in the map afterwards.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        DebugUtil.i("TAG", "size :  " + countDownMap.size());
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
