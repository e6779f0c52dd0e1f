/*
 * Loads and shows full-screen ads from AdMob, Facebook Audience Network or Unity Ads. The network
 * is chosen by comparing the lower-cased string from setNetwork with the three network names that
 * init reads from the "shantanu" preferences file. That same file holds config strings and
 * day-stamped counters: "dakshesh" keys count shows and "harinarayan" keys count clicks or Unity
 * finishes, each kept per placement and again under the placement name stored at "examines".
 * Callers run init and setNetwork first. Then they either preload, poll isPreloadedReady and call
 * showPreloaded, or call loadAndShow, which on AdMob reaches showImmediate once loaded. A non-zero
 * reward detours through the fields activity and onRewardResult before showLoadedAd displays the
 * ad chosen by rewardMode.
 */
package com.jalrodex.keepcalmbackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper for AdMob, Facebook Audience Network and Unity Ads. All state is static, so
 * there is one slot for the ad shown as soon as it loads (adMobShownAd, facebookShownAd, unityShownPlacement)
 * and one slot for the preloaded ad (adMobAd, facebookAd, unityPlacement). A new request replaces the
 * previous one in its slot.
 */
public class malaya {
    /**
     * Preloaded AdMob slot. preload fills it, isPreloadedReady and showLoadedAd read it when
     * rewardMode is false, and release sets it to null.
     */
    public static InterstitialAd adMobAd;
    /**
     * Immediate-show AdMob slot. loadAndShow fills it, and showLoadedAd uses it when rewardMode is
     * true.
     */
    private static InterstitialAd adMobShownAd;
    /**
     * Set only by showPreloaded, which uses it to start the fields activity and to get the
     * application context for its toasts.
     */
    private static Activity currentActivity;
   /**
    * Activity from the last preload or loadAndShow call. isPreloadedReady and showPreloaded
    * compare its class name with the caller's, and the Unity show calls and showImmediate's
    * activity launch run on it.
    */
   private static Activity hostActivity;
   private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd facebookShownAd;
   /**
    * Context for toasts raised from listeners. It is the activity passed to the latest preload or
    * loadAndShow.
    */
   private static Context toastContext;
    private static AdRequest adRequest;
    /**
     * Chooses the slot showLoadedAd uses. showPreloaded sets it to false and showImmediate sets it
     * to true, before either one can reach showLoadedAd.
     */
    private static boolean rewardMode;
    /**
     * Reassigned by nearly every method, always to the "shantanu" file. Listener callbacks use
     * whichever instance it holds when they fire.
     */
    private static SharedPreferences prefs;
    /**
     * Null until setNetwork runs. Every branch calls network.equals, so an unset value throws a
     * NullPointerException, which the surrounding try blocks catch and turn into a log line or
     * toast.
     */
    private static String network;
    /**
     * The network names below are compared against the lower-cased network, so a stored name
     * matches only if it is itself lower case. If two stored names are equal, the AdMob, Facebook,
     * Unity test order decides which branch runs.
     */
    private static String networkFacebook;
    private static String networkAdMob;
    private static String networkUnity;

    /**
     * Unity game and placement ids parsed from loadAndShow's "gameId#placementId" unit. Both are
     * reset to empty before parsing.
     */
    public static String unityShownGameId="";
    public static String unityShownPlacement="";
    /**
     * Same pair for preload, used by isPreloadedReady and the non-reward show.
     */
    public static String unityGameId="";
    public static String unityPlacement="";
    /**
     * Placement of the latest load request of either kind.
     */
    public static String requestedPlacement;
    /**
     * Placement whose show was last counted by showPreloaded or showImmediate.
     */
    public static String   countedPlacement;
    public static String   shownAdPlacement;
    /**
     * Request code for the fields activity, parsed in init. showPreloaded, showImmediate and
     * onRewardResult all depend on it.
     */
    private static int requestCode;
   private static String dash; private static String errorSuffix;
    private static String emptyString;
   private static String statementDefault;
    private static Context appContext;
    /**
     * Load requests made since init. isPreloadedReady reports not ready while it is 0.
     */
    private static int requestCount;
    public static String preloadedAdPlacement;
    /**
     * Lower-cases the network name once, so every later equals test is against the lower-cased
     * form. A null argument throws here.
     */
    public static void setNetwork(String net){
        network=net.toLowerCase();
    }
    /**
     * Runs its body once per process. After the first run networkFacebook holds a non-null string,
     * since getString with a non-null default returns a string, so later calls do nothing.
     */
    public static void init(Activity activ){
        if(networkFacebook==null){
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        requestCount=0;
        emptyString="";
        errorSuffix=prefs.getString("bless",emptyString);
        statementDefault=prefs.getString("toxic",emptyString);
        networkFacebook=prefs.getString("wahab","");
        networkAdMob=prefs.getString("shores","");
        networkUnity=prefs.getString("elemental","");
        // Falls back to the "toxic" string when "statement" is absent. If the chosen text is not
        // an integer, parseInt throws out of init after the network names are already set, so dash
        // stays null and init will not run its body again.
        requestCode=Integer.parseInt(prefs.getString("statement",statementDefault));
        dash="-";}
    }
    public static long showsToday(Activity activ,String placementName){
        // The key embeds java.sql.Date.toString(), which is yyyy-mm-dd. Stripping the dashes
        // leaves yyyymmdd, so every day uses a fresh key and this read returns 0 until that day's
        // count is written. dash is only set in init, so init must run before this
        // method.
        String res="dakshesh" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+placementName;
        // Rebinds the shared prefs field to the caller's activity before reading.
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        return prefs.getLong(res,0);
    }
    /**
     * Same day-stamped key scheme as showsToday, with the "harinarayan" prefix. The ad listeners'
     * click, leave-app and Unity finish callbacks increment it.
     */
    public static long clicksToday(Activity activ,String placementName){
        String res="harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+placementName;
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        return prefs.getLong(res,0);
    }
    /**
     * Counts every call for the placement in "manipulate"+placementName, whether or not it returns
     * true, then decides whether this call is an ad turn. Null arguments throw on unboxing, and an
     * adDisplayInterval of 0 throws ArithmeticException on the remainder.
     */
    public static Boolean isTurn(Activity activ,String placementName, Long lastNoAdsOr1stShowAd, Long adDisplayInterval, Long maxDraw){
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        String res1="manipulate"+placementName;
        Long value1=prefs.getLong(res1,0);
        value1+=1;
        // The incremented count is applied before the test, so a call that returns false still
        // advances the sequence.
        editor.putLong(res1,value1);
        editor.apply();
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        String res2="kirtikumar"+placementName;
        Long value2=prefs.getLong(res2,0);
        // Subtracting lastNoAdsOr1stShowAd+1 makes the first call past the threshold give 0. With
        // threshold 2 and interval 3, calls 1 and 2 fail the first test, call 3 gives 0 (a turn),
        // calls 4 and 5 give 1 and 2, and call 6 gives 3 (a turn).
        Long quotient=value1-lastNoAdsOr1stShowAd-1;
        // All three tests must hold. The value read from the placement key, the draw in
        // 1..randomBound that paste stores on each launch, must also be below maxDraw. The
        // daily click cap itself is checked by the callers through clicksToday.
        if (value1>lastNoAdsOr1stShowAd && (quotient%adDisplayInterval==0) && value2<maxDraw){
            return  true;
        }else{return  false;}


    }
    /**
     * Loads an ad and shows it as soon as it is ready. placementName is kept in shownAdPlacement so the
     * listeners can count clicks and finishes against it.
     */
    public static void loadAndShow(final String adUnit, final Activity activ,final Long reward, final String placementName){
        // All three network branches run inside the try below, so a failure, including an unset
        // network, ends in the catch's console line and optional toast.
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        try{
            hostActivity=activ;
            toastContext=activ;
            // The click and finish listeners read this static field when they fire, so a later
            // loadAndShow with another placement changes which placement they credit.
            shownAdPlacement=placementName;
            requestedPlacement=placementName;
            // Shares the counter with preload, so an immediate-show request alone also lets
            // isPreloadedReady get past its zero check.
            requestCount+=1;
            if(network.equals(networkAdMob)){
                // A fresh ad object replaces the previous immediate-show AdMob ad on every call.
                adMobShownAd=new InterstitialAd(activ);
                adMobShownAd.setAdUnitId(adUnit);
                adRequest=new AdRequest.Builder().build();
                adMobShownAd.setAdListener(new AdListener(){

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app through the ad counts as a click. It raises today's
                        // counter for shownAdPlacement and the one for the "examines" placement.
                        SharedPreferences.Editor editor = prefs.edit();
                        String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+shownAdPlacement;
                        Long value = prefs.getLong(res, 0);
                        value += 1;
                        editor.putLong(res, value);
                        // If "examines" holds the same name as the placement, this key equals the
                        // first one. The read then sees the old stored value, because the editor
                        // has not applied yet, so the counter rises by one rather than two.
                        res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                        value= prefs.getLong(res,0);
                        value+=1;
                        editor.putLong(res,value);
                        editor.apply();
                        // Rebinds prefs after the apply so later callbacks read through the host
                        // activity.
                        prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdFailedToLoad(final int err) {
                        // The error code is printed with errorSuffix appended, and the same text
                        // is used for the toast.
                        System.out.println(err+errorSuffix);
                        boolean showingToasts=prefs.getBoolean("katrina",false);
                        if(showingToasts){
                            // Error toasts appear only when the stored toast flag is true, and
                            // otherwise only the console line is written.
                            Toast.makeText(toastContext,err+errorSuffix,Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdLoaded() {
                        // Reads the static slot when the callback fires, so a newer loadAndShow in
                        // between would make this the newer ad object.
                        final  com.google.android.gms.ads.InterstitialAd shownAd= adMobShownAd;
                        if(shownAd!=null){
                            // On AdMob the show goes through showImmediate. That method counts the show
                            // and may first open the reward screen, and rewardMode=true makes
                            // showLoadedAd pick adMobShownAd.
                            showImmediate(
                                    hostActivity,reward,placementName
                            );
                        }
                    }
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdOpened() {
                    }
                });
                adMobShownAd.loadAd(adRequest);
            }//end if AdMob
            else if(network.equals(networkFacebook)){
                // Facebook takes adUnit directly as its placement id, with no splitting.
                facebookShownAd=new com.facebook.ads.InterstitialAd(activ, adUnit);
                facebookShownAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                       System.out.println(adError.getErrorMessage() );
                        boolean showingToasts=prefs.getBoolean("katrina",false);
                        if(showingToasts){
                        Toast.makeText(toastContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // show the ad as soon as it is loaded
                        final com.facebook.ads.InterstitialAd shownAd=facebookShownAd;
                        if(shownAd!=null){
                            // On Facebook the show is called directly, without showImmediate. The
                            // per-day show counters and the reward screen are not touched on this
                            // path.
                            shownAd.show();
                        }
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }
                    @Override
            public void onAdClicked(Ad ad) {
                        // Facebook click counting, with the same two-key increment and the same
                        // shared-key case as the AdMob leave-app listener.
                        SharedPreferences.Editor editor = prefs.edit();
                        String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+shownAdPlacement;
                        Long value = prefs.getLong(res, 0);
                        value += 1;
                        editor.putLong(res, value);
                        res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                        value= prefs.getLong(res,0);
                        value+=1;
                        editor.putLong(res,value);
                        editor.apply();
                        prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookShownAd.loadAd();
            }//end if Facebook
            else if(network.equals(networkUnity)){
                 // Expects "gameId#placementId". For example, "123#video" gives ["123","video"],
                 // while "123", "123#" (split drops trailing empties) or "a#b#c" give lengths 1, 1
                 // and 3 and fall to the else branch.
                 String[] idPlacement = adUnit.split("#");

                 // Cleared first so a malformed unit leaves both ids empty rather than keeping the
                 // previous request's values.
                 unityShownGameId ="";
                 unityShownPlacement="";
                if(idPlacement.length==2){
                   unityShownGameId=idPlacement[0];
                    unityShownPlacement=idPlacement[1];
                    // The last argument to initialize is Unity's test-mode flag. The same
                    // "katrina" preference that enables error toasts also turns on test mode.
                    UnityAds.initialize(hostActivity, unityShownGameId, new IUnityAdsListener(){
                        @Override
                        public void onUnityAdsReady(final String zoneId) {
                            // Ready callbacks can arrive for any placement of the game. Only the
                            // requested one is shown, and the comparison reads the static field,
                            // so a newer request changes the target.
                            if(zoneId.equals(unityShownPlacement)){
                                UnityAds.show(hostActivity, unityShownPlacement);
                            }
                        }
                        @Override
                        public void onUnityAdsStart(final String zoneId) {

                        }
                        @Override
                        public void onUnityAdsFinish(final String zoneId, final UnityAds.FinishState result) {
                            // COMPLETED and ERROR finishes both increment the "harinarayan"
                            // counters for shownAdPlacement and the "examines" name. SKIPPED
                            // leaves them unchanged.
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+shownAdPlacement;
                                Long value = prefs.getLong(res, 0);
                                value += 1;
                                editor.putLong(res, value);
                                res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                                value= prefs.getLong(res,0);
                                value+=1;
                                editor.putLong(res,value);
                                editor.apply();
                                prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                            } else if (result == UnityAds.FinishState.SKIPPED) {
            // skipped ads are not counted
                            } else if (result == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+shownAdPlacement;
                                Long value = prefs.getLong(res, 0);
                                value += 1;
                                editor.putLong(res, value);
                                res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                                value= prefs.getLong(res,0);
                                value+=1;
                                editor.putLong(res,value);
                                editor.apply();
                                prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                            }
                        }
                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, final String message) {
                            System.out.println(message );
                            boolean showingToasts=prefs.getBoolean("katrina",false);
                            if(showingToasts){
                                Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();
                            }
                        }
                    },prefs.getBoolean("katrina",false));
                    // Loading is requested right after initialize, and display happens through
                    // onUnityAdsReady above.
                    UnityAds.load(unityShownPlacement);
                }else{
                    //malformed "gameId#placementId" unit
                    boolean showingToasts=prefs.getBoolean("katrina",false);
                    if(showingToasts){
                        // The "writing" preference string is the message shown for a malformed
                        // Unity unit and, elsewhere, for an unrecognised network.
                        Toast.makeText(toastContext,prefs.getString("writing",emptyString),Toast.LENGTH_LONG).show();
                    }
                }
            }//end if UnityAds
        }catch(final Exception ex){
            // Prints ex.getMessage(), which may be null. The toast uses the same text.
            System.out.println(ex.getMessage());
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){
            Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
  //load a fullscreen ad to be shown later
    public static void preload(String adUnit, Activity activ,String placementName){
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        try{
            hostActivity=activ;
            toastContext=activ;
            // Stored as a static so the listeners below read the latest preload's placement when
            // they fire.
            malaya.preloadedAdPlacement=placementName;requestedPlacement=placementName;
            requestCount+=1;
            if(network.equals(networkAdMob)){
                // Replaces any earlier preloaded AdMob ad. isPreloadedReady then reports the state
                // of this new object.
                adMobAd=new InterstitialAd(activ);
                adMobAd.setAdUnitId(adUnit);
                adRequest=new AdRequest.Builder().build();
                adMobAd.setAdListener(new AdListener(){

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        // Same two-key click count as the immediate listeners, keyed on
                        // preloadedAdPlacement.
                        String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+preloadedAdPlacement;
                        Long value = prefs.getLong(res, 0);
                        value += 1;
                        editor.putLong(res, value);
                        res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                        value= prefs.getLong(res,0);
                        value+=1;
                        editor.putLong(res,value);
                        editor.apply();
                        prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdFailedToLoad(final int err) {
                        // Failures here go to the Android log under the tag "traded", not to
                        // stdout as in loadAndShow.
                        Log.e("traded",err+errorSuffix);
                        boolean showingToasts=prefs.getBoolean("katrina",false);
                        if(showingToasts){
                            Toast.makeText(toastContext,err+errorSuffix,Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdOpened() {
                    }
                });
                adMobAd.loadAd(adRequest);
            }//end if AdMob
            else if(network.equals(networkFacebook)){
                  // New preloaded Facebook ad built with adUnit as its placement id.
                  facebookAd=new com.facebook.ads.InterstitialAd(activ, adUnit);
                facebookAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("traded",adError.getErrorMessage() +errorSuffix);
                        boolean showingToasts=prefs.getBoolean("katrina",false);
                        if(showingToasts){
                            Toast.makeText(toastContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();}
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+preloadedAdPlacement;
                        Long value = prefs.getLong(res, 0);
                        value += 1;
                        editor.putLong(res, value);
                        res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                        value= prefs.getLong(res,0);
                        value+=1;
                        editor.putLong(res,value);
                        editor.apply();
                        prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            }//end if Facebook
            else if(network.equals(networkUnity)){
                // Same "gameId#placementId" parsing as loadAndShow. A malformed unit leaves both
                // ids empty and shows no toast, so isPreloadedReady then asks Unity about an empty
                // placement.
                final String[] gameIdPlacementId = adUnit.split("#");
                unityGameId="";
                unityPlacement="";
                if(gameIdPlacementId.length==2){
                    unityGameId=gameIdPlacementId[0];
                    unityPlacement=gameIdPlacementId[1];
                    // No ready handler shows anything here. Display waits for showLoadedAd with
                    // rewardMode false.
                    UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener(){
                        @Override
                        public void onUnityAdsReady(final String zoneId) {
                           }
                        @Override
                        public void onUnityAdsStart(final String zoneId) {
                        }
                        @Override
                        public void onUnityAdsFinish(final String zoneId, final UnityAds.FinishState result) {
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString) + preloadedAdPlacement;
                                Long value = prefs.getLong(res, 0);
                                value += 1;
                                editor.putLong(res, value);
                                res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                                value= prefs.getLong(res,0);
                                value+=1;
                                editor.putLong(res,value);
                                editor.apply();
                                prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                            } else if (result == UnityAds.FinishState.SKIPPED) {
            // skipped ads are not counted
                            } else if (result == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String res = "harinarayan" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+preloadedAdPlacement;
                                Long value = prefs.getLong(res, 0);
                                value += 1;
                                editor.putLong(res, value);
                                res="harinarayan"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                                value= prefs.getLong(res,0);
                                value+=1;
                                editor.putLong(res,value);
                                editor.apply();
                                prefs=hostActivity.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                            }
                        }
                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, final String message) {
                            System.out.println(message );
                            boolean showingToasts=prefs.getBoolean("katrina",false);
                            if(showingToasts){
                                Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();
                            }
                        }
                    },prefs.getBoolean("katrina",false));
                    // Only unityPlacement is loaded here. isPreloadedReady later checks readiness through
                    // UnityAds.isReady(unityPlacement).
                    UnityAds.load(unityPlacement);

                }
            }//end if UnityAds
            else{
                //unknown network
                boolean showingToasts=prefs.getBoolean("katrina",false);
                // Unknown network: shows the "writing" string, read through toastContext's
                // preferences.
                if(showingToasts){
                    Toast.makeText(toastContext,toastContext.getSharedPreferences("shantanu",Context.MODE_PRIVATE).getString("writing",emptyString),Toast.LENGTH_LONG).show();}            }
        }catch(final Exception e){
            System.out.println(e.getMessage());
            Log.e("traded",e.getMessage()+errorSuffix);
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){
                Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Checks in order: an activity recorded, a non-null caller, the same activity class, at least
     * one request, then the network's own loaded state. Any failing check or exception returns
     * false.
     */
    public static boolean isPreloadedReady(Activity activ) {
        // Returns false until preload or loadAndShow has recorded an activity.
        if(hostActivity==null){
            return  false;
        }
        if(activ==null){
            return false;
        }
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        // Compares class names, not instances. A second instance of the same activity class counts
        // as the same screen, while an ad preloaded on another screen is reported not ready.
        if(!hostActivity.getLocalClassName().equals(activ.getLocalClassName())){
            return false;
        }
        boolean showingToasts=prefs.getBoolean("katrina",false);
        try{
            // requestCount counts loadAndShow requests too, so this check passes after a
            // loadAndShow even with nothing preloaded. The null checks below then decide.
            if(requestCount==0){
                return false;
            }else if (network.equals(networkAdMob)) {
                final InterstitialAd ad1=adMobAd;
                if(ad1==null){
                    return  false;
                }
                // Reports the preloaded slot only, never adMobShownAd.
                return  ad1.isLoaded();
            }else if (network.equals(networkFacebook)) {
                final com.facebook.ads.InterstitialAd ad2=facebookAd;
                if(ad2==null){
                    return  false;
                }
                return  ad2.isAdLoaded();
            } else if(network.equals(networkUnity)){
                // Asks the SDK by placement id, because no ad object is held for Unity.
                return  UnityAds.isReady(unityPlacement);

            } else {
                if(showingToasts){
                Toast.makeText(activ,prefs.getString("writing",emptyString),Toast.LENGTH_LONG).show();}
                return false;
            }
        }catch(Exception ex){
            Log.e("traded",ex.getMessage()+errorSuffix);
            if(showingToasts){
            Toast.makeText(activ,ex.getMessage(),Toast.LENGTH_LONG).show();}
            return false;
        }
  }
    /**
     * Counts a show for placementName and either opens the reward screen or shows the preloaded
     * ad. rewardMode is cleared before the try, so even a failing call leaves showLoadedAd pointed
     * at the preloaded slot.
     */
    public static void showPreloaded(Activity activ,long reward,String placementName){
        prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        rewardMode=false;
        try{
            currentActivity=activ;
            appContext=currentActivity.getApplicationContext();
            // If no load has run, hostActivity is null and this throws. The catch below handles
            // it. On a class-name mismatch the "shortcut" string is toasted and nothing is counted
            // or shown.
            if(!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName())){
                boolean showingToasts=prefs.getBoolean("katrina",false);
                if(showingToasts){
                    Toast.makeText(appContext,prefs.getString("shortcut",emptyString),Toast.LENGTH_LONG).show();}
            }else {
                // The show is counted here, before the ad is displayed, so a reward screen that is
                // cancelled still leaves the count raised.
                countedPlacement = placementName;
                SharedPreferences.Editor editor = prefs.edit();
                // The day-stamped "dakshesh" keys count shows per placement and in total.
                // showsToday reads them back.
                String res = "dakshesh" + new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+countedPlacement;
                Long value = prefs.getLong(res, 0);
                value += 1;
                editor.putLong(res, value);
                // Second counter under the "examines" name, keeping a combined daily show count
                // across placements.
                res="dakshesh"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
                value= prefs.getLong(res,0);
                value+=1;
                editor.putLong(res,value);
                editor.apply();
                prefs=activ.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
                // A non-zero reward opens the fields screen first. The ad is shown only when that
                // screen returns RESULT_OK through onRewardResult. With reward 0 the ad is shown right
                // away.
                if(reward!=0){
                    // The reward amount goes in the "drowning" extra and the "contrib" preference
                    // string in the "contrib" extra.
                    Intent myIntent=new Intent(appContext, fields.class);
                    myIntent.putExtra("drowning",reward);
                    myIntent.putExtra("contrib",prefs.getString("contrib",emptyString));
                    // requestCode comes from preferences in init. onRewardResult compares against
                    // the same value, so both sides must use this field.
                    currentActivity.startActivityForResult(myIntent, requestCode);
                }else{
                    // Reward 0 shows directly from the slot chosen by rewardMode=false.
                    showLoadedAd();
                }
            }
        }catch(final Exception ex){
            Log.e("traded",ex.getMessage()+errorSuffix);
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){
            Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reward-mode counterpart of showPreloaded for the ad loaded by loadAndShow. It has no same-screen
     * check, and it sets rewardMode=true so showLoadedAd picks the immediate-show slot.
     */
    public static void showImmediate(Activity currentActi,long reward,String placementName){
        // Counts the show and then either opens the reward screen or shows the immediate-show ad.
        // loadAndShow's AdMob listener calls it, and it can also be called directly.
        prefs=currentActi.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
        rewardMode=true;
        try{
            countedPlacement=placementName;
            SharedPreferences.Editor editor=prefs.edit();
            String res="dakshesh"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+countedPlacement;
            Long value= prefs.getLong(res,0);
            value+=1;
            editor.putLong(res,value);
            res="dakshesh"+ new Date(System.currentTimeMillis()).toString().replace(dash,emptyString)+prefs.getString("examines",emptyString);
            value= prefs.getLong(res,0);
            value+=1;
            editor.putLong(res,value);
            editor.apply();
            prefs=currentActi.getSharedPreferences("shantanu",Context.MODE_PRIVATE);
            if(reward!=0){
                // Writes the "appetizers" value into "thangavel" before the reward screen.
                // showLoadedAd later overwrites "thangavel" with the "adityanandana" value just
                // before the ad appears.
                prefs.edit().putString("thangavel",prefs.getString("appetizers",emptyString)).apply();
                // Built from toastContext but started from hostActivity. loadAndShow sets both to
                // the same activity.
                Intent myIntent=new Intent(toastContext, fields.class);
                myIntent.putExtra("drowning",reward);
                myIntent.putExtra("contrib",prefs.getString("contrib",emptyString));
                // The result comes back to hostActivity's onActivityResult, and the ad appears
                // only if that result is passed to onRewardResult with RESULT_OK.
                hostActivity.startActivityForResult(myIntent, requestCode);
            }else{
                showLoadedAd();
            }
        }catch(final Exception ex){
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){
                Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Frees the ads of the current network. It does nothing when network is unset.
     */
    public static void release(Activity activ){
        try {
            if (network != null) {
                if (network.equals(networkAdMob)) {
                    // Facebook slots below are destroyed in place and stay non-null, while AdMob
                    // slots are cleared.
                    if (adMobAd != null) {
                        // AdMob interstitials have no destroy call here. Dropping the references
                        // lets isPreloadedReady see null and report not ready.
                        adMobAd = null;
                    }
                    if (adMobShownAd != null) {
                        adMobShownAd = null;
                    }
                } else if (network.equals(networkFacebook)) {
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    if (facebookShownAd != null) {
                        facebookShownAd.destroy();
                    }
                } else if (network.equals(networkUnity)) {
                    //nothing to release for Unity Ads
                } else {
                    // An unrecognised network toasts the "writing" string. The literal 1 duration
                    // equals Toast.LENGTH_LONG.
                    boolean showingToasts = prefs.getBoolean("katrina", false);
                    if (showingToasts) {
                        Toast.makeText(activ, prefs.getString("writing", emptyString), 1).show();
                    }

                }
            }
        }catch(Exception ex){
            Log.e ("traded",ex.getMessage());
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){Toast.makeText(activ,ex.getMessage(),Toast.LENGTH_LONG).show();}
        }
    }

/**
 * Package-private entry for the activity result. Only a matching request code with RESULT_OK shows
 * the ad, and any other result leaves it unshown even though the show was already counted.
 */
static void onRewardResult(int requestCodeAct, int resultCode,Intent data) {
    if (requestCodeAct == malaya.requestCode && resultCode == Activity.RESULT_OK) {
        showLoadedAd();
    }
}
  /**
   * Shows from the slot chosen by the last showPreloaded or showImmediate call. Before either has run,
   * rewardMode is false, so the preloaded slot is used.
   */
  static void showLoadedAd(){
      // Each show path first copies the "adityanandana" preference into "thangavel", then shows
      // from the slot chosen by rewardMode.
      try{
          String adShownScreen=prefs.getString("adityanandana",emptyString);
        if (network.equals(networkAdMob)) {
            // True after showImmediate, so the ad loaded by loadAndShow is shown. Otherwise the
            // preloaded ad is.
            if(rewardMode){
                InterstitialAd ad1 = adMobShownAd;
                // A null slot skips both the preference write and the show, with no message.
                if (ad1 != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("thangavel",adShownScreen).apply();
                    ad1.show();
                }
            }else{
                InterstitialAd ad1 = adMobAd;
                if (ad1 != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("thangavel",adShownScreen).apply();
                    ad1.show();
                }
            }
        } else if (network.equals(networkFacebook)) {
            if(rewardMode){
                {
                    final com.facebook.ads.InterstitialAd ad2=facebookShownAd;
                    // A null Facebook slot returns before the preference write, so "thangavel" is
                    // left as it was.
                    if(ad2==null){
                        return;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("thangavel",adShownScreen).apply();
                    ad2.show();
                }
            }else{{
                final com.facebook.ads.InterstitialAd ad2=facebookAd;
                if(ad2==null){
                    return;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("thangavel",adShownScreen).apply();
                ad2.show();
            }
            }
        } else if(network.equals(networkUnity)){

                // Unity writes "thangavel" and then calls show without checking readiness. Whether
                // an ad appears is left to the SDK.
                if(rewardMode){SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("thangavel",adShownScreen).apply();

                   // Unity shows by placement id, which is unityShownPlacement for reward mode and unityPlacement for
                   // preloaded ads. No ad object is held, so there is no null check.
                   UnityAds.show(hostActivity, unityShownPlacement);
                }else{
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("thangavel",adShownScreen).apply();
                    UnityAds.show(hostActivity, unityPlacement);
                }


        }else{
            // No network matched, so no ad is shown and the "writing" string may be toasted.
            boolean showingToasts=prefs.getBoolean("katrina",false);
            if(showingToasts){Toast.makeText(toastContext,prefs.getString("writing",emptyString),Toast.LENGTH_LONG).show();}
        }

    }catch(final Exception ex){
          // Exceptions are logged under "traded" without the errorSuffix used elsewhere.
          Log.e("traded",ex.getMessage());
          boolean showingToasts=prefs.getBoolean("katrina",false);
          if(showingToasts){
          Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();}

        }

  }

}
