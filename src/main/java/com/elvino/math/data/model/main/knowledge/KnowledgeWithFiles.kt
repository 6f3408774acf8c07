package com.elvino.math.data.model.main.knowledge

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills files with every FilesEntity whose knowledge_id equals this knowledge's id.
 */
data class KnowledgeWithFiles(

    @Embedded
    val knowledge: KnowledgeEntity,

    @Relation(parentColumn = "id" , entityColumn = "knowledge_id")
    val files: List<FilesEntity>,

)
