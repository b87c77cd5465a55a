package com.eldevex.jumboclient.modules.ui.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.PythiaContentServiceModule;

/**
 * A simple Activity which adds a ContentInfoModule-Fragment to itself during onCreate()<br>
 * The fragment shown depends on the delivered content type<br>
 * Add the title for the generated activity in the bundle<br>
 * Call {@link #getStartIntent(Context, int, String)} to create the needed start {@link Intent}
 */
public class ContentInfoModuleActivity extends BaseShoppingListActivity {

    /**
     * Extra keys shared by getStartIntent and onCreate. Both must use the same constants.
     */
    protected static final String ACTIVITY_TITLE = "activity_title";
    protected static final String CONTENT_TYPE = "content_type";

    /**
     * Taken from the intent and may be null, in which case no content is shown.
     */
    private String contentType;

    /**
     * Returns an new Intent for the {@link ContentInfoModuleActivity} which will set the<br>
     * specified title to the action bar and show the content info<br>
     * of the content_type with the ContentInfoModule
     */
    public static Intent getStartIntent(Context context, int activityTitle, String contentType) {
        Intent intent = new Intent(context, ContentInfoModuleActivity.class);
        // The title is passed as a string resource id, not as text.
        intent.putExtra(ACTIVITY_TITLE, activityTitle).putExtra(CONTENT_TYPE, contentType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adding a frame to add module fragments during runtime
        setContentView(R.layout.about_content_info);

        Bundle extras = getIntent().getExtras();
        contentType = extras.getString(CONTENT_TYPE);
        // The title extra must hold a valid string resource. If it is missing, getInt yields 0,
        // which is no resource.
        setTitle(extras.getInt(ACTIVITY_TITLE));

        // The module is looked up by name at runtime and may be absent. If it is missing, or no
        // content type was given, the container stays empty.
        PythiaContentServiceModule pythiaContentServiceModule = (PythiaContentServiceModule) CafClassWiring
                .getModuleProvider().getModule("PythiaContentServiceModule");
        if (pythiaContentServiceModule != null && null != contentType) {
            pythiaContentServiceModule.showContentInfoFragment(this, R.id.fragment_container,
                    contentType);
        }
    }

}
