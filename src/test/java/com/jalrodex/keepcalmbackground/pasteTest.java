/*
 * Tests of the gallery screen paste: what launch stores, decoding a selected item into the
 * preview, and the three buttons. canceled sets the wallpaper, sydney downloads and song shares.
 * Each is checked through its effects on the preferences, WallpaperManager, files, MediaStore and
 * the started intents. Download and share ask for storage permission first. The test grants it and
 * calls onRequestPermissionsResult itself, and only then can the action complete.
 */
package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;

public class pasteTest extends screens {

    @Test
    public void launchLoadsSettingsAndShowsTheGallery() {
        paste gallery = launch().get();
        // Launch copies the bundled settings into the preferences: "predicate" gets "100", "wills"
        // counts 1 run, and "thangavel" records "gallery".
        assertEquals("100", prefs().getString("predicate", ""));
        assertEquals(1, prefs().getLong("wills", 0));
        assertEquals("gallery", prefs().getString("thangavel", ""));
        Gallery wallpapers = gallery.findViewById(R.id.simone);
        assertEquals(3, wallpapers.getCount());
        // The selected item already shows a drawable right after launch.
        assertNotNull(((ImageView) wallpapers.getSelectedView()).getDrawable());
    }

    @Test
    public void selectingAnItemDecodesItsImageIntoThePreview() throws Exception {
        paste gallery = launch().get();
        ImageView preview = gallery.findViewById(R.id.attributes);
        ((Gallery) gallery.findViewById(R.id.simone)).setSelection(2);
        idle();
        // The decoded image arrives only after later looper work, so the test polls up to 100
        // times, sleeping 10 ms and idling each time, before the assertion.
        for (int i = 0; i < 100 && !showsRed(preview); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(showsRed(preview));
    }

    private static boolean showsRed(ImageView preview) {
        if (!(preview.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // 0xFFB91C1C is the opaque colour that the image of item 2 starts with, so this pixel
        // tells its image apart from the others.
        return shown.getPixel(0, 0) == 0xFFB91C1C;
    }

    @Test
    public void setAsWallpaperCountsAndOpensTheRateScreen() {
        paste gallery = launch().get();
        gallery.findViewById(R.id.canceled).performClick();
        // The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, which proves the
        // wallpaper was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs().getLong("hunting", 0));
        assertEquals(1, prefs().getLong("packs", 0));
        // somendra is built from the intent the gallery started; the text it shows is the one
        // paste stored under "prior".
        somendra rate = Robolectric.buildActivity(somendra.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertEquals("Wallpaper set.", ((TextView) rate.findViewById(R.id.pallav)).getText().toString());
    }

    @Test
    public void downloadAsksForStorageThenCopiesTheImageOnce() throws Exception {
        paste gallery = launch().get();
        gallery.findViewById(R.id.sydney).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "keepcalm_calm_blue.png");
        // The first click only asks for the permission, so nothing has been written yet.
        assertTrue(!file.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test delivers the permission result itself; the second click then does the copy.
        gallery.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        gallery.findViewById(R.id.sydney).performClick();

        InputStream image = gallery.getResources().openRawResource(R.drawable.calm_blue);
        // The saved file has as many bytes as the raw resource, so the PNG is copied as it is and
        // not re-encoded.
        assertEquals(image.available(), file.length());
        assertEquals(2, prefs().getLong("ionamin", 0));
        // Both counters read 2 after two clicks, even though the file was copied only once.
        assertEquals(2, prefs().getLong("bang", 0));
        ShadowContentResolver media = shadowOf(gallery.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.getInsertStatements().get(0).getUri());
        // The download is registered in MediaStore, with "_data" set to the file's absolute path.
        assertEquals(file.getAbsolutePath(), media.getInsertStatements().get(0).getContentValues().getAsString("_data"));
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(somendra.class.getName(), next.getComponent().getClassName());
        assertEquals("Saved to Downloads: keepcalm_calm_blue.png", prefs().getString("prior", ""));
    }

    @Test
    public void shareWritesThePngToTheCacheAndOffersItThroughTheFileProvider() {
        paste gallery = launch().get();
        gallery.findViewById(R.id.song).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unlike download, share needs no second click: the permission result alone goes on to
        // start the chooser.
        gallery.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share wallpaper", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalrodex.keepcalmbackground", shared.getAuthority());
        // The PNG is written to images/image.png in the cache dir before it is shared.
        assertTrue(new File(gallery.getCacheDir(), "images/image.png").length() > 0);
    }
}
