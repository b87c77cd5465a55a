/*
 * Shows a restart notice whose body is the message of a ResultError passed as a parcelable extra,
 * and marks the onboarding tutorial as shown when the screen opens. The continue button relaunches
 * OnBoardingActivity as the root of a fresh task.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.obdalio.legacy.ui.R;
import com.obdalio.network.client.error.ResultError;
import com.obdalio.onboarding.OnBoardingActivity;

public class MyJumboRestartCustomErrorActitvity extends BaseToolbarActivity {


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  FINALS
    //
    //////////////////////////////////////////////////////////////////////////////////

    private static final String EXTRA_ERROR = "extra_error";

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  CONTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////////////////

    public static Intent getStartIntent(Context context, ResultError resultError) {
        Intent intent = new Intent(context, MyJumboRestartCustomErrorActitvity.class);
        // The error travels as a Parcelable under EXTRA_ERROR and is read back with getParcelable
        // under the same key in onCreate.
        intent.putExtra(EXTRA_ERROR, resultError);
        return intent;
    }


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  LIFECYCLE
    //
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        overridePendingTransition(0, 0);


        // Read before setContentView. getStartIntent places the error under EXTRA_ERROR, and its
        // message becomes the body text below.
        ResultError resultError = getIntent().getExtras().getParcelable(EXTRA_ERROR);

        setContentView( R.layout.my_jumbo_restart_app );


        ((TextView) this.findViewById(R.id.toolbar_title)).setText(getString(R.string.core_dialog_error_screenTitle));
        ((TextView) this.findViewById(R.id.reset_title)).setText(getString(R.string.core_dialog_error_9005_title));
        ((TextView) this.findViewById(R.id.reset_content)).setText(resultError.getMessage());
        // Written when the screen opens, before the user presses continue.
        CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", true);

        this.findViewById(R.id.continue_button).setOnClickListener(v -> {
            Intent intent = OnBoardingActivity.Companion.getIntentToStartActivity(MyJumboRestartCustomErrorActitvity.this);
            // NEW_TASK together with CLEAR_TASK clears the whole task, leaving OnBoardingActivity
            // as its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

}
