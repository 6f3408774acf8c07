package com.elvino.math

/** A model of named weight tensors read from a weights file; every value must be a Tensor. */
class RuleModel(outputs: Map<String?, Any>) {
    val weights: Map<String, Tensor> = outputs.entries.associate { (name, value) ->
        requireNotNull(name) { "Weight without a name" } to (value as? Tensor ?: throw IllegalArgumentException("Weight " + name + " is not a tensor"))
    }

    fun weight(name: String): Tensor? = weights[name]

    companion object {
        /** Old weight names and the names the model reads them under; none are renamed yet. */
        @JvmField
        val weightNameAliases: Map<String, String?> = HashMap()
    }
}
