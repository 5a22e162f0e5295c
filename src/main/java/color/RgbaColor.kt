package color

/**
 * An RGBA colour with channels on a 0..255 scale, as the makeup presets give it and the
 * renderer's makeup model takes it.
 */
data class RgbaColor(val r: Double, val g: Double, val b: Double, val a: Double) {
    fun red(): Double = r
    fun green(): Double = g
    fun blue(): Double = b
    fun alpha(): Double = a
}
