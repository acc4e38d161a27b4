/*
 * Walks the theme customiser end to end under Robolectric on a 360 by 800 dp screen, with a fresh
 * ContentServer per test. Picks in the editor's widget, icon and wallpaper tabs fill the slots of
 * the preview template. The preview button saves a template image and opens the detail screen with
 * a theme built from the choices, and the detail leads on to the full preview and the installer.
 * Each screen is reached by waiting for the previous one's next started intent, which may come
 * only after an interstitial, and list items are clicked only once the server's items are in.
 * Premium, which one test turns on, is turned off after every test.
 */
package com.priterex.themebox.themeiconwidget.customize;

import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.await;
import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.customize.CustomizeThemeActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.CustomizeThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.CustomizeThemePreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.ThemeInstallActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import contentserver.ContentServer;

/** Customise a theme: layout, wallpaper, widgets and icons into the preview; save, detail, full preview, install. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height leaves the preview room between the bars and the editor
public class CustomizeTest {
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Turned off after every test so that detailOpensFullPreviewAndInstall leaves no premium
        // state behind.
        AdsManager.setPremium(false);
        server.stop();
    }

    /** The screen the activity started (past its interstitial), created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The start can come some time after the click, while an interstitial runs, so wait for it
        // before popping it.
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle(500);
        return a;
    }

    /** Opens an editor tab and taps item pos of its list, once the server's items are in. */
    private static void pick(Activity a, int tab, int list, int pos) {
        // The tab click shows the list. The await needs at least pos + 1 laid-out children, so it
        // waits for rows that are actually laid out.
        a.findViewById(tab).performClick();
        RecyclerView rcv = a.findViewById(list);
        await(() -> rcv.getChildCount() > pos);
        rcv.getChildAt(pos).performClick();
        idle(500);
    }

    /** A picker list's item count once every page it asks for is in. */
    private static void awaitItems(Activity a, int list, int count) {
        // Counts adapter items, not child views, so it also sees items on later pages that are not
        // laid out.
        await(() -> ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount() == count);
    }

    private static View slot(Activity a, int id) {
        // Looks only inside preview_view, so a view with the same id elsewhere on the screen does
        // not match; null when the current template has no such slot.
        return a.findViewById(R.id.preview_view).findViewById(id);
    }

    private static CustomizeThemeActivity customize() {
        // Started from a bare host with the home-screen source tag, as the caller does.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomizeThemeActivity.startActivity(host, "home_screen");
        return next(host, CustomizeThemeActivity.class);
    }

    /** Default layout (2 small, 1 large slots) and wallpaper, one small and one large widget, icon pack; Preview. */
    private static CustomizeThemeDetailActivity detail() {
        CustomizeThemeActivity a = customize();
        // Only the widget and icon tabs are picked; layout and wallpaper stay at their defaults.
        pick(a, R.id.tab_widget, R.id.rcv_small_widget, 0);
        pick(a, R.id.tab_widget, R.id.rcv_large_widget, 0);
        pick(a, R.id.tab_icon, R.id.rcv_icon, 0);
        a.findViewById(R.id.btn_preview).performClick();
        return next(a, CustomizeThemeDetailActivity.class);
    }

    @Test
    public void choicesUpdatePreview() {
        CustomizeThemeActivity a = customize();
        // No icon pack yet, so the icon slot is invisible, not gone.
        assertEquals(View.INVISIBLE, slot(a, R.id.ic1).getVisibility());
        pick(a, R.id.tab_widget, R.id.rcv_layout, 1); // template_preview2: one small, one large slot
        // That template has no second small slot at all, and its one small slot stays invisible
        // until a small widget is picked.
        assertNull(slot(a, R.id.sw2));
        assertEquals(View.INVISIBLE, slot(a, R.id.sw1).getVisibility());
        pick(a, R.id.tab_widget, R.id.rcv_small_widget, 0);
        pick(a, R.id.tab_widget, R.id.rcv_large_widget, 1);
        awaitItems(a, R.id.rcv_small_widget, 10); // 5 sets over two pages, 2 small and 2 large each
        awaitItems(a, R.id.rcv_large_widget, 10);
        assertEquals(View.VISIBLE, slot(a, R.id.sw1).getVisibility());
        assertEquals(View.VISIBLE, slot(a, R.id.lw1).getVisibility());
        pick(a, R.id.tab_icon, R.id.rcv_icon, 0);
        awaitItems(a, R.id.rcv_icon, 5);
        assertEquals(View.VISIBLE, slot(a, R.id.ic1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_tab_icon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.line_tab_widget).getVisibility());
        // The background is empty until a wallpaper is picked. Item 1 is the first real wallpaper,
        // since item 0 is the default background.
        assertNull(((ImageView) slot(a, R.id.bg)).getDrawable());
        pick(a, R.id.tab_wallpaper, R.id.rcv_wallpaper, 1);
        awaitItems(a, R.id.rcv_wallpaper, 9); // the default background, then 8 wallpapers
        await(() -> ((ImageView) slot(a, R.id.bg)).getDrawable() != null);

        // The same choices as events: a new layout keeps the icons and widgets chosen so far.
        EventBus.getDefault().post(new EventBusEvent.OnCustomerEvent(1, R.layout.template_preview6, null, null));
        // template_preview6 has a second large slot, and the widget and icon picked earlier carry
        // over into it.
        assertNotNull(slot(a, R.id.lw2));
        assertEquals(View.VISIBLE, slot(a, R.id.lw1).getVisibility());
        assertEquals(View.VISIBLE, slot(a, R.id.ic1).getVisibility());
    }

    @Test
    public void previewSavesTemplateAndOpensDetailWithBuiltTheme() {
        CustomizeThemeDetailActivity d = detail();
        // Exactly one saved image, named template_ followed by digits and .png, and not empty.
        File[] saved = new File(d.getFilesDir(), "template").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("template_\\d+\\.png") && saved[0].length() > 0);
        ThemeModel theme = GsonConverter.gson().fromJson(d.getIntent().getStringExtra("KEY_GET_THEME"), ThemeModel.class);
        // A built theme has id -1; its thumbnail is the saved template file, and its type-11
        // content is the default background file.
        assertEquals(-1, theme.getId());
        assertEquals(saved[0].getPath(), theme.getThumbnails().get(0).getUrl().getFull());
        assertEquals(Helper.getFileBgDef().getPath(), theme.getContentByType(11).getContents().get(0).getUrl().getFull());
        assertEquals(905, theme.getContentByType(9).getId());
        // The empty second small slot travels as a placeholder and shows empty again.
        assertEquals(View.VISIBLE, slot(d, R.id.sw1).getVisibility());
        // The second small slot was never filled, so it shows as invisible on the detail screen
        // too.
        assertEquals(View.INVISIBLE, slot(d, R.id.sw2).getVisibility());
        assertEquals(View.VISIBLE, slot(d, R.id.lw1).getVisibility());
        assertEquals(View.VISIBLE, slot(d, R.id.ic1).getVisibility());
    }

    @Test
    public void detailOpensFullPreviewAndInstall() {
        // Premium is on for this test only; tearDown turns it off.
        AdsManager.setPremium(true);
        CustomizeThemeDetailActivity d = detail();
        d.findViewById(R.id.btn_preview).performClick();
        CustomizeThemePreviewActivity p = next(d, CustomizeThemePreviewActivity.class);
        // The full preview shows the same filled and empty slots as the detail screen.
        assertEquals(View.VISIBLE, slot(p, R.id.sw1).getVisibility());
        assertEquals(View.INVISIBLE, slot(p, R.id.sw2).getVisibility());
        assertEquals(View.VISIBLE, slot(p, R.id.ic1).getVisibility());

        // Download on the same detail screen opens the installer, with its wallpaper, icon and
        // widget tabs all showing.
        d.findViewById(R.id.btn_download).performClick();
        ThemeInstallActivity i = next(d, ThemeInstallActivity.class);
        assertTrue(i.findViewById(R.id.tab_wallpaper).isShown() && i.findViewById(R.id.tab_icon).isShown()
                && i.findViewById(R.id.tab_widget).isShown());
    }

    @Test
    public void badExtrasFinish() {
        // Without the theme extra, both screens finish while they are being created.
        assertTrue(Robolectric.buildActivity(CustomizeThemeDetailActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(CustomizeThemePreviewActivity.class).setup().get().isFinishing());
    }
}
