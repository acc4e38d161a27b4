/*
 * Gathers static helpers used across the app: toasts shown through the App instance, time and text
 * formatting, mapping theme keys to installed package names, pinning home-screen shortcuts with a
 * custom bitmap icon, creating and describing a default wallpaper file, and caching a font loaded
 * from internal storage. Most methods reach resources and system services through
 * App.getInstance(), so the application object must already exist. Several pieces of static state
 * are shared by all callers: the click-debounce timestamp, a log counter, the cached font with its
 * file name, and date formats whose locale is fixed when the class first loads. createBgDef writes
 * the default wallpaper, and getFileBgDef and getContentBgDef later locate it through the same
 * path.
 */
package com.priterex.themebox.themeiconwidget.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.main.MainActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.transparent.ShortcutActivity;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.mct.base.ui.utils.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Helper {

    /**
     * Minimum gap in milliseconds between two callbacks that clickDelay lets through.
     */
    private static final long CLICK_DELAY = 300; // ms

    public static void makeToast(String mess) {
        Toast.makeText(App.getInstance(), mess, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(int mess) {
        Toast.makeText(App.getInstance(), mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * These paddings are converted from dp once, when the class is initialized, and both custom
     * toasts share them.
     */
    static int paddingVer = ScreenUtils.dp2px(10);
    static int paddingHor = ScreenUtils.dp2px(20);

    /**
     * Uses a custom TextView, with a white-tinted bg_btn2 background and black centred text, so
     * the toast can be placed near the top. The argument is a string resource id resolved through
     * the App instance.
     */
    public static void makeToastTop(int text) {
        TextView txt = new TextView(App.getInstance());
        txt.setText(App.getInstance().getString(text));
        txt.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        txt.setBackgroundResource(R.drawable.bg_btn2);
        txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txt.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        txt.setTextColor(Color.BLACK);
        Toast toast = new Toast(App.getInstance());
        toast.setView(txt);
        toast.setDuration(Toast.LENGTH_SHORT);
        // This offset is 200 raw pixels, while makeToastBottom converts its offset from dp.
        toast.setGravity(Gravity.TOP, 0, 200);
        toast.show();
    }

    public static void makeToastBottom(int text) {
        TextView txt = new TextView(App.getInstance());
        txt.setText(App.getInstance().getString(text));
        txt.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        txt.setBackgroundResource(R.drawable.bg_btn2);
        txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txt.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        txt.setTextColor(Color.BLACK);
        Toast toast = new Toast(App.getInstance());
        toast.setView(txt);
        toast.setDuration(Toast.LENGTH_SHORT);
        // With BOTTOM gravity the y offset moves the toast upward, here 400 dp converted to pixels
        // for the current screen.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dp2px(400));
        toast.show();
    }

    public static int[] getIntArrayResource(int id) {
        return App.getInstance().getResources().getIntArray(id);
    }

    /**
     * Fractions of a second are dropped and hours are not wrapped. Example: 3,725,000 ms gives
     * 3725 s, hours 1, minutes 125 / 60 = 2, secs 5, so the result is "01:02:05".
     */
    public static String formatMillisToTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Builds a NORMAL-style Typeface from the bundled semibold font resource on every call.
     */
    public static Typeface getSemiboldTf() {
        return Typeface.create(ResourcesCompat.getFont(App.getInstance(), R.font.inter_semi_bold), Typeface.NORMAL);
    }

    public static Typeface getRegularTf() {
        return Typeface.create(ResourcesCompat.getFont(App.getInstance(), R.font.inter), Typeface.NORMAL);
    }

    /**
     * Treats null and empty the same, so callers need no separate null check before reading size
     * or iterating.
     */
    public static boolean isEmptyList(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Only the first character is upper-cased. For example "sound_cloud" becomes "sound cloud" and
     * then "Sound cloud". Null and "" are returned unchanged.
     */
    public static String convertKeyType(String keyType) {
        if (keyType != null && !keyType.isEmpty()) {
            keyType = keyType.replace("_", " ");
            keyType = keyType.substring(0, 1).toUpperCase() + keyType.substring(1);
        }
        return keyType;
    }

    /**
     * keyType must be non-null, because a switch on a null String throws. Most keys map to a fixed
     * package name that may not be installed. Keys for device apps such as phone, camera or clock
     * instead search listApp by a substring, because those package names differ between devices.
     * Unknown keys give "" while a failed search gives "none", so callers can tell the two cases
     * apart.
     */
    public static String getPackageName(List<ResolveInfo> listApp, String keyType) {
        switch (keyType) {
            case "google":
                return "com.google.android.googlequicksearchbox";
            case "google_meet":
                return "com.google.android.apps.tachyon";
            case "ar_zone":
                return "com.ARZone.arzone";
            case "play_store":
                return "com.android.vending";
            case "gmail":
                return "com.google.android.gm";
            case "chrome":
                return "com.android.chrome";
            case "maps":
                return "com.google.android.apps.maps";
            case "youtube":
                return "com.google.android.youtube";
            case "messages":
                return "com.google.android.apps.messaging";
            case "phone":
                return findPackageName(listApp, "dialer");
            case "camera":
                return findPackageName(listApp, "camera");
            case "facebook":
                return "com.facebook.katana";
            case "instagram":
                return "com.instagram.android";
            case "snapchat":
                return "com.snapchat.android";
            case "tiktok":
                return "com.ss.android.ugc.trill";
            case "behance":
                return "com.behance.behance";
            case "x":
                return "com.twitter.android";
            case "threads":
                return "com.instagram.barcelona";
            case "linkedin":
                return "com.linkedin.android";
            case "messenger":
                return "com.facebook.orca";
            case "discord":
                return "com.discord";
            case "capcut":
                return "com.lemon.lvoverseas";
            case "zoom":
                return "us.zoom.videomeetings";
            case "textnow":
                return "com.enflick.android.TextNow";
            case "netflix":
                return "com.netflix.mediaclient";
            case "paypal":
                return "com.paypal.android.p2pmobile";
            case "pinterest":
                return "com.pinterest";
            case "spotify":
                return "com.spotify.music";
            case "vimeo":
                return "com.vimeo.android.videoapp";
            case "hulu":
                return "com.hulu.plus";
            case "sound_cloud":
                return "com.soundcloud.android";
            case "clock":
                return findPackageName(listApp, "clock");
            case "calculator":
                return findPackageName(listApp, "calculator");
            case "calendar":
                return findPackageName(listApp, "calendar");
            case "contacts":
                return findPackageName(listApp, "contact");
            case "my_files":
                return findPackageName(listApp, "file");
            case "notes":
                return findPackageName(listApp, "notes");
            case "forecast":
                return findPackageName(listApp, "weather");
            case "settings":
                return findPackageName(listApp, "settings");
            default:
                return "";
        }
    }

    /**
     * Returns the first entry, in listApp order, whose package name contains keySearch, ignoring
     * case. For example "contact" also matches a package containing "contacts". Each ResolveInfo
     * must carry activityInfo.
     */
    private static String findPackageName(List<ResolveInfo> listApp, String keySearch) {
        for (ResolveInfo resolveInfo : listApp) {
            final String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.toLowerCase().contains(keySearch.toLowerCase())) {
                return resolveInfo.activityInfo.packageName;
            }
        }
        // Sentinel for a search with no match, distinct from the "" that getPackageName returns
        // for an unknown key.
        return "none";
    }

    public static boolean haveApp(PackageManager packageManager, String packageName) {
        try {
            // Only the thrown NameNotFoundException matters here. The returned info is discarded.
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives the user-visible label, or "" when the package is not installed. The add-shortcut
     * methods then use that "" as the shortcut label.
     */
    public static String getAppName(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Pins a shortcut that launches the target package directly, using its launch intent plus the
     * appName and pkgName extras. If the package has no launch intent, building the copy fails,
     * and the catch only logs, so no shortcut is requested.
     */
    public static void addShortcut(PackageManager packageManager, InstallIconModel installIconModel, Bitmap bitmapIcon) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(App.getInstance())) {
                String appName = getAppName(packageManager, installIconModel.getPackageName());
                Intent launcherIntent = new Intent(App.getInstance().getPackageManager().getLaunchIntentForPackage(installIconModel.getPackageName()));
                launcherIntent.putExtra("appName", appName);
                launcherIntent.putExtra("pkgName", installIconModel.getPackageName());

                // The id ends in the current time, so each request creates a new shortcut instead
                // of updating an earlier one with the same id.
                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(App.getInstance(), "pure" + System.currentTimeMillis())
                                .setIcon(IconCompat.createWithBitmap(bitmapIcon))
                                .setShortLabel(appName)
                                .setIntent(launcherIntent)
                                .build();

                // The launcher fires this broadcast through the IntentSender only after the pin
                // succeeds. Both shortcut methods use request code 0 with the same action, so they
                // share one PendingIntent.
                Intent pinnedShortcutCallbackIntent =
                        new Intent("general.intent.action.SHORTCUT_ADDED");
                PendingIntent successCallback = PendingIntent.getBroadcast(App.getInstance(), 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                ShortcutManagerCompat.requestPinShortcut(App.getInstance(), pinShortcutInfo,
                        successCallback.getIntentSender());

            } else {
                Log.e("CDT_THEME_ICON_CHANGER", "addShortcut: not available");
            }
        } catch (Exception e) {
            Log.e("CDT_THEME_ICON_CHANGER", "addShortcut: false", e);
        }
    }

    /**
     * Pins a shortcut whose intent opens ShortcutActivity, with the package in the "pkg" extra,
     * instead of launching the target app directly. When pinning is unsupported it returns without
     * logging, unlike addShortcut.
     */
    public static void addShortcutViaActivity(PackageManager packageManager, InstallIconModel installIconModel, Bitmap bitmapIcon) {
        try {
            ShortcutManager shortcutManager = App.getInstance().getSystemService(ShortcutManager.class);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                String appName = getAppName(packageManager, installIconModel.getPackageName());
                Intent launcherIntent = new Intent(Intent.ACTION_VIEW);
                launcherIntent.setClass(App.getInstance(), ShortcutActivity.class);
                launcherIntent.putExtra("pkg", installIconModel.getPackageName());
                ShortcutInfo shortcutInfo =
                        new ShortcutInfo.Builder(App.getInstance(), "pure" + System.currentTimeMillis())
                                .setShortLabel(appName)
                                .setLongLabel(appName)
                                .setIcon(Icon.createWithBitmap(bitmapIcon))
                                .setIntent(launcherIntent)
                                .setActivity(new ComponentName(App.getInstance(), ShortcutActivity.class))
                                .build();

                Intent pinnedShortcutCallbackIntent =
                        new Intent("general.intent.action.SHORTCUT_ADDED");
                PendingIntent successCallback = PendingIntent.getBroadcast(App.getInstance(), 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                shortcutManager.requestPinShortcut(shortcutInfo,
                        successCallback.getIntentSender());
            }
        } catch (Exception e) {
            Log.e("CDT_THEME_ICON_CHANGER", "addShortcut: false", e);
        }
    }

    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
        // delivers the intent to that instance instead of creating another.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Writes a solid-colour 1080x2160 PNG as the default wallpaper under filesDir/wallpaper. The
     * bitmap is drawn on every call but saved only when the file is missing, so an existing file
     * is never replaced.
     */
    public static void createBgDef() {
        String color = "#01031a";
        int width = 1080;
        int height = 2160;

        Bitmap nBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(nBitmap);
        canvas.drawColor(Color.parseColor(color));
        File folder = new File(App.getInstance().getFilesDir() + "/wallpaper");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "def_wall.png");
        if (!file.exists()) {
            // try-with-resources closes the stream even if compress throws; the error is only
            // logged.
            try (FileOutputStream out = new FileOutputStream(file)) {
                nBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } catch (Exception e) {
                Log.e("CDT_THEME_ICON_CHANGER", "createBgDef: err", e);
            }
        }
    }

    /**
     * Wraps the default wallpaper file in a ContentModel with id -1 and type 11. It does not check
     * that createBgDef has written the file.
     */
    public static ContentModel getContentBgDef() {
        ContentModel model = new ContentModel();
        model.setId(-1L);
        model.setType(11);
        model.setContents(new ArrayList<Media>() {{
            add(new Media(getFileBgDef()));
        }});
        return model;
    }

    /**
     * Must match the folder and file name that createBgDef writes.
     */
    public static File getFileBgDef() {
        return new File(App.getInstance().getFilesDir() + "/wallpaper", "def_wall.png");
    }

    /**
     * Each pair holds a preview drawable first and the matching template layout second. A new list
     * is built on every call, and entry indexes follow this order.
     */
    public static List<Pair<Integer, Integer>> getListTmpWidget() {
        return new ArrayList<Pair<Integer, Integer>>() {{
            add(new Pair<>(R.drawable.tmp_layout1, R.layout.template_preview1));
            add(new Pair<>(R.drawable.tmp_layout2, R.layout.template_preview2));
            add(new Pair<>(R.drawable.tmp_layout3, R.layout.template_preview3));
            add(new Pair<>(R.drawable.tmp_layout4, R.layout.template_preview4));
            add(new Pair<>(R.drawable.tmp_layout5, R.layout.template_preview5));
            add(new Pair<>(R.drawable.tmp_layout6, R.layout.template_preview6));
        }};
    }


    /**
     * Shared by every clickDelay caller, so a tap on one control also blocks a tap on another
     * within the window.
     */
    private static long lastClickTime = 0;

    /**
     * Example: a call at t=1000 runs; one at t=1200 is dropped (200 < 300) and does not move the
     * timestamp; one at t=1300 runs (300 is not < 300). A null callback still consumes the window.
     */
    public static void clickDelay(Runnable callback) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_DELAY) {
            return;
        }
        lastClickTime = now;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Returns a subList view of listRaw, not a copy, so writes go through to listRaw and later
     * structural changes to listRaw invalidate it. With 10 items and limitRange 4 the first four
     * come back; a negative limitRange makes subList throw.
     */
    public static List<ContentModel> limitContent(List<ContentModel> listRaw, int limitRange) {
        if (isEmptyList(listRaw)) {
            return new ArrayList<>();
        }
        int limit = Math.min(listRaw.size(), limitRange);
        return listRaw.subList(0, limit);
    }

    /**
     * Same rules as limitContent, applied to themes.
     */
    public static List<ThemeModel> limitTheme(List<ThemeModel> listRaw, int limitRange) {
        if (isEmptyList(listRaw)) {
            return new ArrayList<>();
        }
        int limit = Math.min(listRaw.size(), limitRange);
        return listRaw.subList(0, limit);
    }

    /**
     * Static counter shared by logAdd and reset. It only feeds the log output.
     */
    static int count = 0;

    public static void reset() {
        count = 0;
    }

    public static void logAdd() {
        count = count + 1;
        Log.e("CDT_THEME_ICON_CHANGER", "logAdd: " + count);
    }


    /**
     * Single-entry font cache: the last Typeface loaded and the file name it came from. initFont
     * sets or clears both together.
     */
    static Typeface cachedFont = null;
    static String fontName = null;

    /**
     * Loads the font when the cache is empty, then reloads it when the first media's file name
     * differs from the cached one, compared after trimming and ignoring case. Ids are not
     * compared, so two contents with the same file name share one cached font.
     */
    public static Typeface getFontByContent(ContentModel contentModel) {
        Typeface tf = null;
        try {
            if (TextUtils.isEmpty(fontName) || cachedFont == null) {
                initFont(contentModel);
            }
            // If initFont left fontName null, this comparison throws and the empty catch makes the
            // method return null. A content without media also ends in null.
            if (!fontName.trim().equalsIgnoreCase(contentModel.getContents().get(0).getFileName().trim())) {
                initFont(contentModel);
            }
            tf = cachedFont;
        } catch (Exception e) {
        }
        return tf;
    }

    private static void initFont(ContentModel contentModel) {
        try {
            // Fonts are expected at filesDir/keyboard/<id>/<fileName>. Only the first media entry
            // is used. If the file does not exist, the cache is cleared, so no other content's font
            // is returned.
            File file = new File(App.getInstance().getFilesDir() + "/keyboard/" + contentModel.getId() + "/" + contentModel.getContents().get(0).getFileName());
            // The cache is updated only on a successful load. A missing file or a failing
            // createFromFile resets both fields.
            if (file.exists()) {
                cachedFont = Typeface.createFromFile(file);
                fontName = contentModel.getContents().get(0).getFileName();
            } else {
                cachedFont = null;
                fontName = null;
            }
        } catch (Exception e) {
            cachedFont = null;
            fontName = null;
        }
    }

    /**
     * Reports a change when exactly one side is null or the two ids differ. Two nulls, equal ids,
     * or an exception while reading the ids count as no change.
     */
    public static boolean checkChangerThemeKeyboard(ContentModel oldTheme, ContentModel newTheme) {
        if ((oldTheme != null && newTheme == null) || (oldTheme == null && newTheme != null))
            return true;
        if (oldTheme != null) {
            try {
                return !Objects.equals(oldTheme.getId(), newTheme.getId());
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * The locale comes from the LOCAL_CODE preference once, when Helper is first loaded, so later
     * changes to that preference do not reach these formats in the same process.
     */
    private static final SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE, MMMM d", Locale.forLanguageTag(Prefs.getString("LOCAL_CODE", "en")));
    private static final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.forLanguageTag(Prefs.getString("LOCAL_CODE", "en")));

    /**
     * Both views take their text from one Date, so date and time agree. The date shows the full
     * weekday, full month and day; the time is 24-hour.
     */
    public static void initTime(TextView txtDate, TextView txtTime) {
        Date now = new Date();
        txtDate.setText(sdfDate.format(now));
        txtTime.setText(sdfTime.format(now));
    }

    /**
     * Prefers the preview path when it names an existing local file. Otherwise it returns the full
     * path without checking it.
     */
    public static String getPathMedia(Media media) {
        String path;
        File file = new File(media.getUrl().getPreview());
        if (file.exists()) {
            path = media.getUrl().getPreview();
        } else {
            path = media.getUrl().getFull();
        }
        return path;
    }

    /**
     * True only when a running process named after this app's package has foreground importance. A
     * null process list or any exception gives false.
     */
    public static boolean isAppRunning() {
        try {
            ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes == null)
                return false;
            final String packageName = App.getInstance().getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Null and empty collections both give 0.
     */
    public static int getSizeCollection(Collection<?> listRaw) {
        if (isEmptyList(listRaw)) {
            return 0;
        }
        return listRaw.size();
    }

}
