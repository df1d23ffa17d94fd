/*
 * A bubble-shaped tip with a title, a value and a content text. Each property setter stores its
 * value and pushes it to the matching child view. Init reads the XML attributes through those same
 * setters. The text attributes are styled with applyAnnotationStyles before they are shown.
 */
package com.miralix.godog.view

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.miralix.godog.R
import io.github.florent37.shapeofview.shapes.BubbleView
import unnamed.applyAnnotationStyles

class TipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val bubbleView: BubbleView
    private val titleView: TextView
    private val valueView: TextView
    private val contentView: TextView

    /**
     * The value is passed unchanged to BubbleView.setPositionPer; the declared 0 is not pushed,
     * because a property initializer does not call the setter.
     */
    var bubblePercent: Float = 0f
        set(value) {
            field = value
            bubbleView.setPositionPer(field)
        }

    var bubblePosition: Int = 1
        set(value) {
            field = value
            bubbleView.setPosition(field)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleView.text = field
        }

    var value: CharSequence? = null
        set(value) {
            field = value
            valueView.text = field
        }

    var content: CharSequence? = null
        set(value) {
            field = value
            contentView.text = field
        }

    /**
     * The child views must be found before the attribute setters below run, since each setter
     * writes to its view.
     */
    init {
        inflate(context, R.layout.view_tip, this)
        bubbleView = findViewById(R.id.vt_bubble)
        titleView = findViewById(R.id.vt_title)
        valueView = findViewById(R.id.vt_tip_value)
        contentView = findViewById(R.id.vt_text)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TipView, 0, 0)
        try {
            bubblePercent = attributes.getFloat(R.styleable.TipView_bubblePercent, 0f)
            bubblePosition = attributes.getInt(R.styleable.TipView_bubblePosition, 1)
            // Any exception while reading or styling the text leaves the title null instead of
            // failing inflation; value and content follow the same rule.
            title = try { context.applyAnnotationStyles(SpannedString(attributes.getText(R.styleable.TipView_title))) } catch (e: Exception) { null }
            value = try { context.applyAnnotationStyles(SpannedString(attributes.getText(R.styleable.TipView_tipValue))) } catch (e: Exception) { null }
            content = try { context.applyAnnotationStyles(SpannedString(attributes.getText(R.styleable.TipView_tipContent))) } catch (e: Exception) { null }
        } finally {
            attributes.recycle()
        }
    }
}
