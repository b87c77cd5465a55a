// Stand-in for a loaded Usabilla form (com.usabilla.sdk.ubform.sdk.form.FormClient).
package com.usabilla.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

interface FormClient {
    /** The fragment showing the form. */
    val fragment: Fragment?
}
