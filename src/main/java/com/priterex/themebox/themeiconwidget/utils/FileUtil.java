package com.priterex.themebox.themeiconwidget.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.priterex.themebox.themeiconwidget.App;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {

    /**
     * Writes the bitmap as a PNG to filesDir/folder/fileName, creating the folders. Returns the
     * absolute path, or null on failure.
     */
    public static String createAndSaveImage(Bitmap bitmap, String folder, String fileName) {
        File dir = new File(App.getInstance().getFilesDir(), folder);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null;
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("CDT_THEME_ICON_CHANGER", "createAndSaveImage: err", e);
            return null;
        }
    }

    /** The decoded file, or null. */
    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
