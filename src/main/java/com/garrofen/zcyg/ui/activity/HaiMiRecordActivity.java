/*
 * Lists the user's HaiMi records page by page, loading page 1 on creation and further pages as the
 * list scrolls to its end. Each request formats the page number with
 * ConfigureUtils.inputpage_format_U005 and wraps it with BaseParam under input code U005 and the
 * stored token. The callback stores total_page, replaces the adapter data on page 1 or appends
 * otherwise, and tells the adapter whether more pages remain. page and totalPage are shared
 * between the load-more listener and that callback.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.HaiMiRecordRequest;
import com.garrofen.zcyg.ui.adapter.HaimiAdapter;
import com.garrofen.zcyg.ui.bean.HaiMiRecordListBean;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;

import java.util.List;

public class HaiMiRecordActivity extends BaseActivity {
  @BindView(R.id.recyclerView_activity_haimirecord)
  RecyclerView recyclerView;
  @BindView(R.id.tv_title_item_title)
  TextView tvTitle;
  @BindView(R.id.iv_back_item_title)
  ImageView ivBack;
  private HaimiAdapter haimiAdapter;
  private String token;
  private int totalPage;
  /**
   * One-based number of the latest requested page. onFailed lowers it again.
   */
  private int page = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_haimirecord;
  }

  @Override
  protected void afterOnCreate(Bundle savedInstanceState) {
    tvTitle.setText(R.string.haimi_record);
    token = MainApplication.getInstance().getToken();

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    haimiAdapter = new HaimiAdapter(R.layout.item_hami_record, this);
    recyclerView.setAdapter(haimiAdapter);

    getHaiMiRecordData();

    // totalPage stays 0 until the first response arrives, so a load-more fired before then ends
    // loading instead of requesting.
    getMoreData();
  }

  private void getMoreData() {
    haimiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // For example, with totalPage 3 and page 2, page becomes 3 and is fetched. At page 3
        // loadMoreEnd stops further requests.
        if (totalPage > page) {
          page++;
          getHaiMiRecordData();
        } else {
          haimiAdapter.loadMoreEnd();
        }

      }
    }, recyclerView);
  }

  private void getHaiMiRecordData() {
    String inputpage = String.format(ConfigureUtils.inputpage_format_U005, page);
    String enParam = BaseParam.baseParam(this, Constants.INPUTCODE_U005, token, inputpage);
    HaiMiRecordRequest.getHaiMiRecordData(false, "", mContext, enParam, new CallBack<HaiMiRecordListBean>() {
      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(HaiMiRecordListBean haiMiRecordListBean) {
        totalPage = haiMiRecordListBean.getTotal_page();
        List<OrderInfoBean> list = haiMiRecordListBean.getList();
        // An empty list changes no data, so on page 1 any rows already shown stay.
        if (list.size() > 0) {
          if (page == 1) {
            haimiAdapter.replaceData(list);
          } else {
            haimiAdapter.addData(list);
          }
        }
        // loadMoreComplete lets the adapter ask for another page. loadMoreEnd marks the list as
        // finished.
        if (page < totalPage) {
          haimiAdapter.loadMoreComplete();
        } else {
          haimiAdapter.loadMoreEnd();
        }
      }

      @Override
      public void onFailed(String code, String msg) {
        // The page is asked for again when the failed load-more row is tapped.
        if (page > 1) {
          // Undoes the page++ from the load-more listener. Page 1 is never lowered below 1.
          page--;
        }
        haimiAdapter.loadMoreFail();
      }

      @Override
      public void onError() {
        // Errors get the same page rollback and failure state as failed responses.
        onFailed("", "");
      }
    });
  }

  @OnClick(R.id.iv_back_item_title)
  void click() {
    finish();
  }
}
