package unnamed

class OwnerFieldSupplier(
    private val owner: AnnualFullAccessDiscount,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Every kind, including 0, returns the formatted new price.
        when (kind) {
            0 -> return owner.getFormattedNewPrice()
            else -> return owner.getFormattedNewPrice()
        }
    }
}

/** In the regions it is given for, a discount's label shows the new price (OwnerFieldSupplier). */
@Suppress("UNCHECKED_CAST")
fun RegionMatcher(model: AnnualFullAccessDiscount, kind: Int): () -> Unit? = OwnerFieldSupplier(model, kind) as () -> Unit?
