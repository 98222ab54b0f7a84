/*
 * Shows the saved favourite recipes in a two-column grid and keeps the grid in step with favourite
 * add and remove events. onAttach stores the activity, and onCreateView inflates the layout and
 * runs initViews. initViews sets up the list, registers with ListenerHub and loads the favourites
 * for the device country from DatabaseManager, sorted by name. The add and remove callbacks change
 * the list, refresh the adapter and switch the empty message on or off. Tapping a card opens
 * ThreeActivity with that bean.
 */
package com.valbevan.loss.recipes.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.callback.TwoBeanListener;
import app.db.DatabaseManager;
import app.util.AppUtil;
import app.util.ListenerHub;
import app.util.RecipeSorter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.activity.ThreeActivity;
import com.valbevan.loss.recipes.adapter.FavAdapter;
import com.valbevan.loss.recipes.databinding.FragmentFavBinding;
import com.valbevan.loss.recipes.model.DaoTwoBean;
import com.valbevan.loss.recipes.ui.ItemTwoDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavFragment extends BaseFragment implements TwoBeanListener {

    private FragmentFavBinding binding;
    private FavAdapter adapter;
    /**
     * Handed to the adapter in initViews, then changed directly by loadFavorites and
     * onTwoBeanRemoved, each time followed by notifyDataSetChanged.
     */
    private List<DaoTwoBean> favList;

    private Activity activity;
    private DatabaseManager database;

    /**
     * Must run after the binding is inflated and the activity is attached. It registers this
     * fragment for favourite add and remove events until its view is destroyed.
     */
    private void initViews() {
        ListenerHub.getInstance().addListener(this);
        database = DatabaseManager.getInstance(activity);
        favList = new ArrayList<>();
        // GridLayoutManager is a LinearLayoutManager, so this gives two columns that scroll
        // vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.favRecyclerView.setHasFixedSize(true);
        binding.favRecyclerView.setLayoutManager(layoutManager);
        int spaceDp = 5;
        int spacePx = AppUtil.getInstance().dpToPx(activity, spaceDp);
        binding.favRecyclerView.addItemDecoration(new ItemTwoDecoration(spacePx));
        // The cast expects RecyclerView's default animator. The null check covers the case where
        // animations are turned off. With change animations off, full refreshes do not cross-fade
        // every card.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.favRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new FavAdapter(R.layout.item_two, favList, activity);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.favRecyclerView.setAdapter(adapter);
        setItemClickListener();
        loadFavorites();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads the bean from this fragment's adapter field rather than from the callback's
        // parameter; position indexes that adapter's current data.
        DaoTwoBean bean = this.adapter.getData().get(position);
        ThreeActivity.start(activity, bean);
    }

    private void loadFavorites() {
        // The country code is lower-cased with Locale.ROOT, so "US" becomes "us" whatever the
        // device language is.
        List<DaoTwoBean> list = database.getFavTwoBeans(true, Locale.getDefault().getCountry().toLowerCase(Locale.ROOT));
        list = RecipeSorter.sortTwoByName(list);
        // favList is created anew for each view, so items loaded for an earlier view are not
        // repeated.
        this.favList.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            // The tip text is set again each time the list becomes empty.
            TextView tvFavLabel = binding.favEmpty.findViewById(R.id.empty_tip);
            tvFavLabel.setText(activity.getString(R.string.fav_empty));
            binding.favEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.favEmpty.setVisibility(View.GONE);
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClicked(quickAdapter, view, position);
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fav, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the addListener() call in initViews(), which runs again with the next view.
        ListenerHub.getInstance().removeListener(this);
    }

    @Override
    public void onTwoBeanRemoved(DaoTwoBean bean) {
        // Removal relies on DaoTwoBean equality. If no item matches, the list stays the same, but
        // the view is still refreshed and the empty state checked again.
        favList.remove(bean);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onTwoBeanAdded(DaoTwoBean bean) {
        // A new favourite goes to the top of the list rather than to its sorted place by name.
        adapter.addData(0, bean);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }
}
