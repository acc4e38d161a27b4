/*
 * Runs WorkPresenter and ThemePresenter through their callback API against a local ContentServer
 * and checks fetched lists, cached paging, files saved under the app's files dir, and how each
 * call reports failure. setUp starts a fresh server and attaches EmptyView to both presenters.
 * tearDown detaches them before stopping the server, so no test sees another's server. The generic
 * call helper turns each asynchronous presenter method into a blocking call: it keeps the value
 * handed to the callback and waits through TestSupport.await until the callback has run. content
 * and assertSaved build on call to fetch one item by id and to check a downloaded file.
 */
package com.priterex.themebox.themeiconwidget.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.util.Pair;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.TestSupport;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.PaginationData;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.download.DownloadManager;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import contentserver.ContentServer;

/** WorkPresenter and ThemePresenter against the stand-in content server, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Reassigned in every setUp; the presenters below reach it only through TestSupport's setup,
     * so a test must not call them before setUp has run.
     */
    private ContentServer server;
    /**
     * JUnit builds a new instance for each test method, so each test gets its own pair of
     * presenters and their caches.
     */
    private final WorkPresenter work = new WorkPresenter();
    private final ThemePresenter theme = new ThemePresenter();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        work.attachView(EmptyView.INSTANCE);
        theme.attachView(EmptyView.INSTANCE);
    }

    @After
    public void tearDown() {
        // Presenters are detached before the server stops, so nothing left running reports to a
        // view after the test.
        work.detachView();
        theme.detachView();
        server.stop();
    }

    /** Starts a job and waits for its callback (which may pass null). */
    private static <T> T call(Consumer<Consumer<T>> job) {
        // The AtomicReference carries the callback's value out of the lambda. The separate done
        // flag is needed because null is a legitimate result, so result.get() != null could not
        // signal completion.
        AtomicReference<T> result = new AtomicReference<>();
        boolean[] done = {false};
        job.accept(r -> {
            result.set(r);
            done[0] = true;
        });
        // Blocks until the callback has run at least once. The value returned is whatever the
        // callback stored last.
        TestSupport.await(() -> done[0]);
        return result.get();
    }

    private ContentModel content(long id) {
        // Takes the first item of the returned page. If the callback passes null, getData() throws
        // a NullPointerException and the test fails there.
        return call((Consumer<PaginationData<List<ContentModel>>> cb) -> work.getContentById(id, cb)).getData().get(0);
    }

    private static void assertSaved(String folder, Media media) {
        // Saved media live at filesDir/folder/fileName. The file must be non-empty, and the
        // media's preview URL must have been rewritten to that file's absolute path.
        File file = new File(App.getInstance().getFilesDir(), folder + "/" + media.getFileName());
        assertTrue(file.getPath(), file.length() > 0);
        assertEquals(file.getAbsolutePath(), media.getUrl().getPreview());
    }

    @Test
    public void pagedListGrowsUntilLastPage() {
        // While the server fails on contents, both paged calls hand null to their callbacks
        // instead of a page.
        server.setFailing("contents", true); // a failed page is asked for again
        assertNull(call(cb -> work.getContent(11, -1, "weekly_rating", cb::accept)));
        assertNull(call(cb -> work.getAllContentByType(11, "weekly_rating", cb::accept)));
        server.setFailing("contents", false);
        // Once the server recovers, the same request returns a page whose first item is 1102.
        assertEquals(1102L, call((Consumer<PaginationData<List<ContentModel>>> cb) ->
                work.getAllContentByType(11, "weekly_rating", cb)).getData().get(0).getId());
        // getContent yields a Pair of its Pagination state and the accumulated list; the first
        // load holds the first four items in server order.
        Pair<Pagination, List<ContentModel>> cache = call(cb -> work.getContent(11, -1, "weekly_rating", cb));
        assertEquals(List.of(1102L, 1106L, 1104L, 1108L),
                cache.second.stream().map(ContentModel::getId).collect(Collectors.toList()));
        assertFalse(cache.first.isLastPage());
        // The same arguments return the same Pair instance, now extended by the next page. For
        // example, 4 + 4 = 8 items, after which the pagination reports the last page and is no
        // longer loading.
        assertSame(cache, call(cb -> work.getContent(11, -1, "weekly_rating", cb::accept)));
        assertEquals(8, cache.second.size());
        assertTrue(cache.first.isLastPage());
        assertFalse(cache.first.isLoading());
    }

    @Test
    public void categoriesSortedByOrderThenSetCount() {
        // The server lists 102 (order 2, 2 widgets) before 101 (order 2, 3 widgets).
        List<Category> categories = call((Consumer<PaginationData<List<Category>>> cb) ->
                work.getAllCategoryByContentType(10, cb)).getData();
        // Both categories share order 2, so the tie is broken by set count: 101, with 3 widgets,
        // comes before 102, with 2, reversing the server's order.
        assertEquals(List.of(101, 102), categories.stream().map(Category::getId).collect(Collectors.toList()));
        assertEquals(3, categories.get(0).getContents().size());
    }

    @Test
    public void themeById() {
        // getContentByType(9) picks the theme part of that type, here content 902, and
        // getLogCateName gives the category name.
        ThemeModel model = call((Consumer<PaginationData<List<ThemeModel>>> cb) -> work.getThemeById(2, cb)).getData().get(0);
        assertEquals(2, model.getId());
        assertEquals(902, model.getContentByType(9).getId());
        assertEquals("Trendy", model.getLogCateName());
    }

    @Test
    public void imagesWithTotal() {
        // Besides returning the four images, the call stores TOTAL_IMAGE in Prefs, here 4.
        List<ContentModel> images = call(cb -> work.getAllImageWithCategory(0, 6, cb));
        assertEquals(List.of(7005L, 7006L, 7007L, 7008L), images.stream().map(ContentModel::getId).collect(Collectors.toList()));
        assertEquals(4, Prefs.getInt("TOTAL_IMAGE", -1));
        // Full URLs in the returned media point at the running server's base URL.
        assertTrue(images.get(0).getContents().get(0).getUrl().getFull().startsWith(server.baseUrl()));
    }

    @Test
    public void trafficPosted() {
        // A valid log posts content_id and type to the traffic endpoint and the callback gets
        // true.
        assertTrue(call(cb -> work.postTraffic(new LogTraffic(1201, 19, 0), cb)));
        assertEquals(1201, server.posted("traffic").get(0).get("content_id").getAsLong());
        assertEquals(19, server.posted("traffic").get(0).get("type").getAsInt());
        // With content id -1 the callback gets false and nothing is posted, so the traffic list
        // keeps its single entry.
        assertFalse(call(cb -> work.postTraffic(new LogTraffic(-1, 18, 0), cb)));
        assertEquals(1, server.posted("traffic").size());
    }

    @Test
    public void failuresReachConsumerAsDocumented() {
        // Both models are fetched before the server stops, because the save calls below need them
        // as input.
        ContentModel keyboard = content(1202);
        Media icon = content(902).getMedia("phone");
        server.stop();
        // With no server, each call fails in its own way: the paged getters pass null, the image
        // getters pass empty lists, postTraffic passes false, single saves pass null and the batch
        // shortcut save passes an empty list.
        assertNull(call(cb -> work.getThemeById(2, cb::accept)));
        assertNull(call(cb -> work.getAllContentByType(9, "weekly_rating", cb::accept)));
        assertNull(call(cb -> work.getAllCategoryByContentType(9, cb::accept)));
        assertTrue(call((Consumer<List<Category>> cb) -> work.getAllImageCategories(cb)).isEmpty());
        // TOTAL_IMAGE is preset to 9 so the failing image call can be seen resetting it to 0.
        Prefs.putInt("TOTAL_IMAGE", 9);
        assertTrue(call((Consumer<List<ContentModel>> cb) -> work.getAllImageWithCategory(0, 5, cb)).isEmpty());
        assertEquals(0, Prefs.getInt("TOTAL_IMAGE", -1));
        assertFalse(call(cb -> work.postTraffic(new LogTraffic(1201, 19, 0), cb)));
        assertNull(call(cb -> theme.saveKeyboard(keyboard, cb::accept)));
        assertNull(call(cb -> theme.saveShortcut(new InstallIconModel("a.b", icon), cb::accept)));
        assertTrue(call((Consumer<List<InstallIconModel>> cb) ->
                theme.saveShortCuts(List.of(new InstallIconModel("a.b", icon)), cb)).isEmpty());
    }

    @Test
    public void keyboardAndConsoleDownloadsLandUnderFilesDir() {
        ContentModel keyboard = content(1201);
        // On success saveKeyboard hands back the same model instance it was given, with every
        // media saved under keyboard/1201.
        assertSame(keyboard, call(cb -> theme.saveKeyboard(keyboard, cb::accept)));
        keyboard.getAllMedia().forEach(m -> assertSaved("keyboard/1201", m));
        ContentModel console = content(1301);
        assertSame(console, call(cb -> theme.saveConsole(console, cb::accept)));
        // The console folder for 1301 ends up holding 39 entries, and special media such as index
        // 4 are saved alongside the rest.
        assertEquals(39, new File(App.getInstance().getFilesDir(), "console/1301").list().length);
        assertSaved("console/1301", console.getSpecials().get(4));
    }

    @Test
    public void shortcutsSave() {
        ContentModel pack = content(901);
        List<InstallIconModel> icons = List.of(new InstallIconModel("a.b", pack.getMedia("facebook")),
                new InstallIconModel("c.d", pack.getMedia("youtube")));
        // The batch save returns a list equal to its input. Shortcut icons go to one flat icon
        // folder, not a per-pack folder.
        assertEquals(icons, call(cb -> theme.saveShortCuts(icons, cb::accept)));
        assertSaved("icon", pack.getMedia("youtube"));
        InstallIconModel one = new InstallIconModel("e.f", pack.getMedia("gmail"));
        assertSame(one, call(cb -> theme.saveShortcut(one, cb::accept)));
        assertSaved("icon", pack.getMedia("gmail"));
    }

    @Test
    public void widgetSaves() {
        // getWidgetModels(2, false) yields the pack's widget models. The first one saves into
        // small_widget.
        List<WidgetModel> small = content(1001).getWidgetModels(2, false);
        WidgetModel still = call(cb -> theme.saveWidget(small.get(0), cb));
        assertSaved("small_widget", still.getMediaList().get(0));
        assertNotNull(call(cb -> theme.saveWidget(small.get(1), cb::accept)));
        // The second widget's image is written under gif_small_widget, in a subfolder, as
        // IMG_1.png.
        assertTrue(new File(App.getInstance().getFilesDir(), "gif_small_widget/10012/IMG_1.png").exists());
    }

    @Test
    public void callThemeSaves() {
        ThemeModel call = call((Consumer<PaginationData<List<ThemeModel>>> cb) -> work.getPhoneThemeById(51, cb)).getData().get(0);
        assertSame(call, call(cb -> theme.saveCallTheme(call, cb::accept)));
        // Parts of type 1, 2 and 3 are saved into phone_bg, phone_avatar and phone_action, each
        // under the theme id 51.
        assertSaved("phone_bg/51", call.getContentByType(1).getContents().get(0));
        assertSaved("phone_avatar/51", call.getContentByType(2).getContents().get(0));
        assertSaved("phone_action/51", call.getContentByType(3).getContents().get(1));
        call.getContentByType(2).getContents().clear(); // an avatar part with no media
        // Saving still succeeds and returns the same model when the avatar part has no media left
        // to download.
        assertSame(call, call(cb -> theme.saveCallTheme(call, cb::accept)));
    }

    @Test
    public void setWallpaperReportsTrue() {
        Media media = content(1101).getContents().get(0);
        // The error callback passes null, so a failed download makes call return null instead of
        // hanging.
        String path = call(cb -> DownloadManager.makeDownload(media.getUrl().getFull(), "wallpaper", media.getFileName(), cb, e -> cb.accept(null)));
        // Code 2 is the value the both-screens button of DialogSetWallpaper passes. The
        // lock-screen bitmap being set shows the lock screen was included.
        assertTrue(call(cb -> theme.setWallpaper(path, 2, cb)));
        assertNotNull(shadowOf(WallpaperManager.getInstance(App.getInstance())).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
