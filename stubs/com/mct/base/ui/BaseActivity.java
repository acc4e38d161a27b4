// Stand-in for com.mct.base.ui.BaseActivity (the maker's base UI library, not available here).
package com.mct.base.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
