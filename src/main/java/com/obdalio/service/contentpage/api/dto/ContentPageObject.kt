package com.obdalio.service.contentpage.api.dto

import androidx.annotation.Keep

/**
 * Defines an interface for classes that contain the object that represents of the content page object like title,
 * headers, texts, etc.
 */
@Keep
interface ContentPageObject
