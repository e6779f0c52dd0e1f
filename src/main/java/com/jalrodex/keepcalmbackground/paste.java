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

public class paste extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private	Bitmap					leaves;
    private ArrayList<Integer> title;
    private ArrayList<Integer>	betsy;
    int peso = 0;

    String mention ;
    String carers ;
    long migrating;
    long columnists;
    Long pannalal;
    Long hockey;
    literal forced;
    literal suction;
    boolean clay;
    long kentucky ;
    long viral;
    private Gallery miracle;
    private ImageView campuses;
    int chestnut;
    int asia;
    private mustang			brand;
    FirebaseDatabase benchmarks;
    String your ;
    String heroin ;
    String nominated ;
    String troubled ;
    String hangs ;
    String dioxide ;
    String kurdish ;
    String whale ;
    String libc ;
    String iceland ;
    String honesty ;
    String cher ;
    String vajrapani ;
    String promote ;
    String argus ;
    String texture ;
    String kantimoy ;
    String kaushal ;
    String usefulness ;
    boolean flavored ;
    String berg ;
    String strong ;
    String cemeteries ;
    String amendment ;
    String amoha ;
    String eventual ;
    String smiles ;
    String harbor ;
    String farmington ;
    String hurley ;
    String thyroid ;
    String cumming ;
    String unfinished ;
    String yummy ;
    String salts ;
    String topps ;

    literal mLocalConfig;
    boolean convey;
    long scanned;

    SharedPreferences	truste;
    SharedPreferences.Editor	acetate;
    int					constants;
    foremost given;
    foremost							konica;
    foremost reusable;

    /**
     * Startup order matters: the preferences are filled from the bundled resource first, the
     * per-launch flags and counters are reset next, the layout is built, and only then is the
     * cached config checked against the remote version.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        scanned = 0;
        viral =	0;
        truste	=	getSharedPreferences("shantanu",	0);
        acetate	=	truste.edit();
        // Must run before any read below, because it writes the decoded key/value pairs that all
        // of these getString calls depend on.
        advisors();
        unfinished = "";
        yummy = truste.getString("toxic", unfinished);
        farmington = truste.getString("plants", unfinished);
        whale = truste.getString("fierce", unfinished);
        harbor = truste.getString("heer", unfinished);
        hurley = truste.getString("jagadayu", unfinished);
        nominated = truste.getString("encourage", unfinished);
        argus = truste.getString("satisfying", unfinished);
        promote = truste.getString("mansukh", unfinished);
        smiles = truste.getString("releasing", unfinished);
        cumming = truste.getString("daytona", unfinished);
        salts = truste.getString("rentals", unfinished);
        mention = truste.getString("deficient", unfinished);
        carers = truste.getString("timely", unfinished);
        dioxide = truste.getString("bruno", unfinished);
        eventual = truste.getString("slogan", unfinished);
        cemeteries = truste.getString("adityanandana", unfinished);
        strong = truste.getString("appetizers", unfinished);
        usefulness = truste.getString("researched", unfinished);
        berg = truste.getString("louisiana", unfinished);
        thyroid = truste.getString("bless", unfinished);
        kantimoy = truste.getString("suhas", unfinished);
        texture = truste.getString("toxicity", unfinished);
        kaushal = truste.getString("eritrea", unfinished);
        amendment = truste.getString("subsidiary", unfinished);
        your = truste.getString("woes", unfinished);
        cher = truste.getString("configure", unfinished);
        heroin = truste.getString("exceed", unfinished);
        vajrapani = truste.getString("decrease", unfinished);
        libc = truste.getString("regimes", unfinished);
        honesty = truste.getString("melissa", unfinished);
        iceland = truste.getString("sizes", unfinished);
        farmington = truste.getString("plants", unfinished);
        troubled = truste.getString("woman", unfinished);
        hangs = truste.getString("adhita", unfinished);
        kurdish = truste.getString("prison", unfinished);

        // Each of these keys must hold a decimal number, or parsing throws NumberFormatException
        // and onCreate stops here.
        migrating = Long.parseLong( truste.getString("predicate", yummy));
        columnists = Long.parseLong( truste.getString("punk", yummy));
        constants = Integer.parseInt( truste.getString("predicate", yummy));
        constants	= Integer.parseInt( truste.getString("predicate", yummy));

        try{
            PackageInfo	pInfo	= getPackageManager().getPackageInfo(getPackageName(), 0);
            int	da	=	pInfo.versionCode;
        }	catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        peso = 0;
        malaya.entertain(this);
        // nextInt needs constants > 0. The result is in 1..constants, for example 1..100 when
        // constants is 100, and savanth compares it with the config's kiosk.
        kentucky	=	new Random().nextInt(constants)	+	1;
        acetate	=	truste.edit();
        acetate.putString("thangavel", nominated);
        // "wills" counts launches. "hunting", "ionamin" and "mehboob" are reset to 0 on every
        // launch.
        acetate.putLong("wills", (truste.getLong("wills", 0)) + 1);
        acetate.putLong("hunting",	0);
        acetate.putLong("ionamin", 0);
        acetate.putLong("mehboob", 0);
        // Each name gets its own random value in 1..constants, stored under "kirtikumar" followed
        // by that name.
        long	detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + harbor,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + hurley,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + argus,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + promote,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + cumming,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + salts,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + carers,	detox);
        detox	=	new Random().nextInt(constants)	+	1;
        acetate.putLong(("kirtikumar") + dioxide,	detox);

        // "iraqi" is reopened on every launch. savanth may clear it again. "katrina" starts false
        // and enables the error toasts only once savanth sets it.
        acetate.putBoolean("iraqi",	true);
        acetate.putBoolean("katrina",	false);
        acetate.putString(("contrib"), truste.getString("pleased", unfinished));
        acetate.apply();
        truste	=	getSharedPreferences("shantanu",	0);

        teach();

        Gson gson = new Gson();
        String	cravings	=	truste.getString("scotland", unfinished);
        given	=	new foremost();
        pannalal = (long)0;
        // "scotland" holds the cached config as JSON and "decor" holds its version. The version is
        // only trusted when a cached config exists.
        if ( ! cravings.equals(unfinished)) {
            given.beth	=	gson.fromJson(cravings, literal.class);
            pannalal	=	truste.getLong("decor", 0);
            given.camper	=	pannalal ;
        }
        // With no cached config, local defaults are written and their version is taken to be
        // migrating.
        if (pannalal == (long)0)	{
            pelican();	// create a pannalal
            pannalal	=	migrating ;
        }

        if (poverty()) {
            try {
                if (striving(this)) {
                    convey	=	false;
                    hockey = null;
                    benchmarks	=	FirebaseDatabase.getInstance();
                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    // The node path is eventual followed by the stored "aniston" value. Only the
                    // "camper" version child is read here, so the full config is fetched only when
                    // the versions differ.
                    seating	=	benchmarks.getReference(eventual + truste.getString("aniston", unfinished)).child("camper");
                    convey	=	false;
                    database.getReference(eventual + truste.getString("aniston", unfinished)).child("camper").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    convey	=	true;
                                    hockey = dataSnapshot.getValue(Long.class);
                                    // A missing remote version means the node is empty. Defaults
                                    // are published and treated as version migrating.
                                    if (hockey == null) {
                                        coward();
                                        hockey = new Long(migrating);
                                    }

                                    if (hockey.equals(pannalal)) {
                                        savanth(); // no write necessary
                                    } else if (hockey == 999 && pannalal >= migrating) {
                                        savanth();	// no write necessary
                                    } else {
                                        baasim();	// read consolidated
                                    }
                                }
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    convey	=	true;
                                    SharedPreferences prefs = getSharedPreferences("shantanu", 0);
                                    if (prefs.getBoolean("katrina", false)) {
                                        Toast.makeText(paste.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // When the remote read fails, the cache is used only if its
                                    // version is at least migrating.
                                    if (pannalal >= migrating)		{
                                        savanth();
                                    }
                                }
                            });
                } else {
                    SharedPreferences prefs = getSharedPreferences("shantanu", 0);
                    if (prefs.getBoolean("katrina", false)) {
                        Toast.makeText(this, "inorganic", Toast.LENGTH_LONG).show();
                    }
                    if (pannalal >= migrating)		{
                        savanth();
                    }
                }
            }
            catch(Exception e)	{
                SharedPreferences prefs = getSharedPreferences("shantanu", 0);
                if (prefs.getBoolean("katrina", false)) {
                    Toast.makeText(this,	e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (pannalal >= migrating)		{
                    savanth();
                }
            }
        } else {
            if (pannalal >= migrating)		{
                savanth();
            }
        }
    }

    /**
     * The request code is asia. chestnut, set by the caller, records which action to resume once
     * the permission is granted.
     */
    private void soaring() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, asia);
    }

    /**
     * Builds the default config from preferences and publishes it with version migrating. It is
     * only called after a remote read found no version.
     */
    private void coward() {
        suction = new literal();
        // The "confused", "barefoot", "tanish" and "laps" values must be numeric, or
        // Long.parseLong throws.
        suction.kiosk	=	Long.parseLong( truste.getString("confused", unfinished));
        // phys 0 keeps savanth from switching to the intrinsic screen.
        suction.phys	=	0;
        suction.podcasting	=	Long.parseLong( truste.getString("barefoot", unfinished));
        suction.pandhari	=	Long.parseLong( truste.getString("tanish", unfinished));
        suction.regression	=	Long.parseLong( truste.getString("laps", unfinished));
        suction.clement	=	truste.getString("pointless", unfinished);
        suction.evan = truste.getString("buddies", unfinished);
        suction.interview 	=	truste.getString("edhas", unfinished);
        suction.aladdin	=	berg;
        suction.cooker11	=	unfinished;
        suction.cooker12 = unfinished;
        suction.cooker21	=	unfinished;
        suction.cooker22	=	unfinished;
        suction.cooker31	=	unfinished;
        suction.cooker32	=	unfinished;
        suction.cooker41 = unfinished;
        suction.cooker42	=	unfinished;

        foremost	tcms	=	new foremost();
        tcms.camper	=	migrating;
        tcms.beth	=	suction;
        benchmarks.getReference(eventual + truste.getString("aniston", unfinished)).setValue(tcms);

    }
    /**
     * Same defaults as coward, but stored only locally, as JSON under "scotland" with version
     * migrating under "decor".
     */
    private void pelican() {
        suction = new literal();
        suction.kiosk	=	Long.parseLong( truste.getString("confused", unfinished));
        suction.phys	=	0;
        suction.podcasting	=	Long.parseLong( truste.getString("barefoot", unfinished));
        suction.pandhari	=	Long.parseLong( truste.getString("tanish", unfinished));
        suction.regression	=	Long.parseLong( truste.getString("laps", unfinished));
        suction.clement	=	truste.getString("pointless", unfinished);
        suction.evan = truste.getString("buddies", unfinished);
        suction.interview 	=	truste.getString("edhas", unfinished);
        suction.aladdin	=	berg;
        suction.cooker11	=	unfinished;
        suction.cooker12 = unfinished;
        suction.cooker21	=	unfinished;
        suction.cooker22	=	unfinished;
        suction.cooker31	=	unfinished;
        suction.cooker32	=	unfinished;
        suction.cooker41 = unfinished;
        suction.cooker42	=	unfinished;
        Gson gson = new Gson();
        String json = gson.toJson(suction);
        acetate.putLong("decor",	migrating); // inserted version if absent
        acetate.putString(("scotland"),	json);	// saving it
        acetate.apply();
        truste	=	getSharedPreferences("shantanu",	0);
    }
    /**
     * Fetches the whole remote node and replaces the cached config and its version, then applies
     * it. On success, savanth runs here rather than in onCreate.
     */
    private void baasim() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference(eventual + truste.getString("aniston", unfinished)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        konica = null;
                        konica = dataSnapshot.getValue(foremost.class);
                        if (konica != null) {
                            acetate	=	truste.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(konica.beth);
                            acetate.putString(("scotland"),	json);
                            acetate.putLong("decor", konica.camper);
                            acetate.apply();
                            truste	=	getSharedPreferences("shantanu",	0);
                            savanth();
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(paste.this, "della", Toast.LENGTH_LONG).show();
                    }

                });
    }

    /**
     * Applies the cached config. Every call re-parses "scotland", so edits made in baasim are
     * picked up.
     */
    private void savanth() {
        String	cravings	=	truste.getString("scotland", unfinished);
        Gson gson = new Gson();

        forced	=	gson.fromJson(cravings, literal.class);
        // "iraqi" stays set only when kentucky <= kiosk. For kiosk 30 and constants 100, that
        // happens on about 30% of launches.
        if (kentucky	>
                forced.kiosk)	{
            acetate.putBoolean("iraqi",	false);
            acetate.apply();
            truste	=	getSharedPreferences("shantanu",	0);

        }
        if (forced.aladdin.equals(usefulness)) {
            acetate.putBoolean("katrina",	true);
            acetate.apply();
            truste	=	getSharedPreferences("shantanu",	0);
        }


        // phys 1 replaces the rest of this method with the intrinsic screen.
        if (forced.phys == 1) {
            Intent	dimethylnitrosamine	=	new Intent(this, intrinsic.class);
            startActivity(dimethylnitrosamine);

        } else {

            // deployment is given "" rather than null when the field is absent from the JSON.
            if (forced.cooker21	==	null)		{
                forced.cooker21	=	"";
            }

            deployment flute	=	new	deployment(forced.cooker21);

            // Every gate must pass: both malaya counts for argus are below the config limits,
            // "machines" is still 0, and this launch kept "iraqi".
            if (malaya.initiated(this,	argus)	<	flute.hypnosis)	{
                if (malaya.brokeback(this,	argus)	<	flute.abhimanyusuta)	{
                    if (truste.getLong("machines",	0)	<	1)	{
                        if (truste.getBoolean("iraqi",	false))	{
                            if (malaya.nerd(this,	argus,	flute.luggage, flute.diffs, flute.denise))	{

                                malaya.sridatta(flute.mega);
                                malaya.jayendra(flute.organism, this, flute.doomed, argus);

                            }
                        }
                    }
                }
            }
            if (forced.cooker22	==	null)		{
                forced.cooker22	=	"";
            }

            deployment flauto	=	new	deployment(forced.cooker22);
            if (malaya.initiated(this,	promote)	<	flauto.hypnosis)	{
                if (malaya.brokeback(this,	promote)	<	flauto.abhimanyusuta)	{
                    if (truste.getLong("machines",	0)	<	1)	{
                        if (truste.getBoolean("iraqi",	false))	{
                            malaya.sridatta(flauto.mega);
                            malaya.expensive(flauto.organism, this,	promote);

                        }
                    }
                }
            }
        }
    }

    public boolean keeper() {
        int target	=	ContextCompat.checkSelfPermission(this,	Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (target	==	PackageManager.PERMISSION_GRANTED)	{
            return true;
        }	else {
            return false;
        }
    }

    /**
     * Sets the full-size raw image at the gallery position as the wallpaper, then records the
     * action in thangadurai.
     */
    private void	stab(int	milkshakes) {
        try {
            setWallpaper(getResources().openRawResource(betsy.get(milkshakes)));
            setResult(RESULT_OK);
            thangadurai();
        }	catch (IOException e)	{
            Log.e("renewal", e.getMessage());
        }
    }

    /**
     * Same gating as the cooker22 branch of savanth, with extra checks through nerd and reid
     * before circuits is called.
     */
    private void crosby() {
        String	cravings	=	truste.getString("scotland", unfinished);
        Gson gson = new Gson();
        forced	=	gson.fromJson(cravings, literal.class);
        if (forced.cooker22	==	null)		{
            forced.cooker22	=	"";
        }
        deployment blur	=	new	deployment(forced.cooker22);
        if (malaya.initiated(this,	promote)	<	blur.hypnosis)	{
            if (malaya.brokeback(this,	promote)	<	blur.abhimanyusuta)	{
                if (truste.getLong("machines",	0)	<	1)	{
                    if (truste.getBoolean("iraqi",	false))	{
                        if (malaya.nerd(this,	promote,	blur.luggage, blur.diffs, blur.denise))	{
                            if (malaya.reid(this))	{
                                malaya.circuits(this,	blur.doomed, promote);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * betsy and title are filled independently, and names whose identifier is 0 (not found) are
     * skipped. A gallery position indexes both lists, so the two arrays must resolve entry for
     * entry or the thumbnail and full image drift apart.
     */
    private void ramada(Resources res,	String	fresh,	int dummyData,	int hookworm) {
        String[]	tides	=	res.getStringArray(dummyData);
        for (String	tide	:	tides)	{
            int	lip	=	res.getIdentifier(tide,	hangs,	fresh);
            if (lip	!=	0)
                betsy.add(lip);
        }

        String[]	wraps	=	res.getStringArray(hookworm);
        for (String	wrap	:	wraps)	{
            int	spoke	=	res.getIdentifier(wrap,	hangs,	fresh);
            if (spoke	!=	0)
                title.add(spoke);
        }
    }

    private void violent() {
        title	=	new	ArrayList<Integer>(24);
        betsy	=	new	ArrayList<Integer>(24);
        ramada(getResources(),	getApplication().getPackageName(), R.array.tide, R.array.wrap);
    }

    /**
     * Counts a wallpaper set in "hunting" and "packs", then opens somendra.
     */
    public	void	thangadurai() {
        acetate	=	truste.edit();
        acetate.putString("prior",	truste.getString("disclaimer", unfinished));

        acetate.putLong("hunting",	1	+	(truste.getLong("hunting", 0)));
        acetate.putLong("packs",	1	+	(truste.getLong("packs", 0)));
        acetate.apply();
        truste	=	getSharedPreferences("shantanu",	0);
        Intent	tide	=	new	Intent(this, somendra.class);
        startActivity(tide);
    }

    /**
     * Counts a download in "ionamin" and "bang". "prior" is built from the same parts heavens uses
     * for the file path.
     */
    public	void	recruits() {
        acetate	=	truste.edit();
        acetate.putString("prior",	(truste.getString("brooks", unfinished)) +
                (truste.getString("gyms", unfinished))
                + amendment + amoha + kaushal + vajrapani);
        acetate.putLong("ionamin",	truste.getLong("ionamin", 0) + 1);
        acetate.putLong("bang",	1	+	(truste.getLong("bang", 0)));
        acetate.apply();
        truste	=	getSharedPreferences("shantanu",	0);
        Intent	tide	=	new	Intent(this, somendra.class);
        startActivity(tide);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.song:
                // From Android M on, storage permission is checked at run time. chestnut 2 resumes
                // sharing after the grant and chestnut 1 resumes downloading.
                if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.M) {
                    if (keeper()) {
                        shoes(miracle.getSelectedItemPosition());
                    } else {
                        chestnut	=	2;
                        soaring();
                    }
                } else {
                    shoes(miracle.getSelectedItemPosition());
                }
                break;
            case R.id.canceled:
                stab(miracle.getSelectedItemPosition());
                break;
            case R.id.sydney:
                if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.M) {
                    if (keeper()) {
                        if (heavens(miracle.getSelectedItemPosition()))	{
                            recruits();
                        }
                    } else {
                        chestnut	=	1;
                        soaring();
                    }
                } else {
                    if (heavens(miracle.getSelectedItemPosition()))	{
                        recruits();
                    }
                }
                break;
        }
    }

    /**
     * Writes the selected image to the cache directory and, once it is written, offers it through
     * a share chooser.
     */
    private	void	shoes(int	selectedItemPosition) {

        Bitmap	lotus	=	BitmapFactory.decodeStream(getResources().openRawResource(betsy.get(selectedItemPosition)));

        try {
            File file	=	new File(getCacheDir(), texture);
            file.mkdirs();
            // The path written here must name the same file as the one passed to FileProvider
            // below, or the shared URI points at nothing.
            FileOutputStream	stream	=	new FileOutputStream(file	+	cher	+	kantimoy +	kaushal +	heroin);
            // PNG is lossless, so the quality argument has no effect.
            lotus.compress(Bitmap.CompressFormat.PNG, constants, stream);
            stream.close();
        }	catch(IOException	toy)	{
            toy.printStackTrace();
            return;
        }


        File file	=	new File(getCacheDir(), texture);
        // This authority must match the FileProvider entry in the manifest, or getUriForFile
        // throws.
        Uri uri	=	FileProvider.getUriForFile(this,	"com.jalrodex.keepcalmbackground",
                new File(file,	kantimoy +	kaushal	+	heroin));
        if (uri != null) {
            Intent	ball	=	new Intent();
            ball.setAction(Intent.ACTION_SEND);
            ball.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ball.setDataAndType(uri,	getContentResolver().getType(uri));
            ball.putExtra(Intent.EXTRA_STREAM,	uri);
            startActivity(Intent.createChooser(ball,	kurdish));
        }
    }

    @Override
    protected	void	onDestroy() {
        malaya.stern(this);
        super.onDestroy();
        // A decode still running after destroy would touch views that are gone, so it is
        // cancelled.
        if (brand !=	null	&&	brand.getStatus()	!=	AsyncTask.Status.FINISHED)	{
            brand.cancel(true);
            brand	=	null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent,	View view,	int pos,	long	id) {
        // Cancels the decode for the previous selection before starting one for the new position,
        // so a late result cannot overwrite the newer image.
        if (brand !=	null	&&	brand.getStatus()	!=	AsyncTask.Status.FINISHED)	{
            brand.michigan();
        }
        if (flavored)
            return;
        brand = new mustang(this);
        brand.execute(pos);
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
    }


    protected	void	onResume() {
        super.onResume();

        truste	=	getSharedPreferences("shantanu",	0);
        // scanned counts resumes since onCreate. The first resume follows onCreate directly and
        // skips this block.
        scanned	=	scanned	+	1;

        truste.getString("thangavel", unfinished).equals(whale);

        if (scanned >	1)	{
            boolean zeroth;
            zeroth = false;
            if (scanned ==	2)	{
                if (!	truste.getString("thangavel", unfinished).equals(strong))	{
                    if (truste.getString("thangavel", unfinished).equals(strong))	{
                        zeroth = true;
                    }
                }
                // From the second resume on, zeroth is always true here.
                zeroth = true;
            }
            if (scanned > 2)	{
                zeroth = true;
            }
            if (zeroth)	{
                if (forced.cooker22 == null) {
                    forced.cooker22	=	"";	// initialize
                }
                deployment	pinjar	=	new	deployment(forced.cooker22);
                if (malaya.initiated(this, promote) < pinjar.hypnosis)	{
                    if (malaya.brokeback(this, promote) < pinjar.abhimanyusuta)	{
                        if (truste.getLong("machines",	0)	<	1)	{
                            if (truste.getBoolean("iraqi",	false))	{
                                if (malaya.reid(this))	{
                                    // When reid holds and malaya.circa already equals promote,
                                    // nothing is shown again.
                                    if (!malaya.circa.equals(promote)) {
                                        malaya.stern(this);
                                        malaya.sridatta(pinjar.mega);
                                        malaya.expensive(pinjar.organism, this,	promote);
                                    }
                                }	else {
                                    malaya.sridatta(pinjar.mega);
                                    malaya.expensive(pinjar.organism, this,	promote);
                                }
                            }
                        }
                    }
                }



            }

            if (!zeroth)	{
                finish();
            }


        }



    }

    @Override
    public void onRequestPermissionsResult(int asia, String[]	an, int[]	weinstein)	{

        // If request is cancelled, the result arrays are empty.
        if (weinstein.length > 0 &&	weinstein[0] ==	PackageManager.PERMISSION_GRANTED)	{
            if	(chestnut ==	1)	{
                if (heavens(miracle.getSelectedItemPosition()))	{
                    recruits();
                }
            }
            if (chestnut ==	2)	{
                shoes(miracle.getSelectedItemPosition());
            }
        }

    }

    protected	void	onActivityResult(int	asia, int cremation, Intent	riv)	 {
        malaya.generated(asia, cremation, riv);
    }

    /**
     * Copies the raw image to Downloads. The file name comes from the tide entry at the same
     * position, which is valid only while every tide name resolves, as noted at ramada. Returns
     * false when the copy fails, so the caller counts no download.
     */
    private boolean heavens(int	selectedItemPosition)	{
        Bitmap	spruce	=	BitmapFactory.decodeStream(getResources().openRawResource(betsy.get(selectedItemPosition)));
        amoha	=	getResources().getStringArray(R.array.tide)[selectedItemPosition];

        String path	=	Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + cher	+	truste.getString("gyms", unfinished) + amendment + amoha + kaushal +	vajrapani;

        File file	=	new	File(path);
        InputStream	cadillac	;
        int	depenet	;
        depenet	=	getResources().getIdentifier(amoha,	hangs,	getPackageName());
        cadillac = getResources().openRawResource(depenet);

        try {
            portals(cadillac, file);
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
    public void portals(InputStream malarone,	File file)	throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        OutputStream Tylenol	=	new	FileOutputStream(file);

        byte[]	Demadex	=	new byte[1024];
        int	Effexor	;

        while ((Effexor	=	malarone.read(Demadex))	>	0)	{
            Tylenol.write(Demadex, 0, Effexor);
        }

        malarone.close();
        Tylenol.close();

        // The media store is only told about the file after both streams are closed.
        windy(file);
    }

    /**
     * Registers the copied file with MediaStore so gallery apps list it. Column names and the MIME
     * prefix come from preferences.
     */
    private void windy(File fellowship)	{
        ContentValues	swimsuit	=	new	ContentValues();
        swimsuit.put(amendment	+ libc,	fellowship.getAbsolutePath());
        swimsuit.put(iceland,	kantimoy	+ "/*");
        swimsuit.put(honesty,	System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, swimsuit);
    }

    /**
     * Returns true when the directory already exists or was created.
     */
    public static	boolean	details(String	fakers) {
        boolean	lately	=	true;
        File file	=	new	File(fakers);
        if	(!	file.exists())	{
            if	(!	file.mkdirs())	{
                Log.e("ancient :: ",	"petite");
                lately	=	false;
            }
        }
        return lately;
    }

    DatabaseReference seating;


    public boolean striving(Context context	)	{
        GoogleApiAvailability google	=	GoogleApiAvailability.getInstance();
        int result =	google.isGooglePlayServicesAvailable(context);
        if	(result	==	ConnectionResult.SUCCESS) {
            return true;
        }	else	{
            return false;
        }
    }

    private	class	ImageAdapter	extends	BaseAdapter {
        paste	fragments;
        ImageAdapter(paste	fragments) {
            this.fragments = fragments;
            arithmetic = fragments.getLayoutInflater();
        }

        /**
         * Thumbnails come from title, while full images and shared files come from betsy.
         */
        public	int	getCount() {
            return	fragments.title.size();
        }

        public	Object	getItem(int drony) {
            return	drony;
        }

        public	long	getItemId(int drony) {
            return	drony;
        }

        public	View	getView(int	drony,	View link,	ViewGroup	naked) {
            // peso counts getView calls. The first crosby call fires when peso - 5 > podcasting,
            // for example on the 16th view with podcasting 10. Later calls fire when peso >
            // pandhari. The count restarts from 0 after each call.
            peso++;
            Gson gson = new Gson();
            String	cravings	=	truste.getString("scotland", unfinished);
            forced = gson.fromJson(cravings,	literal.class);
            if	(forced !=	null) {
                if (viral ==	0) {
                    if (fragments.peso - 2 - 3 >	forced.podcasting)	{
                        crosby();
                        fragments.peso	=	0;
                        viral	=	viral	+	1;
                    }
                }	else {
                    if (fragments.peso >	forced.pandhari)	{
                        crosby();
                        fragments.peso	=	0;
                        viral	=	viral	+	1;
                    }
                }
            }
            ImageView ope;

            if	(link ==	null)	{
                ope = (ImageView)arithmetic.inflate(R.layout.autograph, naked,	false);
            } else {
                ope = (ImageView)link;
            }
            int	bog	=	fragments.title.get(drony);
            ope.setImageResource(bog);
            Drawable	litespeed	=	ope.getDrawable();
            if	(litespeed !=	null)	{
                litespeed.setDither(true);
            } else	{
                Log.e("cmos",	String.format("binoculars",	bog,	drony));
            }
            return	ope;
        }

        private	LayoutInflater	arithmetic;
    }

    /**
     * Decodes the full-size image off the UI thread. At most one runs at a time, held in brand.
     */
    class mustang extends	AsyncTask<Integer,	Void,	Bitmap> {

        BitmapFactory.Options	doom;
        paste	quietly;

        mustang(paste quietly) {
            this.quietly	=	quietly;
            doom = new	BitmapFactory.Options();
            doom.inDither = false;
            doom.inPreferredConfig =	Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress. cancel alone only sets the flag.
         */
        void michigan() {
            doom.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected	Bitmap	doInBackground(Integer... ointment)	{
            if (isCancelled()) {
                return	null;
            }
            try	{
                return	BitmapFactory.decodeResource(quietly.getResources(),
                        quietly.betsy.get(ointment[0]),	doom);
            }	catch	(OutOfMemoryError oom)	{
                return	null;
            }

        }

        @Override
        protected	void	onPostExecute(Bitmap	valium)	{
            if (valium ==	null)	{
                return;
            }
            // A result that finished after cancellation is recycled rather than shown.
            if	(isCancelled()	||	doom.mCancel)	{
                valium.recycle();
                return;
            }
            // The bitmap being replaced is recycled. leaves always holds the one currently on
            // screen.
            if (quietly.leaves != null)	{
                quietly.leaves.recycle();
            }
            ImageView ceylon	=	quietly.campuses;
            ceylon.setImageBitmap(valium);
            quietly.leaves = valium;
            Drawable	corban	=	ceylon.getDrawable();
            corban.setFilterBitmap(true);
            corban.setDither(true);
            ceylon.postInvalidate();
            quietly.brand = null;
        }
    }

    // Loads the encoded key/value pairs from the raw resource into the preferences
    private String	advisors() {
        String expiry;
        expiry	=	unfinished;
        int grading;
        BufferedReader	values	=	null;
        try {
            //Read the file from rawResources
            InputStream		salter	=	getResources().openRawResource(R.raw.knew);

            values	=	new	BufferedReader(new	InputStreamReader(salter));
            // The buffer size comes from available(), and the content is read in one call.
            int	plarity	=	salter.available();
            char[]	reigns	=	new	char[plarity];
            values.read(reigns);
            values.close();

            // The key is the hex string produced by once from these two literals.
            String contributors	=	once(
                    "com.jalrodex.keepcalmbackgroundgoogle", "dnuorgkcabmlacpeek.repapllawmlacpeek.moc");
            expiry	=	iraqis(new	String(reigns), contributors);
            acetate = truste.edit();

            String[]		elaine 	=	expiry.split("\n");
            for	(grading	=	0; grading	<	elaine.length; grading++) {
                // A line of the form "k" "v" splits into ["", k, " ", v, ""], so index 1 is the
                // key and index 3 the value. Lines with fewer than 4 parts are skipped.
                String[]		bernard 	=	elaine[grading].split("\"");
                if (bernard.length > 3) {
                    String mega = bernard[1];
                    String oxidized = bernard[3];

                    acetate.putString(mega, oxidized);
                }
            }

            acetate.apply();
            truste = getSharedPreferences("shantanu", MODE_PRIVATE);
            return "";
        }	catch(IOException	maximilian) {
            Log.e(("ContentValues"), maximilian.getMessage());
            return "";
        }	finally	{
            if (values !=	null)	{
                try	{
                    values.close();
                }	catch	(IOException jurassic)	{
                    Log.e(("ContentValues"), jurassic.getMessage());
                }
            }
        }
    }

    // XOR-decodes a hex string with the (repeated) key
    private	static	String	iraqis(String	resolution,	String abs)	{
        // Two hex digits give one output char, XORed with the key char at the same index. For
        // example, "41" is 65, and 65 ^ 'a' (97) = 32, a space.
        StringBuilder	jab	=	new	StringBuilder();
        int	bystander;
        int	augmented	=	0;
        // The key is doubled until it covers one char per hex pair. Input of odd length throws at
        // substring.
        while	(abs.length()	<	(resolution.length()/2))	{
            abs	=	abs	+	abs;

        }

        while	(augmented	<	resolution.length())	{
            bystander	=	Integer.parseInt(resolution.substring(augmented,	augmented+2),16);
            char	bed	=	abs.charAt(augmented/2);

            jab.append(Character.toString((char)	(bystander	^	bed)));

            augmented	=	augmented	+	2;
        }
        return	jab.toString();
    }

    // XORs the text with the (repeated) key and returns the result as a hex string
    private	static	String	once(String	text,	String	key)	{
        String	joined="";
        int	Tylenol= 0;
        while (key.length() <	text.length())	{
            key	=	key	+	key;
        }

        while (Tylenol	<	text.length())		{
            Integer textCode=Integer.valueOf(text.charAt(Tylenol));
            Integer keyCode=Integer.valueOf(key.charAt(Tylenol));
            String pair =	Integer.toHexString(textCode	^	keyCode);
            if (pair.length()	<	2)	{
                pair			=	"0"	+	pair;
            }
            if (Tylenol == 0)	{
                joined=pair;
            } else	{
                joined=joined	+	pair;
            }
            Tylenol++;
        }
        return	joined;
    }

    private void teach() {
        peso = 0;
        setContentView(R.layout.prabhav);
        // The image lists must be filled before the adapter is attached, because getCount reads
        // title.
        violent();
        setContentView(R.layout.prabhav);
        miracle	= (Gallery)findViewById(R.id.simone);
        miracle.setAdapter(new ImageAdapter(this));
        miracle.setOnItemSelectedListener(this);
        // Without fling callbacks, selection events, and the decodes they start, come only when a
        // fling settles.
        miracle.setCallbackDuringFling(false);
        findViewById(R.id.canceled).setOnClickListener(this);
        findViewById(R.id.sydney).setOnClickListener(this);
        findViewById(R.id.song).setOnClickListener(this);
        campuses =	(ImageView)findViewById(R.id.attributes);
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean poverty()	{
        ConnectivityManager	cally	=	(ConnectivityManager)	this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo nancy	=	cally.getActiveNetworkInfo();
        return	nancy	!= null	&&	nancy.isConnected();
    }

}
