package com.yanzhenjie.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for com.yanzhenjie:fragment's NoFragment (not served here), with what album 2.0.2's picker
 * fragments call. A fragment of a CompatActivity that runs its own Toolbar: setToolbar fills the toolbar's
 * menu through onCreateOptionsMenu and hands its clicks to onOptionsItemSelected; the navigation icon goes
 * back (the activity's onBackPressed). A fragment started for a result gets it in onFragmentResult once the
 * started one finishes; the result is RESULT_CANCELED unless setResult said otherwise.
 */
public class NoFragment extends Fragment {
    private Toolbar mToolbar;
    private NoFragment mRequester;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResult;

    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
    }

    public void displayHomeAsUpEnabled(Drawable icon) {
        mToolbar.setNavigationIcon(icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public void displayHomeAsUpEnabled(@DrawableRes int iconRes) {
        displayHomeAsUpEnabled(ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    public <T extends NoFragment> T fragment(Class<T> fragmentClass, Bundle arguments) {
        return ((CompatActivity) getActivity()).fragment(fragmentClass, arguments);
    }

    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        ((CompatActivity) getActivity()).startFragment(fragment, this, requestCode);
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Bundle result) {
        mResultCode = resultCode;
        mResult = result;
    }

    public void finish() {
        ((CompatActivity) getActivity()).finishFragment(this);
    }

    /**
     * The fragment this one started with startFragmentForResult has finished.
     */
    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle result) {
    }

    void setRequester(NoFragment requester, int requestCode) {
        mRequester = requester;
        mRequestCode = requestCode;
    }

    void deliverResult() {
        if (mRequester != null) {
            mRequester.onFragmentResult(mRequestCode, mResultCode, mResult);
        }
    }
}
