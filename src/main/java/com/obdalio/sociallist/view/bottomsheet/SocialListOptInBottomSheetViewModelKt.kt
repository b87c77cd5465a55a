/*
 * Holds the terms and conditions address opened by the opt-in sheet.
 */
@file:JvmName("SocialListOptInBottomSheetViewModelKt")

package com.obdalio.sociallist.view.bottomsheet

const val TERMS_AND_CONDITIONS_URL = "https://shop.example/service/voorwaarden/lijstjes"
