/*
 * Generic RecyclerView adapter that takes its row inflation, drawing and tap handling as lambdas.
 * The selection is a separate list that the fragments edit directly and test with List.contains.
 * Because equals decides membership, a choice stays selected after setData if an equal item comes
 * back.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.customize;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * List adapter shared by the customize editors: items of type T shown on an item binding B, with a
 * selection the fragment keeps in {@link #selected}. A tap reports the item; the fragment updates
 * the selection and calls notifyDataSetChanged.
 */
class EditItemAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<EditItemAdapter.Holder<B>> {
    interface Inflater<B> {
        /**
         * Always called with attachToParent false, so the RecyclerView attaches the row itself.
         */
        B inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
    }

    interface Binder<T, B> {
        void bind(B binding, T item, boolean isSelected);
    }

    final List<T> items = new ArrayList<>();
    /**
     * Keeps insertion order, which EditWidgetFragment uses to drop the oldest choice. It can hold
     * items that are no longer in items after the list is replaced.
     */
    final List<T> selected = new ArrayList<>();
    private final Inflater<B> inflater;
    private final Binder<T, B> binder;
    private final Consumer<T> onItemClick;

    EditItemAdapter(Inflater<B> inflater, Binder<T, B> binder, Consumer<T> onItemClick) {
        this.inflater = inflater;
        this.binder = binder;
        this.onItemClick = onItemClick;
    }

    /**
     * Replaces items in place and leaves selected untouched.
     */
    void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder<>(inflater.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<B> holder, int position) {
        T item = items.get(position);
        binder.bind(holder.binding, item, selected.contains(item));
        // The listener captures the item, not the position, so a tap reports whatever item was
        // last bound to that row.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
