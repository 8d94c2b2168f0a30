package com.zaltatro.efile.activity;

import androidx.lifecycle.viewmodel.CreationExtras;

public class OnlineShopActivity extends BaseActivity {

    /**
     * Returns the default answer of HasDefaultViewModelProviderFactory (no extras) for this activity in place of the inherited default creation extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
