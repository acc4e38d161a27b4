/*
 * Keeps one selected index that the popup and its inner LockAdapter share. A row draws a check
 * mark when its position equals index. A row tap, setSelectType and direct calls all go through
 * setIndex, which clamps the index, redraws every row and scrolls to the choice. setData swaps the
 * list without touching index, so callers follow it with setSelectType or setIndex. The reward
 * button hands the listener the index and the item at it; the premium button only forwards.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogUnlockControlBinding;
import com.priterex.themebox.themeiconwidget.databinding.RcvControlLockBinding;
import com.priterex.themebox.themeiconwidget.domain.model.LockTempModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Bottom popup listing the still-locked control-centre pieces, one of them selected. The reward
 * button reports the selected piece and its index; the caller unlocks it and refreshes the list.
 * Once the list is empty, setIndex closes the popup.
 */
public class DialogUnlockControl extends BasePopupWindow {
    private final Activity activity;
    /**
     * Created with the popup, so setData can fill it before the view is bound; the outer class
     * reads and writes its items list directly.
     */
    private final LockAdapter adapter = new LockAdapter();
    private DialogUnlockControlBinding binding;
    private OnUnlockControlListener onUnlockControlListener;
    /**
     * Read by onBindViewHolder for the check mark and by the reward button; setIndex keeps it
     * within 0..size-1 of the list it saw.
     */
    private int index = 0;

    public DialogUnlockControl(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_unlock_control);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogUnlockControlBinding.bind(contentView);

        binding.icClose.setOnClickListener(v -> dismiss());
        binding.rcvLock.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvLock.setAdapter(adapter);
        binding.btnReward.setOnClickListener(v -> {
            if (onUnlockControlListener != null) {
                // items.get(index) needs index inside the current list, which setIndex ensures for
                // a non-empty list.
                onUnlockControlListener.onReward(index, adapter.items.get(index));
            }
        });
        binding.btnPremium.setOnClickListener(v -> {
            if (onUnlockControlListener != null) onUnlockControlListener.onPremium();
        });
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_unlock_control", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    public DialogUnlockControl setData(List<LockTempModel> data) {
        adapter.items.clear();
        adapter.items.addAll(data);
        // A full redraw rebinds every row, including the check mark for the current index.
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Selects the piece with this lock id (a slot 0..18); the first piece if none has it.
     */
    public DialogUnlockControl setSelectType(int id) {
        // Defaults to position 0, so an id missing from the list selects the first piece. E.g.
        // with ids [3, 7, 12], id 7 gives 1 and id 5 gives 0.
        int found = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).getId() == id) {
                found = i;
                // Stops at the first match, so with duplicate ids the earliest one wins.
                break;
            }
        }
        return setIndex(found);
    }

    /**
     * Selects the piece at this index, clamped to the list. An empty list closes the popup.
     */
    public DialogUnlockControl setIndex(int index) {
        if (adapter.items.isEmpty()) {
            // Dismisses before reading the binding or the list, so nothing is selected or
            // scrolled.
            dismiss();
            return this;
        }
        // Clamps into the list. E.g. with three pieces, 5 becomes min(5, 2) = 2 and -1 becomes
        // max(0, -1) = 0.
        this.index = Math.max(0, Math.min(index, adapter.items.size() - 1));
        // A full redraw is needed so the previously marked row hides its check and the new one
        // shows it.
        adapter.notifyDataSetChanged();
        binding.rcvLock.scrollToPosition(this.index);
        return this;
    }

    public DialogUnlockControl setOnRewardListener(OnUnlockControlListener onUnlockControlListener) {
        this.onUnlockControlListener = onUnlockControlListener;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public interface OnUnlockControlListener {
        void onReward(int index, LockTempModel lockTempModel);

        void onPremium();
    }

    private class LockAdapter extends RecyclerView.Adapter<LockAdapter.Holder> {
        private final List<LockTempModel> items = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RcvControlLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LockTempModel item = items.get(position);
            Glide.with(activity).load(Helper.getPathMedia(item.getMedia())).into(holder.binding.imgPreview);
            holder.binding.nameLock.setText(item.getNameLock());
            holder.binding.icSelect.setVisibility(position == index ? View.VISIBLE : View.GONE);
            // The position is read at tap time. A holder with no position gives NO_POSITION (-1),
            // which setIndex clamps to 0.
            holder.binding.getRoot().setOnClickListener(v -> setIndex(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class Holder extends RecyclerView.ViewHolder {
            private final RcvControlLockBinding binding;

            Holder(RcvControlLockBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
