/*
 * Shows the voice feature's introduction and reports back how the user left it. onCreate greets a
 * logged-in user by first name and appends a symbol to the paragraph text, and the two close
 * handlers finish with distinct result codes for the caller.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.legacy.ui.R;

/**
 * Voice onBoarding
 */
public class VoiceOnBoardingActivity extends AbstractActivity {

    public static Intent getIntentToStartActivity(final Context pContext) {
        Intent toStart = new Intent(pContext, VoiceOnBoardingActivity.class);
        return toStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_on_boarding);
        TypefaceTextView titleName = findViewById(R.id.title_name);
        // The title keeps its layout text when no account is logged in, and the first name is read
        // only after isLoggedIn passes.
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            titleName.setText(JumboClassWiring.getAccountDao().getUserFirstName());
        }
        // Character.toChars returns two chars here because the code point is above 0xFFFF, so the
        // String holds a surrogate pair rather than one char.
        String friendlyGirl = new String(Character.toChars(0x1F60A));
        TypefaceTextView paragraph = findViewById(R.id.paragraph);
        paragraph.setText(paragraph.getText()+" "+friendlyGirl+".");

    }

    public void closeVoiceActivity(View view) {
        // No extras are passed back, only the result code.
        setResult(Activity.RESULT_FIRST_USER, null);
        finish();
    }

    public void closeThisActivity(View view) {
        // Only this exit records the onboarding as seen. ON_BOARDING_DONE_RESULT keeps it apart
        // from the RESULT_FIRST_USER of closeVoiceActivity.
        JumboClassWiring.getTooltipPreferencesDao().setVoiceOnBoarding();
        setResult(VoiceMainActivity.ON_BOARDING_DONE_RESULT, null);
        finish();
    }
}
