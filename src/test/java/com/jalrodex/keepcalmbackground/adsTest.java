/*
 * Tests of the ad placements that paste and malaya run. Each test publishes a config holding one
 * placement string in cooker21 or cooker22 under version 101 or later. That is above the bundled
 * 100, so the gallery fetches and applies it. The test then launches the gallery and checks
 * malaya's daily counters for "place21", "place22" and "allplaces", the "thangavel" preference,
 * the toast count and the reward screen.
 */
package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class adsTest extends screens {

    /** Gallery views until the preloaded ad of place22 is shown, at most as many as the first show needs. */
    private static void browse(paste gallery) {
        Gallery wallpapers = gallery.findViewById(R.id.simone);
        // The bound of 16 keeps the loop finite when the placement never shows; the assertion
        // after browse then fails instead of hanging.
        for (int i = 0; i < 16 && malaya.showsToday(gallery, "place22") == 0; i++) {
            // Positions 0, 1, 2 repeat because the gallery holds three items; each getView call
            // counts as one gallery view.
            wallpapers.getAdapter().getView(i % 3, null, wallpapers);
        }
    }

    @Test
    public void immediateGalleryAdIsShownOnLaunch() {
        // The fields parse as maxShows 5, maxClicks 5, noAdCalls 0, interval 1, maxDraw 1000 and
        // reward 0. With no calls skipped and an interval of 1, the first call is already a turn,
        // so the ad shows during launch.
        publish(config("admob,ca-app-pub-1/21,5,5,0,1,1000,0", ""), 101);
        paste gallery = launch().get();
        assertEquals(1, malaya.showsToday(gallery, "place21"));
        assertEquals(1, malaya.showsToday(gallery, "allplaces"));
        assertEquals("adshown", prefs().getString("thangavel", ""));
    }

    @Test
    public void unityPlacementIsShownOnceReadyAndItsFinishCounted() {
        publish(config("unity,1234#p21,5,5,0,1,1000,0", ""), 101);
        paste gallery = launch().get();
        // For a unity placement the test checks clicksToday, not showsToday, because the finish of
        // the ad is what gets counted.
        assertTrue(malaya.clicksToday(gallery, "place21") > 0);
        assertTrue(malaya.clicksToday(gallery, "allplaces") > 0);
    }

    @Test
    public void preloadedAdIsShownAfterEnoughGalleryViews() {
        publish(config("", "facebook,111_222,5,5,0,1,1000,0"), 101);
        paste gallery = launch().get();
        // The facebook InterstitialAd reports loaded as soon as loadAd runs, so the preloaded
        // placement is ready right after launch and has not been shown yet.
        assertTrue(malaya.isPreloadedReady(gallery));
        assertEquals(0, malaya.showsToday(gallery, "place22"));
        browse(gallery);
        assertEquals(1, malaya.showsToday(gallery, "place22"));
        assertEquals("adshown", prefs().getString("thangavel", ""));
    }

    @Test
    public void preloadedAdIsReloadedWhenTheGalleryComesBack() {
        publish(config("", "unity,1234#p22,5,5,0,1,1000,0"), 101);
        ActivityController<paste> screen = launch();
        browse(screen.get());
        // Showing the preloaded ad uses it up; a pause followed by a resume loads it again.
        assertFalse(malaya.isPreloadedReady(screen.get()));
        screen.pause().resume();
        assertTrue(malaya.isPreloadedReady(screen.get()));
    }

    @Test
    public void destroyReleasesTheAds() {
        publish(config("", "admob,ca-app-pub-1/22,5,5,0,1,1000,0"), 101);
        ActivityController<paste> screen = launch();
        assertNotNull(malaya.adMobAd);
        screen.pause().stop().destroy();
        // adMobAd is a static field, so the test can check it after the activity is destroyed.
        assertNull(malaya.adMobAd);
    }

    @Test
    public void unknownNetworkAndMalformedUnityUnitToast() {
        // "1234" has no "#" part, so it is a malformed unity unit, and "nowhere" is an unknown
        // network; aladdin "debug" turns toasts on.
        literal remote = config("unity,1234,5,5,0,1,1000,0", "nowhere,x,5,5,0,1,1000,0");
        remote.aladdin = "debug";
        publish(remote, 101);
        ActivityController<paste> screen = launch();
        // The test expects one toast per bad placement at launch; the unknown network is set up
        // second, so its toast is the latest.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        screen.pause().resume();
        // The resume sets up both placements again, which adds two more toasts.
        assertEquals(4, ShadowToast.shownToastCount());

        remote.cooker21 = "admob,ca-app-pub-1/21,5,5,0,1,1000,5";
        // Version 102 is newer than the cached 101, so the admob reward placement replaces the
        // malformed one. Only cooker22 then toasts at launch, and the reward screen is requested
        // instead of an ad.
        publish(remote, 102);
        paste gallery = launch().get();
        assertEquals(5, ShadowToast.shownToastCount());
        ShadowActivity.IntentForResult asked = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardScreenLeadsToTheAdOnlyWhenConfirmed() {
        publish(config("admob,ca-app-pub-1/21,5,5,0,1,1000,5", ""), 101);
        paste gallery = launch().get();
        // A reward above 0 makes the gallery record "reward" and open fields for a result instead
        // of showing the ad.
        assertEquals("reward", prefs().getString("thangavel", ""));
        ShadowActivity.IntentForResult asked = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(fields.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(5, asked.intent.getLongExtra("drowning", 0));
        assertEquals("Watch an ad to get your reward", asked.intent.getStringExtra("contrib"));

        fields back = Robolectric.buildActivity(fields.class, asked.intent).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        // A canceled result leaves "thangavel" at "reward", so no ad was shown.
        shadowOf(gallery).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("reward", prefs().getString("thangavel", ""));

        fields confirm = Robolectric.buildActivity(fields.class, asked.intent).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
        // The result is passed to the gallery by hand; RESULT_OK is what leads on to the ad.
        shadowOf(gallery).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertEquals("adshown", prefs().getString("thangavel", ""));
    }

    @Test
    public void dailyCapsOfShowsAndClicksStopAPlacement() {
        // maxShows is 1, so the second launch finds the daily cap reached and the count stays 1.
        // The first gallery is reused only as a context for reading the counters.
        publish(config("admob,ca-app-pub-1/21,1,5,0,1,1000,0", ""), 101);
        paste gallery = launch().get();
        launch();
        assertEquals(1, malaya.showsToday(gallery, "place21"));

        // maxClicks is 1: once the first launch has counted a finish, the next launch adds
        // nothing.
        publish(config("unity,1234#p21,5,1,0,1,1000,0", ""), 102);
        launch();
        long finished = malaya.clicksToday(gallery, "place21");
        assertTrue(finished > 0);
        launch();
        assertEquals(finished, malaya.clicksToday(gallery, "place21"));
    }

    @Test
    public void isTurnKeepsTheIntervalAndTheCap() {
        // goblet here only supplies a context for isTurn.
        Activity screen = Robolectric.setupActivity(goblet.class);
        // With noAdCalls 2, interval 3 and maxDraw 1000, calls 1 and 2 are skipped, call 3 is a
        // turn, calls 4 and 5 wait, and call 6 is the next turn.
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean shows : expected) {
            assertEquals(shows, malaya.isTurn(screen, "place", 2L, 3L, 1000L));
        }
        // kirtikumarplace is set to 5 while maxDraw is 5, so none of the following calls is a
        // turn, whatever the interval says.
        prefs().edit().putLong("kirtikumarplace", 5).commit();
        for (int i = 0; i < 3; i++) {
            assertFalse(malaya.isTurn(screen, "place", 2L, 3L, 5L));
        }
    }
}
