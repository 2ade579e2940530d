/*
 * Drives the product search screen together with a stored history of past keywords. afterOnCreate
 * loads the history string from SPUtils, splits and decodes it into history_list, and shows it
 * through SearchHistoryAdapter. A search saves the keyword with saveSearchHistory, which keeps
 * history_list, the adapter and the stored string in step. It then opens GoodsListActivity with
 * the keyword and closes this screen, while the clear button empties all three stores.
 */
package com.garrofen.zcyg.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.ui.adapter.SearchHistoryAdapter;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SPUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title_goodslist)
    ImageView ivBack;
    @BindView(R.id.edit_search_item_title_goodslist)
    EditText editSearch;
    @BindView(R.id.iv_del_item_title_goodslist)
    ImageView ivDel;
    @BindView(R.id.tv_search_hint_item_title_goodslist)
    TextView tvSearchHint;
    @BindView(R.id.tv_search_item_title_goodslist)
    TextView tvSearch;
    @BindView(R.id.ll_search_history_activity_search)
    LinearLayout llSearchHistory;
    @BindView(R.id.rv_search_history_activity_search)
    RecyclerView recyclerView;
    @BindView(R.id.tv_clear_activity_search)
    TextView tvClear;

    /**
     * Shows the same entries as history_list; each change to the list is copied into it with
     * addAll, replaceAll or clear.
     */
    private SearchHistoryAdapter adapter;

    //用于历史记录存储的keyword
    private ArrayList<String> history_list = new ArrayList<>();
    private String searchContent;//要去搜索的内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchHistoryAdapter(mContext,R.layout.item_recyclerview_searchhistory);
        recyclerView.setAdapter(adapter);
        editSearch.setVisibility(View.VISIBLE);
        tvSearchHint.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s.toString())){
                    ivDel.setVisibility(View.GONE);
                }else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String longhistory = SPUtils.getString(mContext, Constants.SEARCH_HISTORY);
        if(!TextUtils.isEmpty(longhistory)){
            // Each entry is stored encoded, so a comma in it does not split it.
            String[] tmpHistory = longhistory.split(",");
            // The stored value ends with a comma, which split drops: "a%2Cb,c," gives ["a%2Cb",
            // "c"], decoded to "a,b" and "c".
            for (int i = 0; i < tmpHistory.length; i++) {
                tmpHistory[i] = Uri.decode(tmpHistory[i]);
            }
            // Copied into a new ArrayList because Arrays.asList is fixed-size, while
            // saveSearchHistory removes and inserts entries.
            history_list = new ArrayList<>(Arrays.asList(tmpHistory));
            llSearchHistory.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, not GONE, keeps the section's space in the layout while it is empty.
            llSearchHistory.setVisibility(View.INVISIBLE);
        }
        adapter.addAll(history_list);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // A tap only fills the field and puts the cursor at the end; searching still needs
                // the search button.
                String content = adapter.getItem(position);
                editSearch.setText(content);
                editSearch.setSelection(content.length());
            }
        });
    }

    @OnClick({R.id.iv_back_item_title_goodslist,R.id.iv_del_item_title_goodslist,R.id.tv_clear_activity_search,R.id.tv_search_item_title_goodslist})
    public void click(View v) {
        switch (v.getId()){
            case R.id.iv_back_item_title_goodslist://返回
                finish();
                break;
            case R.id.iv_del_item_title_goodslist:
                editSearch.setText("");
                break;
            case R.id.tv_clear_activity_search:
                // The stored string, the list and the adapter are cleared together, so a later
                // save cannot bring back old entries.
                SPUtils.clearData(mContext,Constants.SEARCH_HISTORY);
                history_list.clear();
                adapter.clear();
                llSearchHistory.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search_item_title_goodslist://搜索
                searchContent = editSearch.getText().toString().trim();
                if(TextUtils.isEmpty(searchContent)){
                    ToastUtil.showShort(mContext,R.string.please_input_search_for);
                }else {
                    //携带参数跳转
                    saveSearchHistory(searchContent);
                    llSearchHistory.setVisibility(View.VISIBLE);

                    // The field is emptied, the keyword goes to GoodsListActivity under
                    // Constants.SEARCH_CONTENT, and finish closes the search screen behind it.
                    editSearch.setText("");
                    Map<String,String> map = new HashMap<>();
                    map.put(Constants.SEARCH_CONTENT,searchContent);
                    openAnotherActivity(GoodsListActivity.class,map);
                    finish();
                }
                break;
        }
    }

    /**
     *设置保存历史记录
     */
    private void saveSearchHistory(String text) {
        // Keeps at most 20 entries, newest first, with no duplicates.
        if(!TextUtils.isEmpty(text)){
            //保存20条记录
            if (history_list.size() >= 0) {
                // The loop removes at most one entry: an earlier copy of text, or otherwise the
                // 20th entry at index 19 when no copy came before it. With 20 entries and a new
                // keyword, index 19 is dropped and the keyword is inserted at 0, leaving 20. With
                // a copy at index 5, that copy moves to the front and the size stays the same.
                for (int i = 0; i < history_list.size(); i++) {
                    if (text.equals(history_list.get(i))) {
                        history_list.remove(i);
                        break;
                    } else if (i == 19) {
                        history_list.remove(i);
                        break;
                    }
                }
                history_list.add(0, text);
                adapter.replaceAll(history_list);
            }
            //保存
            if (history_list.size() >= 0) {
                // The whole list is rewritten each time, every entry Uri-encoded and followed by a
                // comma, which matches the split and decode in afterOnCreate.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < history_list.size(); i++) {
                    sb.append(Uri.encode(history_list.get(i)) + ",");
                }
                SPUtils.putString(mContext, Constants.SEARCH_HISTORY, sb.toString());
            } else {
                SPUtils.putString(mContext, Constants.SEARCH_HISTORY, Uri.encode(text) + ",");
            }

        }
    }
}
