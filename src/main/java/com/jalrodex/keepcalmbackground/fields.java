package com.jalrodex.keepcalmbackground;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Reward screen, started for a result by malaya with the reward ("drowning") and its message
 * ("contrib"). Its button returns RESULT_OK, and malaya.onRewardResult then shows the ad; back returns
 * RESULT_CANCELED.
 */
public class fields extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.fields);
        ((TextView) findViewById(R.id.contrib)).setText(getIntent().getStringExtra("contrib"));
        ((TextView) findViewById(R.id.drowning)).setText(String.valueOf(getIntent().getLongExtra("drowning", 0)));
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
