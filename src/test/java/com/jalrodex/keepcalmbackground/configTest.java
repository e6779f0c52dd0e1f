/*
 * Tests how paste chooses and applies its config. The server node's version "camper" is compared
 * with "decor" in the preferences, and the JSON cached under "scotland" is used when nothing newer
 * is fetched. The effects of an applied config are then checked: "iraqi", "katrina" and the
 * intrinsic screen.
 */
package com.jalrodex.keepcalmbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class configTest extends screens {

    private static literal cached() {
        // Parses the cached JSON back into a literal so the test can check which config was
        // stored.
        return new Gson().fromJson(prefs().getString("scotland", ""), literal.class);
    }

    /** A remote config that, once applied, clears "iraqi" and names itself fetched. */
    private static literal remote() {
        literal remote = config("", "");
        remote.kiosk = 0;
        remote.interview = "fetched";
        return remote;
    }

    @Test
    public void newerRemoteConfigIsFetchedIntoTheCacheAndApplied() {
        publish(remote(), 101);
        launch();
        // 101 is above the bundled 100, so the remote config is fetched, its version is stored in
        // "decor" and its JSON replaces the cache.
        assertEquals(101, prefs().getLong("decor", 0));
        assertEquals("fetched", cached().interview);
        assertFalse(prefs().getBoolean("iraqi", true));
    }

    @Test
    public void remoteVersionBranches() {
        // none on the server: the local defaults are published under the bundled version
        launch();
        // With nothing on the server, launch writes the bundled config there under camper 100 and
        // aladdin "release".
        assertEquals(Long.valueOf(100), read("/camper", Long.class));
        assertEquals("release", read("", foremost.class).beth.aladdin);

        // equal, and 999 with a cache at least that version: the cache is applied, nothing fetched
        for (long version : new long[] {100, 999}) {
            publish(remote(), version);
            launch();
            // "decor" stays at 100 and "iraqi" stays true, so the remote config, whose kiosk is 0,
            // was never applied.
            assertEquals(100, prefs().getLong("decor", 0));
            assertEquals("com.example.promo.wallpaper", cached().interview);
            assertTrue(prefs().getBoolean("iraqi", false));
        }
    }

    @Test
    public void offlineTheCacheIsAppliedOnlyFromTheBundledVersionOn() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app run offline.
        shadowOf(network).setActiveNetworkInfo(null);
        literal local = config("", "");
        local.kiosk = 0;
        // The cache is marked as version 5, below the bundled 100, so it is ignored and "iraqi"
        // stays true.
        prefs().edit().putString("scotland", new Gson().toJson(local)).putLong("decor", 5).commit();
        launch();
        assertTrue(prefs().getBoolean("iraqi", false));

        prefs().edit().putLong("decor", 100).commit();
        launch();
        // Once "decor" reaches 100, the cached kiosk 0 is applied; camper still reads null because
        // nothing was published while offline.
        assertFalse(prefs().getBoolean("iraqi", true));
        assertEquals(null, read("/camper", Long.class));
    }

    @Test
    public void appliedConfigTurnsToastsOnAndOpensTheIntrinsicScreen() {
        literal remote = config("", "");
        remote.aladdin = "debug";
        remote.phys = 1;
        publish(remote, 101);
        paste gallery = launch().get();
        // aladdin "debug" sets "katrina", and phys 1 starts intrinsic in place of the ads.
        assertTrue(prefs().getBoolean("katrina", false));
        assertEquals(intrinsic.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }
}
