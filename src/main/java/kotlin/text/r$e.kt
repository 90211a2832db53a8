/*
 * Function object mapping a CharSequence to the String its toString gives.
 */
package kotlin.text

object `r$e`: (CharSequence) -> String {
    override fun invoke(it: CharSequence): String {
        return it.toString()
    }
}
