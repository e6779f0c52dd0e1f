/*
 * Shows a rating prompt with a rate button, a later button and close controls, taking button
 * labels, message text, placement keys, URI prefixes and intent flags from the private "shantanu"
 * shared preferences. onCreate reads those settings and stored counters, picks the prompt image,
 * may hide the later button and reveal the close button, and calls malaya to load and show or to
 * preload for two placements whose limits come from deployment objects built from the "scotland"
 * JSON. The "thangavel" preference is shared state: onCreate, onDestroy and onResume reset it to
 * rateScreen, a click may overwrite it before leaving, and onResume reads it to decide whether the
 * activity stays or finishes. onCreate calls malaya.init before any other malaya call.
 */
package com.jalrodex.keepcalmbackground;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class somendra extends Activity
{
  /**
   * Shared by onCreate and RateListener for counter writes; each use takes a fresh editor and
   * applies it at once.
   */
  SharedPreferences.Editor editor;
  long downloadsTotal;
  String allPlacements;
  String promoScreen;
  String adShownScreen;
  String separator;
  long rateClicks;
  String rateImmediatePlacement;
  Button rateButton;
  Button laterButton;
  long launches;
  String flagsFallback;
  int promoFlags;
  String shareExtension;
  literal k;
  String imagePrefix;
  String dot;
  String promoPrefix;
  long setsTotal;
  private InterstitialAd most;
  long setsThisLaunch;
  long downloadsThisLaunch;
  String evanPromoOnEven;
  String storePackage;
  String webPrefix;
  String ratePreloadPlacement;
  /**
   * Counts onResume calls since the last onCreate; the first resume after creation is skipped, so
   * only returns to the activity are judged.
   */
  long resumeCount;
  String rateScreen;
  String storePrefix;
  String rewardScreen;
  long rateOffers;
  String errorSuffix;
  String clementMatch;
  /**
   * Reassigned after counter writes, so later reads go through the current handle of the same
   * "shantanu" file.
   */
  SharedPreferences prefs;
  String typing;
  String empty;
  String downloadExtension;
  String evanPromoAlways;
  String your;

  // Opens the given id with the preferred package if it can handle it, otherwise with the fallback URI.
  public void prefer(Context context, String id)
  {
    // One intent is reused: the store flags and component are added only when a resolved activity
    // belongs to storePackage.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storePrefix + id));
    PackageManager packageManager = context.getPackageManager();
    boolean opened = false;
    // Only the first resolved activity whose package equals storePackage is used. With no match, the
    // fallback intent is started, and its ActivityNotFoundException reaches the caller.
    for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0))
    {
      if (!info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
        continue;
      }
      ActivityInfo activityInfo = info.activityInfo;
      ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
      // NEW_TASK is needed because context need not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setComponent(componentName);
      context.startActivity(intent);
      opened = true;
      break;
    }
    if (!opened) {
      // Also reached when queryIntentActivities returns an empty list.
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webPrefix + id)));
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Every activity result, whatever its request code, is handed to malaya.onRewardResult.
    malaya.onRewardResult(requestCode, resultCode, data);
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Reset here so the resume that follows creation counts as 1 and takes no action in onResume.
    this.resumeCount = 0L;
    this.k = new literal();
    // Missing string keys read as "", so an unset preference makes the matching comparisons below
    // compare against the empty string.
    this.prefs = getSharedPreferences("shantanu", MODE_PRIVATE);
    this.rateScreen = this.prefs.getString("releasing", "");
    this.rateImmediatePlacement = this.prefs.getString("daytona", "");
    this.ratePreloadPlacement = this.prefs.getString("rentals", "");
    this.rewardScreen = this.prefs.getString("appetizers", "");
    this.adShownScreen = this.prefs.getString("adityanandana", "");
    this.promoScreen = this.prefs.getString("venture", "");
    this.allPlacements = this.prefs.getString("examines", "");
    this.evanPromoOnEven = this.prefs.getString("sparks", "");
    this.evanPromoAlways = this.prefs.getString("commercial", "");
    this.storePackage = this.prefs.getString("font", "");
    this.empty = "";
    this.errorSuffix = this.prefs.getString("bless", "");
    this.imagePrefix = this.prefs.getString("suhas", "");
    this.dot = this.prefs.getString("eritrea", "");
    this.your = this.prefs.getString("woes", "");
    this.separator = this.prefs.getString("configure", "");
    this.shareExtension = this.prefs.getString("exceed", "");
    this.downloadExtension = this.prefs.getString("decrease", "");
    this.storePrefix = this.prefs.getString("thesis", "");
    this.webPrefix = this.prefs.getString("philippine", "");
    this.promoPrefix = this.prefs.getString("handsets", "");
    this.typing = this.prefs.getString("toward", "");
    this.flagsFallback = this.prefs.getString("plants", "");
    this.clementMatch = this.prefs.getString("woman", "");
    // "driver" is parsed when present, otherwise the "plants" string is parsed, and a value that
    // is not a decimal int throws NumberFormatException out of onCreate.
    this.promoFlags = Integer.parseInt(this.prefs.getString("driver", this.flagsFallback));
    // "thangavel" is reset to rateScreen on create, destroy and each counted resume. onResume compares
    // it to decide whether to stay.
    SharedPreferences.Editor editor = getSharedPreferences("shantanu", MODE_PRIVATE).edit();
    editor.putString("thangavel", this.rateScreen);
    editor.apply();
    // The cooker31 and cooker32 fields of this JSON each become a deployment: cooker31 for the
    // immediate placement, cooker32 for the preload placement.
    literal config = new Gson().fromJson(this.prefs.getString("scotland", ""), literal.class);
    // These counters are read once per creation; within this instance only rateOffers and
    // rateClicks are updated afterwards.
    this.setsThisLaunch = this.prefs.getLong("hunting", 0L);
    this.downloadsThisLaunch = this.prefs.getLong("ionamin", 0L);
    this.setsTotal = this.prefs.getLong("packs", 0L);
    this.downloadsTotal = this.prefs.getLong("bang", 0L);
    this.launches = this.prefs.getLong("wills", 0L);
    this.rateClicks = this.prefs.getLong("machines", 0L);
    this.rateOffers = this.prefs.getLong("mehboob", 0L);
    setContentView(R.layout.psalms);
    this.laterButton = findViewById(R.id.fingertips);
    this.laterButton.setText(this.prefs.getString("quebec", ""));
    this.rateButton = findViewById(R.id.natalie);
    this.rateButton.setText(this.prefs.getString("create", ""));
    this.rateButton.setOnClickListener(new RateListener());
    this.laterButton.setOnClickListener(new LaterListener());
    ImageView rateImage = findViewById(R.id.rate_5star_img);
    Button closeButton = findViewById(R.id.columbus);
    Button dismissButton = findViewById(R.id.deviprasad);
    // Hidden at first and shown only by the offer branch below, while the second close control is
    // usable from the start.
    closeButton.setVisibility(View.GONE);
    closeButton.setOnClickListener(new CloseListener());
    dismissButton.setOnClickListener(new CloseListener());
    if (config.cooker31 == null) {
      config.cooker31 = "";
    }
    malaya.init(this);
    // primary holds the show and click limits, network, ad unit and turn settings that gate
    // rateImmediatePlacement.
    deployment primary = new deployment(config.cooker31);
    // All five must hold. && short-circuits, so isTurn runs only after the first four pass. Once
    // "machines" reaches 1 (a rate click in RateListener), this stays false.
    boolean triggered = (malaya.showsToday(this, this.rateImmediatePlacement) < primary.maxShows)
        && (malaya.clicksToday(this, this.rateImmediatePlacement) < primary.maxClicks)
        && (this.prefs.getLong("machines", 0L) < 1L)
        && (this.prefs.getBoolean("iraqi", false))
        && (malaya.isTurn(this, this.rateImmediatePlacement, primary.noAdCalls, primary.interval, primary.maxDraw));
    // Runs only while rateClicks is below 1 and rateOffers is below 5. rateOffers grows by one each
    // time the inner block runs, so that block runs in at most five creations.
    if ((malaya.showsToday(this, this.allPlacements) == 0L) && (!triggered) && (this.rateClicks < 1L) && (this.rateOffers < 5L))
    {
      // The shareware image marks the rate offer; volt is used whenever the outer conditions fail,
      // including when triggered is true.
      rateImage.setImageResource(R.drawable.shareware);
      config = new Gson().fromJson(this.prefs.getString("scotland", ""), literal.class);
      if (config.cooker32 == null) {
        config.cooker32 = "";
      }
      new deployment(config.cooker32);
      // && binds tighter than ||, so this is (A && B && C) || (D && E). The second pair alone
      // suffices: setsTotal 10 + downloadsTotal 6 = 16 > 15, with setsThisLaunch + downloadsThisLaunch = 2 > 1.
      if (((!this.prefs.getBoolean("iraqi", false)) || (malaya.showsToday(this, this.allPlacements) == 0L))
          && (this.setsThisLaunch + this.downloadsThisLaunch > config.regression) && (config.clement.equals(this.clementMatch))
          || (this.setsTotal + this.downloadsTotal > 15L) && (this.setsThisLaunch + this.downloadsThisLaunch > 1L))
      {
        findViewById(R.id.fingertips).setVisibility(View.GONE);
        Button centeredButton = findViewById(R.id.natalie);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)centeredButton.getLayoutParams();
        // This centers the remaining button after fingertips is hidden.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        centeredButton.setLayoutParams(layoutParams);
        closeButton.setVisibility(View.VISIBLE);
        // The stored "mehboob" count and the field both grow by one; for example at 4 offers this
        // makes 5, and on later creations the outer rateOffers < 5 test fails.
        this.editor = this.prefs.edit();
        this.editor.putLong("mehboob", this.prefs.getLong("mehboob", 0L) + 1L);
        this.editor.apply();
        this.prefs = getSharedPreferences("shantanu", MODE_PRIVATE);
        this.rateOffers = (this.rateOffers + 1L);
      }
    }
    else
    {
      rateImage.setImageResource(R.drawable.volt);
    }
    ((TextView)findViewById(R.id.pallav)).setText(this.prefs.getString("prior", ""));
    if (triggered)
    {
      // The network is set right before each load or preload, since primary and secondary carry
      // separate network values.
      malaya.setNetwork(primary.network);
      malaya.loadAndShow(primary.adUnit, this, primary.reward, this.rateImmediatePlacement);
    }
    // config may be the copy reparsed above, so cooker32 is defaulted again before use.
    if (config.cooker32 == null) {
      config.cooker32 = "";
    }
    deployment secondary = new deployment(config.cooker32);
    // Uses the first four checks of triggered but skips isTurn, keyed on ratePreloadPlacement, so
    // content can be preloaded for LaterListener to show.
    if ((malaya.showsToday(this, this.ratePreloadPlacement) < secondary.maxShows) && (malaya.clicksToday(this, this.ratePreloadPlacement) < secondary.maxClicks) && (this.prefs.getLong("machines", 0L) < 1L) && (this.prefs.getBoolean("iraqi", false)))
    {
      malaya.setNetwork(secondary.network);
      malaya.preload(secondary.adUnit, this, this.ratePreloadPlacement);
    }
  }

  protected void onDestroy()
  {
    // Resetting on destroy means a new instance never starts with a marker left by a click in this
    // one.
    SharedPreferences.Editor editor = getSharedPreferences("shantanu", MODE_PRIVATE).edit();
    editor.putString("thangavel", this.rateScreen);
    editor.apply();
    super.onDestroy();
  }

  protected void onResume()
  {
    super.onResume();
    this.resumeCount = (1L + this.resumeCount);
    // With resumeCount 1 (first resume after onCreate) nothing happens; from 2 on the marker is
    // checked.
    if (this.resumeCount > 1L)
    {
      boolean stay;
      if (this.resumeCount > 1L)
      {
        // Order matters: rewardScreen is tested before adShownScreen and rateScreen, so if the strings
        // coincide, rewardScreen decides.
        String current = getSharedPreferences("shantanu", MODE_PRIVATE).getString("thangavel", "");
        // Staying is decided by which screen value "thangavel" holds on return: rewardScreen
        // always stays, adShownScreen stays only for the immediate placement, and rateScreen
        // stays.
        if (current.equals(this.rewardScreen))
        {
          stay = true;
        }
        else if (getSharedPreferences("shantanu", MODE_PRIVATE).getString("thangavel", "").equals(this.adShownScreen))
        {
          // Compares malaya.countedPlacement with rateImmediatePlacement; any other value leads to
          // stay being false.
          if (malaya.countedPlacement.equals(this.rateImmediatePlacement))
          {
            stay = true;
          }
          else
          {
            malaya.countedPlacement.equals(this.ratePreloadPlacement);
            stay = false;
          }
        }
        else
        {
          stay = getSharedPreferences("shantanu", MODE_PRIVATE).getString("thangavel", "").equals(this.rateScreen);
        }
      }
      else
      {
        stay = false;
      }
      if (stay)
      {
        // On staying, the preload limits are rechecked from a freshly parsed "scotland" so a
        // preload is in place for the later button.
        literal config = new Gson().fromJson(this.prefs.getString("scotland", ""), literal.class);
        if (config.cooker32 == null) {
          config.cooker32 = "";
        }
        deployment settings = new deployment(config.cooker32);
        if ((malaya.showsToday(this, this.ratePreloadPlacement) < settings.maxShows) && (malaya.clicksToday(this, this.ratePreloadPlacement) < settings.maxClicks) && (this.prefs.getLong("machines", 0L) < 1L) && (this.prefs.getBoolean("iraqi", false)))
        {
          if (malaya.isPreloadedReady(this))
          {
            // A ready preload for a different placement is released first, then replaced by one
            // for ratePreloadPlacement; a matching one is kept.
            if (!malaya.preloadedAdPlacement.equals(this.ratePreloadPlacement))
            {
              malaya.release(this);
              malaya.setNetwork(settings.network);
              malaya.preload(settings.adUnit, this, this.ratePreloadPlacement);
            }
          }
          else
          {
            malaya.setNetwork(settings.network);
            malaya.preload(settings.adUnit, this, this.ratePreloadPlacement);
          }
        }
      }
      // The reset happens whether or not the activity stays, so the next resume compares against
      // rateScreen unless a click rewrites "thangavel" first.
      SharedPreferences.Editor editor = getSharedPreferences("shantanu", MODE_PRIVATE).edit();
      editor.putString("thangavel", this.rateScreen);
      editor.apply();
      if (!stay) {
        // The marker is already reset above, so a finished activity leaves no stale value behind.
        finish();
      }
    }
  }

  class RateListener implements View.OnClickListener
  {
    /**
     * Parsed once when the listener is created in onCreate, so this listener keeps that snapshot
     * of "scotland".
     */
    literal config = new Gson().fromJson(somendra.this.prefs.getString("scotland", ""), literal.class);

    RateListener() {
    }

    public void onClick(View view)
    {
      // Same three tests as onCreate's offer check, without triggered; on success it opens this
      // app's own package through prefer.
      if ((malaya.showsToday(somendra.this, somendra.this.allPlacements) == 0L) && (somendra.this.rateClicks < 1L) && (somendra.this.rateOffers < 5L))
      {
        try
        {
          somendra.this.prefer(somendra.this, somendra.this.getPackageName());
          somendra.this.editor = somendra.this.prefs.edit();
          // "machines" is counted only when prefer returns normally; an ActivityNotFoundException
          // skips the count and closes the activity.
          somendra.this.editor.putLong("machines", 1L + somendra.this.prefs.getLong("machines", 0L));
          somendra.this.editor.apply();
          somendra.this.prefs = somendra.this.getSharedPreferences("shantanu", MODE_PRIVATE);
          // With rateClicks at 1, later clicks in this instance take the other branches.
          somendra.this.rateClicks = (1L + somendra.this.rateClicks);
        }
        catch (ActivityNotFoundException e)
        {
          somendra.this.finish();
        }
      }
      else if (((somendra.this.setsThisLaunch + somendra.this.downloadsThisLaunch) % 2L == 0L) && (this.config.evan.toLowerCase().equals(somendra.this.evanPromoOnEven))
          || (this.config.evan.toLowerCase().equals(somendra.this.evanPromoAlways)))
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(somendra.this.promoPrefix + somendra.this.prefs.getString("edhas", "")));
        // promoFlags is the int parsed in onCreate from "driver" or its fallback.
        intent.addFlags(somendra.this.promoFlags);
        try
        {
          SharedPreferences.Editor editor = somendra.this.getSharedPreferences("shantanu", MODE_PRIVATE).edit();
          // Written before leaving, so on return onResume finishes the activity unless promoScreen
          // equals rewardScreen, adShownScreen or rateScreen.
          editor.putString("thangavel", somendra.this.promoScreen);
          editor.apply();
          somendra.this.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
          somendra.this.finish();
        }
      }
      else
      {
        // No marker is written here, so the next onResume compares the rateScreen value left by
        // the last reset.
        somendra.this.startActivity(new Intent(somendra.this, goblet.class));
      }
    }
  }

  class LaterListener implements View.OnClickListener
  {
    LaterListener() {}

    public void onClick(View view) {
         // Unlike RateListener, this parses "scotland" again on every click.
         literal config = new Gson().fromJson(prefs.getString("scotland", ""), literal.class);
          if (config.cooker32 == null)
          {
            config.cooker32 = "";
          }
          deployment settings = new deployment(config.cooker32);
          // Same conditions as triggered in onCreate, but keyed on ratePreloadPlacement. Any failed check, or
          // isPreloadedReady returning false, closes the activity.
          if ((malaya.showsToday(somendra.this, ratePreloadPlacement) < settings.maxShows) && (malaya.clicksToday(somendra.this, ratePreloadPlacement) < settings.maxClicks) && (prefs.getLong("machines", 0L) < 1L) && (prefs.getBoolean("iraqi", false)) && (malaya.isTurn(somendra.this, ratePreloadPlacement, settings.noAdCalls, settings.interval, settings.maxDraw))) {
            if (malaya.isPreloadedReady(somendra.this)) {
              // The activity stays open after showing; onResume later decides whether it remains.
              malaya.showPreloaded(somendra.this, settings.reward, ratePreloadPlacement);
             }
             else {
              somendra.this.finish();
            }
          }
           else {
            somendra.this.finish();
          }
        }
  }

  class CloseListener implements View.OnClickListener
  {
    CloseListener() {}

    public void onClick(View view)
    {
      // Finishes without writing the marker or any counter.
      somendra.this.finish();
    }
  }
}
