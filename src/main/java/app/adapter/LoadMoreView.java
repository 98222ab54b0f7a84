/*
 * Supplies the footer views for the adapter library's load-more feature from one layout.
 * getRootView inflates view_load_more, and the four state getters look up child views by id inside
 * the holder built on that root, so each of those ids must exist in the layout.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valbevan.loss.recipes.R;

public final class LoadMoreView extends BaseLoadMoreView {

    @Override
    @NonNull
    public View getLoadComplete(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_complete);
    }

    @Override
    @NonNull
    public View getLoadEndView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_end);
    }

    @Override
    @NonNull
    public View getLoadFailView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_fail);
    }

    @Override
    @NonNull
    public View getLoadingView(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading);
    }

    @Override
    @NonNull
    public View getRootView(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_load_more, viewGroup, false);
    }
}
