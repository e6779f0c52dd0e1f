package com.jalrodex.keepcalmbackground;

import android.app.Activity;

/**
 * Screen that somendra's rate button opens when neither the rating nor the promo link applies.
 */
public class goblet extends Activity {
}
