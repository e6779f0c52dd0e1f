/*
 * Common base of the Robolectric tests. Before each test the config node is emptied. The helpers
 * build a config from paste's local defaults, publish it under a version and read values back from
 * the database. launch builds paste and drains the main looper, so database callbacks and posted
 * work have run before a test asserts.
 */
package com.jalrodex.keepcalmbackground;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Base of the tests: a fresh install, the app's preferences, a config on the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class screens {
    /** slogan + aniston of res/raw/knew */
    static final String NODE = "configs/keepcalm";

    @Before
    public void emptyServer() {
        // Clearing the node before each test means every test starts with no config on the server.
        FirebaseDatabase.getInstance().getReference(NODE).setValue(null);
    }

    static SharedPreferences prefs() {
        // "shantanu" is the app's preference file, opened in mode 0 (private).
        return RuntimeEnvironment.getApplication().getSharedPreferences("shantanu", 0);
    }

    /** The local defaults of paste (res/raw/knew), with the given gallery placements. */
    static literal config(String cooker21, String cooker22) {
        // Fields left unset keep Java defaults: phys 0, and null for cooker11, cooker12, cooker41
        // and cooker42.
        literal config = new literal();
        config.kiosk = 100;
        config.podcasting = 10;
        config.pandhari = 10;
        config.regression = 1;
        config.clement = "normal";
        config.evan = "none";
        config.interview = "com.example.promo.wallpaper";
        config.aladdin = "release";
        config.cooker21 = cooker21;
        config.cooker22 = cooker22;
        config.cooker31 = "";
        config.cooker32 = "";
        return config;
    }

    static void publish(literal config, long version) {
        foremost node = new foremost();
        // camper is the version paste compares with "decor" to decide whether to fetch.
        node.camper = version;
        node.beth = config;
        FirebaseDatabase.getInstance().getReference(NODE).setValue(node);
    }

    static <T> T read(String path, Class<T> type) {
        // The one-element array lets the anonymous listener hand its value back.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(NODE + path).addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        value[0] = snapshot.getValue(type);
                    }

                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        // Idling runs the listener before the value is read; if nothing was delivered, the result
        // is null.
        idle();
        return type.cast(value[0]);
    }

    static ActivityController<paste> launch() {
        // setup takes paste through create, start and resume, and the idle runs whatever those
        // steps posted.
        ActivityController<paste> gallery = Robolectric.buildActivity(paste.class).setup();
        idle();
        return gallery;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
