/*
 * An edit text for search that reports queries to an OnSearchQuery listener, either on submit or,
 * in live mode, once typing pauses. In live mode a text watcher owns a Timer and debounces edits
 * by 500 ms, posts the search to the UI thread and skips repeats of the last live query. In the
 * other mode the watcher only toggles the clear icon. Submitting, and losing focus, end in
 * hideSearch, which restores the last submitted query, cancels a pending live search and hides the
 * keyboard.
 */
package com.eldevex.jumboclient.modules.ui.view.autosuggest

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.eldevex.jumboclient.application.util.ActivityUtil
import com.obdalio.legacy_uicomponent.R
import java.util.Timer
import java.util.TimerTask

class SearchTypefaceEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle)
    : AutocompleteFlowTextView(context, attrs, defStyle) {
    private var backPressedListener: BackPressedListener? = null
    private var onDrawableClickListener: OnClickListener? = null
    private var onSearchQuery: OnSearchQuery? = null
    /**
     * Text that hideSearch writes back into the field; it is set by each submitted or live search
     * and by setEditTextQuery.
     */
    private var restoreSearchQuery: String? = null
    private var liveSearchEnabled = true
    /**
     * Last query sent by live search, compared with new text so that an unchanged query is not
     * sent twice.
     */
    private var liveSearchQuery: String? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Pending debounce task, shared by the watcher, which replaces it on each qualifying edit, and
     * hideSearch, which cancels it.
     */
    private var timerTask: TimerTask? = null
    /**
     * Stays null outside live mode, which is how onDetachedFromWindow decides whether to tear the
     * watcher down.
     */
    private var liveSearchTimer: Timer? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.search_typeface_edittext, defStyle, 0)
        liveSearchEnabled = typedArray.getBoolean(R.styleable.search_typeface_edittext_liveSearchEnabled, true)
        typedArray.recycle()
        initSearchView()
    }

    private fun initSearchView() {
        if (liveSearchEnabled) {
            initLiveSearch()
        } else {
            initSearch()
        }
    }

    /**
     * Enter with non-empty text and a listener submits the term and consumes the key; Enter
     * without them returns false and skips the superclass.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            val term = text.toString()
            if (onSearchQuery != null && !TextUtils.isEmpty(term)) {
                restoreSearchQuery = term
                onSearchQuery?.onSearch(term)
                hideSearch()
                return true
            }
            return false
        }
        return super.onKeyUp(keyCode, event)
    }

    val isLiveSearchEnabled: Boolean
        get() = liveSearchEnabled

    /**
     * Removes the current watcher and cancels its timer before installing the watcher for the new
     * mode, so the old one does not keep running alongside it.
     */
    fun setLiveSearchEnabled(isLiveSearchEnabled: Boolean) {
        liveSearchEnabled = isLiveSearchEnabled
        removeTextChangedListener(textWatcher)
        liveSearchTimer?.cancel()
        liveSearchTimer = null
        textWatcher = null
        initSearchView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach clears the watcher only in live mode, so reattaching rebuilds it there; in the
        // other mode the watcher survives and is not added twice.
        if (textWatcher == null) {
            initSearchView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (liveSearchTimer != null) {
            removeTextChangedListener(textWatcher)
            liveSearchTimer?.cancel()
            liveSearchTimer = null
            textWatcher = null
            timerTask = null
        }
    }

    private fun initLiveSearch() {
        textWatcher = object : TextWatcher {
            private val timer: Timer = Timer().also { liveSearchTimer = it }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                setClearTermIconVisibility(s.isNotEmpty())
                // A lone leading space is deleted; the delete re-enters afterTextChanged with
                // empty text, which schedules an empty search.
                if (s.isNotEmpty() && s[0] == ' ' && s.length == 1) {
                    s.delete(0, 1)
                    return
                }
                // Only text of at least two characters, or an empty field, schedules a search;
                // each one cancels the pending task, so only the last edit within 500 ms fires.
                if (s.length >= LIVE_SEARCH_MAX_CARACTERES || s.toString().isEmpty()) {
                    if (timerTask != null) {
                        timerTask!!.cancel()
                    }
                    timerTask = object : TimerTask() {
                        override fun run() {
                            val view: SearchTypefaceEditText = this@SearchTypefaceEditText
                            // param is the live Editable, so the check below sees the text as it
                            // is when the task runs, not as it was when the task was scheduled.
                            val param = s
                            val task: TimerTask = this

                            view.post(Runnable {
                                // A later edit may already have replaced the task; the field is
                                // cleared only if it still points to this one.
                                if (timerTask === task) {
                                    timerTask = null
                                }
                                if (param.length >= LIVE_SEARCH_MAX_CARACTERES || param.toString().isEmpty()) {
                                    // Trimmed text is compared, so typing "ab" and then "ab "
                                    // sends "ab" once and skips the second.
                                    if (liveSearchQuery != null && liveSearchQuery!!.trim { it <= ' ' }.contentEquals(param.toString().trim { it <= ' ' })) {
                                        return@Runnable
                                    }
                                    liveSearchQuery = param.toString()
                                    restoreSearchQuery = liveSearchQuery
                                    onSearchQuery?.onSearch(liveSearchQuery)
                                }
                            })
                        }
                    }
                    timer.schedule(timerTask, LIVE_SEARCH_TIME_DURATION.toLong())
                }
            }
        }
        addTextChangedListener(textWatcher)
    }

    private fun initSearch() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                setClearTermIconVisibility(s.isNotEmpty() && hasFocus())
            }
        }
        addTextChangedListener(textWatcher)
    }

    fun setOnBackPressedListener(backPressedListener: BackPressedListener?) {
        this.backPressedListener = backPressedListener
    }

    /**
     * Back is consumed before the keyboard sees it; clearing focus runs onFocusChanged, which
     * restores the last submitted query through hideSearch.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Revert any changes
            clearFocus()
            backPressedListener?.onBackPressed()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setClearTermIconVisibility(isVisible: Boolean) {
        if (isVisible) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], ContextCompat.getDrawable(context, com.obdalio.libraries.resources.R.drawable.core_icon_clear_search_term), compoundDrawables[3])
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val drawable = compoundDrawables[2]
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            if (onDrawableClickListener != null && drawable != null) {
                // The touch is mapped into the end drawable's own bounds: x becomes the distance
                // from the right edge, and y moves up by 13 unless that makes it non-positive.
                // Example: width 400, height 48 and bounds 0,0,24,24 give an area of -48 to 72 on
                // both axes. A touch at (370, 30) maps to (30, 17) and hits, while one at (300,
                // 30) maps to x 100 and misses.
                var x = motionEvent.x.toInt()
                var y = motionEvent.y.toInt()
                val extraTapArea = 13
                val height = height
                y -= extraTapArea
                // Distance of the touch from the right edge of the view
                val width = width - x
                x = if (width <= 0) width + extraTapArea else width

                y = if (y > 0) y else motionEvent.y.toInt()
                // Touch area of the trailing drawable, enlarged by the view height on each side
                val bottom = drawable.bounds.bottom + height
                val right = drawable.bounds.right + height
                val top = drawable.bounds.top - height
                val left = drawable.bounds.left - height
                val drawableArea = Rect(left, top, right, bottom)
                if (drawableArea.contains(x, y)) {
                    onDrawableClickListener!!.onClick(this)
                    // On a hit the listener is called, and the event is turned into a cancel and
                    // kept from the superclass, so this press is not handled as a text touch.
                    motionEvent.action = MotionEvent.ACTION_CANCEL
                    return false
                }
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    fun setOnDrawableClickListener(onDrawableClickListener: OnClickListener?) {
        this.onDrawableClickListener = onDrawableClickListener
    }

    fun setOnSearchQuery(onSearchQuery: OnSearchQuery?) {
        this.onSearchQuery = onSearchQuery
    }

    interface OnSearchQuery {
        fun onSearch(query: String?)
    }

    interface BackPressedListener {
        fun onBackPressed()
    }

    private fun showSearch() {
        post {
            requestFocus()
            ActivityUtil.showSoftKeyboard(this)
            setSelection((if (text == null) "" else text.toString()).length)
        }
    }

    /**
     * setText also reaches the text watcher, so in live mode the new query may schedule a live
     * search 500 ms later.
     */
    fun setEditTextQuery(query: String) {
        setText(query)
        restoreSearchQuery = query
        setClearTermIconVisibility(query.isNotEmpty())
    }

    fun getSearchQuery(): String {
        return text.toString()
    }

    fun hideKeyboard() {
        ActivityUtil.hideSoftKeyboard(this)
        clearFocus()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus ends the edit: hideSearch restores the last submitted query and cancels any
        // pending live search.
        if (!focused) {
            hideSearch()
        }
        val hasTextToClear: Boolean = if (focused) {
            (if (text == null) "" else text.toString()).isNotEmpty()
        } else {
            false
        }
        setClearTermIconVisibility(hasTextToClear)
    }

    private fun hideSearch() {
        // Restoring the text fires the watcher, which can schedule a new task; cancelling
        // afterwards drops that task as well.
        setText(restoreSearchQuery)
        if (liveSearchEnabled) {
            if (timerTask != null) {
                timerTask?.cancel()
                timerTask = null
            }
        }
        hideKeyboard()
    }

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        if (text.toString().isNotEmpty()) {
            if (onSearchQuery != null && (actionCode == EditorInfo.IME_ACTION_SEARCH || actionCode == EditorInfo.IME_ACTION_DONE)) {
                // If live search already sent exactly this text, submitting only hides the
                // keyboard; clearing focus then restores that same text.
                val isTheSameQuery = liveSearchEnabled && liveSearchQuery != null && liveSearchQuery!!.contentEquals(text.toString())
                if (isTheSameQuery) {
                    hideKeyboard()
                    return
                }
                if (onSearchQuery != null) {
                    restoreSearchQuery = text.toString()
                    onSearchQuery?.onSearch(text.toString())
                    hideSearch()
                }
            }
        }
    }

    companion object {
        /**
         * Debounce delay in milliseconds, and the minimum text length that triggers a live search.
         */
        private const val LIVE_SEARCH_TIME_DURATION = 500
        private const val LIVE_SEARCH_MAX_CARACTERES = 2
    }
}
