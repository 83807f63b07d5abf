/*
 * Helpers shared by the collage screens, all built around one folder: the app's external pictures
 * directory. b(Context, String) names a new file there, a(File) makes sure its folder exists, and
 * after the image is written a(Context, String) announces it to the media scanner, a(Context,
 * File) offers it to other apps, and b(Context) lists every file in the folder, newest first.
 * a(int) and b(int) turn a piece count into a slant or straight layout with theme 0, and fall back
 * to a one-piece layout for any count they do not cover.
 */
package a.a.b.b.g;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.core.content.FileProvider;

import c.g.a.a.d;

import com.collage.app.layout.OneSlantLayout;
import com.collage.app.layout.OneStraightLayout;
import com.collage.app.layout.ThreeSlantLayout;
import com.collage.app.layout.TwoSlantLayout;
import com.collage.app.layout.EightStraightLayout;
import com.collage.app.layout.FiveStraightLayout;
import com.collage.app.layout.FourStraightLayout;
import com.collage.app.layout.NineStraightLayout;
import com.collage.app.layout.SevenStraightLayout;
import com.collage.app.layout.SixStraightLayout;
import com.collage.app.layout.ThreeStraightLayout;
import com.collage.app.layout.TwoStraightLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class e {
    /** A new file in the app's pictures folder, its name led by the time, so no save overwrites another. */
    public static File b(Context context, String name) {
        // Only the name depends on the call: a save named collage.jpg at time 12345 becomes
        // 12345_collage.jpg in the pictures directory.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + "_" + name);
    }

    /**
     * mkdirs also creates any missing parents and throws nothing when the folder already exists,
     * so callers run it before opening a stream in the folder, as Gantiexia does.
     */
    public static void a(File dir) {
        dir.mkdirs();
    }

    /** Makes a just-saved image known to the media scanner. */
    public static void a(Context context, String path) {
        // The null MIME type leaves the scanner to go by the file extension, and the null callback
        // means no one is told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Shares a saved image through a chooser. */
    public static void a(Context context, File file) {
        // The authority is the package name plus ".files", and it must match a FileProvider entry
        // in the manifest whose paths cover this file, or getUriForFile throws
        // IllegalArgumentException. The read-grant flag lets the receiving app open the content
        // URI without holding storage permission.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        context.getPackageName() + ".files", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null));
    }

    /** The slant layout of n pieces. */
    public static d a(int n) {
        // Only 2 and 3 have their own slant layout; 1, 0, negative counts and anything above 3 all
        // give OneSlantLayout.
        switch (n) {
            case 2:
                return new TwoSlantLayout(0);
            case 3:
                return new ThreeSlantLayout(0);
            default:
                return new OneSlantLayout(0);
        }
    }

    /** The straight layout of n pieces. */
    public static d b(int n) {
        // 2 through 9 each map to their own straight layout; every other count gives the one-piece
        // OneStraightLayout.
        switch (n) {
            case 2:
                return new TwoStraightLayout(0);
            case 3:
                return new ThreeStraightLayout(0);
            case 4:
                return new FourStraightLayout(0);
            case 5:
                return new FiveStraightLayout(0);
            case 6:
                return new SixStraightLayout(0);
            case 7:
                return new SevenStraightLayout(0);
            case 8:
                return new EightStraightLayout(0);
            case 9:
                return new NineStraightLayout(0);
            default:
                return new OneStraightLayout(0);
        }
    }

    /** The paths of the images the app saved, newest first. */
    public static List<String> b(Context context) {
        // listFiles returns null when the path is not a readable directory, and in that case the
        // method returns an empty list. Every file in the folder is listed, GIFs from Gantiexia as
        // well as collages.
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        List<String> paths = new ArrayList<>();
        if (files != null) {
            // The comparator puts y before x, so the order is descending: a file modified at 200
            // comes ahead of one modified at 100.
            Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
