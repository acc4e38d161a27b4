package com.priterex.themebox.themeiconwidget.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogNativeFullScreenBinding;

/**
 * Full-screen dialog holding the NativeFullScreen ad, with a close icon. The ad is filled in by
 * start(), which may come before the view exists; it then happens once the view is created.
 */
public class FullScreenDialog extends DialogFragment {
    private DialogNativeFullScreenBinding binding;
    private boolean started;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogNativeFullScreenBinding.inflate(inflater, container, false);
        // Dismissing the Dialog itself runs whatever dismiss listener is set on it (NativeFullScreen
        // sets its own); DialogFragment.dismiss() would drop that listener first.
        binding.icClose.setOnClickListener(v -> requireDialog().dismiss());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (started) fillAd();
    }

    public void start() {
        started = true;
        if (binding != null) fillAd();
    }

    private void fillAd() {
        NativeFullScreen.showNative(requireContext(), binding.getRoot());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
