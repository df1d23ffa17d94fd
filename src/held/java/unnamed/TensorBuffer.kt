package unnamed

/**
 * Values of a tensor of the given [shape], backed by a [FloatArray].
 */
class TensorBuffer(@JvmField var shape: IntArray) {
    /**
     * This is the element count of shape; data always holds exactly this many floats.
     */
    @JvmField
    var size: Int = ShapeUtils.numElements(shape)

    @JvmField
    var data: FloatArray = FloatArray(size)
}
