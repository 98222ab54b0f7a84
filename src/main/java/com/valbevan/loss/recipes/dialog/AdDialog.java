/*
 * Shows a centred popup with text, an image and cancel and confirm buttons, and reports the choice
 * to a DialogUtil.DialogCallback. onCreate binds the popup's inflated view, registers the dialog
 * as its click listener and fills in the content. onClick forwards the choice, logs a confirm with
 * the device country and then dismisses the popup.
 */
package com.valbevan.loss.recipes.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.util.DialogUtil;
import app.util.FirebaseTracker;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.databinding.DialogAdBinding;

import androidx.annotation.NonNull;

import java.util.Locale;

public class AdDialog extends CenterPopupView implements View.OnClickListener {
    private final Activity activity;
    private final String content;
    private final Object photoUrl;
    private final DialogUtil.DialogCallback callback;
    private DialogAdBinding binding;

    public AdDialog(@NonNull Context context, String content, Object photoUrl, DialogUtil.DialogCallback callback) {
        super(context);
        // The context must be an Activity, because it is cast here and later used for Glide and
        // for the event log.
        this.activity = (Activity) context;
        this.content = content;
        this.photoUrl = photoUrl;
        this.callback = callback;
    }

    private void setupContent() {
        // Turns each pair of literal characters, a backslash followed by n, into a real line
        // break, so text stored on one line can show on several.
        String formattedContent = content.replace("\\n", "\n");
        binding.adContent.setText(formattedContent);
        // photoUrl is an Object, so anything Glide can load may be passed.
        Glide.with(activity).load(photoUrl).into(binding.adPhoto);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        if (binding != null) {
            binding.setOnClickListener(this);
        }
        setupContent();
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.adCancel) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (view == binding.adConfirm) {
            if (callback != null) {
                callback.onConfirm();
            }
            FirebaseTracker.getInstance(activity).logEvent(FirebaseTracker.adDialogKey, Locale.getDefault().getCountry());
        }
        // Every click routed here dismisses the popup after the callback, including clicks on
        // views other than the two buttons.
        dismiss();
    }
}
