/*
 * The Room implementation of MusicDao, holding the database it was built with and listing no type
 * converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of MusicDao, built by NTDDataMusicRoomDatabase_Impl.getMusicDao.
 */
public final class MusicDaoImpl implements MusicDao {
  private final RoomDatabase __db;

  public MusicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
