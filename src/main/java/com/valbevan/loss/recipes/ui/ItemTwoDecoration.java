package com.valbevan.loss.recipes.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the same gap, in pixels, around every cell of a recipe grid.
 */
public class ItemTwoDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public ItemTwoDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every side gets spacePx, so two neighbours sit 2 × spacePx apart while the outer edges
        // get spacePx. For example, 8 px gives 16 px between cells and 8 px at the edges.
        outRect.set(spacePx, spacePx, spacePx, spacePx);
    }
}
