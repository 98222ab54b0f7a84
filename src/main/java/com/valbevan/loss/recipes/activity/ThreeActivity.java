package com.valbevan.loss.recipes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.valbevan.loss.recipes.R;
import app.callback.HttpCallback;
import app.config.AppBuildConfig;
import app.model.MealData;
import app.storage.Preconditions;
import app.storage.local.PreferenceStore;
import app.ui.toast.ToastUtil;
import app.callback.TwoBeanListener;
import com.valbevan.loss.recipes.databinding.ActivityThreeBinding;
import app.db.DatabaseManager;
import com.valbevan.loss.recipes.model.DaoThreeBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;
import com.valbevan.loss.recipes.model.OneBean;
import com.valbevan.loss.recipes.model.ThreeBean;
import app.util.AppUtil;
import app.util.FirebaseTracker;
import app.util.ListenerHub;
import app.util.RecipeHttpClient;
import app.util.StatusBarUtil;
import app.util.ThreadPoolUtil;
import com.valbevan.loss.recipes.util.UrlUtil;

import java.util.List;

import okhttp3.Call;

public class ThreeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityThreeBinding binding;
    private static DaoTwoBean currentBean;
    public int stepIndex = 1;
    private ThreeBean.Data threeData;
    private DatabaseManager databaseManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_three);
        binding.setOnClickListener(this);
        StatusBarUtil.setStatusBarWithPadding(this, binding.titleBar, Color.parseColor("#33000000"), false);
        databaseManager = DatabaseManager.getInstance(this);
        if (currentBean == null) {
            // The process was killed, so the recipe is read back by the id that start() put in
            // the intent.
            currentBean = databaseManager.getTwoBean(getIntent().getLongExtra("recipeId", 0));
        }
        bindData();
    }

    private void toggleFavorite() {
        currentBean.setIsFav(!currentBean.getIsFav());
        // notify the registered listeners and update the favorite icon
        List<TwoBeanListener> listeners = ListenerHub.getInstance().getListeners();
        // The icon and toast change once, whether no listener or several are registered.
        // The stored row is read once, before the loop, as TwoActivity.applyFavorite does.
        DaoTwoBean bean = databaseManager.getTwoBean(currentBean.getId());
        if (listeners.size() > 0) {
            for (TwoBeanListener mListener : listeners) {
                if (currentBean.getIsFav()) {
                    if(bean!=null)mListener.onTwoBeanAdded(bean);
                } else {
                    if(bean!=null)mListener.onTwoBeanRemoved(bean);
                }
            }
        }
        if (currentBean.getIsFav()) {
            binding.favIcon.setImageResource(R.drawable.ic_fav_select);
            ToastUtil.show(getString(R.string.fav_favorite));
        } else {
            binding.favIcon.setImageResource(R.drawable.ic_fav_unselect);
            ToastUtil.show(getString(R.string.fav_unfavorite));
        }
        // persist the favorite flag in the background
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is read through the static bean when the thread runs. It is written
                // only if a stored row already exists, so nothing is inserted here.
                DaoTwoBean storedBean = databaseManager.getTwoBean(currentBean.getId());
                if (storedBean != null) {
                    storedBean.setIsFav(currentBean.getIsFav());
                    databaseManager.saveTwoBean(storedBean);
                }
            }
        }).start();

    }

    public static void start(Context context, DaoTwoBean daoTwoBean) {
        Intent intent = new Intent(context, ThreeActivity.class);
        intent.putExtra("recipeId", daoTwoBean.getId());
        context.startActivity(intent);
        // The bean is stored after startActivity returns. This works because onCreate of the new
        // activity runs later on the main thread, and bindData then reads this static field. The
        // field must therefore be set before any ThreeActivity is created, and every instance
        // shares it. Only after the process was killed is it read back from the database by the
        // id in the intent.
        currentBean = daoTwoBean;
    }

    private boolean isCnCountry() {
        // "cn", "tw" and "hk" switch the text splitting to the "。" delimiter.
        return currentBean.getCountry().equals("cn") || currentBean.getCountry().equals("tw") || currentBean.getCountry().equals("hk");
    }

    private void bindData() {
        binding.name.setText(currentBean.getName());
        binding.time.setText(currentBean.getTime());
        String countText = currentBean.getCalories() + getString(R.string.unit_calories);
        binding.calories.setText(countText);

        // A positive drawable id wins over the URL. With neither, the layout's own image stays.
        if (currentBean.getPhotoInt() > 0) {
            binding.photo.setImageResource(currentBean.getPhotoInt());
        } else if (currentBean.getPhotoUrl() != null) {
            Glide.with(this).load(currentBean.getPhotoUrl())
                    .placeholder(R.drawable.bg_wait_three)
                    .into(binding.photo);
        }
        if (currentBean.getIsFav()) {
            binding.favIcon.setImageResource(R.drawable.ic_fav_select);
        }

        // The ad title and its divider are shown only when AppUtil.isRated is set. Otherwise they
        // keep their layout visibility.
        if (AppUtil.isRated) {
            binding.adTitle.setVisibility(View.VISIBLE);
            binding.adTitleDivider.setVisibility(View.VISIBLE);
        }

        loadRecipeData();
    }

    private void loadRecipeData() {
        // A bundled recipe's servings, needs and steps are its MealRequirement, found by its id.
        MealData.MealRequirement requirement = MealData.MealRequirement.getEnum(currentBean.getId());
        if (requirement != null) {
            binding.servings.setText(String.format(getString(R.string.three_servings), requirement.getServingSize() + ""));
            setIngredientsAndSteps(getString(requirement.getNeed()), getString(requirement.getSteps()));
            return;
        }
        RecipeHttpClient.getInstance().loadThirdList(currentBean.getCountry(), String.valueOf(currentBean.getChildId()), new HttpCallback() {
            @Override
            public void onSuccess() {
                threeData = RecipeHttpClient.getInstance().getThreeData();
                if (threeData != null) {
                    String servings = String.format(getString(R.string.three_servings), threeData.getServingSize() + "");
                    binding.servings.setText(servings);
                    setIngredientsAndSteps(threeData.getIngredients(), threeData.getSteps());
                    saveToDatabase(threeData);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // On failure, the cached copy is looked up by the same parent id and country that
                // saveToDatabase writes. With no cache, servings, ingredients and steps stay
                // unset.
                DaoThreeBean bean = databaseManager.getThreeBean(currentBean.getId(), currentBean.getCountry());
                if (bean != null) {
                    String servings = String.format(getString(R.string.three_servings), bean.getServingSize() + "");
                    binding.servings.setText(servings);
                    setIngredientsAndSteps(bean.getIngredients(), bean.getSteps());
                }
            }
        });
    }

    private void setIngredientsAndSteps(String ingredients, String steps) {
        // String.split takes a regex, so the period must be escaped or it would match every
        // character. The "。" needs no escaping. delimiter is the plain text put back after each
        // step, since split drops the delimiter.
        String delimiterRegex = "\\.";
        String delimiter = ".";
        if (isCnCountry()) {
            delimiterRegex = "。";
            delimiter = "。";
        }
        // For example, "eggs.milk" becomes " eggs\n\nmilk". Only the first item gets a leading
        // space. Items are separated by a blank line, and trailing empty pieces are dropped by
        // split.
        String[] ingredientItems = ingredients.split(delimiterRegex);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ingredientItems.length; i++) {
            stringBuilder.append(i == 0 ? " " : "").append(ingredientItems[i]).append(i == ingredientItems.length - 1 ? "" : "\n\n");
        }
        binding.ingredients.setText(stringBuilder);

        // Steps are split on the same delimiter as the ingredients. Blank pieces are skipped
        // below, so they neither take a number nor advance stepIndex.
        String[] stepItems = steps.split(delimiterRegex);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");
        for (int i = 0; i < stepItems.length; i++) {
            // Only the first step's prefix gets two spaces after the dot. Later prefixes get one.
            String spec = i == 0 ? ".  " : ". ";
            if (!Preconditions.isBlank(stepItems[i])) {
                SpannableStringBuilder prefix = new SpannableStringBuilder(stepIndex + spec);
                // The bold and colour spans cover the first two characters of the prefix, for
                // example "3." in "3. ".
                prefix.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                prefix.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanBuilder.append(i == 0 ? "" : "\n\n").append(prefix).append(stepItems[i]).append(delimiter);
                stepIndex++;
            }
        }

        binding.steps.setText(spanBuilder);
        // stepIndex ends one past the last number used, so after steps 1 to 9 it is 10. The
        // hanging indent is measured from "10. " only when step 10 was used, so wrapped lines line
        // up past a two-digit prefix.
        float width = binding.steps.getPaint().measureText(stepIndex > 10 ? "10. " : "1. ");
        // The margin spans the whole text. First lines start at 0, and continuation lines are
        // indented by the measured width.
        spanBuilder.setSpan(new LeadingMarginSpan.Standard(0, (int) width), 0, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.steps.setText(spanBuilder);
    }

    private void share() {
        String text = binding.name.getText()
                + "\n\n" + binding.servings.getText()
                + "\n__________\n\n" + binding.ingredients.getText()
                + "\n\n" + getString(R.string.three_steps)
                + "\n__________\n\n" + binding.steps.getText()
                + "\n\n" + getString(R.string.three_share) + "\n";
        text += AppUtil.playStoreUrl + AppBuildConfig.PACKAGE_NAME;
        AppUtil.getInstance().shareText(this, "", text);
    }

    private void saveToDatabase(ThreeBean.Data mData) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This updates the existing row for this id and country or creates one, so
                // repeated loads keep one cached entry per recipe and country.
                DaoThreeBean threeBean = databaseManager.getThreeBean(currentBean.getId(), currentBean.getCountry());
                if (threeBean == null) threeBean = new DaoThreeBean();
                threeBean.setCountry(currentBean.getCountry());
                threeBean.setParentId(currentBean.getId());
                threeBean.setUrl(currentBean.getUrl());
                threeBean.setDataType(currentBean.getDataType());
                threeBean.setPhotoInt(currentBean.getPhotoInt());
                threeBean.setPhotoUrl(currentBean.getPhotoUrl());
                threeBean.setIsFav(currentBean.getIsFav());
                threeBean.setIngredients(mData.getIngredients());
                threeBean.setSteps(mData.getSteps());
                threeBean.setServingSize(mData.getServingSize());
                databaseManager.saveThreeBean(threeBean);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == binding.back) {
            finish();
        } else if (view == binding.share) {
            share();
        } else if (view == binding.fav) {
            toggleFavorite();
        } else if (view == binding.adTitle) {
            // The value under adTitleDataKey is read as OneBean.Data.list. When it is absent, no
            // link opens, but the tap is still logged.
            OneBean.Data.list listData = PreferenceStore.get(AppUtil.getInstance().adTitleDataKey);
            if (listData != null) {
                UrlUtil.openUrl(this, listData.getUrl());
            }
            FirebaseTracker.getInstance(this).logEvent(FirebaseTracker.adTitleKey, "three");
        }
    }

}
