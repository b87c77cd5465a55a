/*
 * Declares one callback that maps an error into an ErrorInfo using an Android Context.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling;

import android.content.Context;

public interface ErrorAdapter {

	void mapError(ErrorInfo errInfo, Context context);
}
