// Stand-in for the thl framework's BaseActivity: content view from thisLayoutResourceId(), then
// initializeView(), then initData().
package com.thl.framework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int thisLayoutResourceId();

    public abstract void initializeView();

    public abstract void initData();

    public abstract boolean isMustLogin();

    public abstract boolean isLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(thisLayoutResourceId());
        initializeView();
        initData();
    }
}
