/*
 * The callback the celebrity lists use to report a tap on a tile. Every method has an empty
 * default body, so an implementer overrides only the entry its adapter calls.
 */
package app.interview

/**
 * Tap on a celebrity tile, as the celebrity adapters report it: (name, avatar, video, time, position).
 * A tile with the reward badge goes to onRewardCelebrityClick, any other tile to onCelebrityClick.
 */
interface CelebrityClickListener {
    /**
     * Ordinary tiles report here with the tile's name, image, video, time and list position.
     */
    fun onCelebrityClick(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {}

    fun onRewardCelebrityClick(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {}

    /** The home strip's names (HomeFamousAdapter reports a tap through onItemClick). */
    fun onItemClick(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {}

    /**
     * Has the same arguments as the other entries and does nothing unless it is overridden.
     */
    fun onItemSelected(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {}
}
