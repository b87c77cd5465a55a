/*
 * Registers a Koin factory that builds DisclaimerDetailViewModel from a passed DisclaimerConfig.
 */
package com.obdalio.disclaimer

import org.koin.dsl.module

val disclaimerModule = module {

    factory { (config: DisclaimerConfig) -> DisclaimerDetailViewModel(contentId = config) }

}
