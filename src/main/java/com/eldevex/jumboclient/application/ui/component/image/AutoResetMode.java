/*
 * Defines a source-only annotation with four int reset modes, plus a parser that maps any int onto
 * one of them.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {
   int UNDER = 0;
   int OVER = 1;
   int ALWAYS = 2;
   int NEVER = 3;

   class Parser {
      public static @AutoResetMode int fromInt(int mode) {
         switch (mode) {
            case AutoResetMode.OVER: {
               return AutoResetMode.OVER;
            }
            case AutoResetMode.ALWAYS: {
               return AutoResetMode.ALWAYS;
            }
            case AutoResetMode.NEVER: {
               return AutoResetMode.NEVER;
            }
            // Any unrecognised value, negatives included, falls back to UNDER, so fromInt(7)
            // returns 0.
            default: {
               return AutoResetMode.UNDER;
            }
         }
      }
   }
}
