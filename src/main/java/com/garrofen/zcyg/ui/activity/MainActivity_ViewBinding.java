package com.garrofen.zcyg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrofen.zcyg.R;

/**
 * Binds the bottom tab buttons of MainActivity and their group; unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbHomepage = Utils.findRequiredViewAsType(source, R.id.rb_homepage_item_main_rg_bottom_tab, "field 'rbHomepage'", RadioButton.class);
    target.rbClassify = Utils.findRequiredViewAsType(source, R.id.rb_classify_item_main_rg_bottom_tab, "field 'rbClassify'", RadioButton.class);
    target.rbShoppingcart = Utils.findRequiredViewAsType(source, R.id.rb_shoppingcart_item_main_rg_bottom_tab, "field 'rbShoppingcart'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine_item_main_rg_bottom_tab, "field 'rbMine'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_item_main_rg_bottom_tab, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHomepage = null;
    target.rbClassify = null;
    target.rbShoppingcart = null;
    target.rbMine = null;
    target.radioGroup = null;
  }
}
