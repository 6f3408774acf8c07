/*
 * Holds one title string and nothing else; equality compares only that title.
 */
package com.elvino.math.data.model.main.knowledge

data class ParentTitleHolderEntity(

    val title : String,

)
