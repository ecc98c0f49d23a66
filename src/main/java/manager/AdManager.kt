package manager

import repository.MusicRepository

/**
 * Repository wrapper the DI builds as AdManager(MusicRepository) and hands to the view models and
 * the injected screens. Not the ad SDK.
 */
class AdManager(private val repository: MusicRepository)
