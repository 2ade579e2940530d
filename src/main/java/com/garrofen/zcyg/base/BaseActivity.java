/*
 * Base for screens. onCreate sets the layout from getLayoutId, binds ButterKnife views and sets
 * mContext, and only then calls afterOnCreate, so subclasses start with their views ready. It also
 * offers helpers that start another activity with Bundle or String-map extras and that show a
 * short toast. dispose releases the bindings, and onDestroy calls it.
 */
package com.garrofen.zcyg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有界面的基类：设置 getLayoutId() 的布局，绑定 ButterKnife 后再交给 afterOnCreate。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the runtime class, so each subclass gets its own name rather than BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The activity itself, set before afterOnCreate runs.
     */
    protected Context mContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, since ButterKnife looks up the views in it.
        setContentView(getLayoutId());
        // Views are bound before afterOnCreate, which reads the @BindView fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        afterOnCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void afterOnCreate(Bundle savedInstanceState);

    public void openActivity(Class<?> cls) {
        // Starts the activity with no extras.
        openActivity(cls, null);
    }

    /**
     * The bundle becomes the extras of the Intent, so the target reads them with getXxxExtra.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Every entry of the map becomes a String extra of the Intent.
     */
    public void openAnotherActivity(Class<?> cls, Map<String, String> map) {
        Intent intent = new Intent(this, cls);
        // An empty map starts the activity with no extras; a null map throws here.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 释放视图绑定；onDestroy 也会调用，再次调用时什么都不做。
     */
    protected void dispose() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the bindings are released last.
        dispose();
    }
}
