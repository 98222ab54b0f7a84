/*
 * Turns an inflated layout root into its binding object for the data-binding runtime, and maps a
 * root tag back to a layout id. getDataBinder builds one of five Impl classes, and only when the
 * layout id and the root's tag name the same layout. getLayoutId does the reverse lookup from tag
 * to id. convertBrIdToString names the two variable ids declared in BR. collectDependencies
 * registers the library's base-adapters mapper as this mapper's one dependency.
 */
package com.valbevan.loss.recipes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valbevan.loss.recipes.databinding.ActivityThreeBindingImpl;
import com.valbevan.loss.recipes.databinding.ActivityTwoBindingImpl;
import com.valbevan.loss.recipes.databinding.DialogAdBindingImpl;
import com.valbevan.loss.recipes.databinding.FragmentFavBindingImpl;
import com.valbevan.loss.recipes.databinding.FragmentOneBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's binding layouts to their binding classes, in the shape of generated code: a
 * layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both values must agree. For example, a root tagged "layout/activity_two_0" passed with
        // R.layout.fragment_one matches no branch and falls through to null.
        if (layoutId == R.layout.activity_three && "layout/activity_three_0".equals(tag)) {
            return new ActivityThreeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_two && "layout/activity_two_0".equals(tag)) {
            return new ActivityTwoBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_ad && "layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_fav && "layout/fragment_fav_0".equals(tag)) {
            return new FragmentFavBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_one && "layout/fragment_one_0".equals(tag)) {
            return new FragmentOneBindingImpl(component, view);
        }
        // Null tells the caller that this mapper has no binding for the given pair.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form always returns null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which stands for no layout.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_three_0": return R.layout.activity_three;
            case "layout/activity_two_0": return R.layout.activity_two;
            case "layout/dialog_ad_0": return R.layout.dialog_ad;
            case "layout/fragment_fav_0": return R.layout.fragment_fav;
            case "layout/fragment_one_0": return R.layout.fragment_one;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 1 and 0 have names; any other id returns null.
        return localId == BR.onClickListener ? "onClickListener" : localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
