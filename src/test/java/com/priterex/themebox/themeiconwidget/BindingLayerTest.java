/*
 * Robolectric tests that inflate real app layouts through a themed inflater and check the
 * generated binding classes. One test covers data binding: DataBindingUtil must map the splash
 * layout and return the same binding from its root, and a view binding is bound to an inflated
 * dialog. The other test inflates a view-binding template directly.
 */
package com.priterex.themebox.themeiconwidget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.priterex.themebox.themeiconwidget.databinding.ActivitySplashBinding;
import com.priterex.themebox.themeiconwidget.databinding.DialogRewardBinding;
import com.priterex.themebox.themeiconwidget.databinding.TemplatePreview1Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's binding layer: the app mapper binds tagged layouts, and view bindings find their views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayerTest {
    /**
     * Wraps the application in AppTheme so that theme attributes in the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void mapperBindsActivityAndDialogLayouts() {
        ActivitySplashBinding splash = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        assertNotNull(splash.progressLoading);
        // getBinding returning the same instance shows that the mapper tagged the root with this
        // binding.
        assertSame(splash, DataBindingUtil.getBinding(splash.getRoot()));

        View dialog = inflater.inflate(R.layout.dialog_reward, null, false);
        DialogRewardBinding reward = DialogRewardBinding.bind(dialog);
        assertSame(dialog, reward.getRoot());
        assertNotNull(reward.btnReward);
    }

    @Test
    public void viewBindingTemplateInflates() {
        TemplatePreview1Binding preview = TemplatePreview1Binding.inflate(inflater);
        assertNotNull(preview.ic16);
        assertNotNull(preview.sw2);
    }
}
