/*
 * Shows a restart notice for error 7004 whose body text is formatted with the master string taken
 * from the start intent. It marks the onboarding tutorial as shown, and the continue button
 * relaunches OnBoardingActivity as the root of a fresh task.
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

public class MyJumboRestartAppB2BsubUser extends BaseToolbarActivity {

    //////////////////////////////////////////////////////////////////////////////////
    //
    //  FINALS
    //
    //////////////////////////////////////////////////////////////////////////////////
    public static final String BUNDLE_ERROR_CODE = "bundle_error_code";
    public static final String BUNDLE_MASTER = "bundle_error_code";


    //////////////////////////////////////////////////////////////////////////////////
    //
    //  CONTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////////////////

    public static Intent getStartIntent(Context context, String code, String master) {
        Intent intent = new Intent(context, MyJumboRestartAppB2BsubUser.class);
        intent.putExtra(BUNDLE_ERROR_CODE, code);
        intent.putExtra(BUNDLE_ERROR_CODE, master);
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

        getIntent().getStringExtra(BUNDLE_ERROR_CODE);
        String master = getIntent().getStringExtra(BUNDLE_MASTER);


        // The layout must provide reset_title, reset_content and continue_button, all looked up
        // below. The 7004 text is a format string that receives master through String.format.
        setContentView( R.layout.my_jumbo_restart_app_sub_user );

        (( TextView) this.findViewById(R.id.toolbar_title)).setText(getString(R.string.core_dialog_error_7004_title));
        (( TextView) this.findViewById(R.id.reset_title)).setText(getString(R.string.core_dialog_error_7004_title));
        ((TextView) this.findViewById(R.id.reset_content)).setText(String.format(getResources().getString(R.string.core_dialog_error_7004_text), master));
        // Written when the screen opens, so the flag is set before the user presses continue.
        CafClassWiring.getUserSettingsManager().writeBoolean("key_shown_on_boarding_tutorial", true);

        this.findViewById(R.id.continue_button).setOnClickListener(v -> {
            Intent intent = OnBoardingActivity.Companion.getIntentToStartActivity(MyJumboRestartAppB2BsubUser.this);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
            // OnBoardingActivity becomes the only one and back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

}
