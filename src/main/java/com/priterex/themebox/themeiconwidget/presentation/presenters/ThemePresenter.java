/*
 * Runs the app's save actions for themed content: a rendered preview image, wallpapers, shortcut
 * icons, widgets, call themes, keyboards and consoles. Each action is a one-shot RxJava Single or
 * Completable that starts its work on the io scheduler and delivers its result on the Android main
 * thread. Every subscription's Disposable goes into the presenter's composite disposable, so
 * disposing that container stops pending results from reaching callers. Most methods start one
 * DownloadManager call per media item, write each downloaded path into that media's URL preview,
 * and count callbacks in AtomicIntegers to decide when to emit. No failure reaches a caller as an
 * exception; each Consumer gets a fallback value instead.
 */
package com.priterex.themebox.themeiconwidget.presentation.presenters;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.FileUtil;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.download.DownloadManager;
import com.mct.base.ui.core.IBaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Declares no fields of its own. The only shared state is the composite disposable inherited from
 * BaseRxPresenter, which collects the subscriptions of every operation below.
 */
public class ThemePresenter extends
        BaseRxPresenter<IBaseView> {


    /**
     * Renders previewView to a bitmap, saves it as a PNG and passes the saved path to consumer. If
     * rendering or saving fails, consumer receives an empty string. The Single finishes only when
     * getBitmapFromView calls back, not when the create lambda returns.
     */
    public void saveCustomTemplate(Activity activity, PreviewView previewView, Consumer<String> consumer) {
        Single<String> single = Single.create(emitter -> {
            previewView.getBitmapFromView(activity, bitmap -> {
                // A null bitmap ends the Single with an error. The observer turns that error into
                // an empty string for the caller.
                if (bitmap == null) {
                    emitter.onError(new Exception("get bitmap image fail"));
                    return;
                }
                // The current time in milliseconds goes into the file name, for example
                // template_123456.png. Repeated saves therefore get distinct names unless two of
                // them fall in the same millisecond.
                String savedPath = FileUtil.createAndSaveImage(bitmap, "template", "template_" + System.currentTimeMillis() + ".png");
                // Nothing is emitted once the subscription has been disposed, for example after
                // the presenter clears its disposables.
                if (!emitter.isDisposed()) {
                    if (savedPath != null) {
                        emitter.onSuccess(savedPath);
                    } else {
                        emitter.onError(new Exception("Save image fail"));
                    }
                }
            });
        });

        // subscribeOn runs the create lambda on an io thread. observeOn moves the callbacks below
        // to the main thread, so consumers may touch views.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is registered with the presenter so that clearing the
                        // presenter cancels delivery of this result.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull String filePath) {
                        if (consumer != null) consumer.accept(filePath);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failure is reported as an empty string, not null, so callers must check
                        // for an empty path.
                        if (consumer != null) consumer.accept("");
                    }
                });
    }

    /**
     * Decodes the image at path and applies it through WallpaperManager. complete receives true on
     * success and false if any exception is thrown.
     */
    public void setWallpaper(String path, int type, Consumer<Boolean> complete) {

        Completable completable = Completable.create(emitter -> {
            try {
                WallpaperManager wm = WallpaperManager.getInstance(App.getInstance());
                // The file is decoded on the io thread, which keeps that disk work off the main
                // thread.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // 0: lock screen, 1: home screen, otherwise both
                switch (type) {
                    case 0:
                        // A null crop hint applies the whole bitmap, true allows the wallpaper to
                        // be backed up, and the flag picks the target screen.
                        wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        break;
                    case 1:
                        wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        break;
                    default:
                        // Any other value, for example 2 or -1, sets both home and lock screen at
                        // once.
                        wm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                        break;
                }
                if (!emitter.isDisposed()) emitter.onComplete();
            } catch (Exception e) {
                // Any exception thrown while decoding or setting the bitmap arrives at onError,
                // which reports false to complete.
                if (!emitter.isDisposed()) emitter.onError(e);
            }
        });
        completable.subscribeOn(Schedulers.io())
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
     * Resolves one shortcut icon. An icon file already stored under filesDir/icon is reused
     * without downloading; otherwise the icon is fetched. complete receives the same model with
     * its preview path set, or null on failure.
     */
    public void saveShortcut(InstallIconModel iconModel, Consumer<InstallIconModel> complete) {
        Single<InstallIconModel> iconResult = Single.create(emitter -> {
            File file = new File(App.getInstance().getFilesDir() + "/icon", iconModel.getIcon().getFileName());
            if (file.exists()) {
                // Cache hit: the preview points at the stored file and the Single succeeds without
                // touching the network.
                iconModel.getIcon().getUrl().setPreview(file.getAbsolutePath());
                if (!emitter.isDisposed()) emitter.onSuccess(iconModel);
            } else {
                // Cache miss: downloads the full-size URL into the "icon" folder under the icon's
                // own file name.
                DownloadManager.makeDownload(iconModel.getIcon().getUrl().getFull(),
                        "icon",
                        iconModel.getIcon().getFileName(),
                        filePath -> {
                            // Stores the same absolute path that the cache check computes, built
                            // from filesDir/icon and the file name.
                            iconModel.getIcon().getUrl().setPreview(file.getAbsolutePath());
                            if (!emitter.isDisposed()) emitter.onSuccess(iconModel);
                        }, error -> {
                            if (!emitter.isDisposed())
                                emitter.onError(new Exception("download singer icon false"));
                        });
            }
        });

        iconResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<InstallIconModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull InstallIconModel icon) {
                        if (complete != null) complete.accept(icon);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failure is reported as null, so complete must handle a null model.
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Downloads every icon in the list in one batch. complete receives only the icons that
     * succeeded, or an empty list when the input is empty or every download failed.
     */
    public void saveShortCuts(List<InstallIconModel> iconModelList, Consumer<List<InstallIconModel>> complete) {
        Single<List<InstallIconModel>> iconResult = Single.create(emitter -> {
            // An empty input list fails straight away, so the caller gets an empty list.
            if (!iconModelList.isEmpty()) {
                // Successes and failures are counted separately. Their sum tells when every
                // download has reported back.
                AtomicInteger countSuccess = new AtomicInteger();
                AtomicInteger countFail = new AtomicInteger();
                // Only the saved icons are emitted; the callbacks all run on the main thread.
                List<InstallIconModel> saved = new ArrayList<>(iconModelList);

                // Every download is started in this loop. The Single emits from inside the
                // callbacks, not when the loop ends.
                iconModelList.forEach(iconModel -> {
                    DownloadManager.makeDownload(iconModel.getIcon().getUrl().getFull(),
                            "icon",
                            iconModel.getIcon().getFileName(),
                            filePath -> {
                                countSuccess.getAndIncrement();
                                // The preview is written onto the shared model object, so the
                                // caller sees the downloaded path on each saved icon.
                                iconModel.getIcon().getUrl().setPreview(filePath);

                                // If the last callback is a success, the batch ends here. Example:
                                // with 3 icons, after 2 successes and 1 failure the count reaches
                                // 2+1=3 and the list emitted holds the 2 saved icons.
                                if (countSuccess.get() + countFail.get() == iconModelList.size() && !emitter.isDisposed())
                                    emitter.onSuccess(saved);
                            }, error -> {
                                countFail.getAndIncrement();
                                // Drops the failed icon from the copy, so the emitted list holds
                                // only icons whose download succeeded.
                                saved.remove(iconModel);
                                if (countSuccess.get() + countFail.get() == iconModelList.size()) {
                                    // Zero successes means every icon failed, so the Single errors
                                    // instead of emitting an empty list. Example: 3 failures give
                                    // 0+3=3, then an error.
                                    if (countSuccess.get() == 0) {
                                        if (!emitter.isDisposed())
                                            emitter.onError(new Exception("download all icon false"));
                                    } else if (!emitter.isDisposed())
                                        emitter.onSuccess(saved);
                                }
                            });
                });

            } else {
                if (!emitter.isDisposed()) emitter.onError(new Exception("icon list empty"));
            }
        });
        iconResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<InstallIconModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<InstallIconModel> iconModelList) {
                        if (complete != null) complete.accept(iconModelList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both an empty input and an all-failed batch end here, so the caller
                        // cannot tell those two cases apart from the result.
                        if (complete != null) complete.accept(Collections.emptyList());
                    }
                });
    }

    /**
     * Downloads a widget's media. Type 1 fetches only the first media item; any other type fetches
     * every item. complete receives the model with its preview paths filled in, or null on
     * failure.
     */
    public void saveWidget(WidgetModel widgetModel, Consumer<WidgetModel> complete) {
        Single<WidgetModel> widgetResult = Single.create(emitter -> {
            if (widgetModel.getType() == 1) {

                // Only element 0 is downloaded, keeping its own file name. With an empty media
                // list, get(0) throws inside Single.create, which RxJava routes to onError, so
                // complete receives null.
                DownloadManager.makeDownload(widgetModel.getMediaList().get(0).getUrl().getFull(),
                        getFolderDirWidget(widgetModel),
                        widgetModel.getMediaList().get(0).getFileName(),
                        filePath -> {
                            widgetModel.getMediaList().get(0).getUrl().setPreview(filePath);

                            if (!emitter.isDisposed())
                                emitter.onSuccess(widgetModel);
                        }, error -> {
                            if (!emitter.isDisposed())
                                emitter.onError(new Exception("download singer widget false"));
                        });

            } else {
                // countIm numbers the output files. It is incremented when each download is
                // started, so the numbering follows list order.
                AtomicInteger countIm = new AtomicInteger();
                AtomicInteger countSuccess = new AtomicInteger();
                AtomicInteger countFail = new AtomicInteger();

                if (!widgetModel.getMediaList().isEmpty()) {
                    widgetModel.getMediaList().forEach(media -> {

                        // Files go under the widget's folder plus the parent id, for example
                        // small_widget/<parentId>/IMG_0.png, then IMG_1.png, and so on.
                        DownloadManager.makeDownload(media.getUrl().getFull(),
                                getFolderDirWidget(widgetModel) + "/" + widgetModel.getParentId(),
                                "IMG_" + countIm.getAndIncrement() + ".png",
                                filePath -> {
                                    countSuccess.getAndIncrement();
                                    media.getUrl().setPreview(filePath);

                                    // Even a partly successful batch emits the whole model. Media
                                    // whose download failed keep the preview value they had
                                    // before.
                                    if (countSuccess.get() + countFail.get() == widgetModel.getMediaList().size() && !emitter.isDisposed())
                                        emitter.onSuccess(widgetModel);
                                }, error -> {
                                    countFail.getAndIncrement();
                                    if (countSuccess.get() + countFail.get() == widgetModel.getMediaList().size()) {
                                        // Only when every media item failed does the Single error.
                                        // Example: 2 items with 0 successes and 2 failures give an
                                        // error.
                                        if (countSuccess.get() == 0) {
                                            if (!emitter.isDisposed())
                                                emitter.onError(new Exception("download all widget false"));
                                        } else if (!emitter.isDisposed())
                                            emitter.onSuccess(widgetModel);
                                    }
                                });

                    });

                } else {
                    // A non-type-1 widget with no media fails at once.
                    if (!emitter.isDisposed()) emitter.onError(new Exception("widget list empty"));
                }
            }
        });
        widgetResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WidgetModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull WidgetModel widgetModel) {
                        if (complete != null) complete.accept(widgetModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Chooses the widget folder from the first media item's keyType, compared without regard to
     * case. Example: "WIDGET_SMALL" gives small_widget, and any unmatched key gives
     * gif_large_widget. The media list must be non-empty and keyType non-null, or this method
     * throws.
     */
    private String getFolderDirWidget(WidgetModel widgetModel) {
        if (widgetModel.getMediaList().get(0).getKeyType().equalsIgnoreCase("widget_small")) {
            return "small_widget";
        } else if (widgetModel.getMediaList().get(0).getKeyType().equalsIgnoreCase("widget_small_gif")) {
            return "gif_small_widget";
        } else if (widgetModel.getMediaList().get(0).getKeyType().equalsIgnoreCase("widget_large")) {
            return "large_widget";
        }
        return "gif_large_widget";
    }

    /**
     * Fetches three parts of a call theme at once: background (content type 1), action (type 3)
     * and avatar (type 2). downloadContent reports back exactly once for each part, so the three
     * calls produce three callbacks in total.
     */
    public void saveCallTheme(ThemeModel callTheme, Consumer<ThemeModel> complete) {
        Single<ThemeModel> themeResult = Single.create(emitter -> {
            // These counters count content parts, not media files. The target of 3 matches the
            // three downloadContent calls below.
            AtomicInteger countSuccess = new AtomicInteger();
            AtomicInteger countFail = new AtomicInteger();
            downloadContent(callTheme, 1, "phone_bg",
                    content -> {
                        countSuccess.getAndIncrement();
                        // Success is emitted once all three parts have reported back, provided at
                        // least one part succeeded.
                        if (countSuccess.get() + countFail.get() == 3 && !emitter.isDisposed())
                            emitter.onSuccess(callTheme);
                    },
                    s -> {
                        // If a content type is missing or empty, downloadContent calls this
                        // callback at once on the calling thread. That failure is counted before
                        // the later parts have started.
                        countFail.getAndIncrement();
                        // Example: the background fails while action and avatar succeed, giving
                        // 2+1=3, so the theme is emitted. If all three fail (0+3), the Single
                        // errors and complete receives null.
                        if (countSuccess.get() + countFail.get() == 3) {
                            if (countSuccess.get() == 0) {
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("download all widget false"));
                            } else if (!emitter.isDisposed())
                                emitter.onSuccess(callTheme);
                        }
                    });

            downloadContent(callTheme, 3, "phone_action",
                    content -> {
                        countSuccess.getAndIncrement();
                        if (countSuccess.get() + countFail.get() == 3 && !emitter.isDisposed())
                            emitter.onSuccess(callTheme);
                    },
                    s -> {
                        countFail.getAndIncrement();
                        if (countSuccess.get() + countFail.get() == 3) {
                            if (countSuccess.get() == 0) {
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("download all widget false"));
                            } else if (!emitter.isDisposed())
                                emitter.onSuccess(callTheme);
                        }
                    });

            downloadContent(callTheme, 2, "phone_avatar",
                    content -> {
                        countSuccess.getAndIncrement();
                        if (countSuccess.get() + countFail.get() == 3 && !emitter.isDisposed())
                            emitter.onSuccess(callTheme);
                    },
                    s -> {
                        countFail.getAndIncrement();
                        if (countSuccess.get() + countFail.get() == 3) {
                            if (countSuccess.get() == 0) {
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("download all widget false"));
                            } else if (!emitter.isDisposed())
                                emitter.onSuccess(callTheme);
                        }
                    });
        });
        themeResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ThemeModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ThemeModel theme) {
                        if (complete != null) complete.accept(theme);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }


    /**
     * Downloads every media of one content type into fileDir/themeId. It calls complete once all
     * downloads have finished and at least one succeeded, or fail once if all failed. A null theme
     * or a missing or empty content type calls fail at once, on the calling thread.
     */
    private void downloadContent(ThemeModel callTheme,
                                 int contentType,
                                 String fileDir,
                                 Consumer<List<Media>> complete,
                                 Consumer<String> fail) {
        if (callTheme != null) {
            ContentModel content = callTheme.getContentByType(contentType);
            if (content != null && !Helper.isEmptyList(content.getContents())) {
                AtomicInteger countSuccess = new AtomicInteger();
                AtomicInteger countFail = new AtomicInteger();

                // Each media item is saved under fileDir/themeId with its own file name, for
                // example phone_bg/<themeId>/<fileName>.
                content.getContents().forEach(media -> DownloadManager.makeDownload(media.getUrl().getFull(),
                        fileDir + "/" + callTheme.getId(),
                        media.getFileName(), filePath -> {
                            countSuccess.getAndIncrement();
                            media.getUrl().setPreview(filePath);
                            // complete receives the whole contents list, including items whose
                            // download failed. Example: with 2 of 3 succeeding, all 3 items are
                            // passed on, and only 2 have new previews.
                            if (countSuccess.get() + countFail.get() == content.getContents().size())
                                complete.accept(content.getContents());
                        }, error -> {
                            countFail.getAndIncrement();
                            if (countSuccess.get() + countFail.get() == content.getContents().size()) {
                                if (countSuccess.get() == 0) {
                                    // The message names the content type, for example "download
                                    // content 2 false" for the avatar part.
                                    fail.accept("download content " + contentType + " false");
                                } else complete.accept(content.getContents());
                            }
                        }));
            } else fail.accept("content " + contentType + " is null or empty");
        } else fail.accept("call theme is null");
    }

    /**
     * Downloads all keyboard media into keyboard/<id>. Unlike the widget and icon batches, this is
     * all-or-nothing: a single failed download makes complete receive null.
     */
    public void saveKeyboard(ContentModel keyboard, Consumer<ContentModel> complete) {
        Single<ContentModel> keyboardResult = Single.create(emitter -> {
            // The media to fetch come from getAllMedia. A null or empty result fails at once.
            List<Media> mediaList = keyboard.getAllMedia();
            if (!Helper.isEmptyList(mediaList)) {
                // Only successes are counted, because any failure already ends the Single.
                AtomicInteger countSuccess = new AtomicInteger();

                mediaList.forEach(media -> {
                    DownloadManager.makeDownload(media.getUrl().getFull(),
                            "keyboard" + "/" + keyboard.getId(),
                            media.getFileName(),
                            filePath -> {
                                countSuccess.getAndIncrement();
                                media.getUrl().setPreview(filePath);

                                // Emits only after every item has succeeded. Example: 4 media need
                                // 4 successes.
                                if (countSuccess.get() == mediaList.size() && !emitter.isDisposed())
                                    emitter.onSuccess(keyboard);
                            }, error -> {
                                // The first failure ends the Single with an error. The emitter is
                                // then disposed, so later callbacks cannot emit.
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("download keyboard false"));
                            });
                });
            } else {
                if (!emitter.isDisposed()) emitter.onError(new Exception("keyboard list empty"));
            }
        });
        keyboardResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ContentModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ContentModel keyboard) {
                        if (complete != null) complete.accept(keyboard);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }

    /**
     * Does the same all-or-nothing download as saveKeyboard, writing into console/<id>. complete
     * receives the console model, or null if the list is empty or any download fails.
     */
    public void saveConsole(ContentModel console, Consumer<ContentModel> complete) {
        Single<ContentModel> consoleResult = Single.create(emitter -> {
            List<Media> mediaList = console.getAllMedia();
            if (!Helper.isEmptyList(mediaList)) {
                AtomicInteger countSuccess = new AtomicInteger();

                mediaList.forEach(media -> {
                    DownloadManager.makeDownload(media.getUrl().getFull(),
                            "console" + "/" + console.getId(),
                            media.getFileName(),
                            filePath -> {
                                countSuccess.getAndIncrement();
                                media.getUrl().setPreview(filePath);

                                // Success requires every item to have downloaded. Example: with 3
                                // media, 3 successes must arrive.
                                if (countSuccess.get() == mediaList.size() && !emitter.isDisposed())
                                    emitter.onSuccess(console);
                            }, error -> {
                                // Any single failure ends the Single with an error, so complete
                                // receives null.
                                if (!emitter.isDisposed())
                                    emitter.onError(new Exception("download console false"));
                            });
                });
            } else {
                if (!emitter.isDisposed()) emitter.onError(new Exception("console list empty"));
            }
        });
        consoleResult.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ContentModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ContentModel console) {
                        if (complete != null) complete.accept(console);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (complete != null) complete.accept(null);
                    }
                });
    }
}
