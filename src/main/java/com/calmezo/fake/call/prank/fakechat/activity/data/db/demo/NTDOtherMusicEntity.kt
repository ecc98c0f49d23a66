package com.calmezo.fake.call.prank.fakechat.activity.data.db.demo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the `music` table; the columns follow the CREATE TABLE in NTDDataMusicRoomDatabase_Impl.
 */
@Entity(tableName = "music")
data class NTDOtherMusicEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val favorite: Boolean,
    val duration: Long,
    val path: String,
    val album: String,
    val uri: String,
    val play: Boolean
)
