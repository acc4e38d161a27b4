package com.priterex.themebox.themeiconwidget.presentation.presenters;

import com.mct.base.ui.core.IBaseView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions of a presenter's jobs. detachView clears the
 * subscriptions (the presenter stays usable), so late results reach no callback.
 */
public abstract class BaseRxPresenter<V extends IBaseView> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        compositeDisposable.clear();
    }

    protected V getView() {
        return view;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
