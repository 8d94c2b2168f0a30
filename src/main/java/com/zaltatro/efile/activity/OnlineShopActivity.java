package com.zaltatro.efile.activity;

import androidx.lifecycle.d_2;

import e0.a_2;

public class OnlineShopActivity extends BaseActivity {

    /**
     * Returns d_2.a for this activity in place of the inherited default creation extras.
     */
    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return d_2.a(this);
    }
}
