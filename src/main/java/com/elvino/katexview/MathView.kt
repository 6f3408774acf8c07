/*
 * Shows LaTeX in a WebView through the MathLive script loaded from the app's assets, either
 * read-only (renderMath, setDisplayText) or as one editable field (setEditableText). Each of these
 * paths builds a full HTML page with buildHtml, which writes the current size, weight, color,
 * gravity and margin into inline CSS, and then loads it with loadDataWithBaseURL, so style setters
 * only take effect on the next load. In input mode the view also keeps the typed LaTeX and a caret
 * in a local buffer. insertLatex, deleteBackward and moveCaret change that buffer and replay the
 * same edit on the page's field through JavaScript.
 */
package com.elvino.katexview

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvino.math.BundleHelper
import com.elvino.math.CommonUtils
import com.elvino.math.ContextColorResolver
import com.elvino.math.R

class MathView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * Becomes true once setEditableText has loaded the editable field, and runOnField sends
     * scripts only while it is set; it is saved and restored so a rebuilt view reloads the field.
     */
    var inputMode: Boolean = false
        private set
    /**
     * Holds the LaTeX given to setEditableText or produced by keyboard edits; renderMath and
     * setDisplayText do not update it.
     */
    var text: String? = null
    private var textColor: Int = ContextColorResolver.getColor(context, android.R.color.black)
    /**
     * Read from attributes in pixels and used directly as CSS px and as the WebView default font
     * size.
     */
    private var textSize: Int = 12
    /**
     * Mapped to a CSS weight by fontWeight, where 1 to 4 are known and any other value falls back
     * to normal.
     */
    private var textStyle: Int = 1
    private var margin: Int = 5
    var touchable: Boolean = true
    /**
     * Used for the text-align of the content: 1 left, 2 right, 3 center, anything else left.
     */
    private var gravity: Int = 1
    /**
     * When null, no flex container wraps the content; 1 gives flex-start, 3 center, 2 flex-end,
     * and any other non-null value gives "top".
     */
    private var verticalGravity: Int? = null
    /**
     * When true, onTouchEvent turns each ACTION_DOWN into a click instead of passing it to the
     * WebView.
     */
    private var clickable: Boolean = false
    private var doubleSpacing: Boolean = false
    /**
     * Called from onPageCommitVisible; the field is read at call time, so a listener set after
     * init still fires.
     */
    private var onPageFinishedListener: (() -> Unit)? = null

    /**
     * For example textStyle 3 gives "bold".
     */
    private fun fontWeight(): String {
        return when (textStyle) {
            1 -> "normal"
            2 -> "bolder"
            3 -> "bold"
            4 -> "lighter"
            else -> "normal"
        }
    }


    init {
        val webViewClientCompat: WebViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                onPageFinishedListener?.let {
                    it()
                }
            }
        }

        try {
            // Both defStyleAttr and defStyleRes are 0, so only the XML attributes and the theme
            // supply values.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MathView, defaultValue, defaultValue)
            // The client is set before the first load, so the listener can also fire for the page
            // rendered from the math attribute.
            setWebViewClient(webViewClientCompat)
            setBackgroundColor(typedArray.getInteger(R.styleable.MathView_backgroundColor, ContextColorResolver.getColor(context, android.R.color.transparent)))
            this.textColor = typedArray.getColor(R.styleable.MathView_textColor, ContextColorResolver.getColor(context, android.R.color.black))
            // The attribute is converted to pixels, while the fallback 12 is used as is.
            this.textSize = typedArray.getDimensionPixelSize(R.styleable.MathView_textSize, 12)
            this.margin = typedArray.getDimensionPixelSize(R.styleable.MathView_margin, 5)
            // Goes through the overridden setClickable, which also enables the view.
            setClickable(typedArray.getBoolean(R.styleable.MathView_clickable, false))
            this.doubleSpacing = typedArray.getBoolean(R.styleable.MathView_doubleSpacing, false)
            this.gravity = typedArray.getInt(R.styleable.MathView_gravity, 1)
            this.textStyle = typedArray.getInt(R.styleable.MathView_textStyle, 1)

            // Runs after textSize is read, so the WebView default font sizes match the attribute.
            applyWebSettings(this)

            val string = typedArray.getString(R.styleable.MathView_math)
            typedArray.recycle()
            // The math attribute is rendered as display math; a blank value leaves the view
            // without a page.
            if (string != null && string.isNotBlank()) {
                renderMath(string, false)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            Log.d("KatexMathView", "Exception:${ignored}")
        }
    }

    fun setEditableText(latex: String?) {
        // The LaTeX is escaped so characters such as < and & reach the math-field as text, not
        // markup; the id mf is what evaluateMathValue and runOnField look up.
        val htmlEditString = "<math-field default-mode='inline-math' class='inline'virtual-keyboard-mode='off' id='mf' autofocus>${escapeHtml(latex ?: "")}</math-field>"

        val htmlContents = buildHtml(htmlEditString)

        // If baseUrlOf returns null, the literal string "null" is passed as the base URL.
        this.loadDataWithBaseURL(CommonUtils.baseUrlOf(htmlContents) ?: "null", htmlContents, "text/html", "UTF-8", "about:blank")
        this.inputMode = true
        this.text = latex
        // The keyboard edits start from this text, with the caret at its end.
        typed.setLength(0)
        typed.append(latex ?: "")
        caretIndex = typed.length
    }

    fun evaluateMathValue(result: (text: String) -> Unit) {
        // The result comes back JSON-encoded, so a string arrives quoted and JSONTokener decodes
        // it; a missing element yields null, which is not a String, so result is not called.
        evaluateJavascript("document.getElementById('mf').value") {
           if(it != null) {
               val value = org.json.JSONTokener(it).nextValue()
               if (value is String) {
                   result(value)
               }
           }
        }
    }

    /**
     * & is replaced first so the entities added for the other characters are not escaped again;
     * for example "a<b" becomes "a&lt;b".
     */
    private fun escapeHtml(value: String): String {
        return value
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
    }

    private fun buildHtml(userText: String): String {
        val renderedText: String
        val vGravity: String
        if(verticalGravity != null && verticalGravity == 1) {
            vGravity = "flex-start"
        } else if (verticalGravity != null && verticalGravity == 3) {
            vGravity = "center"
        } else if (verticalGravity != null && verticalGravity == 2) {
            vGravity = "flex-end"
        } else {
            vGravity = "top"
        }

        val wght = fontWeight()
        val size = textSize
        // Used by the display-math-styled class; textSize 12 gives 18.0px.
        val size15 = textSize * 1.5
        val fontWeight =  fontWeight()
        val fSize = textSize

        val alignItems = when (gravity) {
            1 -> "left"
            2 -> "right"
            3 -> "center"
            else -> "left"
        }
        // Masks off the alpha byte; 0xFF112233 gives "#112233".
        val sColor = "#%06X".format(0xFFFFFF and textColor)

        // The wrapper div, a full-height flex container, is emitted only when a vertical gravity
        // has been set.
        val containerGravity = verticalGravity != null
        val contY = if (containerGravity) "<div class=\"container\">" else ""
        val ledY = if (containerGravity) "</div>" else ""

        renderedText = """<!DOCTYPE html>
<html class="wf-proximanova-i6-active wf-proximanova-n3-active wf-proximanova-n4-active wf-proximanova-n6-active wf-active">
<head>
    <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
    <head>
        <link rel="stylesheet" href="file:///android_asset/webviewstyle.css"/>
        <link rel="stylesheet" type="text/css" href="file:///android_asset/themes/style.css" >
        <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no, shrink-to-fit=no">
        <link rel="stylesheet" type="text/css" href="file:///android_asset/mathlive-static.css">
        <script src="file:///android_asset/mathlive.min.js" type="text/javascript"></script>
        <script src="file:///android_asset/startup.js" type="text/javascript"></script>
        <style>
        math-field {
            --placeholder-color: #000000;
            --selection-background-color: rgba(0,0,0,0.2);
            --selection-color: #000000;
            --primary: #000000;
            --caret-color: #000000;
        }
        math-field:focus-within {
            outline: 0px solid #ffffff;
            border-radius: 0px;
            background: rgba(0,	0,	0, 0.0);
        }
        .inline {
            display: inline-block;
            vertical-align: middle;
            padding-left: 5px;
            padding-right: 5px;
            padding-bottom: 0px;
            padding-top: 0px;
            min-width: 5px;
            line-height:1.0;
            margin-top: ${margin}px;
            margin-bottom: ${margin}px;
            overflow-wrap: normal;
            font-family: Roboto, system-ui;
            font-weight: $wght;
            font-size:${size}px;
        }
        .container {
            display: flex;
            justify-content: flex-start;
            align-items: $vGravity;
            height: 100vh;
        }
        .display-math{
            display: inline-block;
            vertical-align: middle;
            horiz-align: center;
            padding-left: 5px;
            padding-right: 5px;
            padding-bottom: 0px;
            padding-top: 0px;
            min-width: 5px;
            line-height:1.0;
            margin:${margin}px;
            font-family: Roboto, system-ui;
            font-weight: ${fontWeight};
            overflow-wrap: normal;
            font-size:${fSize}px;
        }
        .display-math-styled{
            display: inline-block;
            vertical-align: middle;
            horiz-align: center;
            padding-left: 5px;
            padding-right: 5px;
            padding-bottom: 0px;
            padding-top: 0px;
            min-width: 5px;
            line-height:1.0;
            margin:${margin}px;
            font-family: Roboto, system-ui;
            font-weight: ${fontWeight};
            overflow-wrap: normal;
            font-size:${size15}px;
        }
        .divstyle{
            text-align: $alignItems;
            font-size:${textSize}px;
            color:$sColor;
            line-height:1.0;
            overflow-wrap: break-word;
        }
        </style>
    </head>
<body>
$contY
    <div class="divstyle">
    $userText
    </div>
$ledY
</body>
</html>"""
        return renderedText
    }

    fun renderMath(latex: String, inline: Boolean) {
        // Escaping leaves "$" untouched, so the delimiters are still found below.
        var text = escapeHtml(latex)

        val inlineString = "<math-field read-only default-mode=\"${if(inline) "inline-math" else "math"}\"" +
                " class=\"${if(inline) "inline" else "display-math"}\">"
        val inlineEndString  = "</math-field>"

        // For example "a $x^2$ b" becomes "a <math-field ...>x^2</math-field> b"; with an odd
        // number of "$" the last tag written is an opening one.
        if (text.contains("$")) {
            // Each "$" alternately opens and closes a math field
            var counter = 0
            while(text.contains("$")) {
                counter += 1
                // The inserted tags contain no "$", so each pass removes one and the loop ends.
                text = text.replaceFirst("$", if(counter % 2 != 0) inlineString else inlineEndString, false)
            }
        } else {
            // Without delimiters the whole input becomes one field.
            text = "${inlineString}${text}${inlineEndString}"

        }
        val renderedText = buildHtml(text)

        this.loadDataWithBaseURL(CommonUtils.baseUrlOf(renderedText) ?: "null", renderedText, "text/html", "UTF-8", "about:blank")
    }

    fun setDisplayText(latexes: List<String>?) {
        // If any entry already contains math-field markup, every entry is treated as an HTML
        // fragment and normalized; otherwise "$" delimiters are used. A null list takes the second
        // path and loads an empty page.
        var notEmpty = latexes?.any {
            (it).contains("<math-field")
        }

        if (notEmpty == true) {
            val text = StringBuilder()
            for (string in latexes!!) {
                var string = string as String
                // Strips the listed break forms and newlines, so each entry's line break comes
                // only from the appended <br/>.
                string = "</br>|\n|<br />|<br/>".toRegex().replace(string, "")

                val theRegex = "<math-field[^>]*?inline-math[^>]*?>".toRegex()
                string = theRegex.replace(string, "<math-field read-only default-mode=\"inline-math\" class=\"inline\">")
                val newRegex = "<math-field[^>]*?font-size[^>]*?>".toRegex()
                // This runs after the inline-math rewrite, and that rewrite removes any font-size
                // text from the tag, so a tag with both markers ends up inline.
                val replacedString = newRegex.replace(string, "<math-field read-only default-mode=\"inline-math\" class=\"display-math-styled\">")

                text.append("$replacedString<br/>")
                if (doubleSpacing) {
                    text.append("<br/>")
                }
            }
            val displayText = buildHtml(text.toString())
            loadDataWithBaseURL(CommonUtils.baseUrlOf(displayText) ?: "null", displayText, "text/html", "UTF-8", "about:blank")
        } else {
            val text = StringBuilder()
            // Entries are not escaped here, unlike in renderMath, so their HTML passes through.
            if (latexes?.isNotEmpty() == true) {
                for (string: String in latexes) {
                    var string = string

                    if(string.contains("$")) {

                        var counter = 0
                        while (string.contains("$")) {
                            counter += 1
                            // Same alternation as renderMath, but every field is inline.
                            string = string.replaceFirst("$", if(counter % 2 != 0) "<math-field read-only default-mode=\"inline-math\" class=\"inline\">" else  "</math-field>", false)
                        }
                        text.append("$string<br/>")
                        if (doubleSpacing) {
                            text.append("<br/>")
                        }
                    } else {
                        text.append("$string<br/>")
                        if (doubleSpacing) {
                            text.append("<br/>")
                        }
                    }
                }
            }
            val displayText = buildHtml(text.toString())
            loadDataWithBaseURL(CommonUtils.baseUrlOf(displayText) ?: "null", displayText, "text/html", "UTF-8", "about:blank")
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnPageFinishedListener(block: () -> Unit) {
        this.onPageFinishedListener = block
    }

    /**
     * These setters only store the value; it is applied on the next renderMath, setDisplayText or
     * setEditableText call.
     */
    fun setFontStyle(fontStyle: Int) {
        this.textStyle = fontStyle
    }

    fun setTextSize(size: Int) {
        this.textSize = size
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setVerticalGravity(gravity: Int) {
        this.verticalGravity = gravity
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The typed getParcelable overload is used from API 33 on.
            val superState: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("superState", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("superState")
            }
            this.text = state.getString("text")
            this.textStyle = state.getInt("textStyle", 1)
            this.textSize = state.getInt("textSize", 12)
            this.inputMode = state.getBoolean("isInputMode", false)
            // Reloads the editable field from the saved text, which also resets the typed buffer
            // and puts the caret at its end; read-only content is not reloaded here.
            if (this.inputMode) {
                setEditableText(this.text)
            }
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The keys must match those read in onRestoreInstanceState.
        return BundleHelper.bundleOf(
            "superState" to super.onSaveInstanceState(),
            "text" to text,
            "textStyle" to textStyle,
            "textSize" to textSize,
            "isInputMode" to inputMode
        )
    }

    /**
     * Always enables the view whatever the argument is, and stores the flag in this class's own
     * field instead of calling super.
     */
    override fun setClickable(clickable: Boolean) {
        this.setEnabled(true)
        this.clickable = clickable
        this.invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var z = false
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
        // view.
        if (this.clickable &&  event.action == MotionEvent.ACTION_DOWN) {
            callOnClick()
        } else {
            // When touchable is false, other events are consumed by nothing and false is returned.
            if (this.touchable) {
                z = super.onTouchEvent(event)
            }
        }
        return z
    }

    companion object {
        private const val defaultValue = 0
        private fun applyWebSettings(webView: MathView) {
            with(webView) {
                // Neither the view nor its descendants take focus.
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                isFocusable = false
                isFocusableInTouchMode = false
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                isNestedScrollingEnabled = false

                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                with(settings) {
                    // Takes textSize as it is when applyWebSettings runs; later setTextSize calls
                    // do not change these values.
                    defaultFontSize = webView.textSize
                    defaultFixedFontSize = webView.textSize

                    domStorageEnabled = true
                    // Uses cached resources when present, even if they are expired.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    // Needed for MathLive and for every evaluateJavascript call in this class.
                    javaScriptEnabled = true
                    allowFileAccess = true

                    displayZoomControls = false
                    builtInZoomControls = false
                    setSupportZoom(false)
                    Log.d("KatexMathView","Zoom in controls:${false}")
                }
            }
        }
    }

    /**
     * The editable field's LaTeX as the app's keyboard typed it (the field takes no other input),
     * and the caret in it. Each edit is also sent to the MathLive field on the page.
     */
    private val typed = StringBuilder()
    /**
     * A char offset into typed that the methods below keep on a unit boundary.
     */
    private var caretIndex = 0

    val typedLatex: String
        get() = typed.toString()

    /** Inserts [latex] at the caret. */
    fun insertLatex(latex: String) {
        // With typed "a+b" and caret 1, inserting "\pi" gives "a\pi+b" with caret 4;
        // JSONObject.quote makes the text a valid JS string literal.
        typed.insert(caretIndex, latex)
        caretIndex += latex.length
        text = typedLatex
        runOnField("mf.executeCommand(['insert', ${org.json.JSONObject.quote(latex)}])")
    }

    /** Removes the unit before the caret: a LaTeX command such as \pi, or one character. */
    fun deleteBackward() {
        // At the start there is nothing to remove, and no script is sent.
        if (caretIndex == 0) return
        // For "a\pi" the boundaries are [0, 1, 4]; with caret 4, start is 1 and "\pi" is removed.
        val start = unitBoundaries().last { it < caretIndex }
        typed.delete(start, caretIndex)
        caretIndex = start
        text = typedLatex
        runOnField("mf.executeCommand('deleteBackward')")
    }

    /** Moves the caret by [offset] units (negative: left), stopping at either end. */
    fun moveCaret(offset: Int) {
        val bounds = unitBoundaries()
        // If the caret is not on a boundary, indexOf gives -1, which is clamped to 0.
        val at = bounds.indexOf(caretIndex).coerceAtLeast(0)
        // With bounds [0, 1, 4], caret 4 and offset -1, the caret moves to 1; larger offsets stop
        // at the first or last boundary.
        caretIndex = bounds[(at + offset).coerceIn(0, bounds.size - 1)]
        val command = if (offset < 0) "moveToPreviousChar" else "moveToNextChar"
        // Sends |offset| move commands even when the local caret was clamped; offset 0 sends none.
        repeat(kotlin.math.abs(offset)) { runOnField("mf.executeCommand('$command')") }
    }

    /** Positions between the typed units (commands, escaped characters or single characters). */
    private fun unitBoundaries(): List<Int> {
        val bounds = mutableListOf(0)
        // Matches a backslash followed by letters, a backslash with any one character, or a single
        // character, and each match end becomes a boundary; "\alpha\{x" gives [0, 6, 8, 9]. A
        // newline matches nothing, so it adds no boundary.
        Regex("""\\[a-zA-Z]+|\\.|.""").findAll(typed).forEach { bounds.add(it.range.last + 1) }
        return bounds
    }

    private fun runOnField(script: String) {
        // Wraps the script in a function so mf is local and the script runs only if the element
        // exists; it does nothing outside input mode and ignores the result.
        if (inputMode) evaluateJavascript("(function(){var mf=document.getElementById('mf');if(mf){$script;}})()", null)
    }
}
