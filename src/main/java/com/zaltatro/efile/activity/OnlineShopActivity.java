package com.zaltatro.efile.activity;

public class OnlineShopActivity extends BaseActivity {
}
