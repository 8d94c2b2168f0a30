package com.zaltatro.efile.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMy2;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.databinding.ActivityServiceBinding;

/**
 * The "Service" tile of the My page: the support QR code of the sales/help info (HelpInfo.supportQR,
 * fetched by the home screen), or the placeholder while there is none.
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityServiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_service);
        FragmentMy2.bindSupportImage(binding.qrcodeIvAndroid, SeparateS1Product.getHelpInfo());
    }
}
