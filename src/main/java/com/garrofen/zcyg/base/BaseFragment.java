/*
 * Base for fragments. onCreateView inflates getLayoutId without attaching it, binds ButterKnife to
 * the new view and calls initView before returning it. It has the same start-activity helpers as
 * BaseActivity, built from getActivity, and releases the bindings in onDestroy.
 */
package com.garrofen.zcyg.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：加载 getLayoutId() 的布局，绑定 ButterKnife 后再交给 initView。
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // A recreated view is bound anew; the bindings are released once, in onDestroy, so a
        // request answered after the view is gone still finds its fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View mRootView);

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * The bundle becomes the extras of the Intent, so the target reads them with getXxxExtra.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // getActivity is null while the fragment is detached, so these helpers need an attached
        // fragment.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Every entry of the map becomes a String extra of the Intent.
     */
    public void openAnotherActivity(Class<?> cls, Map<String, String> map) {
        Intent intent = new Intent(getActivity(), cls);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Unbinder of the latest bind is kept, so only that view's bindings are released
        // here.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
