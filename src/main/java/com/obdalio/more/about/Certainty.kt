/*
 * Seven ordered enum constants, with no fields or methods.
 */
package com.obdalio.more.about

enum class Certainty {
  CERTAINTY_1,
  CERTAINTY_2,
  CERTAINTY_3,
  CERTAINTY_4,
  CERTAINTY_5,
  CERTAINTY_6,
  CERTAINTY_7
}
