// Stand-in for the Helpshift SDK's help screen activity (no registry serves the SDK): it shows
// which help page was asked for (the extras SERVICE_MODE, HELPCENTER_MODE and the FAQ ids).
package com.helpshift.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HSMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        StringBuilder page = new StringBuilder("Help");
        if (extras != null) {
            for (String key : extras.keySet()) {
                page.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        text.setText(page);
        setContentView(text);
    }
}
