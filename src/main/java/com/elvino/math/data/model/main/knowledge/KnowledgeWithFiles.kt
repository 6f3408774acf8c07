package com.elvino.math.data.model.main.knowledge

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills files with every FilesEntity whose parent_id equals this knowledge's id.
 */
data class KnowledgeWithFiles(

    @Embedded
    val knowledge: KnowledgeEntity,

    @Relation(parentColumn = "id" , entityColumn = "parent_id")
    val files: List<FilesEntity>,

)
