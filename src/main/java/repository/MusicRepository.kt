package repository

import dao.MusicDao

/**
 * Repository over the demo music table; the DI builds it from the database's MusicDao.
 */
class MusicRepository(private val musicDao: MusicDao)
