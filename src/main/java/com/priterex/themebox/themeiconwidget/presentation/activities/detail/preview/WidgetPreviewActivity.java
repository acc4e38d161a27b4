package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityWidgetPreviewBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvWidgetAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * Shows one widget at its size (1:1 small, 2:1 large) and adds it to the home screen.
 */
public class WidgetPreviewActivity extends BaseActivity<ActivityWidgetPreviewBinding> {
    private static final String KEY_GET_WIDGET = "KEY_GET_WIDGET";
    private WidgetModel widgetModel;

    @Override
    public String getScreenName() {
        return "widget_preview_screen";
    }

    @Override
    public Class<ActivityWidgetPreviewBinding> getBindingClass() {
        return ActivityWidgetPreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("widget_preview_activity");

        String data = getIntent().getStringExtra(KEY_GET_WIDGET);
        widgetModel = TextUtils.isEmpty(data) ? null : GsonConverter.gson().fromJson(data, WidgetModel.class);
        if (widgetModel == null) {
            finish();
            return;
        }

        initView();
        initEvent();
    }

    private void initView() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutPreview);
        constraintSet.setDimensionRatio(R.id.preview_card, widgetModel.getSizeType() == 1 ? "1:1" : "2:1");
        constraintSet.applyTo(binding.layoutPreview);

        RcvWidgetAdapter.setWidgetMedia(binding.previewCard, widgetModel);
        binding.icPrivate.setVisibility(widgetModel.getIsPrivate() == 1 && !AdsManager.isPremium() ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("widget_preview_back");
            onBackPressed();
        });

        binding.btnAdd.setOnClickListener(v -> {
            App.trackingEvent("widget_preview_add");
            addWidget();
        });
    }

    private void addWidget() {
        // TODO(widget): unlock a private widget (rewarded ads or premium), save it with
        //  ThemePresenter.saveWidget, ask the launcher to pin it for the small or large provider,
        //  then AddWidgetSuccessActivity.startActivity(this, getScreenName(), widgetModel).
    }

    /**
     * isFixIntens picks showInternFixAds over showInternAds.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screen, WidgetModel widgetModel, boolean isFixIntens) {
        App.trackingEvent("widget_preview_in");
        Intent intent = new Intent(parentActivity, WidgetPreviewActivity.class);
        intent.putExtra(KEY_GET_WIDGET, GsonConverter.gson().toJson(widgetModel));
        intent.putExtra("KEY_GET_SCREEN", screen);
        if (isFixIntens) {
            AdsManager.showInternFixAds(parentActivity, screen + "_widget_preview_screen", () -> parentActivity.startActivity(intent));
        } else {
            AdsManager.showInternAds(parentActivity, screen + "_widget_preview_screen", () -> parentActivity.startActivity(intent));
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("widget_preview_out");
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
