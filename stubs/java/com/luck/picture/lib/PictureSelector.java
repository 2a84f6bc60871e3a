// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector (the library is not served
// here). Picking goes through the system's picker/camera (see PictureSelectionModel.forResult);
// obtainMultipleResult turns the result Intent's uri(s) into LocalMedia files in the picker's cache
// folder (JPEG-compressed when the request asked for compression) and keeps the list in that Intent
// under PictureConfig.EXTRA_RESULT_SELECTION; a camera result's picture is the "data" Bitmap the
// camera hands back; media given to selectionMedia (already chosen) come first. Previews are a
// plain full-screen image dialog or the system viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The last started request: obtainMultipleResult needs its options (and the camera's file). */
    static PictureSelectionModel lastRequest;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /**
     * The theme id is ignored in this stub, unlike PictureSelector, which applies it to the
     * preview screen it opens.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the chosen image at position full-screen; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the item at position is shown, with no paging through the rest of medias, and an
        // out-of-range position shows nothing; the library's preview screen lets the user swipe
        // through the whole list.
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (path != null) {
            image.setImageBitmap(decodeForScreen(path));
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }

    /** The image at path, sampled down to about the screen's size (null when it cannot be read). */
    private Bitmap decodeForScreen(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screen = Math.max(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (screen > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= screen) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // When no app can view the uri, nothing happens; the library plays video and audio in its
        // own screens instead of handing them to another app.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * The media chosen in the picker whose result Intent this is: the list kept in the Intent by an
     * earlier call, else the Intent's clip-data / data uri(s), else the camera's picture.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library only reads the list kept under EXTRA_RESULT_SELECTION. This stub falls back
        // to building the list from the Intent's uris under the options of the static lastRequest.
        // It then writes the list back into data, so later calls return the same items.
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable kept = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (kept instanceof List) {
                for (Object item : (List<Object>) kept) {
                    if (item instanceof LocalMedia) {
                        result.add((LocalMedia) item);
                    }
                }
                return result;
            }
        }
        PictureSelectionModel request = lastRequest;
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && request != null && request.camera && appContext != null && data != null && data.getExtras() != null) {
            Object picture = data.getExtras().get("data");
            File shot = new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.currentTimeMillis() + ".jpg");
            if (picture instanceof Bitmap && writeJpeg((Bitmap) picture, shot, 100)) {
                uris.add(Uri.fromFile(shot));
            }
        }
        int max = request == null ? Integer.MAX_VALUE
                : request.selectionMode == PictureConfig.SINGLE ? 1 : request.maxSelectNum;
        if (request != null && request.selected != null && request.selectionMode != PictureConfig.SINGLE && !uris.isEmpty()) {
            for (LocalMedia kept : request.selected) {
                if (result.size() < max) {
                    result.add(kept);
                }
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toLocalMedia(uri, request);
            if (media != null) {
                result.add(media);
            }
        }
        if (data != null) {
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(result));
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri, PictureSelectionModel request) {
        Context context = appContext;
        String scheme = uri.getScheme();
        File file;
        String mime = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            if (context == null) {
                return null;
            }
            ContentResolver resolver = context.getContentResolver();
            mime = resolver.getType(uri);
            // Content uris are copied into the cache folder, so getPath names this copy rather
            // than the original media file the library reports.
            file = new File(PictureFileUtils.getCacheDir(context), System.currentTimeMillis() + "_" + displayName(resolver, uri, mime));
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                copy(in, file);
            } catch (IOException | SecurityException e) {
                return null;
            }
        } else {
            file = new File(uri.getPath() != null ? uri.getPath() : uri.toString());
            if (!file.isFile()) {
                return null;
            }
        }
        if (mime == null) {
            mime = mimeOf(file.getName());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setPictureType(mime);
        if (request != null && request.compress && PictureMimeType.pictureToVideo(mime) == 1) {
            media.setCompressed(true);
            media.setCompressPath(compressed(context, file, request.minimumCompressSize));
        }
        return media;
    }

    /** A JPEG copy of a file larger than minimumKb (quality 80), else the file itself. */
    private static String compressed(Context context, File file, int minimumKb) {
        // Compression here only re-encodes the full-size image as JPEG at quality 80 once the file
        // is over minimumKb kilobytes, whereas the library's compressor also scales the image
        // down.
        if (context == null || file.length() <= minimumKb * 1024L) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        String name = file.getName().lastIndexOf('.') > 0 ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName();
        File out = new File(PictureFileUtils.getCacheDir(context), "compress_" + System.currentTimeMillis() + "_" + name + ".jpg");
        return writeJpeg(bitmap, out, 80) ? out.getAbsolutePath() : file.getAbsolutePath();
    }

    private static boolean writeJpeg(Bitmap bitmap, File out, int quality) {
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            return false;
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri, String mime) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "media" : uri.getLastPathSegment();
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (ext != null && !name.endsWith("." + ext)) {
                name = name + "." + ext;
            }
        }
        return name.replace('/', '_');
    }

    private static String mimeOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null && (ext.equals("mp4") || ext.equals("3gp") || ext.equals("mov") || ext.equals("mkv") || ext.equals("webm"))) {
            mime = "video/" + ext;
        }
        return mime == null ? "image/jpeg" : mime;
    }

    private static void copy(InputStream in, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }
}
