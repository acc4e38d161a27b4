/*
 * Follows the add-widget flows end to end. A content set or theme is fetched from ContentServer
 * through WorkPresenter, and its preview or install screen is started from the intent the app
 * builds. A tap on Add is then traced to the pinned widget, the files it saved and the screen
 * started next. Robolectric's AppWidgetManager shadow takes the launcher's part: setUp makes it
 * accept pin requests, and pinned(), update() and frames() read the ids and views it holds.
 */
package com.priterex.themebox.themeiconwidget.widget;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ThemeInstallActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.WidgetPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddWidgetSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallWidgetSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.presentation.receiver.LargeWidgetProvider;
import com.priterex.themebox.themeiconwidget.presentation.receiver.SmallWidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager the app pins through; its shadow holds the pinned ids and the views built for
     * them.
     */
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Lets a pin request succeed; launcherWithoutPinningShowsToast turns this off before it
        // opens a preview.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running everything posted or delayed up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Turns a callback call into a return value. call gets a setter for r, and TestSupport.await
     * polls until r holds something. A callback that passes null looks the same as no answer.
     */
    private static <T> T load(java.util.function.Consumer<java.util.function.Consumer<T>> call) {
        AtomicReference<T> r = new AtomicReference<>();
        call.accept(r::set);
        TestSupport.await(() -> r.get() != null);
        return r.get();
    }

    /** Opens the preview of a set's widget (group 2 small, 3 large) as the widget list does. */
    private static WidgetPreviewActivity preview(long id, int group, int index) {
        WorkPresenter p = new WorkPresenter();
        p.attachView(EmptyView.INSTANCE);
        // Keeps the first item of the response for the requested set id. Set 1001 is public and
        // set 1003 is private.
        ContentModel set = WidgetTest.<ContentModel>load(cb -> p.getContentById(id, d -> cb.accept(d.getData().get(0))));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric only records this start on the host. The next line builds the preview from
        // the recorded intent, so its extras are the ones the app writes.
        WidgetPreviewActivity.startActivity(host, "vm_widget_screen", set.getWidgetModels(group, false).get(index), true);
        WidgetPreviewActivity a = Robolectric.buildActivity(WidgetPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    /** Taps "Add widget" and waits for the screen that follows. */
    private static Intent add(Activity a) {
        a.findViewById(R.id.btn_add).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it, and clears it for later checks.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String ratio(Activity a, int id) {
        // dimensionRatio is the string on the ConstraintLayout params, such as "1:1" for small and
        // "2:1" for large.
        return ((ConstraintLayout.LayoutParams) a.findViewById(id).getLayoutParams()).dimensionRatio;
    }

    private int[] pinned(Class<?> provider) {
        return widgets.getAppWidgetIds(new ComponentName(app, provider));
    }

    private void update(Class<?> provider, int[] ids) {
        // Sent explicitly to the provider with the given ids, as a launcher's refresh is; idle()
        // lets the receiver run and apply its views.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, provider)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        idle();
    }

    private int frames(int id) {
        // vf_widget holds one child per frame, so a widget of two frames gives 2.
        return ((ViewGroup) shadowOf(widgets).getViewFor(id).findViewById(R.id.vf_widget)).getChildCount();
    }

    /**
     * Group 2 of set 1001 gives a square card and group 3 a wide one, and the public set shows no
     * private mark.
     */
    @Test
    public void previewShowsSmallSquareAndLargeWide() {
        WidgetPreviewActivity small = preview(1001, 2, 0);
        assertEquals("1:1", ratio(small, R.id.preview_card));
        assertEquals(View.GONE, small.findViewById(R.id.ic_private).getVisibility());
        idle();
        assertEquals("2:1", ratio(preview(1001, 3, 0), R.id.preview_card));
    }

    @Test
    public void addingAnimatedLargeSavesFramesPinsLargeAndOpensSuccess() {
        // Item 1 of set 1001's large group is widget 10014, as the folder checked below shows.
        Intent next = add(preview(1001, 3, 1));
        assertEquals(AddWidgetSuccessActivity.class.getName(), next.getComponent().getClassName());
        File dir = new File(app.getFilesDir(), "gif_large_widget/10014");
        assertTrue(new File(dir, "IMG_0.png").exists() && new File(dir, "IMG_1.png").exists());
        // Only the large provider gets a widget; the small one gets none.
        assertEquals(0, pinned(SmallWidgetProvider.class).length);
        int[] ids = pinned(LargeWidgetProvider.class);
        assertEquals(1, ids.length);
        assertEquals(2, frames(ids[0]));
        update(LargeWidgetProvider.class, ids); // reapplied to the view shown
        // The provider's own update gives the same two frames the pin did.
        assertEquals(2, frames(ids[0]));
        AddWidgetSuccessActivity s = Robolectric.buildActivity(AddWidgetSuccessActivity.class, next).setup().get();
        assertEquals("2:1", ratio(s, R.id.preview_layout));
    }

    @Test
    public void providerUpdateShowsTheSavedImage() {
        add(preview(1001, 2, 0));
        int[] ids = pinned(SmallWidgetProvider.class);
        View pinnedView = shadowOf(widgets).getViewFor(ids[0]);
        // With views recreated on update, the view read below was built by this update alone and
        // is not left over from pinning; assertNotSame proves the swap.
        shadowOf(widgets).setAlwaysRecreateViewsDuringUpdate(true);
        update(SmallWidgetProvider.class, ids);
        assertNotSame(pinnedView, shadowOf(widgets).getViewFor(ids[0]));
        ImageView image = shadowOf(widgets).getViewFor(ids[0]).findViewById(R.id.img_frame);
        // getCreatedFromPath is the file Robolectric records a decoded bitmap as read from. So the
        // widget image must come from the file saved for widget 10011.
        assertEquals(new File(app.getFilesDir(), "small_widget/10011_0.png").getPath(),
                shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath());
    }

    @Test
    public void privateWidgetNeedsItsRewardedAds() {
        // Set 1003 is marked private, so Add asks for rewarded ads instead of adding.
        WidgetPreviewActivity a = preview(1003, 2, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ic_private).getVisibility());
        a.findViewById(R.id.btn_add).performClick();
        idle();
        // The popup counts down the ads still owed: 2 of 2 before any, 1 of 2 after one reward.
        assertEquals("(2/2 Ad)", ((TextView) popup(a, R.id.tv_reward_count)).getText().toString());
        popup(a, R.id.btn_reward).performClick();
        idle();
        assertEquals("(1/2 Ad)", ((TextView) popup(a, R.id.tv_reward_count)).getText().toString());
        // Nothing is saved until every ad has been watched.
        assertFalse(new File(app.getFilesDir(), "small_widget/10031_0.png").exists());
        popup(a, R.id.btn_reward).performClick();
        // The second reward completes the count, so the widget is saved and the next screen
        // starts.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(new File(app.getFilesDir(), "small_widget/10031_0.png").exists());
    }

    @Test
    public void launcherWithoutPinningShowsToast() {
        // Set before the preview opens, so Add finds pinning unsupported.
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        WidgetPreviewActivity a = preview(1001, 2, 0);
        a.findViewById(R.id.btn_add).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.toast_widget_pin_unsupported), ShadowToast.getTextOfLatestToast());
        // No screen starts when pinning is refused.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void themeInstallWidgetTabPinsAndOpensInstallWidgetSuccess() {
        WorkPresenter p = new WorkPresenter();
        p.attachView(EmptyView.INSTANCE);
        ThemeModel theme = WidgetTest.<ThemeModel>load(cb -> p.getThemeById(1, d -> cb.accept(d.getData().get(0))));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeInstallActivity.startActivity(host, "main_theme_detail_screen", true, theme);
        ThemeInstallActivity a = Robolectric.buildActivity(ThemeInstallActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        a.findViewById(R.id.tab_widget).performClick();
        idle();
        // On the widget tab, pc_sw1 pins one small widget, as the last check shows.
        a.findViewById(R.id.pc_sw1).performClick();
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InstallWidgetSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The default is 0, so an absent KEY_GET_TYPE extra cannot pass.
        assertEquals(6, next.getIntExtra("KEY_GET_TYPE", 0));
        assertEquals(1, pinned(SmallWidgetProvider.class).length);
    }
}
