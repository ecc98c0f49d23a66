package com.calmezo.fake.call.prank.fakechat.activity.data.db.demo

import android.content.Context
import dao.MusicDao
import h1.t_2
import h1.u_2

/**
 * Volatile so a value written under the lock is seen by threads that read it on the unlocked fast
 * path.
 */
abstract class NTDDataMusicRoomDatabase : u_2() {
    abstract fun getMusicDao(): MusicDao

    companion object {
        @Volatile
        private var INSTANCE: NTDDataMusicRoomDatabase? = null

        fun getDatabase(context: Context): NTDDataMusicRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the cached instance does not hold on to the
                // calling activity.
                val instance = t_2.a(
                    context.applicationContext,
                    NTDDataMusicRoomDatabase::class.java,
                    "music"
                )
                    .c()
                    .e()
                    .d()
                INSTANCE = instance
                instance
            }
        }
    }
}
