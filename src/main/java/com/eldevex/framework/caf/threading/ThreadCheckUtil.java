/*
 * Guards against running work on the main thread: when the app's debug flag is on and the current
 * thread is named "main", it logs and throws an IllegalThreadStateException.
 */
package com.eldevex.framework.caf.threading;

import com.obdalio.base.core.AppVersionInfoProvider;
import com.obdalio.base.logger.Log;

import org.koin.java.KoinJavaComponent;

public final class ThreadCheckUtil {

    private static final String UI_THREAD_NAME = "main";

    private ThreadCheckUtil(){

    }
    
    public static void checkUiThread(){
        final AppVersionInfoProvider appVersionInfoProvider = KoinJavaComponent.get(AppVersionInfoProvider.class);
        // When debug is off the check is skipped, so callers on the main thread carry on; the
        // thread is judged by its name only.
        if(appVersionInfoProvider.isDebugEnabled() &&
                UI_THREAD_NAME.equals(Thread.currentThread().getName())){
            final IllegalThreadStateException illegalThreadStateException =
                    new IllegalThreadStateException("operation should not take place in UI thread");
            Log.logStackTrace(illegalThreadStateException);
            throw illegalThreadStateException;
        }
    }

}
