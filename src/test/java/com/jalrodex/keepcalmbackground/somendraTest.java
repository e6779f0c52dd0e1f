/*
 * Tests of the rate screen somendra. They cover: its message from "prior"; the rate button's
 * targets (store app or web page, promo link, goblet), chosen by "machines" and the config's evan;
 * the later and close buttons; its own placements place31 and place32; and which buttons show,
 * based on clement and "hunting". Each test first runs the gallery once and then swaps in the
 * cached config that somendra reads.
 */
package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class somendraTest extends screens {

    /** The gallery has run once (bundled settings and local config in place); then this config. */
    private static ActivityController<paste> installed(literal config) {
        // paste runs first so the bundled settings are in place; the config written after it is
        // seen only by screens created later.
        ActivityController<paste> gallery = launch();
        prefs().edit().putString("scotland", new Gson().toJson(config)).commit();
        return gallery;
    }

    private static somendra rate() {
        // The screen is built without an intent, so everything it shows comes from the preferences
        // and the cached config.
        return Robolectric.buildActivity(somendra.class).setup().get();
    }

    @Test
    public void showsTheMessageAndTheRatingImage() {
        installed(config("", ""));
        prefs().edit().putString("prior", "Wallpaper set.").commit();
        somendra screen = rate();
        assertEquals("Wallpaper set.", ((TextView) screen.findViewById(R.id.pallav)).getText().toString());
        ImageView image = screen.findViewById(R.id.rate_5star_img);
        // 0xFFEAB308 is the corner pixel of the rating image, which identifies the image that is
        // shown.
        assertEquals(0xFFEAB308, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals("Later", ((TextView) screen.findViewById(R.id.fingertips)).getText().toString());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        installed(config("", ""));
        somendra screen = rate();
        screen.findViewById(R.id.natalie).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.jalrodex.keepcalmbackground"),
                shadowOf(screen).getNextStartedActivity().getData());
        // A rating click raises "machines" to 1.
        assertEquals(1, prefs().getLong("machines", 0));

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // This registers an activity for the market URI, so the rate button now opens the store
        // app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalrodex.keepcalmbackground")), store);
        // "machines" goes back to 0 so the rating path is taken again.
        prefs().edit().putLong("machines", 0).commit();
        screen = rate();
        screen.findViewById(R.id.natalie).performClick();
        assertEquals("com.android.vending", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void rateOtherwiseOpensThePromoLinkOrGoblet() {
        literal config = config("", "");
        config.evan = "Always";
        installed(config);
        // With "machines" at 1 the rating is skipped, and evan "Always" sends the button to the
        // promo link of interview's package.
        prefs().edit().putLong("machines", 1).commit();
        somendra screen = rate();
        screen.findViewById(R.id.natalie).performClick();
        Intent promo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.promo.wallpaper"), promo.getData());
        // NEW_TASK is checked by masking, because the promo intent may carry other flags too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, promo.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("promo", prefs().getString("thangavel", ""));

        // With evan "none" there is no promo link, so goblet opens.
        config.evan = "none";
        prefs().edit().putString("scotland", new Gson().toJson(config)).commit();
        screen = rate();
        screen.findViewById(R.id.natalie).performClick();
        assertEquals(goblet.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterShowsThePreloadedAdWhenReadyElseCloses() {
        literal config = config("", "");
        installed(config);
        somendra screen = rate();
        screen.findViewById(R.id.fingertips).performClick();
        // Without cooker32 there is no preloaded ad, so later just closes the screen.
        assertTrue(screen.isFinishing());

        config.cooker32 = "admob,ca-app-pub-1/32,5,5,0,1,1000,0";
        prefs().edit().putString("scotland", new Gson().toJson(config)).commit();
        screen = rate();
        screen.findViewById(R.id.fingertips).performClick();
        // With cooker32 set, later shows the preloaded ad and the screen stays open.
        assertFalse(screen.isFinishing());
        assertEquals(1, malaya.showsToday(screen, "place32"));
        assertEquals("adshown", prefs().getString("thangavel", ""));
    }

    @Test
    public void closeButtonsClose() {
        installed(config("", ""));
        for (int id : new int[] {R.id.columbus, R.id.deviprasad}) {
            somendra screen = rate();
            screen.findViewById(id).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void ownAdsShowAtOnceAndPreloadAgainOnResume() {
        literal config = config("", "");
        config.cooker31 = "admob,ca-app-pub-1/31,5,5,0,1,1000,0";
        config.cooker32 = "admob,ca-app-pub-1/32,5,5,0,1,1000,0";
        ActivityController<paste> gallery = installed(config);
        ActivityController<somendra> screen = Robolectric.buildActivity(somendra.class).setup();
        // The fields of place31 give a turn on the first call, so it shows as soon as the screen
        // is created.
        assertEquals(1, malaya.showsToday(screen.get(), "place31"));
        assertNotNull(malaya.adMobAd);

        screen.pause();
        gallery.pause().stop().destroy();
        // Destroying the gallery clears the static adMobAd even while somendra is alive, because
        // both screens share the field.
        assertNull(malaya.adMobAd);
        screen.resume();
        // The resume preloads place32 again.
        assertTrue(malaya.isPreloadedReady(screen.get()));
    }

    @Test
    public void laterHidesAndCloseShowsWhenTheConfigsConditionsHold() {
        literal config = config("", "");
        installed(config);
        somendra screen = rate();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fingertips).getVisibility());
        // Under the defaults, later shows and the close button columbus stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.columbus).getVisibility());

        config.clement = "special";
        // clement "special" together with "hunting" at 2 turns the visibility around: later hides,
        // columbus shows, and "mehboob" counts 1.
        prefs().edit().putString("scotland", new Gson().toJson(config)).putLong("hunting", 2).commit();
        screen = rate();
        assertEquals(View.GONE, screen.findViewById(R.id.fingertips).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.columbus).getVisibility());
        assertEquals(1, prefs().getLong("mehboob", 0));
    }
}
