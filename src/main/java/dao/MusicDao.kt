package dao

import androidx.room.Dao

/**
 * DAO of the demo music table. No caller queries it yet, so it declares no queries.
 */
@Dao
interface MusicDao
