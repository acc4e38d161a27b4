/*
 * Lists a pack's icons, each paired with a target app, and tracks a lock flag per row in a list
 * kept parallel to the icons. setData locks every row for non-premium users. unlockApp, unlockAll
 * and changerIcon then change single rows in place. Every bind reads the installed app's real icon
 * and name from the PackageManager. Swap, unlock and apply taps report the row's current adapter
 * position to the listener. getListIconInstall applies the same rule as the per-row apply button,
 * so single apply and apply-all agree.
 */
package com.priterex.themebox.themeiconwidget.presentation.adapters.rcv;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.RcvIconInstallBinding;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Icons of a pack, each beside the app it will open: the app's current icon, the new icon, the app
 * name and the key type. Icons start locked unless the user is premium; a locked row offers unlock,
 * an unlocked one apply when its app is installed.
 */
public class RcvInstallIconAdapter extends RecyclerView.Adapter<RcvInstallIconAdapter.ViewHolder> {
    /**
     * Used for the installed-app check, the app's own icon and the app name.
     */
    private final PackageManager pm;
    private final List<InstallIconModel> list = new ArrayList<>();
    /** Parallel to list: true while the icon at that position is locked. */
    private final List<Boolean> locks = new ArrayList<>();
    private OnItemEventListener onItemEventListener;

    public RcvInstallIconAdapter(PackageManager pm) {
        this.pm = pm;
    }

    /**
     * Resets every lock as well as the icons, so earlier unlocks are lost when new data arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<InstallIconModel> data) {
        list.clear();
        list.addAll(data);
        locks.clear();
        // Premium status is read once here; buying premium later shows only after unlockAll or
        // another setData.
        boolean locked = !AdsManager.isPremium();
        for (int i = 0; i < list.size(); i++) locks.add(locked);
        notifyDataSetChanged();
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    /** The icon at position now opens another app. */
    public void changerIcon(InstallIconModel model, int position) {
        // Only the model is replaced; the row's lock flag is left unchanged.
        list.set(position, model);
        notifyItemChanged(position);
    }

    public void unlockApp(int position) {
        locks.set(position, false);
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void unlockAll() {
        // Clears every flag in place; the list size is kept, so it stays parallel to the icons.
        for (int i = 0; i < locks.size(); i++) locks.set(i, false);
        notifyDataSetChanged();
    }

    /**
     * The icons that apply-all installs: unlocked ones whose app is installed.
     */
    public List<InstallIconModel> getListIconInstall() {
        // Rows are checked in list order, so the result keeps the on-screen order, and it is empty
        // when everything is locked.
        List<InstallIconModel> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!locks.get(i) && Helper.haveApp(pm, list.get(i).getPackageName())) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcvIconInstallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InstallIconModel model = list.get(position);
        boolean locked = locks.get(position);
        RcvIconInstallBinding binding = holder.binding;

        try {
            binding.iconDefault.setImageDrawable(pm.getApplicationIcon(model.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            // Cleared explicitly, so a recycled row does not keep another app's icon.
            binding.iconDefault.setImageDrawable(null);
        }
        Glide.with(binding.iconPreview).load(model.getIcon().getUrl().getFull()).into(binding.iconPreview);
        binding.tvAppName.setText(Helper.getAppName(pm, model.getPackageName()));
        binding.tvKeyType.setText(Helper.convertKeyType(model.getIcon().getKeyType()));
        binding.btnUnlock.setVisibility(locked ? View.VISIBLE : View.GONE);
        // Apply by the same rule as apply-all: unlocked, and the app is installed (the swap button
        // picks an installed one).
        binding.btnApply.setVisibility(locked || !Helper.haveApp(pm, model.getPackageName()) ? View.GONE : View.VISIBLE);

        binding.iconSwap.setOnClickListener(v -> {
            // Positions are read at click time because rows can move after binding; the value can
            // be RecyclerView.NO_POSITION if the row is gone.
            if (onItemEventListener != null) onItemEventListener.onChangerApp(model, holder.getBindingAdapterPosition());
        });
        binding.btnUnlock.setOnClickListener(v -> {
            if (onItemEventListener != null) onItemEventListener.onUnlockApp(model, holder.getBindingAdapterPosition());
        });
        // Only apply goes through clickDelay; swap and unlock call the listener directly.
        binding.btnApply.setOnClickListener(v -> Helper.clickDelay(() -> {
            if (onItemEventListener != null) onItemEventListener.onApplyApp(model, holder.getBindingAdapterPosition());
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemEventListener {
        void onChangerApp(InstallIconModel model, int position);

        void onUnlockApp(InstallIconModel model, int position);

        void onApplyApp(InstallIconModel model, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcvIconInstallBinding binding;

        ViewHolder(RcvIconInstallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
