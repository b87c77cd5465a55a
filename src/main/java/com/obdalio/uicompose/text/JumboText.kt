/*
 * Renders HTML-formatted text as a single tappable Compose text by converting it through
 * HtmlCompat into an annotated string that carries link annotations tagged "URL". A tap runs the
 * supplied callback when there is one; otherwise it opens the link under the tapped character
 * through the platform URI handler.
 */
package com.obdalio.uicompose.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import com.obdalio.uicompose.resources.toAnnotatedString
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = KompasTheme.typography.paragraphSans,
    url: String? = null,
    onClickAction: (() -> Unit)? = null,
) {
    // A non-null url wraps the whole text in one anchor, so a tap anywhere on it resolves to that
    // link. The text is inserted unescaped, so its own markup is parsed too.
    val annotatedString = HtmlCompat.fromHtml(if(url != null) "<a href=\"${url}\">${text}</a>" else text, HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString(true)
    // Read here during composition, because the click lambda below is not a composable scope and
    // cannot read composition locals.
    val uriHandler = LocalUriHandler.current

    ClickableText(
        modifier = modifier,
        style = textStyle,
        text = annotatedString,
        ) { offset ->
        if(onClickAction == null){
            // Only annotations whose range covers the tapped character are returned, so a tap
            // outside any link finds none and does nothing.
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull { it.item.isNotEmpty() }
                ?.let {
                    uriHandler.openUri(it.item)
                }
        }
        else {
            // A callback takes precedence, so links in the text are never opened while one is set.
            onClickAction.invoke()
        }
    }
}



@Preview
@Composable
private fun JumboTextPreview(){
    KompasTheme {
        Surface {
            // Passes a full HTML document with no url or callback, so a tap on the link goes
            // through the annotation lookup path.
            JumboText(text = """
                <html>
                  <head>
                    <title>Href Attribute Example</title>
                  </head>
                  <body>
                    <h1>Href Attribute Example</h1>
                    <p>
                      <a href="https://www.shop.example/">This is a link</a> shows you how the links are styled.
                    </p>
                  </body>
                </html>
            """.trimIndent())
        }
    }
}
