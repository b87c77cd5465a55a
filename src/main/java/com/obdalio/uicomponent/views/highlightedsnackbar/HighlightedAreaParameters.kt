package com.obdalio.uicomponent.views.highlightedsnackbar

/**
 * Every property has a default, so HighlightedAreaParameters() builds a usable instance. Because
 * all are var, equals and hashCode change after mutation, and copy() shares the same focusedView
 * and snackBarParameters references.
 */
data class HighlightedAreaParameters(

    var highlightedAreaId: String? = null,

    var backgroundColor: Int? = null,

    //round rect kresli jen pri SHAPE=ROUND_RECT
    var roundRectRadius: Int = 20,

    //snackbar bude nad/pod kruhem(rectem) a tento je vzdalenost v px
    var circleAndSnackbarHeightMargin: Int = 30,

    //co je doplnek kruhu zleva a zprava apod je tato sirka px a tim se urcuje, jestli je snackbar pod/nad  kruhem apod
    //tzn jesli ma snackbar sirku tak aby byl pod(nad) kruhem nebo posunout po sirce vic doleva (doprava) kvuli velkemu rohu
    var circleAndSnackbarWidthMargin: Int = 10,

    //jakmile se klikne na jakykoli view, tak se akce prerusi
    var closeOnTouch: Boolean = false,

    var centerX: Int = 0,
    var centerY: Int = 0,

    var focusPositionX: Int = 0,
    var focusPositionY: Int = 0,
    var focusCircleRadius: Int = 0,

    var focusCircleMultiplier: Float = 1f,

    var focusedView: IFocusedView? = null,

    var snackBarParameters: SnackbarParameters? = null,

    var showViewDelay: Long = 100L,

    var showTriangle: Boolean = true,

    var triangleHeight: Int = 10,

    var triangleWidth: Int = 20,

    var shape: Shape = Shape.CIRCLE,

    var showUnderline: Boolean = false


)
