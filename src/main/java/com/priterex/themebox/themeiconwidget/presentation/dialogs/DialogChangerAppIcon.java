/*
 * Shows launcher apps in a bottom sheet and hands the tapped one to a listener. The adapter exists
 * from construction, so setListApp can fill it before the popup builds its view. onViewCreated
 * then binds the close button, attaches the list and logs a show event. Each row loads its icon
 * and label through the PackageManager given to the constructor and reads the click listener when
 * tapped, so the setters can be called in any order.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogChangerAppIconBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvApplicationInfoBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup listing launcher apps, so the user can pick which app an icon opens. A tap only
 * reports the app; the caller dismisses.
 */
public class DialogChangerAppIcon extends BasePopupWindow {
    private final Activity activity;
    /**
     * Used on every bind to load a row's icon and label.
     */
    private final PackageManager pm;
    private final AppAdapter adapter = new AppAdapter();
    private DialogChangerAppIconBinding binding;
    private OnItemClickListener onItemClickListener;

    public DialogChangerAppIcon(PackageManager pm, Activity activity) {
        super(activity);
        this.activity = activity;
        this.pm = pm;
        // The view made from this layout is bound in onViewCreated.
        setContentView(R.layout.dialog_changer_app_icon);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogChangerAppIconBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        binding.rcvApp.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcvApp.setAdapter(adapter);
        // The show event is logged on every show, and only when the host is a BaseActivity, which
        // supplies the screen name.
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_changer_app_icon", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    public DialogChangerAppIcon setListApp(List<ResolveInfo> listApp) {
        // Copies the given list into the adapter's own list, so later changes to the caller's list
        // don't show. listApp must not be null.
        adapter.items.clear();
        adapter.items.addAll(listApp);
        // A full refresh: any earlier list is replaced entirely.
        adapter.notifyDataSetChanged();
        return this;
    }

    public DialogChangerAppIcon setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge, matching the bottom gravity; the dismiss animation
        // mirrors it.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(ResolveInfo resolveInfo);
    }

    /**
     * Inner rather than static, so rows can use the dialog's pm and onItemClickListener.
     */
    private class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
        private final List<ResolveInfo> items = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RcvApplicationInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ResolveInfo info = items.get(position);
            // Loaded again each time a row is bound; nothing is cached.
            holder.binding.imgIcon.setImageDrawable(info.loadIcon(pm));
            holder.binding.tvAppName.setText(info.loadLabel(pm));
            holder.binding.getRoot().setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(info);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class Holder extends RecyclerView.ViewHolder {
            private final RcvApplicationInfoBinding binding;

            Holder(RcvApplicationInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
