/*
 * Holds the title, description, image URL and button label of a modal.
 */
package com.obdalio.services.extras.data

data class ModalInfo(
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String
)
