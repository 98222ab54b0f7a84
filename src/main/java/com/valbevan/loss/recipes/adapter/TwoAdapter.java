package com.valbevan.loss.recipes.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import java.util.List;

/**
 * The recipe cells of FavAdapter, with the load-more module for a category's pages.
 */
public class TwoAdapter extends FavAdapter implements LoadMoreModule {

    /**
     * Adds only LoadMoreModule. The cells are bound by FavAdapter.
     */
    public TwoAdapter(int layoutResId, List<DaoTwoBean> data, Activity activity) {
        super(layoutResId, data, activity);
    }
}
