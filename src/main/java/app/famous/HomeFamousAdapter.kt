/*
 * A horizontal strip of celebrity tiles for the home page. setItems supplies the data and
 * setListener supplies the tap target, and either can be called at any time. Each bind loads the
 * avatar with Glide, shows the name and sets a click handler that reads the listener when the tap
 * happens.
 */
package app.famous

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListPersonFamousMessageHomeBinding
import app.interview.CelebrityClickListener
import com.bumptech.glide.Glide
import model.Celebrity

/**
 * The home page's horizontal celebrity strip: avatar and name per tile; a tap reports the tile to
 * the listener as (name, avatar, video, time, position).
 */
class HomeFamousAdapter : RecyclerView.Adapter<HomeFamousAdapter.HomeFamousViewHolder>() {
    /**
     * Starts empty, so the strip shows no tiles until setItems is called.
     */
    private var items: List<Celebrity> = emptyList()
    private var listener: CelebrityClickListener? = null

    /**
     * Keeps the given list as it is and redraws every tile, so a smaller list shrinks the strip
     * straight away.
     */
    fun setItems(items: List<Celebrity>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setListener(listener: CelebrityClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFamousViewHolder =
        HomeFamousViewHolder(
            ItemListPersonFamousMessageHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: HomeFamousViewHolder, position: Int) {
        val item = items[position]
        // Glide loads the image asynchronously and ties the request to the tile's context, so a
        // recycled tile gets the new avatar when the load finishes.
        Glide.with(holder.binding.root.context).load(item.avatar).into(holder.binding.ivAvatar)
        holder.binding.tvAvatar.text = item.name
        holder.binding.root.setOnClickListener {
            // The listener is read when the tap happens, so one set after binding still gets the
            // tap; with no listener the tap is ignored. The position is the one captured at bind
            // time.
            listener?.onItemClick(item.name, item.avatar, item.video, item.time, position)
        }
    }

    class HomeFamousViewHolder(val binding: ItemListPersonFamousMessageHomeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
