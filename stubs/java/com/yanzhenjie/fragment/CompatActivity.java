package com.yanzhenjie.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.yanzhenjie:fragment's CompatActivity (not served here), with what album 2.0.2's picker
 * activity calls: a stack of NoFragments shown one at a time in the container fragmentLayoutId() names.
 * Finishing the top fragment shows the one under it and hands that one the result, if it had asked for one
 * (NoFragment.startFragmentForResult); finishing the last one finishes the activity.
 */
public abstract class CompatActivity extends AppCompatActivity {
    private final List<NoFragment> mFragmentStack = new ArrayList<>();

    /**
     * The id of the view that holds the fragments.
     */
    protected abstract int fragmentLayoutId();

    @SuppressWarnings("unchecked")
    public <T extends NoFragment> T fragment(Class<T> fragmentClass, Bundle arguments) {
        return (T) Fragment.instantiate(this, fragmentClass.getName(), arguments);
    }

    public void startFragment(NoFragment fragment) {
        startFragment(fragment, null, 0);
    }

    void startFragment(NoFragment fragment, NoFragment requester, int requestCode) {
        fragment.setRequester(requester, requestCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mFragmentStack.isEmpty()) {
            transaction.hide(mFragmentStack.get(mFragmentStack.size() - 1));
        }
        transaction.add(fragmentLayoutId(), fragment).commitAllowingStateLoss();
        mFragmentStack.add(fragment);
    }

    /**
     * Finishes the top fragment if another one lies under it; false when there is none to go back to.
     */
    public boolean onBackStackFragment() {
        if (mFragmentStack.size() < 2) {
            return false;
        }
        finishFragment(mFragmentStack.get(mFragmentStack.size() - 1));
        return true;
    }

    void finishFragment(NoFragment fragment) {
        int index = mFragmentStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        if (mFragmentStack.size() == 1) {
            finish();
            return;
        }
        mFragmentStack.remove(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
        if (index == mFragmentStack.size()) {
            transaction.show(mFragmentStack.get(index - 1));
        }
        transaction.commitAllowingStateLoss();
        fragment.deliverResult();
    }
}
