// Stand-in for com.mct.base.ui.binding.BaseBindingFragment (the maker's base UI library, not available here).
package com.mct.base.ui.binding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.mct.base.ui.core.IBaseView;

/**
 * Fragment whose view is a binding of type B, made by B's static
 * inflate(LayoutInflater, ViewGroup, boolean) in onCreateView.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment implements IBaseView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected B binding;

    public abstract Class<B> getBindingClass();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            binding = (B) getBindingClass()
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + getBindingClass().getName(), e);
        }
        return binding.getRoot();
    }

    /** Runs r on the main thread. */
    protected void post(Runnable r) {
        handler.post(r);
    }
}
