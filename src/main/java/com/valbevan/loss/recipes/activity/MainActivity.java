/*
 * Hosts two tab fragments in one container and shows promotion items that were stored in
 * PreferenceStore. onCreate wires the click handlers and hands showFloatAd and showAdDialog to
 * ListenerHub so that other code can trigger them. It then adds both fragments and shows the first
 * one. Switching tabs hides one fragment and shows the other instead of replacing it. The promo
 * methods read the stored item on every call and do nothing when the key holds no value.
 */
package com.valbevan.loss.recipes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.storage.local.PreferenceStore;
import app.util.AppUtil;
import app.util.DialogUtil;
import app.util.FirebaseTracker;
import app.util.ListenerHub;

import com.bumptech.glide.Glide;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.dialog.AdDialog;
import com.valbevan.loss.recipes.fragment.FavFragment;
import com.valbevan.loss.recipes.fragment.OneFragment;
import com.valbevan.loss.recipes.model.OneBean;
import com.valbevan.loss.recipes.util.UrlUtil;

/**
 * The launcher: two tabs, the categories (OneFragment) and the favourites (FavFragment), and the
 * promo items that OneFragment stores: the float banner (LoadListener) and the AdDialog
 * (RefreshListener).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private final Fragment oneFragment = new OneFragment();
    private final Fragment favFragment = new FavFragment();
    private TextView tabOne;
    private TextView tabFav;
    private View floatAdLayout;
    private ImageView floatAd;
    private View floatAdClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew each time, so no fragment state is restored.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        tabOne = findViewById(R.id.main_tab_one);
        tabFav = findViewById(R.id.main_tab_fav);
        floatAdLayout = findViewById(R.id.main_float_ad_layout);
        floatAd = findViewById(R.id.main_float_ad);
        floatAdClose = findViewById(R.id.main_float_ad_close);
        tabOne.setOnClickListener(this);
        tabFav.setOnClickListener(this);
        floatAd.setOnClickListener(this);
        floatAdClose.setOnClickListener(this);

        // These callbacks read PreferenceStore, which BaseActivity.onCreate has already opened
        // through the super call above.
        ListenerHub.getInstance().setLoadListener(this::showFloatAd);
        ListenerHub.getInstance().setRefreshListener(this::showAdDialog);
        // Both fragments are added once and stay attached; from then on selectTab only toggles
        // which one is visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, oneFragment)
                .add(R.id.main_container, favFragment)
                .commit();
        // Starts on the categories tab, with the favourites fragment hidden.
        selectTab(oneFragment, favFragment);
    }

    private void showFloatAd() {
        // get returns null when nothing is stored under the key; in that case the banner's
        // visibility is left unchanged.
        OneBean.Data.list data = PreferenceStore.get(AppUtil.getInstance().adFloatDataKey);
        if (data != null) {
            Glide.with(this).load(data.getPhotoUrl()).placeholder(R.drawable.ic_ad_banner).into(floatAd);
            floatAdLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showAdDialog() {
        OneBean.Data.list data = PreferenceStore.get(AppUtil.getInstance().adDialogDataKey);
        if (data == null) {
            return;
        }
        // Confirm opens the stored item's url; cancel does nothing.
        AdDialog dialog = new AdDialog(this, data.getName(), data.getPhotoUrl(), new DialogUtil.DialogCallback() {
            @Override
            public void onConfirm() {
                UrlUtil.openUrl(MainActivity.this, data.getUrl());
            }

            @Override
            public void onCancel() {
            }
        });
        DialogUtil.getInstance().createCenterPopup(this, dialog, true).show();
    }

    private void selectTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
        // Selection is decided by object identity, so exactly one of the two tabs is marked.
        tabOne.setSelected(shown == oneFragment);
        tabFav.setSelected(shown == favFragment);
    }

    @Override
    public void onClick(View v) {
        if (v == tabOne) {
            selectTab(oneFragment, favFragment);
        } else if (v == tabFav) {
            selectTab(favFragment, oneFragment);
        } else if (v == floatAd) {
            // The stored item is read again instead of reusing the one that was shown. The event
            // is logged even when nothing was stored and no url was opened.
            OneBean.Data.list data = PreferenceStore.get(AppUtil.getInstance().adFloatDataKey);
            if (data != null) {
                UrlUtil.openUrl(this, data.getUrl());
            }
            FirebaseTracker.getInstance(this).logEvent(FirebaseTracker.adFloatKey, "main");
        } else if (v == floatAdClose) {
            floatAdLayout.setVisibility(View.GONE);
        }
    }
}
