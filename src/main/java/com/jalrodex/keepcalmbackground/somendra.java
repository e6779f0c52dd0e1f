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

/**
 * Activity driven by strings and counters read from the "shantanu" preferences; a missing key
 * falls back to "" or 0.
 */
public class somendra extends Activity
{
  SharedPreferences.Editor acetate;
  long adjoining;
  String argos;
  String breeze;
  String cemeteries;
  String cher;
  long chloride;
  String cumming;
  Button diva;
  Button dylan;
  long exclusion;
  String farmington;
  int hairy;
  String heroin;
  literal k;
  String kantimoy;
  String kaushal;
  String manmohan;
  long manvik;
  private InterstitialAd most;
  long payne;
  long puerto;
  String reed;
  String revenge;
  String romania;
  String salts;
  long scanned;
  String smiles;
  String spires;
  String strong;
  long successful;
  String thyroid;
  String troubled;
  SharedPreferences truste;
  String typing;
  String unfinished;
  String vajrapani;
  String williams;
  String your;

  // Opens the given id with the preferred package if it can handle it, otherwise with the fallback URI.
  public void prefer(Context context, String id)
  {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(spires + id));
    PackageManager packageManager = context.getPackageManager();
    boolean opened = false;
    // Only the first resolved activity whose package equals revenge is used. With no match, the
    // fallback intent is started, and its ActivityNotFoundException reaches the caller.
    for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0))
    {
      if (!info.activityInfo.applicationInfo.packageName.equals(revenge)) {
        continue;
      }
      ActivityInfo activityInfo = info.activityInfo;
      ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
      // These are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_RESET_TASK_IF_NEEDED and
      // FLAG_ACTIVITY_CLEAR_TOP. NEW_TASK is needed because context need not be an Activity.
      intent.addFlags(268435456);
      intent.addFlags(2097152);
      intent.addFlags(67108864);
      intent.setComponent(componentName);
      context.startActivity(intent);
      opened = true;
      break;
    }
    if (!opened) {
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(romania + id)));
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    malaya.generated(requestCode, resultCode, data);
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.scanned = 0L;
    this.k = new literal();
    this.truste = getSharedPreferences("shantanu", 0);
    this.smiles = this.truste.getString("releasing", "");
    this.cumming = this.truste.getString("daytona", "");
    this.salts = this.truste.getString("rentals", "");
    this.strong = this.truste.getString("appetizers", "");
    this.cemeteries = this.truste.getString("adityanandana", "");
    this.breeze = this.truste.getString("venture", "");
    this.argos = this.truste.getString("examines", "");
    this.reed = this.truste.getString("sparks", "");
    this.williams = this.truste.getString("commercial", "");
    this.revenge = this.truste.getString("font", "");
    this.unfinished = "";
    this.thyroid = this.truste.getString("bless", "");
    this.kantimoy = this.truste.getString("suhas", "");
    this.kaushal = this.truste.getString("eritrea", "");
    this.your = this.truste.getString("woes", "");
    this.cher = this.truste.getString("configure", "");
    this.heroin = this.truste.getString("exceed", "");
    this.vajrapani = this.truste.getString("decrease", "");
    this.spires = this.truste.getString("thesis", "");
    this.romania = this.truste.getString("philippine", "");
    this.manmohan = this.truste.getString("handsets", "");
    this.typing = this.truste.getString("toward", "");
    this.farmington = this.truste.getString("plants", "");
    this.troubled = this.truste.getString("woman", "");
    // "driver" falls back to the "plants" string. parseInt throws NumberFormatException unless the
    // result is a decimal int, so onCreate fails then.
    this.hairy = Integer.parseInt(this.truste.getString("driver", this.farmington));
    // "thangavel" is reset to smiles on create, destroy and each counted resume. onResume compares
    // it to decide whether to stay.
    SharedPreferences.Editor editor = getSharedPreferences("shantanu", 0).edit();
    editor.putString("thangavel", this.smiles);
    editor.apply();
    // Requires "scotland" to hold a JSON object, since Gson returns null for empty input and
    // config is dereferenced below.
    literal config = new Gson().fromJson(this.truste.getString("scotland", ""), literal.class);
    this.payne = this.truste.getLong("hunting", 0L);
    this.puerto = this.truste.getLong("ionamin", 0L);
    this.manvik = this.truste.getLong("packs", 0L);
    this.adjoining = this.truste.getLong("bang", 0L);
    this.exclusion = this.truste.getLong("wills", 0L);
    this.chloride = this.truste.getLong("machines", 0L);
    this.successful = this.truste.getLong("mehboob", 0L);
    setContentView(R.layout.psalms);
    this.dylan = ((Button)findViewById(R.id.fingertips));
    this.dylan.setText(this.truste.getString("quebec", ""));
    this.diva = ((Button)findViewById(R.id.natalie));
    this.diva.setText(this.truste.getString("create", ""));
    this.diva.setOnClickListener(new substances());
    this.dylan.setOnClickListener(new pineapple());
    ImageView rateImage = (ImageView)findViewById(R.id.rate_5star_img);
    Button closeButton = (Button)findViewById(R.id.columbus);
    Button dismissButton = (Button)findViewById(R.id.deviprasad);
    closeButton.setVisibility(View.GONE);
    closeButton.setOnClickListener(new vipul());
    dismissButton.setOnClickListener(new vipul());
    if (config.cooker31 == null) {
      config.cooker31 = "";
    }
    malaya.entertain(this);
    deployment primary = new deployment(config.cooker31);
    // All five must hold. && short-circuits, so nerd runs only after the first four pass. Once
    // "machines" reaches 1 (the click at 301), this stays false.
    boolean triggered = (malaya.initiated(this, this.cumming) < primary.hypnosis)
        && (malaya.brokeback(this, this.cumming) < primary.abhimanyusuta)
        && (this.truste.getLong("machines", 0L) < 1L)
        && (this.truste.getBoolean("iraqi", false))
        && (malaya.nerd(this, this.cumming, primary.luggage, primary.diffs, primary.denise));
    // Runs only while chloride is below 1 and successful is below 5. successful grows by one each
    // time the inner block runs, so that block runs in at most five creations.
    if ((malaya.initiated(this, this.argos) == 0L) && (!triggered) && (this.chloride < 1L) && (this.successful < 5L))
    {
      rateImage.setImageResource(R.drawable.shareware);
      config = new Gson().fromJson(this.truste.getString("scotland", ""), literal.class);
      if (config.cooker32 == null) {
        config.cooker32 = "";
      }
      new deployment(config.cooker32);
      // && binds tighter than ||, so this is (A && B && C) || (D && E). The second pair alone
      // suffices: manvik 10 + adjoining 6 = 16 > 15, with payne + puerto = 2 > 1.
      if (((!this.truste.getBoolean("iraqi", false)) || (malaya.initiated(this, this.argos) == 0L))
          && (this.payne + this.puerto > config.regression) && (config.clement.equals(this.troubled))
          || (this.manvik + this.adjoining > 15L) && (this.payne + this.puerto > 1L))
      {
        ((Button)findViewById(R.id.fingertips)).setVisibility(View.GONE);
        Button centeredButton = (Button)findViewById(R.id.natalie);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)centeredButton.getLayoutParams();
        // Rule 11 is ALIGN_PARENT_RIGHT, cleared with 0. Rule 13 is CENTER_IN_PARENT, set with -1
        // (TRUE). This centers the remaining button after fingertips is hidden.
        layoutParams.addRule(11, 0);
        layoutParams.addRule(13, -1);
        centeredButton.setLayoutParams(layoutParams);
        closeButton.setVisibility(View.VISIBLE);
        this.acetate = this.truste.edit();
        this.acetate.putLong("mehboob", this.truste.getLong("mehboob", 0L) + 1L);
        this.acetate.apply();
        this.truste = getSharedPreferences("shantanu", 0);
        // Mirrors the stored "mehboob" increment so the gates in this instance see the new count.
        this.successful = (this.successful + 1L);
      }
    }
    else
    {
      rateImage.setImageResource(R.drawable.volt);
    }
    ((TextView)findViewById(R.id.pallav)).setText(this.truste.getString("prior", ""));
    if (triggered)
    {
      malaya.sridatta(primary.mega);
      malaya.jayendra(primary.organism, this, primary.doomed, this.cumming);
    }
    // config may be the copy reparsed at 165, so cooker32 is defaulted again before use.
    if (config.cooker32 == null) {
      config.cooker32 = "";
    }
    deployment secondary = new deployment(config.cooker32);
    if ((malaya.initiated(this, this.salts) < secondary.hypnosis) && (malaya.brokeback(this, this.salts) < secondary.abhimanyusuta) && (this.truste.getLong("machines", 0L) < 1L) && (this.truste.getBoolean("iraqi", false)))
    {
      malaya.sridatta(secondary.mega);
      malaya.expensive(secondary.organism, this, this.salts);
    }
  }

  protected void onDestroy()
  {
    SharedPreferences.Editor editor = getSharedPreferences("shantanu", 0).edit();
    editor.putString("thangavel", this.smiles);
    editor.apply();
    super.onDestroy();
  }

  protected void onResume()
  {
    super.onResume();
    // The first resume follows onCreate and is skipped. The checks run only when returning to this
    // activity.
    this.scanned = (1L + this.scanned);
    if (this.scanned > 1L)
    {
      boolean stay;
      if (this.scanned > 1L)
      {
        // Order matters: strong is tested before cemeteries and smiles, so if the strings
        // coincide, strong decides.
        String current = getSharedPreferences("shantanu", 0).getString("thangavel", "");
        if (current.equals(this.strong))
        {
          stay = true;
        }
        else if (getSharedPreferences("shantanu", 0).getString("thangavel", "").equals(this.cemeteries))
        {
          if (malaya.special.equals(this.cumming))
          {
            stay = true;
          }
          else
          {
            malaya.special.equals(this.salts);
            stay = false;
          }
        }
        else
        {
          stay = getSharedPreferences("shantanu", 0).getString("thangavel", "").equals(this.smiles);
        }
      }
      else
      {
        stay = false;
      }
      if (stay)
      {
        literal config = new Gson().fromJson(this.truste.getString("scotland", ""), literal.class);
        if (config.cooker32 == null) {
          config.cooker32 = "";
        }
        deployment settings = new deployment(config.cooker32);
        if ((malaya.initiated(this, this.salts) < settings.hypnosis) && (malaya.brokeback(this, this.salts) < settings.abhimanyusuta) && (this.truste.getLong("machines", 0L) < 1L) && (this.truste.getBoolean("iraqi", false)))
        {
          if (malaya.reid(this))
          {
            if (!malaya.circa.equals(this.salts))
            {
              malaya.stern(this);
              malaya.sridatta(settings.mega);
              malaya.expensive(settings.organism, this, this.salts);
            }
          }
          else
          {
            malaya.sridatta(settings.mega);
            malaya.expensive(settings.organism, this, this.salts);
          }
        }
      }
      // The reset happens whether or not the activity stays, so the next resume compares against
      // smiles unless a click rewrites "thangavel" first.
      SharedPreferences.Editor editor = getSharedPreferences("shantanu", 0).edit();
      editor.putString("thangavel", this.smiles);
      editor.apply();
      if (!stay) {
        finish();
      }
    }
  }

  class substances implements View.OnClickListener
  {
    /**
     * Parsed once when the listener is built in onCreate. Later changes to "scotland" are not seen
     * here.
     */
    literal forced = new Gson().fromJson(somendra.this.truste.getString("scotland", ""), literal.class);

    substances() {
    }

    public void onClick(View view)
    {
      if ((malaya.initiated(somendra.this, somendra.this.argos) == 0L) && (somendra.this.chloride < 1L) && (somendra.this.successful < 5L))
      {
        try
        {
          somendra.this.prefer(somendra.this, somendra.this.getPackageName());
          somendra.this.acetate = somendra.this.truste.edit();
          somendra.this.acetate.putLong("machines", 1L + somendra.this.truste.getLong("machines", 0L));
          somendra.this.acetate.apply();
          somendra.this.truste = somendra.this.getSharedPreferences("shantanu", 0);
          // With chloride at 1, later clicks in this instance take the other branches.
          somendra.this.chloride = (1L + somendra.this.chloride);
        }
        catch (ActivityNotFoundException e)
        {
          somendra.this.finish();
        }
      }
      else if (((somendra.this.payne + somendra.this.puerto) % 2L == 0L) && (this.forced.evan.toLowerCase().equals(somendra.this.reed))
          || (this.forced.evan.toLowerCase().equals(somendra.this.williams)))
      {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(somendra.this.manmohan + somendra.this.truste.getString("edhas", "")));
        // The flags are the int parsed from "driver"/"plants" in onCreate.
        intent.addFlags(somendra.this.hairy);
        try
        {
          SharedPreferences.Editor editor = somendra.this.getSharedPreferences("shantanu", 0).edit();
          // Written before leaving, so on return onResume finishes the activity unless breeze
          // equals strong, cemeteries or smiles.
          editor.putString("thangavel", somendra.this.breeze);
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
        somendra.this.startActivity(new Intent(somendra.this, goblet.class));
      }
    }
  }

  class pineapple implements View.OnClickListener
  {
    pineapple() {}

    public void onClick(View view) {
         literal config = new Gson().fromJson(truste.getString("scotland", ""), literal.class);
          if (config.cooker32 == null)
          {
            config.cooker32 = "";
          }
          deployment settings = new deployment(config.cooker32);
          // Same conditions as triggered in onCreate, but keyed on salts. Any failed check, or
          // reid returning false, closes the activity.
          if ((malaya.initiated(somendra.this, salts) < settings.hypnosis) && (malaya.brokeback(somendra.this, salts) < settings.abhimanyusuta) && (truste.getLong("machines", 0L) < 1L) && (truste.getBoolean("iraqi", false)) && (malaya.nerd(somendra.this, salts, settings.luggage, settings.diffs, settings.denise))) {
            if (malaya.reid(somendra.this)) {
              malaya.circuits(somendra.this, settings.doomed, salts);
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

  class vipul implements View.OnClickListener
  {
    vipul() {}

    public void onClick(View view)
    {
      // Shared by both the close and dismiss buttons.
      somendra.this.finish();
    }
  }
}
