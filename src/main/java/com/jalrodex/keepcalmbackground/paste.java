/*
 * Shows a gallery of bundled images with a large preview, and three buttons that set the selected
 * image as wallpaper, share it or copy it to Downloads. onCreate first loads key/value settings
 * from a raw resource into the "shantanu" preferences and reads its string constants from them. It
 * then compares the cached config version with the version stored in Firebase, refreshes the cache
 * when they differ, and calls applyConfig, which checks per-placement limits before calling into
 * malaya. Preferences are the shared state: counters, flags and the cached config JSON are written
 * through editor and read back through prefs by onCreate, applyConfig, showGalleryAd, onResume and
 * the adapter. The preview is decoded off the UI thread by at most one DecodeTask at a time.
 */
package com.jalrodex.keepcalmbackground;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Listens for gallery selection, which starts a preview decode, and for clicks on the wallpaper,
 * share and download buttons.
 */
public class paste extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Full-size bitmap now shown in preview; DecodeTask recycles it when it puts a newer one in
     * its place.
     */
    private	Bitmap					shownBitmap;
    /**
     * Parallel to imageIds: the same gallery position indexes both lists, thumbnails here and
     * full-size raw images there.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer>	imageIds;
    /**
     * Number of adapter getView calls since the last gallery placement check fired; ImageAdapter
     * resets it to 0 after each showGalleryAd call.
     */
    int viewCount = 0;

    String mention ;
    String otherPlacement3 ;
    /**
     * Version assumed for defaults, parsed from the "predicate" setting, the same string
     * randomBound is parsed from.
     */
    long defaultVersion;
    long columnists;
    /**
     * Version of the config in "scotland"; 0 means nothing is cached yet.
     */
    Long cachedVersion;
    /**
     * Version read from Firebase; null until the listener answers, and replaced by defaultVersion
     * when the remote node has none.
     */
    Long remoteVersion;
    /**
     * Config most recently parsed from "scotland"; applyConfig, showGalleryAd and getView each
     * re-parse it before use.
     */
    literal config;
    literal defaults;
    boolean clay;
    /**
     * Random draw in 1..randomBound made once per onCreate; applyConfig compares it with
     * config.kiosk to decide whether "iraqi" stays set.
     */
    long launchDraw ;
    /**
     * Counts showGalleryAd calls made from getView in this activity instance; 0 selects the
     * podcasting threshold, anything above selects pandhari.
     */
    long galleryAds;
    private Gallery gallery;
    private ImageView preview;
    /**
     * Action to resume in onRequestPermissionsResult: 1 downloads, 2 shares.
     */
    int pendingAction;
    int requestCode;
    /**
     * Preview decode in progress, or null once one has finished and been shown.
     */
    private DecodeTask			decodeTask;
    FirebaseDatabase firebase;
    String your ;
    String shareExtension ;
    String galleryScreen ;
    String clementMatch ;
    String imageType ;
    String otherPlacement4 ;
    String chooserTitle ;
    String otherGalleryScreen ;
    String dataColumnSuffix ;
    String mimeTypeColumn ;
    String dateAddedColumn ;
    String separator ;
    String downloadExtension ;
    String galleryPreloadPlacement ;
    String galleryImmediatePlacement ;
    String shareFolder ;
    String imagePrefix ;
    String dot ;
    String toastsOnValue ;
    boolean flavored ;
    String defaultAladdin ;
    String rewardScreen ;
    String adShownScreen ;
    String underscore ;
    String downloadName ;
    String configPath ;
    String rateScreen ;
    String otherPlacement1 ;
    String flagsFallback ;
    String otherPlacement2 ;
    String errorSuffix ;
    String rateImmediatePlacement ;
    String empty ;
    String numberFallback ;
    String ratePreloadPlacement ;
    String topps ;

    literal mLocalConfig;
    /**
     * Set to true when either Firebase callback in onCreate runs.
     */
    boolean remoteAnswered;
    /**
     * Counts onResume calls since onCreate; reset to 0 in onCreate.
     */
    long resumeCount;

    /**
     * Preferences file "shantanu"; every method that writes through editor re-reads this field
     * afterwards.
     */
    SharedPreferences	prefs;
    SharedPreferences.Editor	editor;
    int					randomBound;
    /**
     * Cached config wrapper: camper holds the version from "decor", beth the config parsed from
     * "scotland".
     */
    foremost cachedNode;
    /**
     * Whole remote node read by fetchConfig; stays null when the node has no value.
     */
    foremost							remoteNode;
    foremost reusable;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        resumeCount = 0;
        galleryAds =	0;
        // All settings, counters and the cached config live in this one private preferences file.
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
        editor	=	prefs.edit();
        // Must run before the getString calls below, because every key they read is written by
        // loadSettings.
        loadSettings();
        empty = "";
        numberFallback = prefs.getString("toxic", empty);
        flagsFallback = prefs.getString("plants", empty);
        otherGalleryScreen = prefs.getString("fierce", empty);
        otherPlacement1 = prefs.getString("heer", empty);
        otherPlacement2 = prefs.getString("jagadayu", empty);
        galleryScreen = prefs.getString("encourage", empty);
        galleryImmediatePlacement = prefs.getString("satisfying", empty);
        galleryPreloadPlacement = prefs.getString("mansukh", empty);
        rateScreen = prefs.getString("releasing", empty);
        rateImmediatePlacement = prefs.getString("daytona", empty);
        ratePreloadPlacement = prefs.getString("rentals", empty);
        mention = prefs.getString("deficient", empty);
        otherPlacement3 = prefs.getString("timely", empty);
        otherPlacement4 = prefs.getString("bruno", empty);
        configPath = prefs.getString("slogan", empty);
        adShownScreen = prefs.getString("adityanandana", empty);
        rewardScreen = prefs.getString("appetizers", empty);
        toastsOnValue = prefs.getString("researched", empty);
        defaultAladdin = prefs.getString("louisiana", empty);
        errorSuffix = prefs.getString("bless", empty);
        imagePrefix = prefs.getString("suhas", empty);
        shareFolder = prefs.getString("toxicity", empty);
        dot = prefs.getString("eritrea", empty);
        underscore = prefs.getString("subsidiary", empty);
        your = prefs.getString("woes", empty);
        separator = prefs.getString("configure", empty);
        shareExtension = prefs.getString("exceed", empty);
        downloadExtension = prefs.getString("decrease", empty);
        dataColumnSuffix = prefs.getString("regimes", empty);
        dateAddedColumn = prefs.getString("melissa", empty);
        mimeTypeColumn = prefs.getString("sizes", empty);
        flagsFallback = prefs.getString("plants", empty);
        clementMatch = prefs.getString("woman", empty);
        imageType = prefs.getString("adhita", empty);
        chooserTitle = prefs.getString("prison", empty);

        // If both the key and numberFallback give no number, parseLong throws
        // NumberFormatException and onCreate stops here.
        defaultVersion = Long.parseLong( prefs.getString("predicate", numberFallback));
        columnists = Long.parseLong( prefs.getString("punk", numberFallback));
        // randomBound and defaultVersion come from the same "predicate" string, so they hold the
        // same number whenever it fits in an int.
        randomBound = Integer.parseInt( prefs.getString("predicate", numberFallback));
        randomBound	= Integer.parseInt( prefs.getString("predicate", numberFallback));

        try{
            PackageInfo	pInfo	= getPackageManager().getPackageInfo(getPackageName(), 0);
            int	da	=	pInfo.versionCode;
        }	catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        viewCount = 0;
        // Initialised before any malaya call, which happens in applyConfig, showGalleryAd and
        // onResume.
        malaya.init(this);
        // nextInt needs randomBound > 0. The result is in 1..randomBound, for example 1..100 when
        // randomBound is 100, and applyConfig compares it with the config's kiosk.
        launchDraw	=	new Random().nextInt(randomBound)	+	1;
        editor	=	prefs.edit();
        // "thangavel" is read back in onResume and compared with rewardScreen and
        // otherGalleryScreen.
        editor.putString("thangavel", galleryScreen);
        // "wills" keeps growing across launches; "hunting", "ionamin" and "mehboob" restart at 0
        // here, so "hunting" and "ionamin" count wallpaper sets and downloads of this launch only.
        editor.putLong("wills", (prefs.getLong("wills", 0)) + 1);
        editor.putLong("hunting",	0);
        editor.putLong("ionamin", 0);
        editor.putLong("mehboob", 0);
        // Each name gets its own random value in 1..randomBound, stored under "kirtikumar" followed
        // by that name.
        long	draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + otherPlacement1,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + otherPlacement2,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + galleryImmediatePlacement,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + galleryPreloadPlacement,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + rateImmediatePlacement,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + ratePreloadPlacement,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + otherPlacement3,	draw);
        draw	=	new Random().nextInt(randomBound)	+	1;
        editor.putLong("kirtikumar" + otherPlacement4,	draw);

        // "iraqi" is reopened on every launch. applyConfig may clear it again. "katrina" starts false
        // and enables the error toasts only once applyConfig sets it.
        editor.putBoolean("iraqi",	true);
        editor.putBoolean("katrina",	false);
        // "contrib" receives the value loaded from "pleased" by loadSettings.
        editor.putString("contrib", prefs.getString("pleased", empty));
        editor.apply();
        // apply updates the in-memory values at once, so reads through prefs after this line see
        // the puts above.
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);

        // The gallery and preview views exist before any config callback runs.
        buildLayout();

        Gson gson = new Gson();
        // An empty string means no config has been cached; any other value is parsed as config
        // JSON.
        String	cachedJson	=	prefs.getString("scotland", empty);
        cachedNode	=	new foremost();
        cachedVersion = 0L;
        if ( ! cachedJson.equals(empty)) {
            cachedNode.beth	=	gson.fromJson(cachedJson, literal.class);
            cachedVersion	=	prefs.getLong("decor", 0);
            cachedNode.camper	=	cachedVersion ;
        }
        // With no cached config, local defaults are written and their version is taken to be
        // defaultVersion.
        if (cachedVersion == 0L)	{
            writeLocalDefaults();	// create a cached version
            cachedVersion	=	defaultVersion ;
        }

        // Every path below ends in applyConfig, either now or after fetchConfig, unless the cached
        // version is below defaultVersion or the remote fetch fails.
        if (isOnline()) {
            try {
                if (hasPlayServices(this)) {
                    remoteAnswered	=	false;
                    remoteVersion = null;
                    // Kept in a field because publishDefaults writes through it from inside this
                    // listener.
                    firebase	=	FirebaseDatabase.getInstance();
                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    // The node path is configPath followed by the stored "aniston" value. Only the
                    // "camper" version child is read here, so the full config is fetched only when
                    // the versions differ.
                    versionRef	=	firebase.getReference(configPath + prefs.getString("aniston", empty)).child("camper");
                    remoteAnswered	=	false;
                    database.getReference(configPath + prefs.getString("aniston", empty)).child("camper").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered	=	true;
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    // A missing remote version means the node is empty. Defaults
                                    // are published and treated as version defaultVersion.
                                    if (remoteVersion == null) {
                                        publishDefaults();
                                        remoteVersion = defaultVersion;
                                    }

                                    // Long.equals compares values, so cached 5 and remote 5 apply
                                    // the cache, while cached 3 and remote 5 go to fetchConfig,
                                    // which stores version 5 and then applies it.
                                    if (remoteVersion.equals(cachedVersion)) {
                                        applyConfig(); // no write necessary
                                    } else if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
                                        applyConfig();	// no write necessary
                                    } else {
                                        fetchConfig();	// read consolidated
                                    }
                                }
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    remoteAnswered	=	true;
                                    // Error toasts appear only after an earlier applyConfig set
                                    // "katrina", because onCreate resets it to false on each
                                    // launch.
                                    if (prefs.getBoolean("katrina", false)) {
                                        Toast.makeText(paste.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // When the remote read fails, the cache is used only if its
                                    // version is at least defaultVersion.
                                    if (cachedVersion >= defaultVersion)		{
                                        applyConfig();
                                    }
                                }
                            });
                } else {
                    if (prefs.getBoolean("katrina", false)) {
                        Toast.makeText(this, "inorganic", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion)		{
                        applyConfig();
                    }
                }
            }
            catch(Exception e)	{
                if (prefs.getBoolean("katrina", false)) {
                    Toast.makeText(this,	e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion)		{
                    applyConfig();
                }
            }
        } else {
            if (cachedVersion >= defaultVersion)		{
                applyConfig();
            }
        }
    }

    /**
     * The request code is requestCode. pendingAction, set by the caller, records which action to resume once
     * the permission is granted.
     */
    private void requestStoragePermission() {
        // The grant result arrives in onRequestPermissionsResult, which reads only the first entry
        // of grantResults.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, requestCode);
    }

    /**
     * Builds the default config from preferences and publishes it with version defaultVersion. It is
     * only called after a remote read found no version.
     */
    private void publishDefaults() {
        defaults = new literal();
        // Numeric settings are parsed with parseLong, so a missing or non-numeric value throws
        // NumberFormatException.
        defaults.kiosk	=	Long.parseLong( prefs.getString("confused", empty));
        // phys 0 keeps applyConfig from switching to the intrinsic screen.
        defaults.phys	=	0;
        defaults.podcasting	=	Long.parseLong( prefs.getString("barefoot", empty));
        defaults.pandhari	=	Long.parseLong( prefs.getString("tanish", empty));
        defaults.regression	=	Long.parseLong( prefs.getString("laps", empty));
        defaults.clement	=	prefs.getString("pointless", empty);
        defaults.evan = prefs.getString("buddies", empty);
        defaults.interview 	=	prefs.getString("edhas", empty);
        defaults.aladdin	=	defaultAladdin;
        defaults.cooker11	=	empty;
        defaults.cooker12 = empty;
        defaults.cooker21	=	empty;
        defaults.cooker22	=	empty;
        defaults.cooker31	=	empty;
        defaults.cooker32	=	empty;
        defaults.cooker41 = empty;
        defaults.cooker42	=	empty;

        // Wrapper written to the database: camper is the version compared in onCreate and beth the
        // config itself.
        foremost	node	=	new foremost();
        node.camper	=	defaultVersion;
        node.beth	=	defaults;
        // setValue replaces the whole node at the config path, so the version child read in
        // onCreate becomes defaultVersion.
        firebase.getReference(configPath + prefs.getString("aniston", empty)).setValue(node);

    }
    /**
     * Same defaults as publishDefaults, but stored only locally, as JSON under "scotland" with version
     * defaultVersion under "decor".
     */
    private void writeLocalDefaults() {
        // Called from onCreate only when no version was cached, so "scotland" always holds JSON
        // before applyConfig can run.
        defaults = new literal();
        defaults.kiosk	=	Long.parseLong( prefs.getString("confused", empty));
        defaults.phys	=	0;
        defaults.podcasting	=	Long.parseLong( prefs.getString("barefoot", empty));
        defaults.pandhari	=	Long.parseLong( prefs.getString("tanish", empty));
        defaults.regression	=	Long.parseLong( prefs.getString("laps", empty));
        defaults.clement	=	prefs.getString("pointless", empty);
        defaults.evan = prefs.getString("buddies", empty);
        defaults.interview 	=	prefs.getString("edhas", empty);
        defaults.aladdin	=	defaultAladdin;
        defaults.cooker11	=	empty;
        defaults.cooker12 = empty;
        defaults.cooker21	=	empty;
        defaults.cooker22	=	empty;
        defaults.cooker31	=	empty;
        defaults.cooker32	=	empty;
        defaults.cooker41 = empty;
        defaults.cooker42	=	empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // Written with the same editor as the config JSON, so one apply stores the version and
        // config together.
        editor.putLong("decor",	defaultVersion); // inserted version if absent
        editor.putString("scotland",	json);	// saving it
        editor.apply();
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
    }
    /**
     * Fetches the whole remote node and replaces the cached config and its version, then applies
     * it. On success, applyConfig runs here rather than in onCreate.
     */
    private void fetchConfig() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference(configPath + prefs.getString("aniston", empty)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteNode = null;
                        // getValue maps the snapshot onto foremost's fields; a node with no data
                        // yields null.
                        remoteNode = dataSnapshot.getValue(foremost.class);
                        // When the node is empty nothing is cached or applied.
                        if (remoteNode != null) {
                            editor	=	prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteNode.beth);
                            editor.putString("scotland",	json);
                            // Storing the remote version lets the next launch take the
                            // equal-version path in onCreate without a full fetch.
                            editor.putLong("decor", remoteNode.camper);
                            editor.apply();
                            prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
                            applyConfig();
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A failed fetch only shows a toast; applyConfig is not called, so no
                        // placement runs on this launch.
                        Toast.makeText(paste.this, "della", Toast.LENGTH_LONG).show();
                    }

                });
    }

    /**
     * Applies the cached config. Every call re-parses "scotland", so edits made in fetchConfig are
     * picked up.
     */
    private void applyConfig() {
        String	cachedJson	=	prefs.getString("scotland", empty);
        Gson gson = new Gson();

        // The earlier calls guarantee "scotland" holds JSON here, since onCreate writes local
        // defaults when it is empty.
        config	=	gson.fromJson(cachedJson, literal.class);
        // "iraqi" stays set only when launchDraw <= kiosk. For kiosk 30 and randomBound 100, that
        // happens on about 30% of launches.
        if (launchDraw	>
                config.kiosk)	{
            // Clearing "iraqi" blocks every placement gate that checks it, here, in showGalleryAd
            // and in onResume, until the next onCreate sets it again.
            editor.putBoolean("iraqi",	false);
            editor.apply();
            prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);

        }
        // The config's aladdin value turns the error toasts on when it equals the "researched"
        // setting.
        if (config.aladdin.equals(toastsOnValue)) {
            editor.putBoolean("katrina",	true);
            editor.apply();
            prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
        }


        // phys 1 opens the intrinsic activity and skips both placement branches.
        if (config.phys == 1) {
            Intent	intent	=	new Intent(this, intrinsic.class);
            startActivity(intent);

        } else {

            // A missing cooker21 entry is parsed as an empty string rather than null.
            if (config.cooker21	==	null)		{
                config.cooker21	=	"";
            }

            // The deployment built from the cooker21 string supplies the limits, network, unit and
            // reward used below.
            deployment immediate	=	new	deployment(config.cooker21);

            // Every gate must pass: both malaya counts for galleryImmediatePlacement are below the config limits,
            // "machines" is still 0, and this launch kept "iraqi".
            if (malaya.showsToday(this,	galleryImmediatePlacement)	<	immediate.maxShows)	{
                if (malaya.clicksToday(this,	galleryImmediatePlacement)	<	immediate.maxClicks)	{
                    if (prefs.getLong("machines",	0)	<	1)	{
                        if (prefs.getBoolean("iraqi",	false))	{
                            // Only this immediate placement also passes through isTurn before
                            // loadAndShow.
                            if (malaya.isTurn(this,	galleryImmediatePlacement,	immediate.noAdCalls, immediate.interval, immediate.maxDraw))	{

                                malaya.setNetwork(immediate.network);
                                malaya.loadAndShow(immediate.adUnit, this, immediate.reward, galleryImmediatePlacement);

                            }
                        }
                    }
                }
            }
            if (config.cooker22	==	null)		{
                config.cooker22	=	"";
            }

            // Same gates as above without isTurn; this only preloads, and the preloaded item is
            // shown later by showGalleryAd or checked in onResume.
            deployment preloaded	=	new	deployment(config.cooker22);
            if (malaya.showsToday(this,	galleryPreloadPlacement)	<	preloaded.maxShows)	{
                if (malaya.clicksToday(this,	galleryPreloadPlacement)	<	preloaded.maxClicks)	{
                    if (prefs.getLong("machines",	0)	<	1)	{
                        if (prefs.getBoolean("iraqi",	false))	{
                            malaya.setNetwork(preloaded.network);
                            malaya.preload(preloaded.adUnit, this,	galleryPreloadPlacement);

                        }
                    }
                }
            }
        }
    }

    /**
     * Only the write permission is checked, although the request asks for read as well.
     */
    public boolean hasStoragePermission() {
        int target	=	ContextCompat.checkSelfPermission(this,	Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (target	==	PackageManager.PERMISSION_GRANTED)	{
            return true;
        }	else {
            return false;
        }
    }

    /**
     * Sets the full-size raw image at the gallery position as the wallpaper, then records the
     * action in countWallpaperSet.
     */
    private void	setAsWallpaper(int	position) {
        try {
            // Streams the raw image resource straight into the wallpaper without decoding it here.
            setWallpaper(getResources().openRawResource(imageIds.get(position)));
            setResult(RESULT_OK);
            // Runs only when setWallpaper threw no IOException, so failed attempts are not
            // counted.
            countWallpaperSet();
        }	catch (IOException e)	{
            Log.e("renewal", e.getMessage());
        }
    }

    /**
     * Same gating as the cooker22 branch of applyConfig, with extra checks through isTurn and isPreloadedReady
     * before showPreloaded is called.
     */
    private void showGalleryAd() {
        // The config is re-parsed from preferences rather than taken from the field, so the latest
        // cached version is used.
        String	cachedJson	=	prefs.getString("scotland", empty);
        Gson gson = new Gson();
        config	=	gson.fromJson(cachedJson, literal.class);
        if (config.cooker22	==	null)		{
            config.cooker22	=	"";
        }
        deployment placement	=	new	deployment(config.cooker22);
        if (malaya.showsToday(this,	galleryPreloadPlacement)	<	placement.maxShows)	{
            if (malaya.clicksToday(this,	galleryPreloadPlacement)	<	placement.maxClicks)	{
                if (prefs.getLong("machines",	0)	<	1)	{
                    if (prefs.getBoolean("iraqi",	false))	{
                        if (malaya.isTurn(this,	galleryPreloadPlacement,	placement.noAdCalls, placement.interval, placement.maxDraw))	{
                            // Nothing is shown unless a preloaded item is ready; preloading itself
                            // happens in applyConfig and onResume.
                            if (malaya.isPreloadedReady(this))	{
                                malaya.showPreloaded(this,	placement.reward, galleryPreloadPlacement);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * imageIds and thumbnailIds are filled independently, and names whose identifier is 0 (not found) are
     * skipped. A gallery position indexes both lists, so the two arrays must resolve entry for
     * entry or the thumbnail and full image drift apart.
     */
    private void loadImageIds(Resources res,	String	packageName,	int imagesArray,	int thumbnailsArray) {
        String[]	tides	=	res.getStringArray(imagesArray);
        for (String	tide	:	tides)	{
            // getIdentifier returns 0 for a name with no resource of type imageType in this
            // package.
            int	imageId	=	res.getIdentifier(tide,	imageType,	packageName);
            if (imageId	!=	0)
                imageIds.add(imageId);
        }

        String[]	wraps	=	res.getStringArray(thumbnailsArray);
        for (String	wrap	:	wraps)	{
            int	thumbnailId	=	res.getIdentifier(wrap,	imageType,	packageName);
            if (thumbnailId	!=	0)
                thumbnailIds.add(thumbnailId);
        }
    }

    private void fillImageLists() {
        // 24 is only the initial capacity; the lists grow with the arrays.
        thumbnailIds	=	new	ArrayList<Integer>(24);
        imageIds	=	new	ArrayList<Integer>(24);
        // Full-size names come from the tide array and thumbnail names from the wrap array.
        loadImageIds(getResources(),	getApplication().getPackageName(), R.array.tide, R.array.wrap);
    }

    /**
     * Counts a wallpaper set in "hunting", which restarts each launch, and in "packs", which keeps
     * growing, then opens the somendra activity.
     */
    public	void	countWallpaperSet() {
        editor	=	prefs.edit();
        editor.putString("prior",	prefs.getString("disclaimer", empty));

        editor.putLong("hunting",	1	+	(prefs.getLong("hunting", 0)));
        editor.putLong("packs",	1	+	(prefs.getLong("packs", 0)));
        editor.apply();
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
        Intent	intent	=	new	Intent(this, somendra.class);
        startActivity(intent);
    }

    /**
     * Counts a download in "ionamin" and "bang". "prior" is built from the same parts download uses
     * for the file path.
     */
    public	void	countDownload() {
        editor	=	prefs.edit();
        // "prior" holds the name of the file just copied, minus the Downloads directory and
        // separator.
        editor.putString("prior",	(prefs.getString("brooks", empty)) +
                (prefs.getString("gyms", empty))
                + underscore + downloadName + dot + downloadExtension);
        editor.putLong("ionamin",	prefs.getLong("ionamin", 0) + 1);
        editor.putLong("bang",	1	+	(prefs.getLong("bang", 0)));
        editor.apply();
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
        Intent	intent	=	new	Intent(this, somendra.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each button acts on the gallery's currently selected position.
        switch (v.getId()) {
            case R.id.song:
                // From Android M on, storage permission is checked at run time. pendingAction 2 resumes
                // sharing after the grant and pendingAction 1 resumes downloading.
                if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction	=	2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.canceled:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.sydney:
                if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (download(gallery.getSelectedItemPosition()))	{
                            countDownload();
                        }
                    } else {
                        pendingAction	=	1;
                        requestStoragePermission();
                    }
                } else {
                    if (download(gallery.getSelectedItemPosition()))	{
                        countDownload();
                    }
                }
                break;
        }
    }

    /**
     * Writes the selected image to the cache directory and, once it is written, offers it through
     * a share chooser.
     */
    private	void	share(int	selectedItemPosition) {

        // The full-size image is decoded each time, then written to the cache as PNG.
        Bitmap	bitmap	=	BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(selectedItemPosition)));

        try {
            // The file written here and the one passed to FileProvider below must be the same, so
            // both are built from shareFolder, imagePrefix, dot and shareExtension.
            File file	=	new File(getCacheDir(), shareFolder);
            file.mkdirs();
            FileOutputStream	stream	=	new FileOutputStream(file	+	separator	+	imagePrefix +	dot +	shareExtension);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, stream);
            stream.close();
        }	catch(IOException	e)	{
            e.printStackTrace();
            // A failed write returns before any share intent is built.
            return;
        }


        File file	=	new File(getCacheDir(), shareFolder);
        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // file lies outside its configured paths.
        Uri uri	=	FileProvider.getUriForFile(this,	"com.jalrodex.keepcalmbackground",
                new File(file,	imagePrefix +	dot	+	shareExtension));
        if (uri != null) {
            Intent	intent	=	new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,	getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM,	uri);
            startActivity(Intent.createChooser(intent,	chooserTitle));
        }
    }

    @Override
    protected	void	onDestroy() {
        // Released before super.onDestroy and before cancelling the decode.
        malaya.release(this);
        super.onDestroy();
        // An unfinished decode is cancelled so it does not set a bitmap on this destroyed
        // activity's preview.
        if (decodeTask !=	null	&&	decodeTask.getStatus()	!=	AsyncTask.Status.FINISHED)	{
            decodeTask.cancel(true);
            decodeTask	=	null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent,	View view,	int pos,	long	id) {
        // Only one decode runs at a time: the previous one is stopped before a new one starts for
        // pos.
        if (decodeTask !=	null	&&	decodeTask.getStatus()	!=	AsyncTask.Status.FINISHED)	{
            decodeTask.cancelDecode();
        }
        if (flavored)
            return;
        decodeTask = new DecodeTask(this);
        decodeTask.execute(pos);
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }


    protected	void	onResume() {
        super.onResume();

        // Re-read so the values written elsewhere, such as by another activity, are seen here.
        prefs	=	getSharedPreferences("shantanu",	MODE_PRIVATE);
        // resumeCount counts resumes since onCreate. The first resume follows onCreate directly and
        // skips this block.
        resumeCount	=	resumeCount	+	1;

        prefs.getString("thangavel", empty).equals(otherGalleryScreen);

        if (resumeCount >	1)	{
            boolean stay;
            stay = false;
            if (resumeCount ==	2)	{
                if (!	prefs.getString("thangavel", empty).equals(rewardScreen))	{
                    if (prefs.getString("thangavel", empty).equals(rewardScreen))	{
                        stay = true;
                    }
                }
                // From the second resume on, stay is always true here.
                stay = true;
            }
            if (resumeCount > 2)	{
                stay = true;
            }
            // Refreshes the preloaded item for galleryPreloadPlacement under the same gates as
            // applyConfig.
            if (stay)	{
                if (config.cooker22 == null) {
                    config.cooker22	=	"";	// initialize
                }
                deployment	placement	=	new	deployment(config.cooker22);
                if (malaya.showsToday(this, galleryPreloadPlacement) < placement.maxShows)	{
                    if (malaya.clicksToday(this, galleryPreloadPlacement) < placement.maxClicks)	{
                        if (prefs.getLong("machines",	0)	<	1)	{
                            if (prefs.getBoolean("iraqi",	false))	{
                                // A ready item for another placement is released and replaced;
                                // with nothing ready a new preload starts.
                                if (malaya.isPreloadedReady(this))	{
                                    // When isPreloadedReady holds and malaya.preloadedAdPlacement already equals galleryPreloadPlacement,
                                    // nothing is shown again.
                                    if (!malaya.preloadedAdPlacement.equals(galleryPreloadPlacement)) {
                                        malaya.release(this);
                                        malaya.setNetwork(placement.network);
                                        malaya.preload(placement.adUnit, this,	galleryPreloadPlacement);
                                    }
                                }	else {
                                    malaya.setNetwork(placement.network);
                                    malaya.preload(placement.adUnit, this,	galleryPreloadPlacement);
                                }
                            }
                        }
                    }
                }



            }

            if (!stay)	{
                finish();
            }


        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]	permissions, int[]	grantResults)	{

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 &&	grantResults[0] ==	PackageManager.PERMISSION_GRANTED)	{
            // pendingAction is not cleared, so it is set afresh on each click that asks for
            // permission.
            if	(pendingAction ==	1)	{
                if (download(gallery.getSelectedItemPosition()))	{
                    countDownload();
                }
            }
            if (pendingAction ==	2)	{
                share(gallery.getSelectedItemPosition());
            }
        }

    }

    protected	void	onActivityResult(int	requestCode, int resultCode, Intent	data)	 {
        // Every activity result is passed to malaya.onRewardResult, whatever the request code.
        malaya.onRewardResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw image to Downloads. The file name comes from the tide entry at the same
     * position, which is valid only while every tide name resolves, as noted at loadImageIds. Returns
     * false when the copy fails, so the caller counts no download.
     */
    private boolean download(int	selectedItemPosition)	{
        Bitmap	bitmap	=	BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(selectedItemPosition)));
        // Indexes tide by gallery position, which names the same image as imageIds only when every
        // tide entry resolved.
        downloadName	=	getResources().getStringArray(R.array.tide)[selectedItemPosition];

        // The name has the form of "gyms", underscore, the tide name, dot and downloadExtension in
        // the public Downloads directory.
        String path	=	Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + separator	+	prefs.getString("gyms", empty) + underscore + downloadName + dot +	downloadExtension;

        File file	=	new	File(path);
        InputStream	input	;
        int	resourceId	;
        // The raw resource is looked up again by name, and its bytes are copied unchanged into the
        // file.
        resourceId	=	getResources().getIdentifier(downloadName,	imageType,	getPackageName());
        input = getResources().openRawResource(resourceId);

        try {
            // copy closes input itself and also registers the file with the media store.
            copy(input, file);
        }	catch (IOException e)	{
            e.printStackTrace();
            return false;
        }
        return true;

    }


    /**
     * Overwrites any existing content of the file. read returns -1 at the end, which stops the
     * loop.
     */
    public void copy(InputStream input,	File file)	throws IOException {
        // The path is absolute, so getParentFile is not null; mkdirs creates Downloads if it is
        // missing.
        file.getParentFile().mkdirs();
        file.createNewFile();
        // FileOutputStream truncates an existing file, so a second download of the same image
        // replaces it.
        OutputStream output	=	new	FileOutputStream(file);

        byte[]	buffer	=	new byte[1024];
        int	count	;

        while ((count	=	input.read(buffer))	>	0)	{
            output.write(buffer, 0, count);
        }

        // Both streams are closed only when the whole copy succeeds.
        input.close();
        output.close();

        // Runs after the bytes are written, so the media store entry points at a complete file.
        registerWithMediaStore(file);
    }

    private void registerWithMediaStore(File file)	{
        ContentValues	values	=	new	ContentValues();
        // Column names and the MIME type are built from settings strings loaded by loadSettings.
        values.put(underscore	+ dataColumnSuffix,	file.getAbsolutePath());
        values.put(mimeTypeColumn,	imagePrefix	+ "/*");
        values.put(dateAddedColumn,	System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static	boolean	makeDirectory(String	path) {
        boolean	ready	=	true;
        File file	=	new	File(path);
        if	(!	file.exists())	{
            if	(!	file.mkdirs())	{
                Log.e("ancient :: ",	"petite");
                ready	=	false;
            }
        }
        return ready;
    }

    /**
     * Points at the version child read in onCreate.
     */
    DatabaseReference versionRef;


    public boolean hasPlayServices(Context context	)	{
        GoogleApiAvailability availability	=	GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS counts as unavailable, including states that could be
        // resolved by updating Play services.
        int result =	availability.isGooglePlayServicesAvailable(context);
        if	(result	==	ConnectionResult.SUCCESS) {
            return true;
        }	else	{
            return false;
        }
    }

    /**
     * Supplies thumbnail views to the gallery; each getView also counts views and may trigger
     * showGalleryAd.
     */
    private	class	ImageAdapter	extends	BaseAdapter {
        paste	activity;
        ImageAdapter(paste	activity) {
            this.activity = activity;
            // The inflater is taken once from the activity and reused for every new view.
            inflater = activity.getLayoutInflater();
        }

        /**
         * Thumbnails come from thumbnailIds, while full images and shared files come from imageIds.
         */
        public	int	getCount() {
            return	activity.thumbnailIds.size();
        }

        /**
         * The position itself serves as item and id, since the lists hold only resource
         * identifiers.
         */
        public	Object	getItem(int position) {
            return	position;
        }

        public	long	getItemId(int position) {
            return	position;
        }

        public	View	getView(int	position,	View convertView,	ViewGroup	parent) {
            // viewCount counts getView calls. The first showGalleryAd call fires when viewCount - 5 > podcasting,
            // for example on the 16th view with podcasting 10. Later calls fire when viewCount >
            // pandhari. The count restarts from 0 after each call.
            viewCount++;
            Gson gson = new Gson();
            String	cachedJson	=	prefs.getString("scotland", empty);
            // Re-parsed on every getView; when "scotland" is empty, fromJson gives null and the
            // view counting is skipped.
            config = gson.fromJson(cachedJson,	literal.class);
            if	(config !=	null) {
                if (galleryAds ==	0) {
                    if (activity.viewCount - 5 >	config.podcasting)	{
                        showGalleryAd();
                        activity.viewCount	=	0;
                        galleryAds	=	galleryAds	+	1;
                    }
                }	else {
                    if (activity.viewCount >	config.pandhari)	{
                        showGalleryAd();
                        activity.viewCount	=	0;
                        galleryAds	=	galleryAds	+	1;
                    }
                }
            }
            ImageView view;

            // A recycled ImageView is reused; otherwise one is inflated from the autograph layout.
            if	(convertView ==	null)	{
                view = (ImageView)inflater.inflate(R.layout.autograph, parent,	false);
            } else {
                view = (ImageView)convertView;
            }
            // The position indexes thumbnailIds, the list getCount reports.
            int	thumbnailId	=	activity.thumbnailIds.get(position);
            view.setImageResource(thumbnailId);
            Drawable	drawable	=	view.getDrawable();
            if	(drawable !=	null)	{
                drawable.setDither(true);
            } else	{
                Log.e("cmos",	String.format("binoculars",	thumbnailId,	position));
            }
            return	view;
        }

        private	LayoutInflater	inflater;
    }

    /**
     * Decodes the full-size image off the UI thread. At most one runs at a time, held in decodeTask.
     */
    class DecodeTask extends	AsyncTask<Integer,	Void,	Bitmap> {

        /**
         * Shared with cancelDecode so requestCancelDecode can stop a decode that is already
         * running.
         */
        BitmapFactory.Options	options;
        paste	activity;

        DecodeTask(paste activity) {
            this.activity	=	activity;
            options = new	BitmapFactory.Options();
            // Decoded at full 32-bit colour without dithering; the drawable is dithered when
            // shown.
            options.inDither = false;
            options.inPreferredConfig =	Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected	Bitmap	doInBackground(Integer... positions)	{
            // A task cancelled before it starts skips decoding entirely.
            if (isCancelled()) {
                return	null;
            }
            try	{
                return	BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(positions[0]),	options);
            }	catch	(OutOfMemoryError oom)	{
                return	null;
            }

        }

        @Override
        protected	void	onPostExecute(Bitmap	bitmap)	{
            if (bitmap ==	null)	{
                return;
            }
            // options.mCancel is set by requestCancelDecode; a bitmap decoded anyway is recycled
            // rather than shown.
            if	(isCancelled()	||	options.mCancel)	{
                bitmap.recycle();
                return;
            }
            // The bitmap being replaced is recycled. shownBitmap always holds the one currently on
            // screen.
            if (activity.shownBitmap != null)	{
                activity.shownBitmap.recycle();
            }
            ImageView view	=	activity.preview;
            view.setImageBitmap(bitmap);
            activity.shownBitmap = bitmap;
            Drawable	drawable	=	view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Cleared so the next selection does not try to cancel a task that has already
            // finished.
            activity.decodeTask = null;
        }
    }

    // Loads the encoded key/value pairs from the raw resource into the preferences
    private String	loadSettings() {
        String decoded;
        decoded	=	empty;
        int i;
        BufferedReader	reader	=	null;
        try {
            //Read the file from rawResources
            InputStream		input	=	getResources().openRawResource(R.raw.knew);

            reader	=	new	BufferedReader(new	InputStreamReader(input));
            // The buffer size comes from available(), so only that many chars are read from the
            // resource.
            int	size	=	input.available();
            char[]	chars	=	new	char[size];
            reader.read(chars);
            reader.close();

            // The key is the hex string produced by xorEncodeHex from these two literals.
            String xorKey	=	xorEncodeHex(
                    "com.jalrodex.keepcalmbackgroundgoogle", "dnuorgkcabmlacpeek.repapllawmlacpeek.moc");
            decoded	=	xorDecodeHex(new	String(chars), xorKey);
            editor = prefs.edit();

            // Each line yields one key and value: a line like "a":"b" splits on quotes into "", a,
            // :, b, so parts[1] is the key and parts[3] the value.
            String[]		lines 	=	decoded.split("\n");
            for	(i	=	0; i	<	lines.length; i++) {
                String[]		parts 	=	lines[i].split("\"");
                // Lines with fewer than two quoted fields are ignored.
                if (parts.length > 3) {
                    String key = parts[1];
                    String value = parts[3];

                    editor.putString(key, value);
                }
            }

            editor.apply();
            prefs = getSharedPreferences("shantanu", MODE_PRIVATE);
            return "";
        }	catch(IOException	e) {
            Log.e("ContentValues", e.getMessage());
            return "";
        }	finally	{
            if (reader !=	null)	{
                try	{
                    reader.close();
                }	catch	(IOException e)	{
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    // XOR-decodes a hex string with the (repeated) key
    private	static	String	xorDecodeHex(String	hex,	String key)	{
        StringBuilder	out	=	new	StringBuilder();
        int	code;
        int	i	=	0;
        // Each pair of hex digits is one char, so the key is doubled until it has at least
        // hex.length()/2 chars; for hex of length 6 three codes are XORed with key chars 0 to 2.
        while	(key.length()	<	(hex.length()/2))	{
            key	=	key	+	key;

        }

        while	(i	<	hex.length())	{
            // An odd-length hex string makes the final substring run past the end and throw.
            code	=	Integer.parseInt(hex.substring(i,	i+2),16);
            char	keyChar	=	key.charAt(i/2);

            out.append(Character.toString((char)	(code	^	keyChar)));

            i	=	i	+	2;
        }
        return	out.toString();
    }

    // XORs the text with the (repeated) key and returns the result as a hex string
    private	static	String	xorEncodeHex(String	text,	String	key)	{
        String	hex="";
        int	i= 0;
        // The key is doubled until it is at least as long as the text, so each char has a key char
        // at the same index.
        while (key.length() <	text.length())	{
            key	=	key	+	key;
        }

        while (i	<	text.length())		{
            Integer textCode=Integer.valueOf(text.charAt(i));
            Integer keyCode=Integer.valueOf(key.charAt(i));
            // A result such as 0x7 becomes "07" after padding, keeping two digits per char as
            // xorDecodeHex expects; results above 0xFF give more than two digits.
            String pair =	Integer.toHexString(textCode	^	keyCode);
            if (pair.length()	<	2)	{
                pair			=	"0"	+	pair;
            }
            if (i == 0)	{
                hex=pair;
            } else	{
                hex=hex	+	pair;
            }
            i++;
        }
        return	hex;
    }

    private void buildLayout() {
        viewCount = 0;
        // The image lists must be filled before the adapter is attached, because getCount reads
        // thumbnailIds.
        setContentView(R.layout.prabhav);
        // The image lists must be filled before the adapter is attached, because getCount reads
        // thumbnailIds.
        fillImageLists();
        setContentView(R.layout.prabhav);
        gallery	= findViewById(R.id.simone);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Selection callbacks wait until a fling stops, so a decode is not started for every item
        // passing by.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.canceled).setOnClickListener(this);
        findViewById(R.id.sydney).setOnClickListener(this);
        findViewById(R.id.song).setOnClickListener(this);
        preview =	findViewById(R.id.attributes);
    }

    private boolean isOnline()	{
        ConnectivityManager	connectivity	=	(ConnectivityManager)	this.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info	=	connectivity.getActiveNetworkInfo();
        return	info	!= null	&&	info.isConnected();
    }

}
