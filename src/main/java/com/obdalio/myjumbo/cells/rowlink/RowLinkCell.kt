/*
 * Base list cell for a titled row link with an optional image. Subclasses supply the constructor
 * values and implement onClick, which emits navigation through the shared navigationCommands
 * event. The title, button URL and image URL are held in mutable LiveData, but only read-only
 * views are exposed for the layout to bind to.
 */
package com.obdalio.myjumbo.cells.rowlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.map
import com.obdalio.myjumbo.R
import com.obdalio.base.utils.isWebUrl

abstract class RowLinkCell: ListItemViewModel,
    NavigationCommander {

    class UnsupportedButtonUrlException(buttonUrl: String):
        IllegalArgumentException("buttonURL: $buttonUrl")

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    protected val _title: NonNullMutableLiveData<String>
    protected val _buttonUrl: NonNullMutableLiveData<String>
    protected val _imageUrl: MutableLiveData<String?>

    val shouldShowImageUrl: LiveData<Boolean>
    abstract fun onClick()

    val title: NonNullLiveData<String>
        get() = _title
    val buttonUrl: NonNullLiveData<String>
        get() = _buttonUrl
    val imageUrl: LiveData<String?>
        get() = _imageUrl

    /**
     * Uses the same web-URL test that CommunicationLinkCell applies before opening a link
     * externally.
     */
    fun opensExternally(): Boolean = isWebUrl(_buttonUrl.value)

    constructor(title: String, buttonUrl: String, imageUrl: String?) {
        this._title = NonNullMutableLiveData(title)
        this._buttonUrl = NonNullMutableLiveData(buttonUrl)
        this._imageUrl = MutableLiveData(imageUrl)
        // The mapping is set up once, at construction: a null or empty image URL maps to false, so
        // OnboardingLinkCell's null image hides the image.
        this.shouldShowImageUrl = _imageUrl.map {imageUrl -> !imageUrl.isNullOrEmpty() }
    }

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_row_link_cell

}
