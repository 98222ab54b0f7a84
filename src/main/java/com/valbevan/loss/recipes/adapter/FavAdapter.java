/*
 * Binds a recipe item to its cell: the text fields, the heart icon chosen by the favourite flag,
 * and a picture taken from a bundled drawable or from a url. TwoAdapter extends this class, so any
 * change here affects both lists.
 */
package com.valbevan.loss.recipes.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import java.util.List;

/**
 * Recipe cells: picture, name, calories, time, favourites count and the heart.
 */
public class FavAdapter extends BaseQuickAdapter<DaoTwoBean, BaseViewHolder> {
    private final Activity activity;

    public FavAdapter(int layoutResId, List<DaoTwoBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaoTwoBean item) {
        // Calories show as the number followed by the unit string from resources.
        holder.setText(R.id.two_item_name, item.getName())
                .setText(R.id.two_item_calories, item.getCalories() + activity.getString(R.string.unit_calories))
                .setText(R.id.two_item_time, item.getTime())
                .setText(R.id.two_item_favorites, String.valueOf(item.getFavorites()))
                .setImageResource(R.id.two_item_fav_icon, item.getIsFav() ? R.drawable.ic_fav_select : R.drawable.ic_fav_unselect);
        ImageView photo = holder.getView(R.id.two_item_photo);
        // Clearing any earlier Glide request first keeps a recycled cell from later receiving a
        // previous item's image.
        Glide.with(activity).clear(photo);
        // A positive photoInt is a drawable id and takes priority. Zero or below means the url is
        // loaded, with bg_wait_three shown until it arrives.
        if (item.getPhotoInt() > 0) {
            photo.setImageResource(item.getPhotoInt());
        } else {
            Glide.with(activity).load(item.getPhotoUrl()).placeholder(R.drawable.bg_wait_three).into(photo);
        }
    }
}
