/*
 * Room insertion adapter serving two tables, chosen by variant. Variant 0 writes KnowledgeEntity
 * rows into knowledge, and any other value writes FilesEntity rows into files. createQuery
 * supplies the INSERT text and bind fills its placeholders from one entity, so the item's type
 * must match the variant given to the constructor.
 */
package com.elvino.math;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvino.math.data.model.main.knowledge.FilesEntity;
import com.elvino.math.data.model.main.knowledge.KnowledgeEntity;

public final class KnowledgeFilesInsertAdapter extends EntityInsertionAdapter<Object> {

    public final int variant;

    @Override
    protected final String createQuery() {
        // The column order in each statement fixes the 1-based indexes that bind uses.
        switch (this.variant) {
            case 0:
                return "INSERT INTO `knowledge` (`id`,`title`,`parent_id`,`body`,`is_answer`,`is_favorite`,`list_index`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `files` (`file_id`,`file_name`,`file_url`,`parent_id`) VALUES (?,?,?,?)";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.variant) {
            case 0:
                KnowledgeEntity knowledgeEntity = (KnowledgeEntity) item;
                // Each nullable string column gets bindNull when its value is null and bindString
                // otherwise.
                if (knowledgeEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, knowledgeEntity.getId());
                }
                if (knowledgeEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, knowledgeEntity.getTitle());
                }
                if (knowledgeEntity.getParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, knowledgeEntity.getParentId());
                }
                if (knowledgeEntity.getBody() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, knowledgeEntity.getBody());
                }
                // Booleans are stored as integers, with true as 1 and false as 0. A favorite that
                // is not an answer binds 0 at index 5 and 1 at index 6.
                statement.bindLong(5, knowledgeEntity.isAnswer() ? 1L : 0L);
                statement.bindLong(6, knowledgeEntity.isFavorite() ? 1L : 0L);
                // The list index is bound as a long at position 7, the last placeholder.
                statement.bindLong(7, knowledgeEntity.getListIndex());
                return;
            default:
                // Every variant other than 0 lands here, so an item of the other entity type fails
                // this cast.
                FilesEntity filesEntity = (FilesEntity) item;
                if (filesEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, filesEntity.getId());
                }
                if (filesEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, filesEntity.getName());
                }
                if (filesEntity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, filesEntity.getUrl());
                }
                if (filesEntity.getParentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, filesEntity.getParentId());
                }
                return;
        }
    }

    /**
     * The variant picks the table for the life of this adapter.
     */
    public KnowledgeFilesInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }
}
