/*
 * Wraps two saver kinds in one (SaverScope, Any?) -> Any? function, chosen by kind. Kind 0 runs a
 * list saver and checks each saved item against the scope's registry. Any other kind saves the
 * value of a FloatStateMarker state and rebuilds a state from the result with the same policy.
 */
package com.elvino.math

import java.util.ArrayList

class SaverLambda(
    private val kind: Int,
    private val saver: Any?
) : Function2<SaverScope, Any?, Any?> {

    override fun invoke(
        scope: SaverScope,
        value: Any?
    ): Any? {


        return when (kind) {

            // List saver
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (saver as (SaverScope, Any?) -> Any?).invoke(
                    scope, value
                ) as List<Any?>

                // A non-null item fails only when the registry exists and rejects it; with a null
                // registry the comparison is null == false, which is false, so nothing is
                // rejected.
                result.forEach { item ->
                    if (item != null && scope.registry?.contains(
                            item
                        ) == false
                    ) {
                        throw IllegalArgumentException(
                            "item can't be saved"
                        )
                    }
                }

                // An empty result saves as null; otherwise the items are copied into a
                // java.util.ArrayList.
                result.takeIf { it.isNotEmpty() }?.let {
                    ArrayList(
                        it
                    )
                }
            }


            // StateSaver
            else -> {
               val mutableState = value as ChatStateHolder
               // Any ChatStateHolder that is not a FloatStateMarker throws here, before the saver
               // is called.
               if (mutableState !is FloatStateMarker) {
                   throw IllegalArgumentException(
                       "If you use a custom MutableState implementation you have to write a custom " +
                               "Saver and pass it as a saver param to rememberSaveable()"
                   )
               }


                val result = (saver as CallbackPair).source(
                    scope, mutableState.value
                )

                // A null saved value yields null rather than a state.
                result?.let {
                    CursorColumns.createState(
                        it, mutableState.policy()
                    )
                }
            }
        }
    }
}
