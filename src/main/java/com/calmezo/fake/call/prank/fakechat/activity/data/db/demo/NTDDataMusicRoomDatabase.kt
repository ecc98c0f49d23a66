/*
 * Provides one shared Room database per process, stored under the name "music", that exposes a
 * MusicDao. getDatabase builds it lazily from the application context. It allows queries on the
 * main thread, and when the schema changes without a migration it drops and recreates the data.
 */
package com.calmezo.fake.call.prank.fakechat.activity.data.db.demo

import android.content.Context
import dao.MusicDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class NTDDataMusicRoomDatabase : RoomDatabase() {
    abstract fun getMusicDao(): MusicDao

    companion object {
        @Volatile
        private var INSTANCE: NTDDataMusicRoomDatabase? = null

        fun getDatabase(context: Context): NTDDataMusicRoomDatabase {
            // Returns the cached instance without taking the lock; only a call that finds it null
            // builds under the companion lock and stores the result.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NTDDataMusicRoomDatabase::class.java,
                    "music"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
