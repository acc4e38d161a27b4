/*
 * Downloads or copies a file into app storage without blocking the caller. makeDownload queues the
 * job on a shared pool of four threads. save chooses the source, streams it into a temp file
 * inside the target folder, and renames it into place. The saved path, or the caught exception, is
 * then posted back to the main looper.
 */
package com.priterex.themebox.themeiconwidget.utils.download;

import android.os.Handler;
import android.os.Looper;

import com.priterex.themebox.themeiconwidget.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Saves a file to filesDir/folder/fileName on a background thread and reports on the main thread.
 */
public class DownloadManager {
    /**
     * Shared by all downloads and never shut down; at most four jobs run at once, and the rest
     * wait in its queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    /**
     * url is an http(s) URL or a local absolute path, which is copied. onSuccess gets the absolute
     * path of the saved file; onError the failure. The file is written under a temporary name and
     * then renamed, so a failed download never leaves a partial file behind.
     */
    public static void makeDownload(String url, String folder, String fileName,
                                    Consumer<String> onSuccess, Consumer<Exception> onError) {
        EXECUTOR.execute(() -> {
            try {
                String path = save(url, folder, fileName);
                post(() -> onSuccess.accept(path));
            } catch (Exception e) {
                post(() -> onError.accept(e));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String save(String url, String folder, String fileName) throws IOException {
        File dir = new File(App.getInstance().getFilesDir(), folder);
        // Parallel downloads into one new folder race to create it; only a folder still missing fails.
        if (!dir.mkdirs() && !dir.isDirectory()) throw new IOException("cannot create " + dir);
        File target = new File(dir, fileName);
        boolean remote = url.startsWith("http://") || url.startsWith("https://");
        // A local file that already is the target (e.g. the default wallpaper) is done.
        if (!remote && new File(url).getCanonicalFile().equals(target.getCanonicalFile())) {
            return target.getAbsolutePath();
        }
        // The temp file sits in the target folder, so the rename stays on one file system.
        File tmp = File.createTempFile("dl_", ".tmp", dir);
        try {
            try (InputStream in = remote ? openRemote(url) : new FileInputStream(url);
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            // A false result from renameTo becomes an IOException; the finally block still removes
            // the temp file.
            if (!tmp.renameTo(target)) throw new IOException("cannot write " + target);
        } finally {
            // After a successful rename the temp file no longer exists, so this delete only clears
            // up after a failure.
            tmp.delete();
        }
        return target.getAbsolutePath();
    }

    private static InputStream openRemote(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 30 s between reads; a timeout reaches onError as an IOException.
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        int code = connection.getResponseCode();
        // Only 2xx responses are accepted. A 404, for example, disconnects and fails. A 3xx also
        // fails here, including redirects between http and https, which HttpURLConnection does not
        // follow.
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection.getInputStream();
    }
}
