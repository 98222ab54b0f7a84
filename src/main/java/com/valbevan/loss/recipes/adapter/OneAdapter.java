/*
 * Fills a category cell with its name and picture. Implementing LoadMoreModule attaches the
 * adapter library's load-more module to this list.
 */
package com.valbevan.loss.recipes.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.model.DaoOneBean;

import java.util.List;

/**
 * Category rows: the name and the picture, a bundled drawable (photoInt) or else photoUrl.
 */
public class OneAdapter extends BaseQuickAdapter<DaoOneBean, BaseViewHolder> implements LoadMoreModule {
    private final Activity activity;

    public OneAdapter(int layoutResId, List<DaoOneBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaoOneBean item) {
        holder.setText(R.id.one_item_name, item.getName());
        ImageView photo = holder.getView(R.id.one_item_photo);
        // Cancels any Glide load still pending for this recycled view, so a late response cannot
        // overwrite the current item's picture.
        Glide.with(activity).clear(photo);
        // Zero or below means no bundled image, so Glide fetches photoUrl and shows bg_wait_one in
        // the meantime.
        if (item.getPhotoInt() > 0) {
            photo.setImageResource(item.getPhotoInt());
        } else {
            Glide.with(activity).load(item.getPhotoUrl()).placeholder(R.drawable.bg_wait_one).into(photo);
        }
    }
}
