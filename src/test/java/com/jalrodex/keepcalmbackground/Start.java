package com.jalrodex.keepcalmbackground;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: Robolectric creates the launcher activity as Android does, takes it
 * through create, start and resume, runs the main looper and prints what the screen holds.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        paste screen = Robolectric.setupActivity(paste.class);
        for (int i = 0; i < 50 && ((ImageView) screen.findViewById(R.id.attributes)).getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Wallpapers: " + ((Gallery) screen.findViewById(R.id.simone)).getCount());
        for (int id : new int[] {R.id.canceled, R.id.sydney, R.id.song}) {
            System.out.println("Button: " + ((Button) screen.findViewById(id)).getText());
        }
        System.out.println("Preview shows an image: " + (((ImageView) screen.findViewById(R.id.attributes)).getDrawable() != null));
    }
}
