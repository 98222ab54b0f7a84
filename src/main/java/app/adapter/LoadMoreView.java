package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valbevan.loss.recipes.R;

import f.c.a.d_2;

/**
 * Maps each load-more state to a child view of view_load_more. Each id used here must exist in
 * that layout, or its lookup fails.
 */
public final class LoadMoreView extends BaseLoadMoreView {

    @Override
    @d_2
    public View getLoadComplete(@d_2 BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_complete);
    }

    @Override
    @d_2
    public View getLoadEndView(@d_2 BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_end);
    }

    @Override
    @d_2
    public View getLoadFailView(@d_2 BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_fail);
    }

    @Override
    @d_2
    public View getLoadingView(@d_2 BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading);
    }

    @Override
    @d_2
    public View getRootView(@d_2 ViewGroup viewGroup) {
        // attachToRoot is false because the adapter attaches the inflated row to the list itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_load_more, viewGroup, false);
    }
}
