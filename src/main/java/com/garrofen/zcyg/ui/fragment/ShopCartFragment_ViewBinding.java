/*
 * Binds ShopCartFragment's annotated view fields to views found under the given root, and routes
 * clicks on the select-all box and the checkout label to the fragment's OnClick through debouncing
 * listeners. unbind reverses this by nulling the fragment's fields and detaching both listeners.
 * It may run only once and throws if the bindings were already cleared.
 */
package com.garrofen.zcyg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopCartFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View cbSelectAllView;

  private View tvGotoBalanceView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sw_recyclerView_fragment_shoppingcart, "field 'swipeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all_shoppingcart_fragment, "field 'cb_selelct_all' and method 'OnClick'");
    target.cb_selelct_all = Utils.castView(view, R.id.cb_select_all_shoppingcart_fragment, "field 'cb_selelct_all'", CheckBox.class);
    cbSelectAllView = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price_shoppingcart_fragment, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_balance_shoppingcartfragment, "field 'tv_goto_balance' and method 'OnClick'");
    target.tv_goto_balance = Utils.castView(view, R.id.tv_goto_balance_shoppingcartfragment, "field 'tv_goto_balance'", TextView.class);
    tvGotoBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_shopping_cart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_bottom, "field 'll_shopping_cart'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_item_title, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.cb_selelct_all = null;
    target.tv_price = null;
    target.tv_goto_balance = null;
    target.ll_shopping_cart = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    tvGotoBalanceView.setOnClickListener(null);
    tvGotoBalanceView = null;
  }
}
