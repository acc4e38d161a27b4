/*
 * Follows home theme 1 from its detail screen through the full preview and into the install
 * screen. The install screen's pager holds wallpaper, icon and widget tabs, and each tab ends in a
 * success screen that sends the user back to another tab. next() chains screens by reading the
 * intent an activity started and building that activity from it. Loads are awaited through
 * TestSupport.await while the looper advances a second at a time. tearDown clears premium, which
 * several tests turn on to skip the locks.
 */
package com.priterex.themebox.themeiconwidget.theme;

import static com.priterex.themebox.themeiconwidget.TestSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.MainThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.MainThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ThemeInstallActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallAllIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallWallpaperSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.InstallWidgetSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import contentserver.ContentServer;

/** Home theme 1 from the stand-in server: detail, full preview, and the install tabs with their success screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the preview above the native ad has room, as on a phone
public class ThemeTest {
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        AdsManager.setPremium(false);
        server.stop();
    }

    /**
     * Each call advances one second of looper time and runs everything that falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen the activity started last (past its interstitial), created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // peekNextStartedActivity waits without consuming, so getNextStartedActivity below still
        // returns the same intent.
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked first, so a wrong start fails here instead of building the wrong
        // screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    private static boolean drawn(Activity a, int id) {
        // Throws ClassCastException if the id is not an ImageView, and NullPointerException if the
        // view is missing.
        return ((ImageView) a.findViewById(id)).getDrawable() != null;
    }

    /** The install screen for theme 1, as its detail screen opens it. */
    private static ThemeInstallActivity install() {
        AtomicReference<ThemeModel> theme = new AtomicReference<>();
        WorkPresenter p = new WorkPresenter();
        // EmptyView is attached so that the presenter can run without a real screen.
        p.attachView(EmptyView.INSTANCE);
        // Takes the first theme from the response data. The await below polls until the callback
        // has set it.
        p.getThemeById(1, d -> theme.set(d.getData().get(0)));
        TestSupport.await(() -> theme.get() != null);
        // A plain host activity runs the same launch call the detail screen makes, with the same
        // screen name and flag.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeInstallActivity.startActivity(host, "main_theme_detail_screen", true, theme.get());
        return next(host, ThemeInstallActivity.class);
    }

    private static int page(ThemeInstallActivity a) {
        return ((ViewPager) a.findViewById(R.id.vp_install)).getCurrentItem();
    }

    /** A finger on the wallpaper tab's save button: the view drawn on top there gets the tap. */
    private static void tapSave(Activity a) {
        View save = a.findViewById(R.id.btn_save);
        int[] xy = new int[2];
        save.getLocationInWindow(xy);
        // Computes the centre of the button in window coordinates, which is what the decor view's
        // hit test uses.
        float x = xy[0] + save.getWidth() / 2f, y = xy[1] + save.getHeight() / 2f;
        View root = a.getWindow().getDecorView();
        // Unlike performClick on the button, a touch dispatched at the root is hit-tested, so a
        // view covering save, such as the unlock button, receives it.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void detailLoadsThemeByIdAndOpensPreviewAndInstall() {
        ThemeModel listed = new ThemeModel();
        // Only the id is set, so the detail screen has to fetch the rest of the theme by that id.
        listed.setId(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainThemeDetailActivity.startActivity(host, "view_more_theme_screen", listed);
        MainThemeDetailActivity d = next(host, MainThemeDetailActivity.class);
        TestSupport.await(() -> drawn(d, R.id.img_preview1));
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_preview2).findViewById(R.id.lottie_preview).getVisibility());

        d.findViewById(R.id.btn_preview).performClick();
        MainThemePreviewActivity p = next(d, MainThemePreviewActivity.class);
        assertEquals(View.VISIBLE, p.findViewById(R.id.lottie_preview).getVisibility());

        // Download opens a popup, and its reward button leads to the install screen.
        d.findViewById(R.id.btn_download).performClick();
        idle();
        popup(d, R.id.btn_reward).performClick();
        ThemeInstallActivity a = next(d, ThemeInstallActivity.class);
        assertTrue(a.findViewById(R.id.tab_widget).isShown());
        TestSupport.await(() -> !server.posted("traffic").isEmpty());
        // The post is compared as exact JSON text, so field order and spacing must match as well
        // as the values.
        assertEquals("{\"content_id\":1,\"type\":18,\"value\":0}", server.posted("traffic").get(0).toString());
    }

    @Test
    public void unknownThemeToastsAndBadExtrasFinish() {
        ThemeModel missing = new ThemeModel();
        // Id 99 is not served, so loading the theme fails.
        missing.setId(99);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainThemeDetailActivity.startActivity(host, "view_more_theme_screen", missing);
        MainThemeDetailActivity d = next(host, MainThemeDetailActivity.class);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(d.getString(R.string.loading_failed), ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.btn_download).performClick();
        // With no theme loaded, download offers no popup.
        assertNull(popup(d, R.id.btn_reward));
        // The theme extra holds the text null instead of a theme. Every screen must finish both
        // with no extras at all and with these.
        Intent bad = new Intent().putExtra("KEY_GET_THEME", "null").putExtra("KEY_GET_KEY_TYPE", "phone").putExtra("KEY_GET_TYPE", 6);
        for (Class<? extends Activity> screen : List.of(MainThemeDetailActivity.class, ThemeInstallActivity.class,
                MainThemePreviewActivity.class, InstallWallpaperSuccessActivity.class, InstallIconSuccessActivity.class,
                InstallAllIconSuccessActivity.class, InstallWidgetSuccessActivity.class)) {
            assertTrue(Robolectric.buildActivity(screen).setup().get().isFinishing());
            assertTrue(Robolectric.buildActivity(screen, bad).setup().get().isFinishing());
        }
    }

    @Test
    public void wallpaperTabSetsWallpaperAndItsSuccessGoesToIconTab() {
        ThemeInstallActivity a = install();
        tapSave(a); // locked: the unlock button on top asks for an ad
        popup(a, R.id.btn_reward).performClick();
        idle();
        // The reward has unlocked the tab, so the unlock button no longer covers save.
        assertEquals(View.GONE, a.findViewById(R.id.btn_unlock).getVisibility());
        tapSave(a);
        // The second tap reaches save, which downloads the wallpaper and then offers the set-both
        // popup.
        TestSupport.await(() -> popup(a, R.id.btn_set_both_screen) != null);
        popup(a, R.id.btn_set_both_screen).performClick();
        InstallWallpaperSuccessActivity s = next(a, InstallWallpaperSuccessActivity.class);
        WallpaperManager wm = WallpaperManager.getInstance(App.getInstance());
        // Set-both sets both the system and the lock wallpaper.
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        TestSupport.await(() -> drawn(s, R.id.img_preview) && drawn(s, R.id.img_rq_icon5) && drawn(s, R.id.img_rq_lw));

        // More icons closes the success screen and moves the install pager to the icon tab on page
        // 1.
        s.findViewById(R.id.layout_more_icon).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertEquals(1, page(a));
        assertEquals(View.GONE, install().findViewById(R.id.btn_unlock).getVisibility()); // one unlock for all themes
    }

    @Test
    public void premiumWallpaperTabHasNoLockAndFailedDownloadToasts() {
        AdsManager.setPremium(true);
        ThemeInstallActivity a = install();
        assertEquals(View.GONE, a.findViewById(R.id.btn_unlock).getVisibility());
        // Stopping the server makes the wallpaper download fail.
        server.stop();
        tapSave(a);
        TestSupport.await(() -> a.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the spinner is hidden again and no set popup appears.
        assertEquals(View.GONE, a.findViewById(R.id.progress_loading).getVisibility());
        assertNull(popup(a, R.id.btn_set_both_screen));
    }

    @Test
    public void iconTabAppliesOneAndAllAndTheirSuccessGoesToWidgetTab() {
        AdsManager.setPremium(true);
        // Adding these two packages gives the icon list apps to apply to, and its first entry is
        // Facebook.
        shadowOf(App.getInstance().getPackageManager()).addPackage("com.facebook.katana");
        shadowOf(App.getInstance().getPackageManager()).addPackage("com.instagram.android");
        ThemeInstallActivity a = install();
        a.findViewById(R.id.tab_icon).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.btn_unlock_all).getVisibility());
        RecyclerView icons = a.findViewById(R.id.rcv_content);
        icons.getChildAt(0).findViewById(R.id.btn_apply).performClick();
        InstallIconSuccessActivity one = next(a, InstallIconSuccessActivity.class);
        assertEquals("facebook", one.getIntent().getStringExtra("KEY_GET_KEY_TYPE"));
        // Applying one icon pins exactly one shortcut.
        assertEquals(1, App.getInstance().getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        TestSupport.await(() -> drawn(one, R.id.img_preview) && drawn(one, R.id.img_rq_icon5));

        a.findViewById(R.id.btn_apply_all).performClick();
        InstallAllIconSuccessActivity all = next(a, InstallAllIconSuccessActivity.class);
        // More widgets closes the success screen and moves the pager to the widget tab on page 2.
        all.findViewById(R.id.layout_more_widget).performClick();
        idle();
        assertTrue(all.isFinishing());
        assertEquals(2, page(a));
    }

    @Test
    public void widgetTabAddsWidgetAndItsSuccessGoesToIconTab() {
        // Pin requests are reported as supported, so the widget tab can ask to pin a widget.
        shadowOf(AppWidgetManager.getInstance(App.getInstance())).setRequestPinAppWidgetSupported(true);
        ThemeInstallActivity a = install();
        a.findViewById(R.id.tab_widget).performClick();
        idle();
        a.findViewById(R.id.pc_sw1).performClick();
        InstallWidgetSuccessActivity s = next(a, InstallWidgetSuccessActivity.class);
        // The success screen's preview card for this widget keeps a 1:1 ratio.
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) s.findViewById(R.id.preview_card).getLayoutParams()).dimensionRatio);
        ImageView added = s.findViewById(R.id.pc_widget).findViewById(R.id.img_preview);
        TestSupport.await(() -> added.getDrawable() != null && drawn(s, R.id.img_rq_icon5));
        assertTrue(s.findViewById(R.id.layout_lw).isShown());
        // Only the layout_lw section shows, and layout_sw2 stays gone.
        assertEquals(View.GONE, s.findViewById(R.id.layout_sw2).getVisibility());

        s.findViewById(R.id.layout_more_icon).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertEquals(1, page(a));
    }
}
