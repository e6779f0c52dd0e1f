package com.jalrodex.keepcalmbackground;

import android.app.Activity;

/**
 * Screen that paste opens instead of its ads when the config's phys is 1.
 */
public class intrinsic extends Activity {
}
