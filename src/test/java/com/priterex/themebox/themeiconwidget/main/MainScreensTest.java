/*
 * Drives the main screen and the screens it opens under Robolectric, against a content server that
 * each test starts and stops. Static helpers advance the main looper in small steps while polling
 * a condition, click past the item debounce and read back the class of the activity that was
 * started, and find laid-out category rows and their inner item lists by view id. The tests walk
 * the four tabs, reload after a failed load, keep the native ad view across a reload, open every
 * header button, switch language, page the control panels and open widget categories.
 */
package com.priterex.themebox.themeiconwidget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.presentation.activities.customize.CustomizeThemeActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.*;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.*;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.*;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.*;
import com.priterex.themebox.themeiconwidget.presentation.adapters.vp.VpAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** The main screen and its tabs, the language screen, icon packs, control panels and the widget collection. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * The icon-pack test replaces this field after stopping the first server, so tearDown always
     * stops the latest instance.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Advances only the main looper's clock by ms and runs whatever falls due. It does not pass
     * real time, which is why click sleeps separately.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the condition, letting views lay out meanwhile. */
    public static void await(BooleanSupplier done) {
        // Each poll first lets 50 ms of looper time pass, so posted layout passes and callbacks
        // run between checks. How often it polls and when it gives up is decided by
        // TestSupport.await.
        TestSupport.await(() -> {
            idle(50);
            return done.getAsBoolean();
        });
    }

    /** Clicks past the item-click debounce (300 ms of real time) and returns the screen it starts. */
    public static Intent click(Activity activity, View view) {
        try {
            // 310 ms of real time clears the 300 ms debounce with a 10 ms margin. Looper idling
            // would not count toward it.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // 200 ms of looper time lets any start that the click handler posts or delays happen
        // before the intent is read.
        idle(200);
        // Returns null when nothing was started. getNextStartedActivity also consumes the intent,
        // so the next call sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        // Tolerates null, so a navigation that never happened fails as an assertEquals mismatch
        // instead of a NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static RecyclerView items(View row) {
        return row.findViewById(R.id.rcv_item);
    }

    /** The first row of a category list once its items have been laid out. */
    static View firstRow(RecyclerView rows) {
        // More than two adapter items means the first row, the native ad slot and at least one
        // more row exist. The first row must also be laid out with its own item list populated
        // before titles are read or items clicked.
        await(() -> rows.getAdapter().getItemCount() > 2 && rows.getChildCount() > 0
                && items(rows.getChildAt(0)).getChildCount() > 0);
        return rows.getChildAt(0);
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachTabListsCategoriesAndOpensViewMoreAndItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The arrays are parallel and indexed by tab. Tab i must select pager page i, show
        // firstRows[i] first, and lead to viewMore[i] with categoryIds[i] and to detail[i]. For
        // example, the lock tab's first row is Nature with id 5, while the other tabs' Trending
        // rows carry -1.
        int[] tabs = {R.id.tab_home, R.id.tab_lock, R.id.tab_keyboard, R.id.tab_call};
        String[] firstRows = {"Trending", "Nature", "Trending", "Trending"};
        int[] categoryIds = {-1, 5, -1, -1};
        Class<?>[] viewMore = {VMThemeActivity.class, VMLockActivity.class, VMKeyboardActivity.class, VMCallActivity.class};
        Class<?>[] detail = {MainThemeDetailActivity.class, LockScreenDetailActivity.class,
                KeyboardPreviewActivity.class, CallThemeDetailActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            // Each page is a fragment taken from the pager's adapter. requireView throws unless
            // that fragment already has a view, which selecting its tab first provides.
            View row = firstRow(((VpAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.rcv_category));
            assertEquals(firstRows[i], title(row));

            Intent next = click(main, row.findViewById(R.id.btn_view_more));
            assertEquals(viewMore[i].getName(), screen(next));
            // The default of 0 differs from every expected id (-1 and 5), so a missing extra fails
            // the assertion.
            assertEquals(categoryIds[i], next.getIntExtra("KEY_GET_CATEGORY_ID", 0));
            assertEquals(firstRows[i], next.getStringExtra("KEY_GET_CATEGORY_TITLE"));
            assertEquals(detail[i].getName(), screen(click(main, items(row).getChildAt(0))));
        }
    }

    @Test
    public void homeReloadBringsBackRowsWhoseFirstLoadFailed() {
        // Only themes requests fail, so the home rows that depend on them fail their first load
        // and the error layout appears.
        server.setFailing("themes", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = main.findViewById(R.id.load_err_layout);
        await(() -> error.getVisibility() == View.VISIBLE);
        // Failing is switched off before the reload so that the second fetch succeeds.
        server.setFailing("themes", false);
        main.findViewById(R.id.btn_reload).performClick();
        RecyclerView rows = main.findViewById(R.id.rcv_category);
        assertEquals("Trending", title(firstRow(rows)));
        // Trending, the native ad, then both categories again, each from its first page.
        await(() -> rows.getAdapter().getItemCount() == 4);
        // Positions 2 and 3 are read through row(), which scrolls them into view first because
        // they may lie below the screen.
        assertEquals("Trendy", title(row(rows, 2)));
        assertEquals("Minimal", title(row(rows, 3)));
    }

    @Test
    public void homeNativeRowKeepsItsAdAcrossRebinds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rcv_category);
        firstRow(rows);
        // Row 1 is the native ad container. Its first child appears once the ad has been inflated
        // into it.
        await(() -> ((ViewGroup) row(rows, 1)).getChildCount() > 0);
        View ad = ((ViewGroup) row(rows, 1)).getChildAt(0);
        // Reload rebinds the rows as each part loads; a new ad in the slot would be another paid impression.
        main.findViewById(R.id.btn_reload).performClick();
        // The loading spinner turning GONE marks the end of the reload. The extra second lets late
        // rebinds settle before the comparison.
        await(() -> main.findViewById(R.id.progress_loading).getVisibility() == View.GONE);
        idle(1000);
        // assertSame compares identity, so the rebind must keep the very same ad view rather than
        // inflate an equal one.
        assertSame(ad, ((ViewGroup) row(rows, 1)).getChildAt(0));
    }

    /** The item at position of a list, scrolled into view and laid out. */
    public static View row(RecyclerView rows, int position) {
        // scrollToPosition only requests the scroll. The layout that places the view runs on the
        // looper, so it is awaited before findViewByPosition is trusted.
        rows.scrollToPosition(position);
        await(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void homeOpensEveryScreenAndBackHomeShowsWallpapers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click consumes its started intent, so every assertion checks the start caused by
        // its own button.
        assertEquals(IconPackActivity.class.getName(), screen(click(main, main.findViewById(R.id.btn_icon_pack))));
        assertEquals(WidgetCollectionActivity.class.getName(), screen(click(main, main.findViewById(R.id.btn_widget))));
        assertEquals(ControlPanelActivity.class.getName(), screen(click(main, main.findViewById(R.id.btn_control_panel))));
        assertEquals(CustomizeThemeActivity.class.getName(), screen(click(main, main.findViewById(R.id.btn_customize))));
        assertEquals(LanguageActivity.class.getName(), screen(click(main, main.findViewById(R.id.btn_language))));

        // The success screens' "more wallpaper" buttons go home and post 1 or 2.
        EventBus.getDefault().post(new EventBusEvent.OnBackHomeEvent(2));
        // Posting 2 ends on page 1, and the check follows the post without any idling.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void languageChoiceIsStoredAndAppliedAfterRestart() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // English is preselected while no code is stored, matching the "en" default read below.
        assertTrue(language.findViewById(R.id.english_choice).isSelected());
        language.findViewById(R.id.french_choice).performClick();
        language.findViewById(R.id.ic_tick).performClick();

        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK combined with CLEAR_TASK replaces the whole task, so every screen is recreated
        // under the new locale.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("fr", Prefs.getString("LOCAL_CODE", "en"));
        // Main is built from the restart intent, and its resources then carry the stored code.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A fresh language screen reads the stored code back, so French is now the selected
        // choice.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.french_choice).isSelected());
    }

    @Test
    public void iconPacksReloadAfterFailedLoadAndOpenPreview() {
        // Stopping the server before the screen is built makes its first load fail.
        server.stop();
        IconPackActivity icons = Robolectric.buildActivity(IconPackActivity.class).setup().get();
        View error = icons.findViewById(R.id.load_err_layout);
        await(() -> error.getVisibility() == View.VISIBLE);

        // A new server takes over, and the field is reassigned so tearDown stops this one.
        server = TestSupport.startServer();
        icons.findViewById(R.id.btn_reload).performClick();
        RecyclerView rows = icons.findViewById(R.id.rcv_category);
        View trending = firstRow(rows);
        assertEquals(View.GONE, error.getVisibility());
        // Trending is the first page again: the four best-rated packs; row 1 is the native ad.
        assertEquals("Trending", title(trending));
        assertEquals(4, items(trending).getAdapter().getItemCount());
        assertEquals("Cute icons", title(rows.getChildAt(2)));
        assertEquals(IconPreviewActivity.class.getName(), screen(click(icons, items(trending).getChildAt(0))));

        // Back goes home (reusing the main screen) instead of finishing.
        icons.getOnBackPressedDispatcher().onBackPressed();
        idle(200);
        Intent home = shadowOf(icons).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // SINGLE_TOP with CLEAR_TOP brings an existing main screen to the front and drops the
        // screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void controlPanelsPageAndOpenDetail() {
        ControlPanelActivity panels = Robolectric.buildActivity(ControlPanelActivity.class).setup().get();
        RecyclerView grid = panels.findViewById(R.id.rcv_content);
        // Four laid-out children make up the first page. Scrolling 5000 px down asks for the next
        // page, which brings the adapter to five items.
        await(() -> grid.getChildCount() == 4);
        grid.scrollBy(0, 5000);
        await(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals(ControlPanelDetailActivity.class.getName(), screen(click(panels, grid.getChildAt(0))));
    }

    @Test
    public void widgetCollectionOpensCategoryAndWidget() {
        WidgetCollectionActivity widgets = Robolectric.buildActivity(WidgetCollectionActivity.class).setup().get();
        RecyclerView rows = widgets.findViewById(R.id.rcv_category);
        View trending = firstRow(rows);
        // Child 2 skips the Trending row at 0 and the native ad at 1, so it is the first real
        // category.
        View category = rows.getChildAt(2);

        Intent next = click(widgets, category.findViewById(R.id.btn_view_more));
        assertEquals(VMWidgetActivity.class.getName(), screen(next));
        assertEquals(title(category), next.getStringExtra("KEY_GET_CATEGORY_TITLE"));
        // The -1 default would fail this check, so the extra must be present and above 100.
        assertTrue(next.getIntExtra("KEY_GET_CATEGORY_ID", -1) > 100);
        assertEquals(WidgetPreviewActivity.class.getName(), screen(click(widgets, items(trending).getChildAt(0))));
    }
}
