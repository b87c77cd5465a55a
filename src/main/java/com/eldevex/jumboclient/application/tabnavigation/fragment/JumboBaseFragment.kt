package com.eldevex.jumboclient.application.tabnavigation.fragment

/**
 * Base Fragment: To provide support for Analytics for all fragments
 *
 */
open class JumboBaseFragment : BaseAnalyticsFragment()
