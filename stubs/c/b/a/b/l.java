/*
 * Imitates the image picker by handing the choice to the system's ACTION_GET_CONTENT chooser,
 * where the esafirm picker opens its own gallery activity. The static context and limit saved by
 * a() are what a(Intent) reads later, so a result is read against the picking started last.
 */
package c.b.a.b;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image picker library. The choosing itself is the system's (ACTION_GET_CONTENT
 * for images, several at once in multiple mode); the result is read back into Images with file
 * paths, at most the limit.
 */
public abstract class l {
    public static final int REQUEST_CODE = 553;
    /** The context and limit of the picking last started, for reading its result. */
    private static Context context;
    private static int limit;

    public final Settings a_5 = new Settings();
    private final Activity activity;

    l(Activity activity) {
        this.activity = activity;
    }

    public static class a_2 extends l {
        public a_2(Activity activity) {
            super(activity);
        }
    }

    /** The picker's settings. The system's chooser takes no theme, arrow colour, camera or folder mode. */
    public static class Settings {
        private int mode = 1, limit = Integer.MAX_VALUE;

        public void d(int theme) {
        }

        public void a(int arrowColor) {
        }

        public void b(boolean camera) {
        }

        /** 1 single, 2 multiple. */
        public void c(int mode) {
            this.mode = mode;
        }

        public void a(boolean folderMode) {
        }

        public void b(int limit) {
            this.limit = limit;
        }
    }

    /** Starts picking. */
    public void a() {
        context = activity.getApplicationContext();
        limit = a_5.limit;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, a_5.mode == 2), REQUEST_CODE);
    }

    /** Whether this is the picker's OK result. */
    public static boolean a(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The picked images, in pick order. */
    public static List<Image> a(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            String path = path(uri);
            if (path != null && images.size() < limit) {
                images.add(new Image(path));
            }
        }
        return images;
    }

    /** The file path of a file Uri, or the MediaStore data column of a content Uri. */
    private static String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
