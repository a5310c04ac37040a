/*
 * Lets the user pick a subject from a two-level directory read as JSON from TGConfig. The left
 * list shows top-level entries and the right list shows the same entries, each with a two-column
 * grid of sub-items. selectId1 links the two lists: a tap on the left list scrolls the right one,
 * and a manual scroll on the right sets selectId1 to the first visible entry. isAutoScroll tells
 * these two kinds of scroll apart. Tapping a sub-item either stores the choice and returns
 * RESULT_OK, or asks the presenter to register, and a successful registration arrives at
 * showOneClickRegister.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LanMuData;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.customView.itemDecoration.GridSpaceItemDecoration;
import com.zalvetra.classroom.mvp.presenter.InterestPresenter;
import com.zalvetra.classroom.mvp.view.InterestView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseInterestActivity extends BaseMVPActivity<InterestView, InterestPresenter>
    implements InterestView {

  @BindView(R.id.rv_level1)
  RecyclerView rvLevel1;
  @BindView(R.id.rv_level2)
  RecyclerView rvLevel2;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_describe)
  TextView tvDescribe;
  /**
   * Both lists receive the same bean objects in initData: mList1 feeds the left list and mList2
   * the right list with its nested grids.
   */
  private List<LikeClassBean> mList1 = new ArrayList<>();
  private List<LikeClassBean> mList2 = new ArrayList<>();
  private CommonAdapter<LikeClassBean> adapter1;
  private CommonAdapter<LikeClassBean> adapter2;
  /**
   * Index into mList1 of the highlighted left entry; it stays 0 unless initData finds the stored
   * level-one ID.
   */
  private int selectId1 = 0;
  /**
   * Set by smoothMoveToPosition and cleared by the scroll listener once the scroll state returns
   * to 0, so programmatic scrolls do not overwrite selectId1.
   */
  private boolean isAutoScroll = false;//是否自动滚动，不是的话就是手动滚动
  /**
   * Read from the intent extra "user_phone" in initData; an empty value selects the
   * store-and-return path instead of registration.
   */
  private String userPhone;
  /**
   * Channel string read from the application's manifest meta-data and passed to the presenter in
   * register.
   */
  private String umeng_channel;

  @Override
  protected InterestPresenter initPresenter() {
    return new InterestPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_interest;
  }

  @Override
  protected void preInit() {
    ApplicationInfo appInfo = null;
    try {
      // GET_META_DATA is needed, or the returned ApplicationInfo carries no metaData bundle to
      // read the channel from.
      appInfo = getPackageManager()
          .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    umeng_channel = appInfo.metaData.getString("UMENG_CHANNEL");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The entry animation is paired with the exit animation in finish; both calls come after the
    // super call so they apply to the transition just started.
    overridePendingTransition(R.anim.activity_top_in, R.anim.activity_silent);
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_silent, R.anim.activity_top_out);
  }

  @Override
  protected void initView() {
    rvLevel1.setLayoutManager(new LinearLayoutManager(mContext));
    rvLevel2.setLayoutManager(new LinearLayoutManager(mContext));
    initRvAdapter1();
    initRvAdapter2();
  }

  private void initRvAdapter1() {
    adapter1 = new CommonAdapter<LikeClassBean>(mContext, R.layout.item_interested_1, mList1) {
      @Override
      protected void convert(ViewHolder holder, LikeClassBean item, int position) {
        holder.setText(R.id.tv_examName, item.getDirectoryName());
        // Rows are styled relative to selectId1; for example, with selectId1 = 3, row 3 gets the
        // check mark and highlight, row 2 gets bg_interested_up, row 4 gets bg_interested_down,
        // and every other row gets tg_color8. With selectId1 = 0 no row matches -1, so only row 1
        // gets a neighbour background.
        if (position == selectId1) {
          holder.setVisible(R.id.iv_choose, true);
          holder.getConvertView().setBackgroundColor(Color.parseColor("#F5F7F9"));
          holder.setTextColor(R.id.tv_examName, getResources().getColor(R.color.tg_color4));
        } else {
          holder.setVisible(R.id.iv_choose, false);
          holder.setTextColor(R.id.tv_examName, Color.parseColor("#707070"));
          if (position == selectId1 - 1) {//上一个
            holder.getConvertView().setBackgroundResource(R.drawable.bg_interested_up);
          } else if (position == selectId1 + 1) {//下一个
            holder.getConvertView().setBackgroundResource(R.drawable.bg_interested_down);
          } else {
            holder.getConvertView()
                .setBackgroundColor(getResources().getColor(R.color.tg_color8));
          }
        }
      }
    };
    adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A full refresh follows because the neighbours' backgrounds depend on the selection as
        // well as the tapped row.
        selectId1 = position;
        smoothMoveToPosition(position);
        adapter1.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    rvLevel1.setAdapter(adapter1);
  }

  /**
   * 滑动到指定位置
   */
  private void smoothMoveToPosition(int position) {
    // The flag is set before any scrolling starts, so the scroll listener does not treat this
    // scroll as a manual one and overwrite selectId1.
    isAutoScroll = true;
    // firstItem and lastItem are the adapter positions of the first and last children currently
    // laid out in the right list.
    int firstItem = rvLevel2.getChildLayoutPosition(rvLevel2.getChildAt(0));
    int lastItem = rvLevel2
        .getChildLayoutPosition(rvLevel2.getChildAt(rvLevel2.getChildCount() - 1));
    // There are three cases: a target above the laid-out range or below it is handed to
    // smoothScrollToPosition. A target inside the range is scrolled by its child's top offset. For
    // example, with firstItem = 2 and position = 4, movePosition is 2, and scrolling by child 2's
    // top brings that row to the top edge.
    if (position < firstItem) {
      rvLevel2.smoothScrollToPosition(position);
    } else if (position <= lastItem) {
      int movePosition = position - firstItem;
      if (movePosition >= 0 && movePosition < rvLevel2.getChildCount()) {
        int top = rvLevel2.getChildAt(movePosition).getTop();
        rvLevel2.smoothScrollBy(0, top);
      }
    } else {
      rvLevel2.smoothScrollToPosition(position);
    }
  }

  private void initRvAdapter2() {
    adapter2 = new CommonAdapter<LikeClassBean>(mContext, R.layout.item_interested_2, mList2) {
      @Override
      protected void convert(ViewHolder holder, LikeClassBean item, int position) {
        holder.setText(R.id.tv_examName, item.getDirectoryName());
        // Each bind builds a new grid adapter for this row's sub list, so the nested list always
        // shows the current entry's sub-items.
        RecyclerView rvSub = (RecyclerView) holder.getView(R.id.rv_sub);
        rvSub.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<LikeClassBean> sub = item.getSub();
        CommonAdapter<LikeClassBean> adapter = new CommonAdapter<LikeClassBean>(mContext,
            R.layout.item_interested_sub, sub) {
          @Override
          protected void convert(ViewHolder holder, LikeClassBean item, int position) {
            holder.setText(R.id.tv_examName, item.getDirectoryName());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_exam);
            Glide.with(imageView).load(item.getImgUrl()).into(imageView);
            // The sub-item whose ID equals the stored second-level directory ID gets the selected
            // background; all others get the plain one.
            if (item.getDirectoryID() == TGConfig.getDirectoryID_TWO()) {
              holder.getConvertView().setBackgroundResource(R.drawable.bg_interested);
            } else {
              holder.getConvertView().setBackgroundResource(R.drawable.bg_interesting);
            }
          }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // item here is the outer level-one entry captured from the row's convert call, not the
            // inner sub-item, while sub.get(position) is the tapped sub-item; without a phone the
            // choice is stored and the screen returns RESULT_OK, and with a phone only the
            // sub-item ID goes to register.
            if (TextUtils.isEmpty(userPhone)) {
              TGConfig.setDirectoryID_ONE(item.getDirectoryID());
              TGConfig.setDirectoryID_TWO(sub.get(position).getDirectoryID());
              TGConfig.setDirectoryName_TWO(sub.get(position).getDirectoryName());
              setResult(Activity.RESULT_OK);
              finish();
            } else {
              register(sub.get(position).getDirectoryID());
            }
          }

          @Override
          public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
          }
        });
        // Rows are rebound on reuse, so the decoration is added only when none exists; otherwise
        // the spacing would be added again on each bind.
        if (rvSub.getItemDecorationCount() == 0) {
          GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(DensityUtil.dip2px(
              mContext, 19), false);
          decoration.setEndFromSize(0);
          rvSub.addItemDecoration(decoration);
        }
        rvSub.setAdapter(adapter);

        // Only the last entry's grid gets 20dp of bottom padding.
        if (position == mList2.size() - 1) {
          rvSub.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 20));
        }
      }
    };

    adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    rvLevel2.setAdapter(adapter2);
    //滚动监听 同步位置
    rvLevel2.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        DebugUtil.e("OnScrollListener", "onScrolled , dx = " + dx + "; dy = " + dy);
      }

      //获取滚动状态
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        DebugUtil.e("OnScrollListener", "onScrollStateChanged , newState = " + newState
            + "; isAutoScroll = " + isAutoScroll);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
          LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
          int lastPosition = linearManager.findLastVisibleItemPosition();
          int firstPosition = linearManager.findFirstVisibleItemPosition();
          System.out.println(lastPosition + "   " + firstPosition + "****" + newState);
          // On a manual scroll, every state change moves the left selection to the first visible
          // right entry. During a programmatic scroll, changes are ignored until the state reaches
          // 0, which then clears the flag.
          if (!isAutoScroll) {//不是自动滚动，手动滚动
            selectId1 = firstPosition;
            adapter1.notifyDataSetChanged();
          } else if (newState == 0) {
            isAutoScroll = false;
          }
        }
      }
    });
  }


  /**
   * A manufacturer check chooses which stored push token is sent and sets userRegister to 1 or 0
   * accordingly; the fixed 5, the channel, the sub-item ID and the phone are passed along
   * unchanged.
   */
  private void register(int directoryID) {
    String registerID;
    int userRegister;
    if (Build.MANUFACTURER.equalsIgnoreCase("HuaWei")) {
      registerID = TGConfig.getHuaWeiTokenID();
      userRegister = 1;
    } else {
      registerID = TGConfig.getJPushRegistrationID();
      userRegister = 0;
    }
    p.onClickRegister(5, umeng_channel, directoryID, userPhone, registerID, userRegister);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }


  @Override
  protected void initData() {
    String infoList = TGConfig.getDirectoryList();
    // The whole block, including reading user_phone and setting up the header, runs only when the
    // stored list is non-empty and is not the text "null".
    if (!TextUtils.isEmpty(infoList) && !infoList.equals("null")) {
      LikeClassBean bean;
      Gson gson = new GsonBuilder().create();
      JsonArray array = new JsonParser().parse(infoList).getAsJsonArray();
      for (int i = 0; i < array.size(); i++) {
        bean = gson.fromJson(array.get(i), LikeClassBean.class);
        // selectId1 becomes the index of the entry whose ID matches the stored level-one ID; if
        // several match, the last one wins, and if none do it stays 0.
        if (bean.getDirectoryID() == TGConfig.getDirectoryID_ONE()) {
          selectId1 = i;
        }
        mList1.add(bean);
        mList2.add(bean);
      }
      adapter1.notifyDataSetChanged();
      adapter2.notifyDataSetChanged();
      // After both lists are filled, the right list is scrolled to the chosen entry, with the
      // automatic-scroll flag set.
      smoothMoveToPosition(selectId1);

      userPhone = getIntent().getStringExtra("user_phone");
      // Without a phone the screen can be closed and shows its own title and description; with a
      // phone the close icon is hidden, so the user must pick a sub-item to move on.
      if (TextUtils.isEmpty(userPhone)) {
        ivClose.setVisibility(View.VISIBLE);
        tvTitle.setText("星辰学苑科目选择");
        tvDescribe.setText("学习让梦想更近");
      } else {
        ivClose.setVisibility(View.GONE);
      }
    }
  }


  @Override
  protected boolean isRegisterEventBus() {
    return false;
  }

  @Override
  public void onEvent(String message) {

  }

  @Override
  protected boolean isHasFragment() {
    return false;
  }

  @Override
  public void showDrawerLeftData(LanMuData info) {

  }

  @Override
  public void showOneClickRegister(LoginResult info) {
    // Saves the returned login fields and marks the user as logged in. The level-one and level-two
    // selection is taken from the server's examId/examName and directoryId, not from the tapped
    // sub-item. It then posts the login event string and starts the main screen.
    LoginResult.InfoBean loginInfo = info.getInfo();
    TGConfig.setIsVip(loginInfo.getIsVIP());
    TGConfig.setMyHeadPortrait(loginInfo.getImgUrl());
    TGConfig.setUserTableId(loginInfo.getUserTableId());
    TGConfig.setLoginToken(loginInfo.getLoginToken());
    TGConfig.setNickName(loginInfo.getNickName());
    TGConfig.setIsLogin(true);
    TGConfig.setDirectoryID_ONE(loginInfo.getDirectoryId());
    TGConfig.setDirectoryID_TWO(loginInfo.getExamId());
    TGConfig.setDirectoryName_TWO(loginInfo.getExamName());
    // 发送登录成功通知
    EventBusUtil.sendEvent("EVENBUS_TAG_LOGIN_SUCCESS");
    AppManager.getInstance().starMain(mContext);
  }

  @OnClick(R.id.iv_close)
  public void onClick(View view) {
    if (view.getId() == R.id.iv_close) {
      onBackPressed();
    }
  }
}
