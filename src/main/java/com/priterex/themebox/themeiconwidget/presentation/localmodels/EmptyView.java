/*
 * A single enum constant serves as the presenter's view for callers that read results only through
 * callbacks.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import com.mct.base.ui.core.IBaseView;

/**
 * The view for presenters whose results go only to callbacks.
 */
public enum EmptyView implements IBaseView {
    INSTANCE
}
