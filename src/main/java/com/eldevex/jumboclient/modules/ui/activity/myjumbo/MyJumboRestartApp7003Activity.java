/*
 * Shows a restart notice titled for error 7003 and marks the onboarding tutorial as shown as soon
 * as the screen opens. The continue button starts OnBoardingActivity as the root of a new task,
 * clearing every activity behind it.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.obdalio.legacy.ui.R;
import com.obdalio.onboarding.OnBoardingActivity;

public class MyJumboRestartApp7003Activity extends BaseToolbarActivity {

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  CONTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////////////////
    
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MyJumboRestartApp7003Activity.class);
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
        // Zero animations make the switch into this screen instant.
        overridePendingTransition(0, 0);
        setContentView( R.layout.my_jumbo_restart_app_7003 );

        ((TextView) this.findViewById(R.id.toolbar_title)).setText(getString(R.string.core_dialog_error_7003_title));
        // Written when the screen opens, before the user presses continue, so the flag is set even
        // if the user leaves another way.
        CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", true);

        this.findViewById(R.id.continue_button_7003).setOnClickListener(v -> {
            Intent intent = OnBoardingActivity.Companion.getIntentToStartActivity(MyJumboRestartApp7003Activity.this);
            // NEW_TASK together with CLEAR_TASK removes this activity and every other one in the
            // task, so back cannot return to this notice.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

}
