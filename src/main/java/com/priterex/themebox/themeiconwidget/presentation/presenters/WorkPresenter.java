/*
 * Presents the app's remote catalogue to callers. Each public method starts one repository request
 * on the io scheduler and hands the result back on the main thread through a Consumer callback.
 * The subscription is registered in the base presenter's composite disposable. Failures reach the
 * same callback as false, null or an empty list instead of an exception. Paged lists come in two
 * styles: getTheme and getContent keep a Pagination and a growing list for each category in two
 * maps, while the getAll* paging methods advance one shared Pagination per kind and return each
 * page raw.
 */
package com.priterex.themebox.themeiconwidget.presentation.presenters;

import android.util.Pair;

import com.priterex.themebox.themeiconwidget.di.DataInjection;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.PaginationData;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.domain.model.notification.NotificationRegister;
import com.priterex.themebox.themeiconwidget.domain.model.walllive.ImageResult;
import com.priterex.themebox.themeiconwidget.domain.params.ParamValues;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;
import com.mct.base.ui.core.IBaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * No method here calls into the view; results go only to the callbacks passed in.
 */
public class WorkPresenter extends BaseRxPresenter<IBaseView> {
    /**
     * Per-category theme state for getTheme, keyed by category id, where -1 means no category
     * filter. Each entry pairs a page tracker with the list of every theme loaded so far. Entries
     * are created on first lookup, and the shown code only ever appends items to them.
     */
    private final Map<Long, Pair<Pagination, List<ThemeModel>>> mThemeCache = new HashMap<>();
    /**
     * Same layout as mThemeCache, used by getContent. The key is the category alone, so requests
     * for different content types under one category share an entry and its page counter.
     */
    private final Map<Long, Pair<Pagination, List<ContentModel>>> mContentCache = new HashMap<>();
    /**
     * Used only by the non-cached getAll* methods. The theme methods all call plusPage() on this
     * one object, so they share its paging state with each other and not with the per-category
     * caches. A failed request takes its page back.
     */
    private final Pagination mThemePagination = new Pagination();
    /**
     * Counterpart of mThemePagination for getAllContentByType and getAllContentByTypeAndCategory.
     * Both methods advance it, and the error path of each takes the page back.
     */
    private final Pagination mContentPagination = new Pagination();
    /**
     * Held only for callers through the getter and setter. No request in this class reads or
     * writes it, so it stays null until setCategoryCache is called.
     */
    private PaginationData<List<Category>> mCategoryCache;

    /**
     * Returns the tracker of the category's entry and creates an empty entry first if none exists,
     * so a caller can read the tracker before the first getTheme call.
     */
    public Pagination getThemePagination(long cate) {
        Pair<Pagination, List<ThemeModel>> cache = initThemeCache(cate);
        if (cache != null) return cache.first;
        return null;
    }

    /**
     * Returns the live list that getTheme appends to, not a copy. It is the same object later
     * handed to getTheme's callback, so a change made through either reference shows in both.
     */
    public List<ThemeModel> getThemeList(long cate) {
        Pair<Pagination, List<ThemeModel>> cache = initThemeCache(cate);
        if (cache != null) return cache.second;
        return null;
    }

    /**
     * Looks up the entry or creates it, so the result is never null: a missing key gets a new Pair
     * with a fresh Pagination and an empty ArrayList. getTheme relies on this when it dereferences
     * cache.first and cache.second directly.
     */
    private Pair<Pagination, List<ThemeModel>> initThemeCache(long cate) {
        Pair<Pagination, List<ThemeModel>> exist = mThemeCache.get(cate);

        if (exist == null) {
            // The assignment inside put stores the new pair and keeps the same reference in exist,
            // so the map and the caller hold one object.
            mThemeCache.put(cate, exist = new Pair<>(new Pagination(), new ArrayList<>()));
        }

        return exist;
    }

    /**
     * Content-side twin of getThemePagination(long), backed by mContentCache.
     */
    public Pagination getContentPagination(long cate) {
        Pair<Pagination, List<ContentModel>> cache = initContentCache(cate);
        if (cache != null) return cache.first;
        return null;
    }

    /**
     * Live list that getContent appends to for this category.
     */
    public List<ContentModel> getContentList(long cate) {
        Pair<Pagination, List<ContentModel>> cache = initContentCache(cate);
        if (cache != null) return cache.second;
        return null;
    }

    /**
     * Same lookup-or-create rule as initThemeCache, applied to mContentCache.
     */
    private Pair<Pagination, List<ContentModel>> initContentCache(long cate) {
        Pair<Pagination, List<ContentModel>> exist = mContentCache.get(cate);

        if (exist == null) {
            mContentCache.put(cate, exist = new Pair<>(new Pagination(), new ArrayList<>()));
        }

        return exist;
    }

    /**
     * Returns the shared tracker used by the getAll* theme requests, which is separate from every
     * per-category tracker.
     */
    public Pagination getThemePagination() {
        return mThemePagination;
    }

    public Pagination getContentPagination() {
        return mContentPagination;
    }

    public PaginationData<List<Category>> getCategoryCache() {
        return mCategoryCache;
    }

    /**
     * Stores the given value as is, so passing null clears it.
     */
    public void setCategoryCache(PaginationData<List<Category>> cache) {
        mCategoryCache = cache;
    }

    /**
     * Sends the registration and reports only the outcome: true on completion, false on any error,
     * with the error itself dropped. With a null callback the call runs without reporting
     * anything.
     */
    public void registerNotification(
            NotificationRegister notificationRegister,
            Consumer<Boolean> complete
    ) {
        DataInjection.provideRepository().workRepository()
                .registerNotification(notificationRegister)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Putting the subscription in the base presenter's composite disposable
                        // lets it be disposed along with the presenter's other requests; every
                        // request below does the same.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (complete != null) complete.accept(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(false);
                    }
                });
    }

    /**
     * Checks the content id before any network work. An id of -1 is answered with false at once on
     * the calling thread, whereas the request path answers on the main thread. logTraffic must not
     * be null, because its id is read first.
     */
    public void postTraffic(LogTraffic logTraffic, Consumer<Boolean> complete) {
        if (logTraffic.getContentId() == -1) {
            if (complete != null) complete.accept(false);
            return;
        }
        DataInjection.provideRepository().workRepository()
                .postTraffic(logTraffic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (complete != null) complete.accept(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(false);
                    }
                });
    }

    /**
     * Fetches every category, sorts the list in place, then passes the same data object on. On
     * error the callback gets null, so a caller tells a failure from an empty result by checking
     * for null.
     */
    public void getAllCategory(Consumer<PaginationData<List<Category>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<Category>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<Category>> data) {
                        // The list is sorted only when there is a callback to receive it; with a
                        // null callback the result is dropped unsorted.
                        if (complete != null) {
                            // Higher order comes first. On equal order, the larger setCount comes
                            // first; fully equal ones keep the server's order. For example, orders
                            // 1 and 3 give 3 before 1, and order 2 with setCounts 5 and 9 gives 9
                            // before 5.
                            data.getData().sort((a, b) -> {
                                if (a.getOrder() < b.getOrder()) return 1;
                                else if (a.getOrder() == b.getOrder()) {
                                    return Integer.compare(b.getSetCount(), a.getSetCount());
                                }
                                return -1;
                            });
                            complete.accept(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Same flow, null-on-error rule and ordering as getAllCategory, with the given type passed to
     * the repository request.
     */
    public void getAllCategoryByContentType(int type, Consumer<PaginationData<List<Category>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllCategoryByContentType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<Category>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<Category>> data) {
                        if (complete != null) {
                            // Same comparator as in getAllCategory, written out again; a change to
                            // the ordering has to be made in all three category methods that sort.
                            data.getData().sort((a, b) -> {
                                if (a.getOrder() < b.getOrder()) return 1;
                                else if (a.getOrder() == b.getOrder()) {
                                    return Integer.compare(b.getSetCount(), a.getSetCount());
                                }
                                return -1;
                            });
                            complete.accept(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Looks up a single theme by id wrapped in ParamValues.id. No Pagination is touched, so this
     * can run alongside paged loads. A null result means the request failed.
     */
    public void getThemeById(long id, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getThemeById(ParamValues.id(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Loads the next page for one category into its cache entry. A cate of -1 picks the unfiltered
     * request and any other value filters by that category; both branches use the entry's tracker
     * and the same order argument.
     */
    public void getTheme(long cate, String order,
                         Consumer<Pair<Pagination, List<ThemeModel>>> complete
    ) {
        // The entry is created on the first call for this category, so the first request starts
        // from a fresh tracker.
        Pair<Pagination, List<ThemeModel>> cache = initThemeCache(cate);
        // plusPage() runs here, once per call, while the request is being built and before it is
        // subscribed. On error the page goes back and the cached items stay as they were.
        Single<PaginationData<List<ThemeModel>>> request =
                (cate == -1) ? DataInjection.provideRepository().workRepository().getAllTheme(
                        cache.first.plusPage(),
                        ParamValues.orderByDesc(order)
                ) : DataInjection.provideRepository().workRepository()
                        .getAllThemeByCategory(
                                cache.first.plusPage(),
                                cate,
                                ParamValues.orderByDesc(order)
                        );
        // The loading flag goes up after the request is built but before subscribing, and both
        // callbacks lower it. The flag is only set and cleared here, never checked, so any guard
        // against overlapping loads has to happen in the caller.
        cache.first.setLoading(true);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> data) {
                        // The last-page flag comes only from the response: a null next-page URL
                        // marks the end. An empty page that still carries a next URL therefore
                        // does not count as last.
                        cache.first.setLastPage(data.getNextPageUrl() == null);
                        cache.first.setLoading(false);
                        // New items go after those of earlier pages, so the list holds pages in
                        // the order their responses arrived.
                        cache.second.addAll(data.getData());
                        // The callback receives the cache pair itself, tracker plus accumulated
                        // list, not just the new page. A caller that wants only the new items can
                        // compare the list size with its size before the call.
                        if (complete != null) complete.accept(cache);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The failed page is asked for again by the next load.
                        cache.first.minusPage();
                        cache.first.setLoading(false);
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Advances the shared mThemePagination while building the request and returns the raw page
     * without storing it. Unlike getTheme, it sets no loading or last-page flag.
     */
    public void getAllTheme(String order, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllTheme(mThemePagination.plusPage(), ParamValues.orderByDesc(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mThemePagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Same as getAllTheme with a category filter, and it advances the same mThemePagination.
     * Alternating the two continues one page sequence: after two getAllTheme pages, this call asks
     * for the page after those two, not its own first page.
     */
    public void getAllThemeByCategory(long categoryId, String order, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllThemeByCategory(mThemePagination.plusPage(), categoryId, ParamValues.orderByDesc(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mThemePagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Content counterpart of getThemeById. It does not touch any Pagination and reports failure as
     * null.
     */
    public void getContentById(long id, Consumer<PaginationData<List<ContentModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getContentById(ParamValues.id(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ContentModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ContentModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Content version of getTheme. The type is sent with every request, a cate of -1 drops the
     * category filter, and the page comes from the cate entry of mContentCache.
     */
    public void getContent(int type, long cate, String order,
                           Consumer<Pair<Pagination, List<ContentModel>>> complete
    ) {
        // The entry depends on cate alone. So calling with type A and then type B for one category
        // asks B for the page after A's, and B's items land in the same list as A's.
        Pair<Pagination, List<ContentModel>> cache = initContentCache(cate);
        Single<PaginationData<List<ContentModel>>> request =
                (cate == -1) ? DataInjection.provideRepository().workRepository().getAllContentByType(
                        cache.first.plusPage(),
                        ParamValues.typeId(type),
                        ParamValues.orderByDesc(order)
                ) : DataInjection.provideRepository().workRepository()
                        .getAllContentByTypeAndCategory(
                                cache.first.plusPage(),
                                ParamValues.typeId(type),
                                cate,
                                ParamValues.orderByDesc(order)
                        );
        // As in getTheme, the loading flag goes up only after plusPage has run during the request
        // build, and nothing here reads the flag before starting.
        cache.first.setLoading(true);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ContentModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ContentModel>> data) {
                        // The end of the data is detected only by a null next-page URL.
                        cache.first.setLastPage(data.getNextPageUrl() == null);
                        cache.first.setLoading(false);
                        cache.second.addAll(data.getData());
                        // The pair handed over already includes the page just appended.
                        if (complete != null) complete.accept(cache);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The failed page is asked for again by the next load.
                        cache.first.minusPage();
                        cache.first.setLoading(false);
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Requests one raw page of content on the shared mContentPagination; it keeps no items or
     * flags.
     */
    public void getAllContentByType(int type, String order, Consumer<PaginationData<List<ContentModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllContentByType(mContentPagination.plusPage(), ParamValues.typeId(type), ParamValues.orderByDesc(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ContentModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ContentModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mContentPagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Shares mContentPagination with getAllContentByType, so switching between them continues one
     * page count. For example, after two getAllContentByType pages, this call requests the page
     * after those two, not the first.
     */
    public void getAllContentByTypeAndCategory(int type, long categoryId, String order, Consumer<PaginationData<List<ContentModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllContentByTypeAndCategory(mContentPagination.plusPage(), ParamValues.typeId(type), categoryId, ParamValues.orderByDesc(order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ContentModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ContentModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mContentPagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Loads categories using a fixed string passed to the repository as is, then sorts them the
     * same way as getAllCategory. On error the callback gets null.
     */
    public void getAllCategoryPhoneTheme(Consumer<PaginationData<List<Category>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllCategoryPhoneTheme("color_phones+id,thumbnail,private,created_at,active")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<Category>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<Category>> data) {
                        if (complete != null) {
                            // Third copy of the category comparator; keep it in step with the
                            // other two.
                            data.getData().sort((a, b) -> {
                                if (a.getOrder() < b.getOrder()) return 1;
                                else if (a.getOrder() == b.getOrder()) {
                                    return Integer.compare(b.getSetCount(), a.getSetCount());
                                }
                                return -1;
                            });
                            complete.accept(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Pages through results on the shared mThemePagination, so it continues from whatever page
     * getAllTheme, getAllThemeByCategory or getAllPhoneThemeByCategories left. The fixed string
     * goes to the repository unchanged.
     */
    public void getAllPhoneTheme(String order, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllPhoneTheme(mThemePagination.plusPage(),
                        ParamValues.orderByDesc(order),
                        "contents+type,title,content,sert,order,created_at,parent_content_id-categories+id,name,order"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mThemePagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Loads one item by id with the same fixed string as getAllPhoneTheme. It leaves every
     * Pagination untouched and reports failure as null.
     */
    public void getPhoneThemeById(long id, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getPhoneThemeById("contents+type,title,content,sert,order,created_at,parent_content_id-categories+id,name,order",
                        ParamValues.id(id)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Category-filtered variant on mThemePagination. Its parameters come as order before
     * categoryId, the reverse of getAllThemeByCategory, so arguments must not be swapped when
     * moving between the two.
     */
    public void getAllPhoneThemeByCategories(String order, long categoryId, Consumer<PaginationData<List<ThemeModel>>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllPhoneThemeByCategories(mThemePagination.plusPage(),
                        ParamValues.orderByDesc(order),
                        "contents+type,title,content,sert,order,created_at,parent_content_id-categories+id,name,order",
                        categoryId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PaginationData<List<ThemeModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PaginationData<List<ThemeModel>> listPaginationData) {
                        if (complete != null) complete.accept(listPaginationData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mThemePagination.minusPage();
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    public void getAllImageCategories(Consumer<List<Category>> complete) {
        // Passes a fixed sort string and does no local sort, unlike the other category methods. If
        // no result arrives within 30 seconds, the fallback source emits an error. Every failure
        // reaches the callback as an empty list, which cannot be told apart from having no
        // categories.
        DataInjection.provideRepository().workRepository()
                .getAllImageCategories("order+asc,daily_rating+desc,set_count+desc")
                .timeout(30, TimeUnit.SECONDS, observer -> observer.onError(new Throwable("timeout")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Category>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<Category> data) {
                        if (complete != null) complete.accept(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Gives an empty list rather than null on error or timeout, unlike the
                        // methods above.
                        if (complete != null) complete.accept(Collections.emptyList());
                    }
                });
    }

    /**
     * Requests images from start with the given limit and converts each item to a ContentModel.
     * The 10-second timeout is applied without a scheduler, so RxJava runs its timer on the
     * computation scheduler rather than the io thread.
     */
    public void getAllImage(int start, int limit, Consumer<List<ContentModel>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllImage(start, limit, "daily_rating+desc,updated_at+desc")
                .timeout(10, TimeUnit.SECONDS, observer -> observer.onError(new Throwable("timeout")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ImageResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ImageResult data) {
                        // The total is written before the callback runs, so the callback already
                        // sees this response's count under TOTAL_IMAGE. It is stored even when the
                        // callback is null.
                        Prefs.putInt("TOTAL_IMAGE", data.getCount());
                        if (complete != null) {
                            // Builds a new list through the stream, one ContentModel per item and
                            // in the same order.
                            complete.accept(
                                    data.getItems()
                                            .stream()
                                            .map(ContentModel::new)
                                            .collect(Collectors.toList())
                            );
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure resets the stored total to 0, so a count from an earlier
                        // success does not outlive a failed load.
                        Prefs.putInt("TOTAL_IMAGE", 0);
                        if (complete != null) complete.accept(Collections.emptyList());
                    }
                });
    }

    /**
     * Same as getAllImage but filtered by category, with the limit fixed at 30 and its own fixed
     * sort string. It writes the same TOTAL_IMAGE key, so the stored total is set by whichever
     * image request finishes last.
     */
    public void getAllImageWithCategory(int start, long categoryId, Consumer<List<ContentModel>> complete) {
        DataInjection.provideRepository().workRepository()
                .getAllImageWithCategory(start, 30, categoryId, "uploaded_at+desc")
                .timeout(10, TimeUnit.SECONDS, observer -> observer.onError(new Throwable("timeout")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ImageResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ImageResult data) {
                        Prefs.putInt("TOTAL_IMAGE", data.getCount());
                        if (complete != null) {
                            complete.accept(
                                    data.getItems()
                                            .stream()
                                            .map(ContentModel::new)
                                            .collect(Collectors.toList())
                            );
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Resets the shared total as well, even if a getAllImage call had stored a
                        // count before.
                        Prefs.putInt("TOTAL_IMAGE", 0);
                        if (complete != null) complete.accept(Collections.emptyList());
                    }
                });
    }
}
