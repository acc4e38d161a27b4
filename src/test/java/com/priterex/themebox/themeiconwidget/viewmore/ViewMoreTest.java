/*
 * Drives the six view-more list screens against a ContentServer that each test starts fresh and
 * tearDown stops. A test builds one screen with open(), passing a category id and title, and waits
 * with awaitItems for the expected item count. scrollToEnd then shows that no further page adds
 * items, and a click on the first cell shows which screen opens. Failures come from stopping the
 * server before the screen opens, or from marking a path as failing. Two tests route RxJava's io
 * scheduler to one TestScheduler through holdRequests, so that land() decides when queued requests
 * run.
 */
package com.priterex.themebox.themeiconwidget.viewmore;

import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.await;
import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.click;
import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.idle;
import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.row;
import static com.priterex.themebox.themeiconwidget.main.MainScreensTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.*;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.*;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import contentserver.ContentServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The six view-more grids on the stand-in server (4 items a page), on a phone screen that a first page doesn't fill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ViewMoreTest {
    /**
     * Replaced when a test restarts the server, so tearDown stops whichever instance is running at
     * the end.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins keeps its handlers in static state. Without this reset, the io handler set
        // by holdRequests would stay for later tests, whose requests would then wait on a
        // TestScheduler nobody triggers.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Holds the requests until land() runs them, so a test can act while a page is still loading. */
    private final TestScheduler requests = new TestScheduler();

    /**
     * Must run before open(). From here on Schedulers.io() returns requests, so the first-page
     * request made on creation is queued instead of run.
     */
    private void holdRequests() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> requests);
    }

    private void land() {
        // Runs every request queued so far, and idle(100) delivers the results through the main
        // looper. A request those results cause, such as the next page, is queued then and waits
        // for the next land().
        requests.triggerActions();
        idle(100);
    }

    /**
     * setup() takes the activity through create, start and resume, so it has already asked for its
     * first page when returned.
     */
    private static <T extends Activity> T open(Class<T> screen, int categoryId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("KEY_GET_CATEGORY_ID", categoryId).putExtra("KEY_GET_CATEGORY_TITLE", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rcv_content);
    }

    private static void awaitItems(Activity activity, int count) {
        // The child check keeps callers from reading cells before layout, since the adapter can
        // hold items before any cell is attached.
        await(() -> grid(activity).getAdapter().getItemCount() == count && grid(activity).getChildCount() > 0);
    }

    /** Scrolls to the end, then gives a page asked for time to land; returns the item count. */
    private static int scrollToEnd(Activity activity) throws InterruptedException {
        // Ten thousand pixels is past the end of any list here, so the last row comes into view
        // and the screen can ask for its next page. The twenty rounds give a background request
        // about half a second of real time, and idle the main looper between rounds so what it
        // posts is delivered. The tests compare the count returned with the one awaitItems saw, so
        // an equal number means no page was added.
        grid(activity).scrollBy(0, 10_000);
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(25);
        }
        return grid(activity).getAdapter().getItemCount();
    }

    private static String openFirst(Activity activity) {
        // getChildAt(0) is the first attached cell, which after a scroll need not be item 0. The
        // tests only check which activity the click starts.
        return screen(click(activity, grid(activity).getChildAt(0)));
    }

    private static View card(Activity activity, int position) {
        return row(grid(activity), position);
    }

    @Test
    public void themesPageToTheEndAndOpenDetail() throws Exception {
        VMThemeActivity themes = open(VMThemeActivity.class, -1, "Trending");
        awaitItems(themes, 6); // the first page leaves the end in view, so the next comes unasked
        // The 4th best-rated theme has an animated thumbnail ("file"): its card plays it, the others show images.
        assertEquals(View.VISIBLE, card(themes, 3).findViewById(R.id.lottie_preview).getVisibility());
        assertEquals(View.VISIBLE, card(themes, 0).findViewById(R.id.img_preview).getVisibility());
        assertEquals(6, scrollToEnd(themes));
        assertEquals(MainThemeDetailActivity.class.getName(), openFirst(themes));
    }

    @Test
    public void iconsReloadAfterFailedLoadThenPage() throws Exception {
        // With the server down before the screen opens, the first-page request fails and the error
        // layout replaces the grid.
        server.stop();
        VMIconActivity icons = open(VMIconActivity.class, -1, "Trending");
        await(() -> icons.findViewById(R.id.load_err_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid(icons).getVisibility());

        // Reassigned so that tearDown stops this instance, the first being stopped already.
        server = TestSupport.startServer();
        icons.findViewById(R.id.btn_reload).performClick();
        // Five items, at four a page, means the reload fetched the first page and the screen then
        // fetched the second without a scroll.
        awaitItems(icons, 5);
        assertEquals(View.GONE, icons.findViewById(R.id.load_err_layout).getVisibility());
        assertEquals(5, scrollToEnd(icons));
        assertEquals(IconPreviewActivity.class.getName(), openFirst(icons));
    }

    @Test
    public void keyboardsPageAndOpenKeyboardPreview() throws Exception {
        VMKeyboardActivity keyboards = open(VMKeyboardActivity.class, -1, "Trending");
        awaitItems(keyboards, 5);
        assertEquals(5, scrollToEnd(keyboards));
        assertEquals(KeyboardPreviewActivity.class.getName(), openFirst(keyboards));
    }

    @Test
    public void lockScreensShowErrorWhenOfflineAndReload() throws Exception {
        server.stop();
        VMLockActivity locks = open(VMLockActivity.class, 5, "Nature");
        await(() -> locks.findViewById(R.id.load_err_layout).getVisibility() == View.VISIBLE);

        server = TestSupport.startServer();
        locks.findViewById(R.id.btn_reload).performClick();
        awaitItems(locks, 4);
        assertEquals("Nature", ((TextView) locks.findViewById(R.id.title)).getText().toString());
        // A page holds 30 wallpapers: a shorter one is the last.
        assertEquals(4, scrollToEnd(locks));
        assertEquals(LockScreenDetailActivity.class.getName(), openFirst(locks));
    }

    @Test
    public void anEmptyFurtherPageOfWallpapersKeepsTheGrid() throws Exception {
        VMLockActivity locks = open(VMLockActivity.class, 7, "Cities"); // exactly one full page of 30
        awaitItems(locks, 30);
        assertEquals(30, scrollToEnd(locks)); // asks offset 30 and gets none
        // An empty further page leaves the 30 items in place: the grid stays shown and no error
        // layout appears.
        assertEquals(View.VISIBLE, grid(locks).getVisibility());
        assertEquals(View.GONE, locks.findViewById(R.id.load_err_layout).getVisibility());
    }

    @Test
    public void callThemesOfACategoryOpenDetail() throws Exception {
        VMCallActivity calls = open(VMCallActivity.class, 3, "Neon calls");
        awaitItems(calls, 3);
        assertEquals(3, scrollToEnd(calls));
        assertEquals(CallThemeDetailActivity.class.getName(), openFirst(calls));
    }

    @Test
    public void widgetTabsSwitchSmallAndLarge() throws Exception {
        VMWidgetActivity widgets = open(VMWidgetActivity.class, -1, "Trending");
        // The same GridLayoutManager serves both tabs, so its span count tells which tab is shown:
        // 2 for small, 1 for large.
        GridLayoutManager layout = (GridLayoutManager) grid(widgets).getLayoutManager();
        TextView small = widgets.findViewById(R.id.small_widget);
        TextView large = widgets.findViewById(R.id.large_widget);
        awaitItems(widgets, 10); // each set has two small and two large widgets
        LottieAnimationView animated = card(widgets, 1).findViewById(R.id.lottie_preview); // 10012, two frames
        await(() -> animated.getComposition() != null);
        assertEquals(2, layout.getSpanCount());
        assertEquals(10, scrollToEnd(widgets));

        large.performClick();
        idle(100);
        assertEquals(1, layout.getSpanCount());
        // The selected tab's text turns white and the other's does not.
        assertEquals(Color.WHITE, large.getCurrentTextColor());
        assertTrue(small.getCurrentTextColor() != Color.WHITE);
        Intent preview = click(widgets, grid(widgets).getChildAt(0));
        assertEquals(WidgetPreviewActivity.class.getName(), screen(preview));
        // The first cell on the large tab passes its widget as JSON in KEY_GET_WIDGET, carrying
        // size_type 2.
        assertTrue(preview.getStringExtra("KEY_GET_WIDGET").contains("\"size_type\":2"));

        small.performClick();
        // Read without an idle, so going back to small changes the span count within the click.
        assertEquals(2, layout.getSpanCount());
        assertEquals(Color.WHITE, small.getCurrentTextColor());
    }

    /**
     * Reload is tapped before the first answer lands. At four a page, six items after two land()
     * calls means no theme was appended twice.
     */
    @Test
    public void reloadWhileAPageLoadsStartsAgainFromTheFirstPage() {
        holdRequests();
        VMThemeActivity themes = open(VMThemeActivity.class, -1, "Trending");
        themes.findViewById(R.id.btn_reload).performClick(); // page 1 is still loading
        land(); // page 1, and page 2 asked for at once
        land();
        assertEquals(6, grid(themes).getAdapter().getItemCount()); // each theme once
    }

    @Test
    public void aFailedFurtherPageKeepsTheList() {
        holdRequests();
        VMCallActivity calls = open(VMCallActivity.class, -1, "Trending");
        land(); // 4 of 5, and page 2 asked for
        // Set only after page 1 has landed, so only the page 2 request, already queued, hits the
        // failing path.
        server.setFailing("phone-themes", true);
        land();
        // Unlike a failed first page, a failed further page keeps the four items and shows no
        // error layout.
        assertEquals(4, grid(calls).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid(calls).getVisibility());
        assertEquals(View.GONE, calls.findViewById(R.id.load_err_layout).getVisibility());
    }
}
