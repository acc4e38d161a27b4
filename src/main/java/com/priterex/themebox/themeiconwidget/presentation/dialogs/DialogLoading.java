/*
 * Builds a centred popup from dialog_loading that the user cannot close, leaving showing and
 * dismissing to its owner.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;

import com.priterex.themebox.themeiconwidget.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred "loading ad" popup put behind a full-screen ad. Neither Back nor a tap outside closes
 * it; its owner dismisses it.
 */
public class DialogLoading extends BasePopupWindow {

    public DialogLoading(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_loading);
        setPopupGravity(Gravity.CENTER);
        // With both of these off, only a dismiss call in code removes it.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }
}
