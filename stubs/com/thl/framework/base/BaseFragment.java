// Stand-in for the thl framework's BaseFragment: rootView inflated from thisLayoutResourceId(),
// then initializeView(), then initData().
package com.thl.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    public abstract int thisLayoutResourceId();

    public abstract void initializeView();

    public abstract void initData();

    public abstract boolean isMustLogin();

    public abstract boolean isLogin();

    protected abstract void initPubTitleBar(String pageTitle, String leftTitle, boolean isBack);

    /** The activity this fragment is in. */
    protected Activity getSumContext() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(thisLayoutResourceId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
        initData();
    }
}
