/*
 * Lists the current user's messages page by page. Pull-down and the first load clear mList and
 * request page 1, while pull-up requests the next page; both send TGConfig.getUserID(). Replies
 * arrive in showMessageList, which appends to mList, ends whichever pull direct records, and then
 * notifies the adapter or shows "暂无消息" when nothing is listed. Tapping a row opens HtmlActivity on
 * a web page built from that row's notice id.
 */
package com.zalvetra.classroom.ui.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MessageBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.mvp.presenter.MessagePresenter;
import com.zalvetra.classroom.mvp.view.MessageView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListActivity extends BaseMVPActivity<MessageView, MessagePresenter> implements MessageView {
	@BindView(R.id.title)
	TGTitle mTitle;
	@BindView(R.id.refresh)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.x_recyclerview_question_set)
	RecyclerView rlv;

	private DefaultLayout defaultLayout;
	List<MessageBean.InfoBean> mList;
	/**
	 * Anonymous CommonAdapter over mList. Its convert fills each row's title, type and creation
	 * time from the row's InfoBean.
	 */
	private CommonAdapter adapter;
	private int pageIndex=1;
	//刷新方向
	private int direct;
	//上拉加载
	protected static final int PULL_UP = 1;
	//下拉刷新
	protected static final int PULL_DOWN = 2;

	@Override
	protected MessagePresenter initPresenter() {
		return new MessagePresenter();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_message_list;
	}

	@Override
	protected void preInit() {

	}

	@Override
	protected void initView() {

		defaultLayout = DefaultService.register(refreshLayout);

		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rlv.setLayoutManager(manager);

		final Drawable mDivider = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
		int interval = DensityUtil.dip2px(mContext, 15);
		final InsetDrawable drawable = new InsetDrawable(mDivider, interval, 0, interval, 0);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(drawable);
		rlv.addItemDecoration(dividerItemDecoration);

		mList = new ArrayList<>();
		adapter = new CommonAdapter<MessageBean.InfoBean>(mContext, R.layout.item_message,mList) {
			@Override
			protected void convert(ViewHolder holder, MessageBean.InfoBean data, int position) {
				holder.setText(R.id.tv_name,data.getNoticeTitle());
				holder.setText(R.id.tv_type,data.getNoticeType());
				holder.setText(R.id.tv_time,data.getCreateTime());
			}
		};
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// The URL is the base plus the notice id and a fixed source=1; for notice id 42 it
				// ends in "/bk/msg.html?id=42&source=1". It is handed on under the "webview_url"
				// key.
				String url = Urls.MWEB_BASE_URL + "/bk/msg.html?id="
						+ mList.get(position).getNoticeId()+"&source=1";
				Bundle bundle = new Bundle();

				bundle.putString("webview_url", url);

				readyGo(HtmlActivity.class, bundle);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		rlv.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				refresh();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				loadMore();
			}
		});
	}

	/**
	 * Acts only when showNoLoginLayout returns true. It clears the list and notifies the adapter
	 * before requesting page 1, so the reply lands on an empty list.
	 */
	private void refresh() {
		if (defaultLayout.showNoLoginLayout()) {
			mList.clear();
			adapter.notifyDataSetChanged();
			direct = PULL_DOWN;
			pageIndex=1;
			p.getMessageList(TGConfig.getUserID(),pageIndex);
		}
	}

	/**
	 * pageIndex is incremented before the request, so the first pull-up after a refresh asks for
	 * page 2, and its rows are appended.
	 */
	private void loadMore() {
		if (defaultLayout.showNoLoginLayout()) {
			direct = PULL_UP;
			pageIndex++;
			p.getMessageList(TGConfig.getUserID(),pageIndex);
		}
	}


	@Override
	protected void initListener() {
		// Back goes to onBackPressed, and the right button does nothing on this screen.
		mTitle.setTitleListener(new TGTitle.TitleListener() {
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
		refresh();
	}

	/**
	 * Left empty, and isRegisterEventBus returns false for this screen.
	 */
	@Override
	public void onEvent(String event) {

	}

	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}

	@Override
	protected boolean isHasFragment() {
		return false;
	}

	@Override
	public void showMessageList(MessageBean bean) {
		List<MessageBean.InfoBean> list = bean.getInfo();
		if (list!=null&&list.size()>0){
			mList.addAll(list);
		}

		// "No more data" is decided once the accumulated count reaches the reported total. With a
		// total of 12 and pages of 10, page 1 leaves 10 < 12 and a plain finish, and page 2
		// reaches 12 >= 12, which ends further load-more.
		if (direct == PULL_DOWN) {
			if (mList.size() >= bean.getTotalCount()) {
				refreshLayout.finishRefreshWithNoMoreData();
			}else {
				refreshLayout.finishRefresh();
			}
		}else {
			if (mList.size() >= bean.getTotalCount()) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				refreshLayout.finishLoadMore();
			}
		}

		// An empty result shows the placeholder instead of notifying the adapter; refresh already
		// notified it after clearing.
		if (mList.size()==0){
			defaultLayout.showDefaultView("暂无消息");
		}else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(String errMsg) {
		// A failed list request ends the pull, and a failed load-more asks for the same page again.
		pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
		super.onError(errMsg);
	}
}
