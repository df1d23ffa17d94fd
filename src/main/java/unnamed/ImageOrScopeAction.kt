/*
 * Adds one element to an ArticleBuilder, with spacing of 12 before and 20 after; kind decides
 * whether payload is cast to an image or to a builder block.
 */
package unnamed

import kotlin.jvm.functions.Function1

// Holds either an image (kind 0) or a builder scope (kind 1) and adds it between two spacings.
public class ImageOrScopeAction : ArticleElement {
    public constructor(image: ImageItem) {
        this.kind = 0
        payload = image
    }

    public constructor(scope: Function1<ArticleBuilder, Unit>) {
        this.kind = 1
        payload = scope
    }

    public override fun applyTo(builder: ArticleBuilder) {
        // Any kind other than 0 is taken as a block; since each constructor sets kind together
        // with payload, the cast matches.
        when (this.kind) {
            0 -> {
                builder.addSpacing(12)
                builder.addImage(payload as ImageItem)
                builder.addSpacing(20)
            }
            else -> {
                builder.addSpacing(12)
                @Suppress("UNCHECKED_CAST")
                builder.addBlock(payload as (ArticleBuilder) -> Unit)
                builder.addSpacing(20)
            }
        }
    }

    val kind: Int
    val payload: Any?
}
