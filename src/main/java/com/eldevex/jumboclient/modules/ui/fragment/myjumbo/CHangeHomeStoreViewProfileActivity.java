/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

public class CHangeHomeStoreViewProfileActivity {

}
