/*
 * Shows the voice help screen from the voice_help layout and closes it with a result code defined
 * in VoiceMainActivity.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

public class VoiceHelpActivity extends AbstractActivity {

    /**
     * Builds an explicit intent with no extras, so callers need only a Context.
     */
    public static Intent getIntentToStartActivity(Context context){
        return new Intent(context, VoiceHelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.voice_help);
    }

    public void closeThisActivity(View view) {
        // VOICE_HELP_RESULT is returned only through this handler. Other ways of leaving keep the
        // default result.
        setResult(VoiceMainActivity.VOICE_HELP_RESULT);
        finish();
    }
}
