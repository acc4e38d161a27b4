/*
 * Callback contract for the builder's choices, with one method per choice; the same five choices
 * travel as types 1 to 5 of EventBusEvent.OnCustomerEvent.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;

import java.util.List;

/**
 * Choices made on the custom-theme builder's tabs.
 */
public interface OnCustomerChoice {
    void onLayoutChanger(int layout);

    void onWallPaperChanger(ContentModel contentModel);

    void onIconChanger(ContentModel contentModel);

    /** Null entries are empty slots. */
    void onSmallWidgetChanger(List<WidgetModel> mediaList);

    /** Null entries are empty slots. */
    void onLargeWidgetChanger(List<WidgetModel> mediaList);
}
