/*
 * Rebuilds a widget ContentModel from the JSON string that newInstance stored in its arguments. It
 * keeps only the available small and large widgets and shows the first two of each on four fixed
 * preview cards. A card tap saves that widget through a ThemePresenter, then asks WidgetProvider
 * to pin the saved copy. Success posts OnInstallThemeSuccessEvent with the card's install type on
 * the default EventBus, and each failure shows a toast. A row with no available widgets is hidden.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.install;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mct.base.ui.binding.BaseBindingFragment;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallWidgetBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvWidgetAdapter;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.receiver.WidgetProvider;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The widget tab of a theme install: up to two small and two large widgets. Tapping one adds it;
 * its install type is 4/5 for large slot 0/1 and 6/7 for small slot 0/1, the type
 * InstallWidgetSuccessActivity expects.
 */
public class InstallWidgetFragment extends BaseBindingFragment<FragmentInstallWidgetBinding> {
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private ThemePresenter themePresenter;

    public static InstallWidgetFragment newInstance(ContentModel widgetContent) {
        Bundle args = new Bundle();
        // The model travels as a Gson JSON string and is rebuilt with the same converter in
        // onViewCreated.
        args.putString(KEY_GET_CONTENT, GsonConverter.gson().toJson(widgetContent));
        InstallWidgetFragment fragment = new InstallWidgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<FragmentInstallWidgetBinding> getBindingClass() {
        return FragmentInstallWidgetBinding.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("install_widget_fragment");
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);

        // requireArguments throws if the fragment was created without arguments, as it is when
        // newInstance is not used.
        ContentModel widgetContent = GsonConverter.gson().fromJson(requireArguments().getString(KEY_GET_CONTENT), ContentModel.class);
        List<WidgetModel> small = available(widgetContent.getWidgetModels(2, true));
        List<WidgetModel> large = available(widgetContent.getWidgetModels(3, true));

        binding.layoutSw.setVisibility(small.isEmpty() ? View.GONE : View.VISIBLE);
        binding.layoutLw.setVisibility(large.isEmpty() ? View.GONE : View.VISIBLE);
        // A card past the end of its list is hidden. E.g. with one small widget, pcSw1 shows it
        // and pcSw2 turns INVISIBLE.
        showSlot(binding.pcSw1, small, 0, 6);
        showSlot(binding.pcSw2, small, 1, 7);
        showSlot(binding.pcLw1, large, 0, 4);
        showSlot(binding.pcLw2, large, 1, 5);
    }

    private static List<WidgetModel> available(List<WidgetModel> widgetModels) {
        // Filtering keeps the original order, so slot 0 gets the first available widget.
        return widgetModels.stream().filter(WidgetModel::isAvailable).collect(Collectors.toList());
    }

    private void showSlot(PreviewCard card, List<WidgetModel> widgets, int index, int type) {
        if (index >= widgets.size()) {
            // A lone small widget keeps its half of the row.
            card.setVisibility(type >= 6 ? View.INVISIBLE : View.GONE);
            return;
        }
        WidgetModel model = widgets.get(index);
        RcvWidgetAdapter.setWidgetMedia(card, model);
        // The listener captures this card's widget and install type.
        card.setOnClickListener(v -> addWidget(model, type));
    }

    private void addWidget(WidgetModel model, int type) {
        // Logged before the presenter check, so a tap after onDestroyView is still counted.
        App.trackingEvent("install_widget_add_" + type);
        if (themePresenter == null) return;
        // A null result means the save failed, and nothing is pinned.
        themePresenter.saveWidget(model, saved -> {
            if (saved == null) {
                Helper.makeToast(R.string.download_failed);
            } else if (WidgetProvider.requestPin(App.getInstance(), saved)) {
                EventBus.getDefault().post(new EventBusEvent.OnInstallThemeSuccessEvent(type));
            } else {
                Helper.makeToast(R.string.toast_widget_pin_unsupported);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the presenter exists only once onViewCreated has run.
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }
}
