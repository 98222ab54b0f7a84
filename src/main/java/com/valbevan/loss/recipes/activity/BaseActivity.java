package com.valbevan.loss.recipes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.storage.local.PreferenceStore;
import app.util.StatusBarUtil;

/**
 * Parent of the app's activities: opens the key-value store and styles the status bar.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in every activity after super.onCreate. init keeps the first store, so repeated
        // calls cost little and every screen can use PreferenceStore straight away.
        PreferenceStore.init(this);
    }

    /**
     * Makes the status bar transparent over topBar, which is padded down below it.
     */
    public void applyStatusBarStyle(Activity activity, LinearLayout topBar, boolean isLight) {
        // Any activity can be passed, not only this one.
        StatusBarUtil.setTransparentStatusBar(activity, topBar, isLight);
    }
}
